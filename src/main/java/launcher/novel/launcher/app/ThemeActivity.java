package launcher.novel.launcher.app;

import android.os.Bundle;
import android.view.MenuItem;

import com.midelor.ToolbarActivity;

import launcher.novel.launcher.app.v2.R;

import unnamed.ColorChangeListener;
import unnamed.ColorChangeTarget;
import unnamed.ContextUtils;

/**
 * Settings screen in the launcher's day/night theme: the theme follows the night-mode setting, and a
 * screen that listens for colour changes is registered for them.
 */
public abstract class ThemeActivity extends ToolbarActivity {

    /** Theme style in use; chosen in onCreate unless a screen set it before. */
    public int themeStyle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 0 means no subclass chose a style before calling super.onCreate; a subclass that sets
        // themeStyle first keeps its own.
        if (themeStyle == 0) {
            themeStyle = ContextUtils.isBlackTheme(this) ? R.style.Launcher_Dark : R.style.Launcher_DayNight;
        }
        // Must come before super.onCreate, so that the views created there already use this theme.
        setTheme(themeStyle);
        super.onCreate(savedInstanceState);
        // Every registration here is undone in onDestroy, so the colour target keeps no destroyed
        // screen.
        if (this instanceof ColorChangeListener) {
            ColorChangeTarget.register((ColorChangeListener) this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this instanceof ColorChangeListener) {
            ColorChangeTarget.unregister((ColorChangeListener) this);
        }
    }
}
