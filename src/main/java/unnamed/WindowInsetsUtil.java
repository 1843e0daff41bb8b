/*
 * Static helpers that wrap a view's root window insets in the compat wrapper, and forward
 * scroll-indicator settings to the platform view.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsUtil {

    public static WindowInsetsWrapper getRootWindowInsetsCompat(View v) {

        WindowInsets platformInsets = v.getRootWindowInsets();

        // The platform returns null while the view is not attached to a window; callers get null
        // too.
        if (platformInsets == null) return null;

        WindowInsetsWrapper compatInsets = WindowInsetsWrapper.fromPlatform(null, platformInsets);

        InsetsHolder insetsHolder = compatInsets.impl;

        // The impl is linked back to its own wrapper, and it records the root view before the
        // wrapper is returned.
        insetsHolder.attach(compatInsets);

        insetsHolder.setRootView(v.getRootView());

        return compatInsets;
    }

    public static void setScrollIndicatorsCompat(View view, int indicators, int mask) {
        view.setScrollIndicators(indicators, mask);
    }
}
