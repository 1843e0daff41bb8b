package unnamed;

/**
 * Told which part of a time picker (hour or minute, the view tag selection_type) was selected.
 */
public interface SelectionChangeListener {
    /**
     * selection is the selected view's selection_type tag.
     */
    void onSelectionChanged(int selection);
}
