package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.welrovan.theme.store.WallpaperSetActivity;

/**
 * Told when the set-wallpaper screen's picture has loaded (mode 0 from a picked picture, mode 1
 * the full picture of a store wallpaper): the progress hides, the picture is kept for setting, and
 * the slider shows for a picture wide enough to scroll.
 */
public final class WallpaperLoadListener implements RequestListener<Drawable> {
    public final WallpaperSetActivity activity;
    public final int mode;

    public WallpaperLoadListener(WallpaperSetActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        activity.progressBar.setVisibility(View.GONE);
        // Returning false lets Glide go on to the target's own failure handling.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        activity.progressBar.setVisibility(View.GONE);
        // A non-bitmap drawable leaves cachedBitmap as it was; the chooser task then reads the
        // large view instead.
        if (resource instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
            activity.cachedBitmap = bitmap;
            // Hidden only for a picture more than 1.3 times taller than wide. 1000×1400 hides it,
            // while 1000×1200 shows it.
            activity.slideButton.setVisibility(bitmap.getWidth() * 1.3 < bitmap.getHeight() ? View.GONE : View.VISIBLE);
        }
        // false lets Glide still put the drawable into the target.
        return false;
    }
}
