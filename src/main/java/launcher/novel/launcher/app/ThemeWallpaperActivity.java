package launcher.novel.launcher.app;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import com.midelor.ToolbarActivity;

import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;

import unnamed.ColorChangeListener;
import unnamed.ColorChangeTarget;

/**
 * Settings screen drawn over the wallpaper, so that a preview shows how the desktop will look. The
 * window lays out behind the system bars: {@link #headerViews} take the status-bar inset at the top
 * and {@link #scrollViews} the navigation-bar inset at the bottom.
 */
public abstract class ThemeWallpaperActivity extends ToolbarActivity {

    /** Theme style in use; chosen from the wallpaper colours unless a screen set it before. */
    public int themeStyle;
    /**
     * Padded at the top by the status-bar inset in onApplyInsets.
     */
    public final ArrayList<View> headerViews = new ArrayList<>();
    /**
     * Padded at the bottom by the navigation-bar inset, on top of their own padding.
     */
    public final ArrayList<View> scrollViews = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (themeStyle == 0) {
            themeStyle = ColorChangeTarget.getInstance(this).isDark
                    ? R.style.Launcher_Wallpaper : R.style.Launcher_DayNight_Wallpaper;
        }
        // Before super.onCreate, so that the toolbar and views are built in this theme.
        setTheme(themeStyle);
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        // true: the content also runs behind the navigation bar, which is made transparent next.
        setupSystemBars(window.getDecorView(), true);
        setSystemBarColor(Color.TRANSPARENT);
        // Undone in onDestroy, so the colour target keeps no destroyed screen.
        if (this instanceof ColorChangeListener) {
            ColorChangeTarget.register((ColorChangeListener) this);
        }
    }

    @Override
    public void setupContentView(View view, boolean drawUnderSystemBars) {
        // The layout flags set in onCreate already draw the content behind the system bars; the
        // header and scroll views take the insets, so the root is not padded.
        getWindow().setBackgroundDrawable(null);
        super.setupContentView(view, false);
    }

    @Override
    public void applyRootBackground(View root, boolean titleBar) {
        // The wallpaper shows through; the root keeps the background its layout gives it.
    }

    /**
     * Lets the content run behind the status bar, and behind the navigation bar too with
     * {@code immersiveNavigation}.
     */
    public void setupSystemBars(View root, boolean immersiveNavigation) {
        // LAYOUT_STABLE keeps the insets the same while the bars show and hide.
        int flags = root.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (immersiveNavigation) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        } else {
            // Clearing the flag undoes an earlier call with immersiveNavigation.
            flags &= ~View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        }
        root.setSystemUiVisibility(flags);
    }

    /** Colours the navigation bar. */
    public void setSystemBarColor(int color) {
        getWindow().setNavigationBarColor(color);
    }

    /** Pads the header views by {@code paddingTop}; a negative value leaves their padding alone. */
    public void setTopPadding(int paddingTop) {
        // The system's top inset is never negative, so the call from onApplyInsets always pads.
        if (paddingTop < 0) {
            return;
        }
        for (View v : headerViews) {
            v.setPadding(v.getPaddingLeft(), paddingTop, v.getPaddingRight(), v.getPaddingBottom());
        }
    }

    @Override
    public void onApplyInsets(WindowInsets insets) {
        // The base class handles the insets first; the header and scroll views are padded after.
        super.onApplyInsets(insets);
        setTopPadding(insets.getSystemWindowInsetTop());
        for (View v : scrollViews) {
            // The same tag id as the AppCompat wallpaper screen: the first pass stores the
            // layout's padding, so repeated passes add the inset to it only once.
            Object base = v.getTag(R.id.inset_base_padding_bottom);
            if (!(base instanceof Integer)) {
                base = v.getPaddingBottom();
                v.setTag(R.id.inset_base_padding_bottom, base);
            }
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(),
                    (Integer) base + insets.getSystemWindowInsetBottom());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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
