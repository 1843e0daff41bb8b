package unnamed;

import android.os.Build;

/**
 * Platform levels the code checks.
 */
public final class SdkLevels {
    /**
     * True on Android 7.1 (API level 25) and later.
     */
    public static final boolean ATLEAST_NOUGAT_MR1 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1;

    private SdkLevels() {
    }
}
