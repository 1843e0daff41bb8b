package unnamed;

/**
 * The listener a HandlerNotifier posts renderer events to: the player's own listener of its
 * renderers.
 */
public class NotifyListener {
    /** The player whose listeners and analytics the renderer events go to. */
    public SignalHolder flags;
}
