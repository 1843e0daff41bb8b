package unnamed;

/**
 * A page that shows a progress and is told when its saved state came back.
 */
public interface PageFragment {
    /**
     * Called once the page's saved state has been restored.
     */
    void onRestored();

    void setProgress(int progress);
}
