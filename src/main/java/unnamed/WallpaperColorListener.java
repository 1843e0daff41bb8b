/*
 * Receives wallpaper color changes and hands each one to a WallpaperColorsTask run through
 * BackgroundExecutor, passing on the target, the flags in which, and a Handler bound to the main
 * looper.
 */
package unnamed;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.os.Handler;
import android.os.Looper;

public final class WallpaperColorListener implements WallpaperManager.OnColorsChangedListener {
    public final WallpaperColorTracker tracker;
    public final ColorChangeTarget target;

    public WallpaperColorListener(final WallpaperColorTracker tracker,
                                  final ColorChangeTarget target) {
        this.tracker = tracker;
        this.target = target;
    }

    @Override
    public final void onColorsChanged(final WallpaperColors wallpaperColors, final int which) {
        // A Handler on the main looper is created for every event, so the task has a way to post
        // back to the main thread.
        BackgroundExecutor.execute(new WallpaperColorsTask(this, wallpaperColors, new Handler(Looper.getMainLooper()), this.target, which));
    }
}
