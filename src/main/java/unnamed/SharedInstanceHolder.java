package unnamed;

/**
 * One process-wide instance, created when the class loads.
 */
public final class SharedInstanceHolder extends BaseHolder {
    public static final SharedInstanceHolder INSTANCE;

    static {
        INSTANCE = new SharedInstanceHolder();
    }
}
