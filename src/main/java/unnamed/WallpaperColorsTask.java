/*
 * Extracts colour information from the given WallpaperColors through the owner's tracker, on
 * whatever thread runs this task. It then posts a TaggedRunnable carrying the result, the callback
 * and requestId to the handler, so the callback's work runs on the handler's thread.
 */
package unnamed;

import android.app.WallpaperColors;
import android.os.Handler;

public final class WallpaperColorsTask implements Runnable {
    public final ColorChangeTarget callback;
    public final WallpaperColors colors;
    public final Handler handler;
    public final WallpaperColorListener owner;
    public final int requestId;

    public WallpaperColorsTask(WallpaperColorListener global, WallpaperColors wallpaperColors, Handler handler, ColorChangeTarget runnable, int requestId) {
        this.owner = global;
        this.colors = wallpaperColors;
        this.handler = handler;
        this.callback = runnable;
        this.requestId = requestId;
    }

    @Override
    public final void run() {
        WallpaperColors wallpaperColors = this.colors;
        // Extraction runs before the post, so the handler's thread receives only the finished
        // result.
        WallpaperColorInfo colorInfo = this.owner.tracker.extractColors(wallpaperColors);
        ColorChangeTarget runnable = this.callback;
        this.handler.post(new TaggedRunnable(runnable, colorInfo, this.requestId, 3));
    }
}
