package unnamed;

/**
 * The outline of a view whose shape follows an animation: ViewAnimatorUpdater sets its progress
 * and refreshes the view's outline.
 */
public interface OutlineHolder {
    /**
     * The outline's shape follows this value; the view's outline is refreshed after it is set.
     */
    void setProgress(float progress);
}
