package unnamed;

/**
 * One class for several small roles; kind picks the role.
 */
public class BroadcastSource {
    /**
     * Fixed at construction; it decides which role this instance plays.
     */
    public final int kind;

    public BroadcastSource(int kind) {
        this.kind = kind;
    }
}
