package unnamed;

import android.content.Context;
import android.os.Build;

/**
 * Storage that is readable before the user first unlocks the device (direct boot), where the
 * launcher keeps settings it needs at boot, such as the applied theme.
 */
public final class StorageHelper {
    private StorageHelper() {
    }

    /** The device-protected storage context, or null below Android N or when it is the same. */
    public static Context getTargetContext(Context context) {
        // isDeviceProtectedStorage exists only from API 24. The version test comes first so that
        // the call is never reached on older devices.
        if (Build.VERSION.SDK_INT < 24 || context.isDeviceProtectedStorage()) {
            return null;
        }
        return context.createDeviceProtectedStorageContext();
    }
}
