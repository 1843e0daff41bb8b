package unnamed;

/**
 * A callback of the set-default guide that works on its guide view.
 */
public final class GuideViewCallback {
    /**
     * The guide view this callback acts on; it is set once, at construction.
     */
    public final Object view;

    public GuideViewCallback(Object view) {
        this.view = view;
    }
}
