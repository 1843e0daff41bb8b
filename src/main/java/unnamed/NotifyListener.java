package unnamed;

/**
 * The listener a HandlerNotifier posts renderer events to: the player's own listener of its
 * renderers.
 */
public class NotifyListener {
}
