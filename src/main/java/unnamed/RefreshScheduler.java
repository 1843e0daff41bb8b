package unnamed;

/**
 * Something that coalesces refresh requests: scheduled is set while a refresh is posted, and
 * refresh does the work.
 */
public abstract class RefreshScheduler {
    public boolean scheduled;

    /**
     * The class never reads or writes scheduled itself, so setting and clearing it is up to the
     * code that posts and runs the refresh.
     */
    public abstract void refresh();
}
