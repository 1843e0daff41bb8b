package unnamed;

/**
 * Shared constants of the media code.
 */
public final class Constants {
    /** The log tag of the media utilities. */
    public static final String TAG = "Util";

    /** An empty byte array, shared instead of allocating new ones. */
    public static final byte[] EMPTY_BYTES = new byte[0];

    /** A description of the device for logs: device, model, manufacturer and API level. */
    public static final String DESCRIPTION = android.os.Build.DEVICE + ", " + android.os.Build.MODEL + ", "
            + android.os.Build.MANUFACTURER + ", " + android.os.Build.VERSION.SDK_INT;

    /**
     * Private: only the constants are used, never an instance.
     */
    private Constants() {
    }
}
