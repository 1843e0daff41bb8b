package unnamed;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;

import com.welrovan.theme.store.WallpaperSetActivity;

import launcher.novel.launcher.app.v2.R;

/**
 * Sets the shown picture as the wallpaper: target 1 the home screen, 2 the lock screen, 3 both.
 * The screen's handler reports the result (1002 done, 1001 failed).
 */
public final class WallpaperChooserTask extends AsyncTask<Void, Void, Boolean> {
    public final WallpaperSetActivity activity;
    public final int target;
    public Bitmap bitmap;

    public WallpaperChooserTask(WallpaperSetActivity activity, int target) {
        this.activity = activity;
        this.target = target;
    }

    @Override
    protected void onPreExecute() {
        activity.findViewById(R.id.watting).setVisibility(View.VISIBLE);
        // Prefers the picture kept when loading finished. This runs on the main thread, before the
        // background step reads the bitmap.
        bitmap = activity.cachedBitmap;
        if (bitmap == null) {
            Drawable drawable = activity.largeImageView.getDrawable();
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            }
        }
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        // No bitmap, such as a non-bitmap drawable or an empty view, counts as failed and reports
        // 1001.
        if (bitmap == null) {
            return false;
        }
        try {
            WallpaperManager manager = WallpaperManager.getInstance(activity.getApplicationContext());
            // Choosing home, lock or both needs API 24; older systems set the one wallpaper and
            // ignore target.
            if (Build.VERSION.SDK_INT >= 24) {
                // A null crop uses the whole picture; true allows the system to back it up.
                manager.setBitmap(bitmap, null, true, target);
            } else {
                manager.setBitmap(bitmap);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean done) {
        activity.findViewById(R.id.watting).setVisibility(View.INVISIBLE);
        activity.pageHelper.sendEmptyMessage(done ? 1002 : 1001);
        // The screen closes only on success, so after a failure it stays open for another try.
        if (done) {
            activity.finish();
        }
    }
}
