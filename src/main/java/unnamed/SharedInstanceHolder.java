package unnamed;

/**
 * A config that passed its checks: one process-wide instance, created when the class loads.
 */
public final class SharedInstanceHolder extends ValidationResult {
    public static final SharedInstanceHolder INSTANCE;

    static {
        INSTANCE = new SharedInstanceHolder();
    }
}
