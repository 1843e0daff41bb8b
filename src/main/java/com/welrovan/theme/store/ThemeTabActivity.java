/*
 * Hosts the theme store's Latest and Categories pages in a ViewPager, with a ThemeTab strip above
 * it. onCreate asks ThemeConfigService for the config and builds both page views. It adds the
 * pages and their tabs in the same order, so tab ids 0 and 1 match page indexes, and it listens
 * for theme install and uninstall broadcasts. The Latest grid is set up lazily, in onStart or when
 * page 0 is selected.
 */
package com.welrovan.theme.store;

import android.content.IntentFilter;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.welrovan.theme.ThemeLoader;
import com.welrovan.theme.store.config.ThemeConfigService;

import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;

import unnamed.MultiPageAdapter;
import unnamed.ReceiverCompat;
import unnamed.LatestTabSelector;
import unnamed.CategoryTabSelector;
import unnamed.SwitchingReceiver;
import unnamed.BitmapUtils2;
import unnamed.ButtonClickListener;

@Deprecated
public class ThemeTabActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {
    public boolean pendingRefresh = false;
    public ThemeTab tabLayout;
    public final ArrayList tabViews = new ArrayList();
    public ViewPager viewPager;
    public ThemeLatestView latestView;
    public ThemeCategoryView categoryView;
    public View sortButton;
    /**
     * Static, so it is shared by all instances; once set true, this class never clears it.
     */
    public static boolean isSmallScreen;
    public int currentPage;
    public SwitchingReceiver themeReceiver;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.theme_tab_activity);
        // 1 requests portrait orientation.
        setRequestedOrientation(1);
        ThemeConfigService.requestThemeConfig(this);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metricsB = new DisplayMetrics();
        display.getMetrics(metricsB);
        int densityDpi = metricsB.densityDpi;
        int widthPixels = display.getWidth();
        int heightPixels = display.getHeight();
        // The pixel diagonal divided by dots per inch gives inches. For example, 480x800 at 240
        // dpi is about 933 / 240, roughly 3.9, which counts as small.
        float diagonalDpi = (float) Math.sqrt(widthPixels * widthPixels + heightPixels * heightPixels)
                / densityDpi;
        if (diagonalDpi < 4.1) {
            isSmallScreen = true;
        }

        Window window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(null);
        }

        ThemeLoader.getThemePackageName(this);
        latestView = new ThemeLatestView(this, null);
        // Each page view's onCreate runs before it is handed to the pager, so its child views are
        // already looked up.
        latestView.onCreate(savedInstanceState);
        categoryView = new ThemeCategoryView(this);
        categoryView.onCreate(savedInstanceState);
        tabLayout = findViewById(R.id.indicator_layout);
        viewPager = findViewById(R.id.viewpage);
        sortButton = findViewById(R.id.theme_sort);
        tabViews.add(latestView);
        // Tabs are added in the same order as pages, so each tab id equals its page index.
        tabLayout.addTab(0, getString(R.string.theme_latest),
                new LatestTabSelector(17, this));
        tabViews.add(categoryView);
        tabLayout.addTab(1, getString(R.string.theme_categories_tab_name),
                new CategoryTabSelector(18, this));
        currentPage = 0;
        viewPager.setAdapter(new MultiPageAdapter(tabViews));
        viewPager.setCurrentItem(currentPage);
        tabLayout.updateTextColors(currentPage);
        viewPager.addOnPageChangeListener(this);

        View themeSearch = findViewById(R.id.theme_search);
        if (themeSearch != null) {
            themeSearch.setOnClickListener(new ButtonClickListener(this, 0));
        }
        View sortButton = this.sortButton;
        if (sortButton != null) {
            // The sort button is hidden, yet it still gets a click listener below.
            sortButton.setVisibility(View.GONE);
        }

        tabLayout.setUpWithPager(viewPager);
        sortButton.setOnClickListener(new ButtonClickListener(this, 1));
        themeReceiver = new SwitchingReceiver(18, this);
        // The same receiver is registered for both the uninstalled and installed actions. The
        // single unregisterReceiver call in onDestroy removes both registrations.
        ReceiverCompat.registerReceiver(this, themeReceiver,
                new IntentFilter("com.welrovan.themeaction_uninstalled_theme"),
                null,
                4);
        ReceiverCompat.registerReceiver(this, themeReceiver,
                new IntentFilter("com.welrovan.themeaction_installed_theme"),
                null,
                4);

        MobclickThemeReceiver.onEvent(getApplicationContext(), "themeStoreOnCreate");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (latestView != null) {
            // Empties the Latest list and recycles its adapter.
            latestView.onDetach();
        }
        unregisterReceiver(themeReceiver);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Finishes the activity after the default back handling when the shared exitOnBack flag is
        // set.
        if (BitmapUtils2.exitOnBack) {
            finish();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (latestView != null) {
            // Repeated onStart calls are cheap because setUpRecycler builds only once.
            latestView.setUpRecycler();
        }

        // Reloads both pages once each time the flag is set, then clears it.
        if (pendingRefresh) {
            latestView.refresh();
            categoryView.refresh();
            pendingRefresh = false;
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public final void onPageSelected(int position) {
        selectPage(position);
    }

    public final void selectPage(int position) {
        // The pager and tab colors change only when the page actually differs. The grid setup
        // below runs on every selection of page 0.
        if (currentPage != position) {
            if (viewPager != null) {
                currentPage = position;
                viewPager.setCurrentItem(position);
                tabLayout.updateTextColors(currentPage);
            }
        }

        if (position == 0) {
            if (latestView != null) {
                latestView.setUpRecycler();
            }
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {}
}
