package unnamed;

public abstract class ConstantsHolder {
    /**
     * The value is assigned in the static block rather than inline, so reading it runs class
     * initialization, MediaConfig included.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // Touches MediaConfig so its static state is loaded
        MediaConfig config = MediaConfig.instance;
    }
}
