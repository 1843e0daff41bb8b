package unnamed;

/**
 * The enum verifier that ConfigMessage names in its message info: it tells which numbers are
 * values of the enum field. The enum's values are not kept in these sources, so every number
 * passes.
 */
public final class ConfigItemKind {
    public static final ConfigItemKind VERIFIER = new ConfigItemKind();

    private ConfigItemKind() {
    }

    public boolean isInRange(int number) {
        // Accepts every number, so no value is ever treated as unknown.
        return true;
    }
}
