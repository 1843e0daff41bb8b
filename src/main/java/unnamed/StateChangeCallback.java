package unnamed;

/**
 * Told when a state that LoaderResults keeps for a player (its audio session id role) changes;
 * player is the {@link PlayerImpl} that passes the new value to its renderers and listeners.
 */
public final class StateChangeCallback {
    /**
     * Held as Object. This class itself never reads or casts it.
     */
    public final Object player;

    public StateChangeCallback(Object player) {
        this.player = player;
    }
}
