package launcher.novel.launcher.app;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import launcher.novel.launcher.app.v2.R;

/**
 * AppCompat screen in a theme the subclass names in {@link #themeRes}; the layout's {@code toolbar}
 * becomes the action bar and the status bar takes the screen's colour.
 */
public abstract class ThemeAppCompatActivity extends AppCompatActivity {

    /** Theme set before the content is created; 0 keeps the manifest's theme. */
    public int themeRes;
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Before super.onCreate, so that the window and the views are built in this theme.
        if (themeRes != 0) {
            setTheme(themeRes);
        }
        super.onCreate(savedInstanceState);
        // Runs after setTheme, so the colour read is the chosen theme's colorPrimary.
        setStatusBarColor(getColorPrimary());
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Null when the layout has no view with this id; the action bar is then left as it is.
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
        // Every layout asks for dark status-bar icons, whatever colorPrimary is; the flag has
        // effect from API 23 on.
        setTintedView(getWindow().getDecorView(), true);
    }

    /** The theme's {@code colorPrimary}. */
    public int getColorPrimary() {
        TypedArray a = obtainStyledAttributes(new int[]{R.attr.colorPrimary});
        // 0 (transparent) when the theme defines no colorPrimary.
        int color = a.getColor(0, 0);
        // The TypedArray goes back to its pool here and must not be read afterwards.
        a.recycle();
        return color;
    }

    public void setStatusBarColor(int color) {
        getWindow().setStatusBarColor(color);
    }

    /** Asks for dark status-bar icons on {@code view} when {@code lightStatusBar}, light ones otherwise. */
    public void setTintedView(View view, boolean lightStatusBar) {
        // Read, change, write back: the other system UI flags of the view are kept.
        int flags = view.getSystemUiVisibility();
        if (lightStatusBar) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        view.setSystemUiVisibility(flags);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
