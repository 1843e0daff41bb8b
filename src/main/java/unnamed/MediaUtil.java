package unnamed;

import android.os.Build;

/**
 * Device facts the media code checks.
 */
public final class MediaUtil {
    /**
     * Read once when the class loads; the SDK level does not change while the app runs.
     */
    public static final int sdkInt = Build.VERSION.SDK_INT;

    /** A line that names the device, for logs. */
    public static final String DEVICE_INFO = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + sdkInt;

    private MediaUtil() {
    }
}
