package launcher.novel.launcher.app;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;

/**
 * AppCompat screen drawn over the wallpaper in the theme named by {@link #themeResId}. The views in
 * {@link #insetViews} are padded at the bottom by the navigation-bar inset.
 */
public abstract class ThemeAppCompatWallpaperActivity extends AppCompatActivity {

    /** Theme set before the content is created; 0 keeps the manifest's theme. */
    public int themeResId;
    /**
     * Views added here take the bottom inset on the next inset pass; setContentView asks for one.
     */
    public final ArrayList<View> insetViews = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (themeResId != 0) {
            setTheme(themeResId);
        }
        super.onCreate(savedInstanceState);
        applyOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Window window = getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // LAYOUT_HIDE_NAVIGATION lets the content run behind the transparent navigation bar; the
        // listener below pads the views that must stay clear of it.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        decor.setOnApplyWindowInsetsListener((v, insets) -> {
            for (View inset : insetViews) {
                // The layout's own bottom padding is stored in a tag on the first pass, so every
                // pass adds the inset to it and not to the last result. Example: padding 16, inset
                // 48 gives 64 each time, never 112.
                Object base = inset.getTag(R.id.inset_base_padding_bottom);
                if (!(base instanceof Integer)) {
                    base = inset.getPaddingBottom();
                    inset.setTag(R.id.inset_base_padding_bottom, base);
                }
                inset.setPadding(inset.getPaddingLeft(), inset.getPaddingTop(), inset.getPaddingRight(),
                        (Integer) base + insets.getSystemWindowInsetBottom());
            }
            // Hands the insets on to the decor view's own handling.
            return v.onApplyWindowInsets(insets);
        });
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        View content = findViewById(android.R.id.content);
        setViewSelected(content, true);
        // Asks for a new inset pass, so views added to insetViews with the layout are padded at
        // once.
        content.requestApplyInsets();
    }

    /** Sets the screen orientation the window asks for. */
    public void applyOrientation(int requestedOrientation) {
        setRequestedOrientation(requestedOrientation);
    }

    /** Marks the content as selected, which selector backgrounds of the layout show. */
    public void setViewSelected(View view, boolean selected) {
        if (view != null) {
            view.setSelected(selected);
        }
    }
}
