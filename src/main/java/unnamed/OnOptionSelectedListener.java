package unnamed;

/**
 * Told when an option of an icon studio page is tapped.
 */
public interface OnOptionSelectedListener {
    /**
     * Receives the tapped option; the page acts on its name.
     */
    void onOptionSelected(Option option);
}
