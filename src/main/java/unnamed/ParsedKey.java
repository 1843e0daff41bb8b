package unnamed;

/**
 * A key read from a keyset.
 */
public abstract class ParsedKey {
    /** The key type's URL. */
    public abstract String getTypeUrl();
}
