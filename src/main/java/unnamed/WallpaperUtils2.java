package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.WindowManager;

import java.io.IOException;
import java.util.HashMap;

/**
 * Sets a bitmap as the system wallpaper, sized for the display, and keeps the launcher's cache of
 * the wallpaper's colours, which is dropped whenever the wallpaper changes.
 */
public final class WallpaperUtils2 {
    /** Whether cachedColors holds the colours of the current wallpaper. */
    public static boolean colorsLoaded;
    /** The colours read from the current wallpaper. */
    public static Object cachedColors;
    /** Colours computed from the wallpaper, by key. */
    public static final HashMap colorCache = new HashMap();

    private WallpaperUtils2() {
    }

    /** The full size of the default display, system bars included. */
    public static PointF getDisplaySize(WindowManager windowManager) {
        Point size = new Point();
        windowManager.getDefaultDisplay().getRealSize(size);
        return new PointF(size.x, size.y);
    }

    /**
     * Scales the bitmap so that it covers the display size, keeping its aspect ratio; a null
     * bitmap stays null.
     */
    public static Bitmap scaleToDisplay(Bitmap bitmap, PointF size) {
        // A zero side would divide by zero, so such a bitmap is returned unscaled.
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            return bitmap;
        }
        // The larger ratio makes both sides reach the display. For example, 1000x500 on 1080x2340
        // gives max(1.08, 4.68) = 4.68, so 4680x2340.
        float scale = Math.max(size.x / bitmap.getWidth(), size.y / bitmap.getHeight());
        // At least 1 pixel, since a tiny scale could otherwise round a side to 0, which
        // createScaledBitmap rejects.
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** Sets the bitmap as the wallpaper for a display of the given size; a null bitmap is skipped. */
    public static void applyWallpaper(Context context, Bitmap bitmap, PointF size) {
        if (bitmap == null) {
            return;
        }
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        try {
            // If setBitmap throws, the size hint below is skipped and only a warning is logged.
            wallpaperManager.setBitmap(bitmap);
            // The float size is truncated, not rounded.
            wallpaperManager.suggestDesiredDimensions((int) size.x, (int) size.y);
        } catch (IOException e) {
            Log.w("WallpaperUtils", "Failed to set the wallpaper", e);
        }
    }

    /**
     * Remembers the file the current wallpaper was made from, in the default preferences under
     * "wallpaper_path"; the display size it was cut for is not kept.
     */
    public static void saveWallpaperPath(Context context, String path, PointF size) {
        // size is not stored. A later call replaces the path.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("wallpaper_path", path).apply();
    }

    /** Drops the cached wallpaper colours, so they are read again from the new wallpaper. */
    public static void markWallpaperChanged(Context context) {
        // The flag is cleared together with the value, so the colours are never read as loaded
        // while cachedColors is null.
        colorsLoaded = false;
        cachedColors = null;
        colorCache.clear();
    }
}
