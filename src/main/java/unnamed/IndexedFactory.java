package unnamed;

/**
 * A shared instance kept by LiveEffectUtils for one job of a merged class; kind tells which.
 * Nothing in the code asks it for anything beyond its kind.
 */
public final class IndexedFactory {
    /**
     * Set once. The kind is the only state this class holds.
     */
    public final int kind;

    public IndexedFactory(int kind) {
        this.kind = kind;
    }
}
