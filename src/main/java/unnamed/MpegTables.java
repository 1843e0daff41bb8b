package unnamed;

/**
 * Static helpers of several unrelated kinds.
 */
public final class MpegTables {
    /**
     * Only static members; no instance is ever made.
     */
    private MpegTables() {
    }

    /** The Java class a class reference stands for. */
    public static Class convertRequest(LoadRequest request) {
        return request.jClass;
    }
}
