package unnamed;

/**
 * Drawable state sets merged into a view's own states.
 */
public final class ViewStates {
    /**
     * Every view shares this array, so it must not be modified.
     */
    public static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    private ViewStates() {
    }
}
