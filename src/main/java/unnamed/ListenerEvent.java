package unnamed;

/**
 * An event sent to every listener of a listener set, each on the listener's own executor.
 */
public interface ListenerEvent {
    /**
     * Receives one registered listener. Each event casts it to the type it expects.
     */
    void apply(Object listener);
}
