package unnamed;

import android.content.DialogInterface;
import android.os.AsyncTask;

import com.welrovan.theme.store.WallpaperSetActivity;

/**
 * The choice of the "which wallpaper" dialog (kind 4: the set-wallpaper screen): home screen, lock
 * screen, or both.
 */
public final class WallpaperOptionListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final WallpaperSetActivity activity;

    public WallpaperOptionListener(int kind, WallpaperSetActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // 0 home (FLAG_SYSTEM), 1 lock (FLAG_LOCK), 2 both.
        int target = which == 0 ? 1 : which == 1 ? 2 : 3;
        // The dialog closes before the wallpaper work starts.
        dialog.dismiss();
        // Any which other than 0 or 1 means both (3). The thread pool lets this run beside other
        // AsyncTasks instead of waiting in their serial queue.
        new WallpaperChooserTask(activity, target).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
