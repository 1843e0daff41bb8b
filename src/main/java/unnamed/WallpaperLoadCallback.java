/*
 * Glide CustomTarget that routes a loaded Drawable by type. Only BitmapDrawables are acted on;
 * other drawables are ignored. The activity is cast to the screen that matches the type, and both
 * placeholder hooks and onLoadCleared change nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.welrovan.theme.store.ThemeDownloadActivity;
import com.welrovan.theme.store.WallpaperCropperActivity;

/**
 * Image targets of two screens: type 0, the theme download screen, whose background is drawn from
 * the theme's first preview; type 1, the wallpaper cropper, which crops the loaded wallpaper.
 */
public final class WallpaperLoadCallback extends CustomTarget<Drawable> {
    /**
     * 0 selects the download branch; any other value, not only 1, takes the cropper branch.
     */
    public final int type;
    /**
     * Must be a ThemeDownloadActivity for type 0 and a WallpaperCropperActivity otherwise, or the
     * casts below throw ClassCastException.
     */
    public final AppCompatActivity activity;

    public WallpaperLoadCallback(AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    private final void applyPlaceholder(Drawable drawable) {

    }

    private final void clearPlaceholder(Drawable drawable) {

    }

    @Override
    public final void onResourceReady(Drawable obj, Transition<? super Drawable> transition) {
        Drawable drawable2;
        switch (this.type) {
            case 0:
                drawable2 = (Drawable) obj;
                if (drawable2 instanceof BitmapDrawable) {
                    // Here the cast happens only after the drawable is known to be a bitmap.
                    ThemeDownloadActivity themeDownloadActivity = (ThemeDownloadActivity) this.activity;
                    ReceiverCompat.applyBackground(((BitmapDrawable) drawable2).getBitmap(), themeDownloadActivity.rootView);
                }
                return;
            default:
                drawable2 = (Drawable) obj;
                // This cast comes before the instanceof check, so a mismatched activity fails even
                // for non-bitmap drawables.
                WallpaperCropperActivity wallpaperCropperActivity = (WallpaperCropperActivity) this.activity;
                if (drawable2 instanceof BitmapDrawable) {
                    Bitmap bitmap = ((BitmapDrawable) drawable2).getBitmap();
                    if (bitmap != null) {
                        // tall images get the static crop type, wider ones the scrolling type
                        if (((float) bitmap.getWidth()) / ((float) bitmap.getHeight()) < 0.667f) {
                            wallpaperCropperActivity.staticTypeButton.setChecked(true);
                        } else {
                            wallpaperCropperActivity.scrollTypeButton.setChecked(true);
                        }
                        // The bitmap is handed to the cropper only after a crop type button is
                        // checked.
                        wallpaperCropperActivity.cropImageView.setBitmap(bitmap);
                    }
                }
                return;
        }
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        // No view is changed when Glide clears this load.
        int type = this.type;
    }
}
