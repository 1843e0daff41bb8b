/*
 * Holds one flag, computed once at class load, that is true when the device SDK level is 28 or
 * higher.
 */
package unnamed;

import android.os.Build;

public abstract class BuildSdkUtils {
    public static final boolean isApi28OrLater = Build.VERSION.SDK_INT >= 28;

}
