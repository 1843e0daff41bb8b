/*
 * Base activity that, each time a content view is set, finds the view with id toolbar, installs it
 * as the action bar and colors the window, status bar and toolbar with the windowBackground color.
 * The tint for the navigation icon and title is whichever of -16777216 and -1 contrasts more with
 * that color. When -16777216 wins, dark status bar icons are requested, first through a MIUI
 * window flag and otherwise through system UI visibility. onNavigationClick does nothing here and
 * may be overridden.
 */
package com.midelor.notify.badge.setting;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.ColorUtils;

import launcher.novel.launcher.app.v2.R;

import unnamed.BitmapUtils2;
import unnamed.NavClickListener;

public abstract class ToolBarActivity extends AppCompatActivity {

    public Toolbar toolbar;

    public void onNavigationClick() {
    }

    @Override // androidx.fragment.app.FragmentActivity, android.app.Activity
    public final void onDestroy() {
        super.onDestroy();
        try {
            unregisterReceiver(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // androidx.appcompat.app.AppCompatActivity
    public final void setContentView(int layoutResID) {
        // Theming runs after the layout is inflated because it must find the toolbar inside it.
        super.setContentView(layoutResID);
        applyToolbarTheme();
    }

    @Override // androidx.appcompat.app.AppCompatActivity
    public void setContentView(View view) {
        super.setContentView(view);
        applyToolbarTheme();
    }

    public final void applyToolbarTheme() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.toolbar = toolbar;
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            this.toolbar.setNavigationOnClickListener(new NavClickListener(2, this));
        }
        Toolbar toolbar2 = this.toolbar;
        if (toolbar2 != null) {
            // Everything below is skipped when the layout has no toolbar view.
            int backgroundColor = ResourcesCompat.getColor(getResources(), R.color.windowBackground, getTheme());
            Window window = getWindow();
            window.clearFlags(67108864);
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(backgroundColor);
            ColorDrawable colorDrawable = new ColorDrawable(backgroundColor);
            window.getDecorView().setBackgroundDrawable(colorDrawable);
            // The toolbar's parent is set to fit system windows so its content is inset from the
            // status bar.
            View view = (View) toolbar2.getParent();
            if (view != null) {
                view.setFitsSystemWindows(true);
            }
            Drawable navigationIcon = toolbar2.getNavigationIcon();
            int tintColor = -16777216;
            // Compares the contrast of the two candidate tints against the background; on a tie,
            // -1 is used.
            if ((float) ColorUtils.calculateContrast(-16777216, backgroundColor) > (float) ColorUtils.calculateContrast(-1, backgroundColor)) {
                boolean miui = BitmapUtils2.isMiui;
                boolean miuiDarkMode = false;
                Window window2 = getWindow();
                if (window2 != null) {
                    // On MIUI, request dark status bar icons through its own extra window flag
                    Class<?> cls = window2.getClass();
                    // The class and field are looked up by reflection; where they do not exist the
                    // lookup throws, the exception is ignored and miuiDarkMode stays false.
                    try {
                        Class<?> cls2 = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                        int i2 = cls2.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(cls2);
                        cls.getMethod("setExtraFlags", Integer.TYPE, Integer.TYPE).invoke(window2, Integer.valueOf(i2), Integer.valueOf(i2));
                        window2.addFlags(Integer.MIN_VALUE);
                        window2.clearFlags(67108864);
                        window2.getDecorView().setSystemUiVisibility(8192);
                        miuiDarkMode = true;
                    } catch (Exception unused) {
                    }
                }
                // Without the MIUI path, API 23 and later fall back to
                // setSystemUiVisibility(9216); older versions get no icon change.
                if (!miuiDarkMode && Build.VERSION.SDK_INT >= 23) {
                    getWindow().getDecorView().setSystemUiVisibility(9216);
                }
            } else {
                tintColor = -1;
            }
            if (navigationIcon != null) {
                navigationIcon.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
            }
            // The toolbar background and title use the same color and tint as the window.
            toolbar2.setBackgroundColor(backgroundColor);
            ColorStateList valueOf = ColorStateList.valueOf(tintColor);
            toolbar2.setTitleTextColor(valueOf);
        }
    }
}
