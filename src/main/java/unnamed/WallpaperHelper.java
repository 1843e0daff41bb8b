package unnamed;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Paint;

/**
 * Checks about reading the wallpaper picture and about fonts.
 */
public final class WallpaperHelper {

    /**
     * Whether this app may read the wallpaper picture: it needs the storage read permission.
     */
    public static boolean canReadWallpaper(Context context) {
        // Context.checkSelfPermission needs API 23.
        return context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Whether a static wallpaper picture is set and may be read.
     */
    public static boolean hasWallpaper(Context context) {
        // A live wallpaper has WallpaperInfo and no picture, so this is false for it even with the
        // permission.
        return canReadWallpaper(context) && WallpaperManager.getInstance(context).getWallpaperInfo() == null;
    }

    /**
     * Whether a view may show the wallpaper picture behind itself.
     */
    public static boolean shouldShowWallpaper(Context context) {
        return hasWallpaper(context);
    }

    /**
     * Whether the paint's font can draw the text as one glyph.
     */
    public static boolean hasGlyph(Paint paint, String text) {
        // Paint.hasGlyph needs API 23. A sequence such as a flag counts only if the font draws it
        // as one glyph.
        return paint.hasGlyph(text);
    }
}
