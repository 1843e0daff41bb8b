package unnamed;

/**
 * A page that can drop all its cells so that it can be filled again.
 */
public interface ClearableLayout {
    /**
     * Called before a refill; must remove every cell the page holds.
     */
    void clearLayout();
}
