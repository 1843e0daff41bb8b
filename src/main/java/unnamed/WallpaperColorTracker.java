package unnamed;

import android.app.WallpaperColors;
import android.graphics.Color;
import android.os.Build;

/**
 * Works out a {@link WallpaperColorInfo} from the colours the system reports for a wallpaper.
 */
public final class WallpaperColorTracker {
    /** Used when no wallpaper colours are known: a dark grey, with light text. */
    private static final int DEFAULT_COLOR = 0xFF212121;

    public WallpaperColorInfo extractColors(WallpaperColors colors) {
        // WallpaperColors needs API 27. Below it, or with no colours, the result is the dark
        // default with light text.
        if (colors == null || Build.VERSION.SDK_INT < 27) {
            return new WallpaperColorInfo(DEFAULT_COLOR, DEFAULT_COLOR, true, false);
        }
        int wallpaperColor = colors.getPrimaryColor().toArgb();
        boolean supportsDarkText;
        boolean isDark;
        // Reading the colour hints needs API 31.
        if (Build.VERSION.SDK_INT >= 31) {
            int hints = colors.getColorHints();
            supportsDarkText = (hints & WallpaperColors.HINT_SUPPORTS_DARK_TEXT) != 0;
            isDark = (hints & WallpaperColors.HINT_SUPPORTS_DARK_THEME) != 0;
        } else {
            // Without the platform hints, the luminance of the main colour decides.
            float luminance = luminance(wallpaperColor);
            // Between 0.25 and 0.5 a colour is neither dark nor fit for dark text. For example,
            // grey 100 gives 0.39.
            supportsDarkText = luminance > 0.5f;
            isDark = luminance < 0.25f;
        }
        // The main colour keeps the wallpaper's hue, darkened on a dark wallpaper and lightened on
        // a light one, so scrims stay readable.
        int mainColor = isDark ? blend(wallpaperColor, Color.BLACK, 0.6f) : blend(wallpaperColor, Color.WHITE, 0.6f);
        return new WallpaperColorInfo(wallpaperColor, mainColor, isDark, supportsDarkText);
    }

    private static float luminance(int color) {
        // Weighted channels scaled to 0..1: white gives 1, pure green 0.72, pure blue 0.07.
        return (0.2126f * Color.red(color) + 0.7152f * Color.green(color) + 0.0722f * Color.blue(color)) / 255f;
    }

    private static int blend(int color, int with, float amount) {
        float keep = 1f - amount;
        // Truncates each channel and drops alpha. Red 200 blended 0.6 toward black gives 80;
        // toward white it gives 80 + 153 = 233.
        return Color.rgb((int) (Color.red(color) * keep + Color.red(with) * amount),
                (int) (Color.green(color) * keep + Color.green(with) * amount),
                (int) (Color.blue(color) * keep + Color.blue(with) * amount));
    }
}
