package launcher.novel.launcher.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Panel at the bottom of the desktop that teaches a gesture; closing it slides it out and removes
 * it.
 */
public class BottomUserEducationView extends LinearLayout {
    /** Read to make sure the class is loaded before a panel is closed. */
    public static int CLASS_INIT = 0;

    public BottomUserEducationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Removes the panel, sliding it down first when {@code animate}. */
    public void close(boolean animate) {
        // A panel that is already detached does nothing, and no animation starts.
        if (!(getParent() instanceof ViewGroup)) {
            return;
        }
        if (animate) {
            // Slides down by its own height while fading out over 200 ms; removal waits for the
            // end.
            animate().translationY(getHeight()).alpha(0f).setDuration(200)
                    .withEndAction(this::removeFromParent).start();
        } else {
            removeFromParent();
        }
    }

    public void removeFromParent() {
        // Checked again because the panel may have left its parent while the animation ran.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
