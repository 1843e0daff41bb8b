package unnamed;

/**
 * An operation on the bits of an int flag set (FlagOperation).
 */
public abstract class BitOperation {
    /**
     * Returns the new flag set. An int argument cannot be changed in place, so the caller must
     * keep the result.
     */
    public abstract int apply(int input);
}
