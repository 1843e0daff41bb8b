package unnamed;

/**
 * A stateless object of one kind, kept once as a static of Coroutines (kind 5); no code reads
 * more of it than the kind.
 */
public final class FeatureFlags {
    /**
     * Set once in the constructor and never changed.
     */
    public final int kind;

    public FeatureFlags(int kind) {
        this.kind = kind;
    }
}
