package unnamed;

/**
 * The settings a Google API client takes when the caller gives none.
 */
public final class ConfigDefaults {
    /**
     * One shared instance; the class has no fields, so every use is alike.
     */
    public static final ConfigDefaults DEFAULT = new ConfigDefaults();
}
