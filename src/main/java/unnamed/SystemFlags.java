package unnamed;

import android.os.Build;
import android.view.View;

/**
 * Platform levels the app checks, and the light status bar flag.
 */
public final class SystemFlags {
    /** Android 6 (M) or later: runtime permissions and light status bars. */
    public static final boolean isModern = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    /** Android 13 (Tiramisu) or later: READ_MEDIA_IMAGES replaces READ_EXTERNAL_STORAGE. */
    public static final boolean isTiramisu = Build.VERSION.SDK_INT >= 33;
    /**
     * Android 13 or later: an app may no longer read the current wallpaper, so the live-effect
     * editor falls back to the system's built-in wallpaper.
     */
    public static final boolean useBuiltInDrawable = isTiramisu;

    private SystemFlags() {
    }

    /**
     * Sets or clears the light status bar flag on the window's decor view: with it the status bar
     * icons are drawn dark, for a light screen behind them.
     */
    public static void setDecorFlag(View decorView, boolean light) {
        if (!isModern) {
            return;
        }
        int flags = decorView.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
