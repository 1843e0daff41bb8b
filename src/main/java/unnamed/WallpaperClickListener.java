/*
 * Click handler for the wallpaper cropper screen, with two behaviours chosen by mode: 0 applies
 * the cropped wallpaper, and any other value puts the activity's bitmap back into the crop view.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.welrovan.theme.store.WallpaperCropperActivity;

import launcher.novel.launcher.app.v2.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;

public final class WallpaperClickListener implements View.OnClickListener {
   public final int mode;
   public final WallpaperCropperActivity activity;

   public WallpaperClickListener(WallpaperCropperActivity act, int mode) {
      this.mode = mode;
      this.activity = act;
   }

   @Override
   public final void onClick(View v) {
      switch(this.mode) {
      case 0:
         // In crop-only mode, or when the device offers no choice of target, ApplyWallpaperTask
         // runs at once on the shared AsyncTask thread pool.
         if (this.activity.onlyCrop) {
            (new ApplyWallpaperTask(this.activity, this.activity, 1)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
         } else if (BitmapUtil.canChooseWallpaperTarget()) {
            // ask where the wallpaper should be applied
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.activity, R.style.Theme_MaterialComponents_Light_Dialog_Alert);
            builder.setTitle(R.string.wallpaper_instructions);
            // An IndexedClickListener of kind 3, which refers back to this listener, handles the
            // option the user picks.
            IndexedClickListener listener = new IndexedClickListener(3, this);
            builder.setItems(R.array.which_wallpaper_options, listener);
            builder.show();
            // The corner size is set after show(), and only when the dialog background is a
            // MaterialShapeDrawable, so the cast cannot fail.
            if (builder.getBackground() instanceof MaterialShapeDrawable) {
               ((MaterialShapeDrawable) builder.getBackground()).setCornerSize(this.activity.getResources().getDimension(R.dimen.ts_round_corner_20));
            }
         } else {
            (new ApplyWallpaperTask(this.activity, this.activity, 1)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
         }
         break;
      default:
         this.activity.cropImageView.setBitmap(this.activity.bitmap);
      }
   }
}
