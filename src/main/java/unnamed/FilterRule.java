package unnamed;

/**
 * A decoder the player may pick for a track's format: the MIME type it decodes (name), whether it
 * supports the format's profile and level (matchesState; the flag asks for a check that may not
 * be strict) and whether it may be used for the format at all (isAllowed). Both checks depend on
 * the device's codec, which each decoder knows.
 */
public abstract class FilterRule {
    public final String name;

    /**
     * name is the MIME type the decoder handles and stays fixed for the rule's life.
     */
    public FilterRule(String name) {
        this.name = name;
    }

    public abstract boolean matchesState(Format2 format, boolean lenient);

    public abstract boolean isAllowed(Format2 format);
}
