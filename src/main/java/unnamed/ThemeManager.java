package unnamed;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import androidx.core.graphics.ColorUtils;

/**
 * Tells the colour of the current wallpaper, so that clock text can be made light or dark.
 */
public final class ThemeManager {
    private static final ThemeManager INSTANCE = new ThemeManager();

    private ThemeManager() {
    }

    public static ThemeManager getInstance() {
        return INSTANCE;
    }

    /**
     * The wallpaper's colour, or null when the system cannot tell it (before Android 8.1).
     */
    public ThemeColor getWallpaperColor(Context context) {
        // getWallpaperColors exists from API 27 (O_MR1) on, so older versions get null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            return null;
        }
        WallpaperColors colors = WallpaperManager.getInstance(context).getWallpaperColors(WallpaperManager.FLAG_SYSTEM);
        if (colors == null) {
            return null;
        }
        // The dark-text hint is read only from Android 12 (S) on; on 8.1 to 11 darkText stays
        // false and isDark falls back to luminance.
        boolean darkText = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && (colors.getColorHints() & WallpaperColors.HINT_SUPPORTS_DARK_TEXT) != 0;
        return new ThemeColor(colors.getPrimaryColor().toArgb(), darkText);
    }

    /**
     * Whether the wallpaper is light, so that dark text is needed on it.
     */
    public boolean isDark(ThemeColor color) {
        if (color.supportsDarkText) {
            return true;
        }
        // OR with Color.BLACK forces alpha to 0xFF, so a translucent colour is judged as opaque.
        // White gives luminance 1.0, which is light.
        return ColorUtils.calculateLuminance(color.primaryColor | Color.BLACK) > 0.5;
    }
}
