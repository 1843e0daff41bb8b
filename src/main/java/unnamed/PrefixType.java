package unnamed;

/**
 * How a key's output is prefixed: with the key id (TINK, CRUNCHY, LEGACY) or not at all (RAW).
 */
public enum PrefixType {
    UNKNOWN_PREFIX,
    TINK,
    LEGACY,
    /**
     * The output carries no prefix, so no key id can be read from it.
     */
    RAW,
    CRUNCHY
}
