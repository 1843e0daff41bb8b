package launcher.novel.launcher.app;

import android.app.ActivityOptions;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * The animation of an app that starts from a launcher view: it grows out of the icon.
 */
public class LauncherAppTransitionManager {

    public static LauncherAppTransitionManager newInstance(Launcher launcher) {
        return new LauncherAppTransitionManager();
    }

    /**
     * Options that reveal the started activity from the icon of the view, or from the whole view
     * when it shows no icon. Null in multi-window mode, where the app does not cover the launcher.
     */
    public ActivityOptions getActivityLaunchOptions(Launcher launcher, View v) {
        if (launcher.isInMultiWindowMode()) {
            return null;
        }
        int left = 0;
        int top = 0;
        int width = v.getMeasuredWidth();
        int height = v.getMeasuredHeight();
        if (v instanceof BubbleTextView) {
            Drawable icon = ((BubbleTextView) v).getIcon();
            if (icon != null) {
                Rect bounds = icon.getBounds();
                // The reveal starts from the icon's box, centred across the view and at its top
                // padding. For example, a 200 px wide view with a 120 px wide icon starts the box
                // at x = 40, and the box is 120 px wide.
                left = (width - bounds.width()) / 2;
                top = v.getPaddingTop();
                width = bounds.width();
                height = bounds.height();
            }
        }
        // When the view has no icon, the box is the whole measured view, starting at 0, 0.
        return ActivityOptions.makeClipRevealAnimation(v, left, top, width, height);
    }
}
