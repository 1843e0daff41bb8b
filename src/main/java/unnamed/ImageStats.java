package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * Network state checks for the downloads, and small wallpaper and view helpers.
 */
public final class ImageStats {
    /** Whether a view can post work to the next animation frame (API 16 and later). */
    public static final boolean supportsAnimationPost = Build.VERSION.SDK_INT >= 16;

    private ImageStats() {
    }

    /**
     * Sets the system wallpaper from a drawable of another package, read through that package's
     * resources. A failed write is logged; the wallpaper then stays as it was.
     */
    public static void applyWallpaperResource(Context context, Resources resources, int resId) {
        // try-with-resources closes the stream whether setStream succeeds or throws.
        try (InputStream in = resources.openRawResource(resId)) {
            WallpaperManager.getInstance(context).setStream(in);
        } catch (IOException | Resources.NotFoundException e) {
            Log.w("ImageStats", "applyWallpaperResource failed", e);
        }
    }

    /** Whether a network connection is up. */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no connectivity service no connection can be known, so it reports none.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when no network is active.
        return info != null && info.isConnected();
    }
}
