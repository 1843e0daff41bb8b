/*
 * Reads the system window insets on the root view. In landscape it keeps the navigation bar's side
 * inset as its own padding and passes the rest to the children and to the device profile.
 * setupInsets registers the listener and requests insets, and updateInsets does the split.
 * setInsets passes on only insets that differ from the current ones.
 */
package launcher.novel.launcher.app;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;

/**
 * The root of the launcher's view tree. It takes the system bar insets of the window and hands
 * them down to its children, so the pages and the dock keep clear of the status and navigation
 * bars.
 */
public class LauncherRootView extends InsettableFrameLayout {

    public final Launcher launcher;
    /**
     * The left and right insets the root view keeps as padding; empty unless the landscape case
     * applies.
     */
    public final Rect consumedInsets = new Rect();

    public LauncherRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        launcher = Launcher.getLauncher(context);
    }

    /**
     * Starts listening for window insets; the root view has to be attached to the window for the
     * insets to arrive.
     */
    public void setupInsets() {
        setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets windowInsets) {
                Rect rect = new Rect(windowInsets.getSystemWindowInsetLeft(),
                        windowInsets.getSystemWindowInsetTop(),
                        windowInsets.getSystemWindowInsetRight(),
                        windowInsets.getSystemWindowInsetBottom());
                updateInsets(rect);
                // The insets are consumed here, so the children receive them through setInsets
                // rather than through the window dispatch.
                return windowInsets.consumeSystemWindowInsets();
            }
        });
        requestApplyInsets();
    }

    /**
     * Hands the insets to the children. In landscape, the side the navigation bar is on is kept
     * by the root view as padding, so the children only see the status bar there.
     */
    public void updateInsets(Rect insets) {
        consumedInsets.setEmpty();
        boolean drawInsetBar = false;
        // The split applies when the device profile is transposed and the bars sit on a side
        // rather than at the bottom. With insets (0, 63, 126, 0), the root pads 126 on the right
        // and the children get (0, 63, 0, 0).
        if (launcher != null && launcher.deviceProfile != null && launcher.deviceProfile.isTransposed()
                && insets.bottom == 0 && insets.left + insets.right > 0) {
            drawInsetBar = true;
        }
        if (drawInsetBar) {
            consumedInsets.left = insets.left;
            consumedInsets.right = insets.right;
            insets = new Rect(0, insets.top, 0, insets.bottom);
        }
        setPadding(consumedInsets.left, 0, consumedInsets.right, 0);
        if (launcher != null && launcher.deviceProfile != null) {
            // The device profile gets the same reduced insets the children get.
            launcher.deviceProfile.insets.set(insets);
        }
        // Calls the parent directly, bypassing the equality check in setInsets below.
        super.setInsets(insets);
    }

    @Override
    public void setInsets(Rect insets) {
        // Insets only come through updateInsets, once the window has them.
        if (!insets.equals(this.insets)) {
            super.setInsets(insets);
        }
    }
}
