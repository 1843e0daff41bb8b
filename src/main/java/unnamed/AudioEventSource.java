package unnamed;

/**
 * Sends audio events, such as the output becoming noisy, to the player.
 */
public interface AudioEventSource {
    /**
     * Called once for each event; the player decides how to react.
     */
    void sendEvent(IntCallback event);
}
