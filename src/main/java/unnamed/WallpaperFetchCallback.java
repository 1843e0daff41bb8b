package unnamed;

import com.welrovan.theme.store.WallpaperSetActivity;

/** Waits for the full picture of the set-wallpaper screen; shows its progress. */
public final class WallpaperFetchCallback {
    public final WallpaperSetActivity activity;

    public WallpaperFetchCallback(WallpaperSetActivity activity) {
        this.activity = activity;
    }

    /**
     * percent is passed as is, so it must fit the bar's max, which is 0 to 100 by default.
     */
    public void onProgress(int percent) {
        activity.progressBar.setProgress(percent);
    }
}
