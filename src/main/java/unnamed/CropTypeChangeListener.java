package unnamed;

import android.widget.RadioGroup;

import com.welrovan.theme.store.WallpaperCropperActivity;

import launcher.novel.launcher.app.v2.R;

/**
 * The "static / scrolling" choice of the cropper (kind 1): a static wallpaper is cut to the
 * screen's shape, a scrolling one to two screens wide.
 */
public final class CropTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final WallpaperCropperActivity activity;
    public final int kind;

    public CropTypeChangeListener(WallpaperCropperActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Read on every change, so the ratio follows the last stored screen size.
        int width = PrefsHelper.screenWidth;
        int height = PrefsHelper.screenHeight;
        if (checkedId == R.id.static_type) {
            activity.cropImageView.setAspectRatio(width, height);
        } else if (checkedId == R.id.scroll_type) {
            // Twice the width at the same height: a 1080 by 2400 screen gives 2160:2400. Any other
            // id leaves the ratio as it was.
            activity.cropImageView.setAspectRatio(width * 2, height);
        }
    }
}
