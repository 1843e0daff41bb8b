/*
 * Lets the window's content draw behind the system bars and makes both bars translucent.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import androidx.core.view.WindowCompat;

public final class TransparentWindowStyler implements WindowStyler {
    @Override
    public void applyTransparentWindow(LayoutHost statusBarHost, LayoutHost navBarHost, Window window, View contentView, boolean useDarkTheme, boolean isRtl) {
        // getClass() on a null argument throws NullPointerException, so these lines reject nulls
        // before the window is touched.
        statusBarHost.getClass();
        navBarHost.getClass();
        window.getClass();
        contentView.getClass();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        // Translucent status bar and translucent navigation bar.
        window.addFlags(67108864);
        window.addFlags(134217728);
    }
}
