package unnamed;

/**
 * A stateless object tagged with an int, kept once as a static of Coroutines (tag 11); no code
 * reads more of it than the tag.
 */
public final class IntTagHolder {
    /**
     * The only state, fixed at construction.
     */
    public final int tag;

    public IntTagHolder(int tag) {
        this.tag = tag;
    }
}
