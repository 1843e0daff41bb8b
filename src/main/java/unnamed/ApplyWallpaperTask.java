package unnamed;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.widget.Toast;

import com.welrovan.theme.store.WallpaperCropperActivity;

import java.io.File;

import launcher.novel.launcher.app.v2.R;

/**
 * Applies the cropper's crop: for "only crop" it is written to temp_wallpaper.png in the cache
 * and handed back to the set-wallpaper screen; otherwise it is set as the wallpaper of target (1
 * home, 2 lock, 3 both).
 */
public final class ApplyWallpaperTask extends AsyncTask<Void, Void, Boolean> {
    public final Activity host;
    public final WallpaperCropperActivity activity;
    public final int target;
    public Bitmap cropped;

    public ApplyWallpaperTask(Activity host, WallpaperCropperActivity activity, int target) {
        this.host = host;
        this.activity = activity;
        this.target = target;
    }

    @Override
    protected void onPreExecute() {
        // Read on the UI thread before the work starts; the background step only uses the result.
        cropped = activity.cropImageView.getCroppedImage();
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        // Without a crop the task reports failure: a cancelled result in only-crop mode, and
        // otherwise the failure toast.
        if (cropped == null) {
            return false;
        }
        // In this mode the crop goes to a file for the set-wallpaper screen, and the wallpaper
        // itself is left unchanged.
        if (activity.onlyCrop) {
            return BitmapUtils.saveBitmap(cropped, activity.getCacheDir() + File.separator + "temp_wallpaper.png", Bitmap.CompressFormat.PNG);
        }
        try {
            WallpaperManager manager = WallpaperManager.getInstance(host.getApplicationContext());
            // API 24 added the target flags (1 home, 2 lock, 3 both). Older versions set only the
            // home wallpaper.
            if (Build.VERSION.SDK_INT >= 24) {
                manager.setBitmap(cropped, null, true, target);
            } else {
                manager.setBitmap(cropped);
            }
            return true;
        } catch (Exception e) {
            // Any failure to set the wallpaper reports false instead of ending the task with an
            // exception.
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean done) {
        if (activity.onlyCrop) {
            activity.setResult(done ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        } else {
            Toast.makeText(host.getApplicationContext(), done ? R.string.set_wallpaper_success : R.string.error_set_wallpaper_fail, Toast.LENGTH_SHORT).show();
        }
        // The cropper stays open after a failure.
        if (done) {
            activity.finish();
        }
    }
}
