package unnamed;

/**
 * The number of pages of the customise panel's shape picker.
 */
public final class PageCount {
    /**
     * Also caps how many indicator dots PageSelectedListener updates.
     */
    public int pages;
}
