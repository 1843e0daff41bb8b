package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.welrovan.theme.store.WallpaperSetActivity;

/**
 * One class for several small roles; kind picks the role. Kind 5 runs once the set-wallpaper
 * screen is laid out: the slider shows only for a picture wide enough to scroll, and the picture
 * starts at the slider's position.
 */
public class IntCallback implements Runnable {
    public final int kind;
    public final Object target;

    public IntCallback(int kind) {
        this.kind = kind;
        this.target = null;
    }

    public IntCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5: {
                WallpaperSetActivity activity = (WallpaperSetActivity) target;
                Drawable drawable = activity.largeImageView.getDrawable();
                if (drawable != null && drawable.getIntrinsicWidth() * 1.3 < drawable.getIntrinsicHeight()) {
                    activity.slideButton.setVisibility(View.GONE);
                }
                if (activity.slideButton.maxThumbOffset > 0) {
                    activity.largeImageView.setOffsetRatio(activity.slideButton.thumbX * 1.0f / activity.slideButton.maxThumbOffset);
                }
                return;
            }
            default:
                return;
        }
    }
}
