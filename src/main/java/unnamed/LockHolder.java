package unnamed;

/**
 * The lock that guards the lazy creation of the shared empty arrays of protobuf-nano messages.
 */
public final class LockHolder {
    /**
     * One static monitor is shared by every message type, so all lazy creations take turns.
     */
    public static final Object lock = new Object();

    private LockHolder() {
    }
}
