package unnamed;

public abstract class Defaults {
    /**
     * The value is always 0.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // The class loader is looked up; the result is discarded.
        Defaults.class.getClassLoader();
    }
}
