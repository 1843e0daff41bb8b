package unnamed;

/**
 * Told when a preference row takes a new value, with the row's key.
 */
public interface OnValueChangedListener {
    /**
     * The value comes first and the row's key second; the value's type depends on the row.
     */
    void onValueChanged(Object value, String key);
}
