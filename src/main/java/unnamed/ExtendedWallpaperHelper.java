package unnamed;

import android.app.WallpaperManager;
import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * The wallpaper helper of Android 7.0 and later, where the home and lock screen wallpapers can be
 * set apart: flags are WallpaperManager.FLAG_SYSTEM, FLAG_LOCK or both.
 */
public final class ExtendedWallpaperHelper extends WallpaperHelper2 {
    public ExtendedWallpaperHelper(Context context) {
        super(context);
    }

    /**
     * A null crop hint uses the whole picture, and true allows a backup; this setStream overload
     * needs API 24.
     */
    @Override
    public void setWallpaperStream(ByteArrayInputStream byteArrayInputStream, int flags) throws IOException {
        ((WallpaperManager) this.target).setStream(byteArrayInputStream, null, true, flags);
    }
}
