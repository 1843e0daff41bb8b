/*
 * Hosts a four-page pager of the user's own themes, wallpapers, live wallpapers and icon packs,
 * with a tab indicator whose indices match the order of the pages list. onCreate gives each page
 * the current theme package before that page's own onCreate, picks the starting page from an
 * intent extra, and registers a receiver for five theme and data-change actions. onResume reads
 * the theme package again and refreshes the theme and icon-pack pages when it has changed. onStart
 * does the same refresh once when pendingRefresh is set, and selectPage keeps currentPage, the
 * pager and the tab colors in step.
 */
package com.welrovan.theme.store;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.welrovan.theme.ThemeLoader;
import com.tortadex.wallpaper.MineWallpaperRecyclerView;

import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;

import unnamed.CallbackAdapter3;
import unnamed.DispatchHolder;
import unnamed.MenuAnimatorHolder;
import unnamed.MultiPageAdapter;
import unnamed.Preconditions;
import unnamed.ReceiverCompat;
import unnamed.SharedStateHelper;
import unnamed.SwitchingReceiver;
import unnamed.WallpaperUtils;

@Deprecated
public class MineTabActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    public View liveWallpaperView;
    public SwitchingReceiver themeReceiver;
    public MineWallpaperRecyclerView liveWallpaperRecycler;
    /**
     * Page views in pager order. Tab indices 0 to 3 and the indexOf lookup in onCreate depend on
     * this order.
     */
    public final ArrayList pages = new ArrayList();
    public MineIconPackView iconPackView;
    public MineWallpaperView wallpaperView;
    public ThemeTab tabIndicator;

    public ViewPager viewPager;
    public int currentPage;
    public TabView themeTabView;
    /**
     * When true, the next onStart refreshes the theme and icon-pack pages and then clears the
     * flag.
     */
    public boolean pendingRefresh;
    /**
     * Last theme package handed to the pages. onResume compares against it to detect a change.
     */
    public String currentThemePackage;

    @Override
    public void onPageScrollStateChanged(int titleId) {
    }

    @Override
    public void onPageScrolled(int titleId, float percent, int offsetPixels) {
    }

    @Override
    public void onPageSelected(int index) {
        selectPage(index);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the result to the theme and wallpaper pages.
        themeTabView.handleActivityResult(requestCode, resultCode, data);
        iconPackView.getClass();
        wallpaperView.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        WallpaperUtils.createDirectories();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_tab_activity);
        // Locks the screen to portrait.
        setRequestedOrientation(1);

        currentThemePackage = ThemeLoader.getThemePackageName(this);

        View theme = LayoutInflater.from(this).inflate(R.layout.mine_theme_container, null);
        // The inflated container root has to be a TabView, or this cast throws.
        themeTabView = (TabView) theme;
        themeTabView.setThemePackage(currentThemePackage);
        themeTabView.onCreate(savedInstanceState);

        // setThemePackage comes before onCreate because the icon-pack list marks the applied item
        // while it loads during onCreate.
        iconPackView = new MineIconPackView(this);
        iconPackView.setThemePackage(currentThemePackage);
        iconPackView.onCreate(savedInstanceState);

        wallpaperView = new MineWallpaperView(this, null);
        wallpaperView.onCreate(savedInstanceState);

        liveWallpaperView = LayoutInflater.from(this).inflate(R.layout.mine_live_wallpaper_view, null);
        liveWallpaperRecycler = liveWallpaperView.findViewById(R.id.mine_wallpaper_recycle_view);

        liveWallpaperRecycler.showMine = true;
        liveWallpaperRecycler.showFavorite = true;
        liveWallpaperRecycler.showDownloaded = true;
        liveWallpaperRecycler.loadWallpapers();

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(null);
        }

        tabIndicator = findViewById(R.id.indicator_layout);
        viewPager = findViewById(R.id.viewpage);

        pages.add(themeTabView);
        pages.add(wallpaperView);
        if (liveWallpaperView != null) {
            pages.add(liveWallpaperView);
        }
        pages.add(iconPackView);

        tabIndicator.addTab(0, getString(R.string.play_wallpaper_tab_theme), new CallbackAdapter3(16, this));
        tabIndicator.addTab(1, getString(R.string.play_wallpaper_tab_wallpaper), new DispatchHolder(18, this));

        if (liveWallpaperView != null) {
            tabIndicator.addTab(2, getString(R.string.play_wallpaper_tab_live), new SharedStateHelper(this));
        }

        tabIndicator.addTab(3, getString(R.string.play_wallpaper_tab_iconpack), new MenuAnimatorHolder(16, this));

        // Extra value 3 opens the icon-pack page at its index in pages. Any other value, or no
        // extra, opens the first page.
        int currentTheme = getIntent().getIntExtra("EXTRA_CURRENT_THEME", 0);
        if (currentTheme == 3) {
            currentPage = pages.indexOf(iconPackView);
        } else {
            currentPage = 0;
        }

        viewPager.setAdapter(new MultiPageAdapter(pages));
        // The pager is moved to the start page before this activity is added as a change listener,
        // so this jump does not pass through selectPage.
        viewPager.setCurrentItem(currentPage);
        tabIndicator.updateTextColors(currentPage);
        tabIndicator.selectedIndex = currentPage;

        viewPager.addOnPageChangeListener(this);
        tabIndicator.setUpWithPager(viewPager);

        themeReceiver = new SwitchingReceiver(11, this);

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.welrovan.themeaction_uninstalled_theme");
        filter.addAction("com.welrovan.themeaction_installed_theme");
        filter.addAction("action_download_and_apply_theme");
        filter.addAction("action_mine_data_change");
        filter.addAction("action_favorite_data_change");
        try {
            // A failed registration is only logged, and the pages then receive none of the listed
            // broadcasts.
            ReceiverCompat.registerReceiver(this, themeReceiver, filter, null, 4);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Each page gets the chance to free its own data; the checks skip pages that were never
        // created.
        if (themeTabView != null) {
            themeTabView.onDetach();
        }
        if (iconPackView != null) {
            iconPackView.onDetach();
        }
        if (wallpaperView != null) {
            wallpaperView.onDetach();
        }

        unregisterReceiver(themeReceiver);

        Preconditions.release(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        if (themeTabView != null) {
            themeTabView.getClass();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (themeTabView != null) {
            // The package is read again on every resume. Only a change triggers setThemePackage
            // and refresh on the theme and icon-pack pages.
            String packageName = ThemeLoader.getThemePackageName(this);
            if (!TextUtils.equals(currentThemePackage, packageName)) {
                currentThemePackage = packageName;
                themeTabView.setThemePackage(currentThemePackage);
                themeTabView.refresh();
                if (iconPackView != null) {
                    iconPackView.setThemePackage(currentThemePackage);
                    iconPackView.refresh();
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (themeTabView != null) {
            themeTabView.onStart();
        }

        // Runs one refresh of the theme and icon-pack pages and clears the flag so the next start
        // does not repeat it.
        if (pendingRefresh) {
            themeTabView.refresh();
            iconPackView.refresh();
            wallpaperView.getClass();
            pendingRefresh = false;
        }
    }

    public void selectPage(int index) {
        // Comparing with currentPage ends the cycle: setCurrentItem fires onPageSelected, which
        // calls back here with the index already stored and returns at once.
        if (currentPage != index && viewPager != null) {
            currentPage = index;
            viewPager.setCurrentItem(index);
            tabIndicator.updateTextColors(currentPage);
        }
    }
}
