package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window set-up shared by the activities outside the launcher (icon studio, feedback, theme store
 * screens): the layout reaches under a transparent status bar.
 */
public final class ThemeHelper {

    private ThemeHelper() {
    }

    /**
     * Makes the status bar transparent and lets the content draw under it; the content places
     * itself clear of the bar from the window insets.
     */
    public static void applyTheme(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag would override the colour set below, so it is cleared first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // setStatusBarColor only takes effect with this flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decorView = window.getDecorView();
        // OR keeps the flags already set. LAYOUT_STABLE keeps the insets steady when the system
        // bars hide.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
}
