package unnamed;

/**
 * Immutable wrapper around one boolean flag.
 */
public final class FlagHolder {
    /** Whether a newly loaded JavaScript engine reports that it is ready; on by default. */
    public static final FlagHolder FLAG = new FlagHolder(true);

    public final boolean enabled;

    public FlagHolder(final boolean enabled) {
        this.enabled = enabled;
    }

    public Object get() {
        return this.enabled;
    }
}
