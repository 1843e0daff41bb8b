package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.welrovan.theme.store.WallpaperSetActivity;

import java.util.ArrayList;

/**
 * One class for several small roles; kind picks the role. Kind 0 starts the ad slots loading
 * once the ad manager has been up for 5 s. Kind 5 runs once the set-wallpaper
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
            case 0: {
                // The ad manager's start-up task, 5 s after it was made: every ad slot starts
                // loading its ad.
                EventLogger manager = EventLogger.getInstance(EventLogger.application);
                // Does nothing while there is no list of ad slots.
                if (manager.adList instanceof ArrayList) {
                    for (Object bean : (ArrayList) manager.adList) {
                        ((AdBean3) bean).preload(EventLogger.application);
                    }
                }
                return;
            }
            case 5: {
                WallpaperSetActivity activity = (WallpaperSetActivity) target;
                Drawable drawable = activity.largeImageView.getDrawable();
                // Hides the slider for tall pictures: 1000 wide by 1400 tall hides it, since 1300
                // < 1400.
                if (drawable != null && drawable.getIntrinsicWidth() * 1.3 < drawable.getIntrinsicHeight()) {
                    activity.slideButton.setVisibility(View.GONE);
                }
                // Guards the division. A track of zero length has no position.
                if (activity.slideButton.maxThumbOffset > 0) {
                    // Ratio from 0 to 1: a thumb at 150 of 300 starts the picture at its middle.
                    activity.largeImageView.setOffsetRatio(activity.slideButton.thumbX * 1.0f / activity.slideButton.maxThumbOffset);
                }
                return;
            }
            // Other kinds do nothing.
            default:
                return;
        }
    }
}
