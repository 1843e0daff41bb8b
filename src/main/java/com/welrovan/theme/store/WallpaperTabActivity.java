/*
 * Shows a two-page wallpaper browser with a "latest" list and a category list, placed in a
 * ViewPager and mirrored by a tab bar. onCreate builds both pages and wires the tabs, pager and
 * header buttons. It then asks the config service for wallpaper settings and registers a broadcast
 * receiver. Swipes reach selectTab through onPageSelected, and selectTab keeps the pager and tab
 * bar on the index held in currentTab. onStart reloads the latest page and, when needsRefresh is
 * set, refreshes both pages once.
 */
package com.welrovan.theme.store;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.welrovan.theme.store.config.WpaperConfigService;

import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;

import unnamed.MultiPageAdapter;
import unnamed.PlayWallpaperActivityBinding;
import unnamed.ReceiverCompat;
import unnamed.TabClickListener;
import unnamed.WallpaperHelper2;
import unnamed.WallpaperUtils;
import unnamed.WallpaperOnlineReceiver;
import unnamed.WallpaperTabClickListener;
import unnamed.DataBindingUtil;

@Deprecated
public class WallpaperTabActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    public static final int DEFAULT_TAB = 0;

    public WallpaperOnlineReceiver receiver;

    /**
     * When true, the next onStart refreshes both pages and then resets this flag to false.
     */
    public boolean needsRefresh;

    public PlayWallpaperActivityBinding binding;
    /**
     * Index of the shown page: 0 is the latest view and 1 is the category view, matching the order
     * in which they are added to pages.
     */
    public int currentTab;
    
    /**
     * Page views in pager order; the adapter is built from this list, so the tab indices given in
     * onCreate must match the insertion order.
     */
    public final ArrayList pages = new ArrayList<>();

    public WallpaperCategoryView categoryView;

    public WallpaperLatestView latestView;

    @Override
    public final void onPageSelected(int position) {
        selectTab(position);
    }

    @Override
    public final void onPageScrollStateChanged(int state) { }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        latestView.getClass();
        categoryView.getClass();
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the store's folders are in place before any view is
        // inflated.
        WallpaperUtils.createDirectories();
        super.onCreate(savedInstanceState);

        binding = (PlayWallpaperActivityBinding) DataBindingUtil.setContentView(this, R.layout.play_wallpaper_activity);
        // 1 requests portrait orientation.
        setRequestedOrientation(1);

        latestView = new WallpaperLatestView(this, null);
        categoryView = new WallpaperCategoryView(this);
        categoryView.onCreate(savedInstanceState);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(null);
        }

        // Each page is added just before its tab, so a tab's index and the page's list position
        // stay equal.
        pages.add(latestView);
        binding.tabBar.addTab(0, getString(R.string.theme_latest),
                new TabClickListener(this, 0));
        pages.add(categoryView);
        binding.tabBar.addTab(1, getString(R.string.play_wallpaper_tab_categories),
                new WallpaperHelper2(26, this));

        currentTab = DEFAULT_TAB;

        binding.viewPager.setAdapter(new MultiPageAdapter(pages));
        binding.viewPager.setCurrentItem(currentTab);
        binding.tabBar.setCurrentTab(currentTab);

        // Registered after the first setCurrentItem, so choosing the start page does not call
        // onPageSelected.
        binding.viewPager.addOnPageChangeListener(this);

        binding.headerButton.setOnClickListener(new WallpaperTabClickListener(this, 0));

        // The extra header button is shown only when the app runs under one of these four package
        // names.
        final boolean isOriginPackage = "launcher.pie.launcher"
                .equals(getPackageName());
        final boolean isO1OriginPackage = "launcher.mi.launcher"
                .equals(getPackageName());
        final boolean isO2OriginPackage = "launcher.note10.launcher"
                .equals(getPackageName());
        final boolean isO3OriginPackage = "launcher.d3d.launcher"
                .equals(getPackageName());
        if (isOriginPackage || isO1OriginPackage
                || isO2OriginPackage || isO3OriginPackage) {
            binding.extraButton.setVisibility(View.VISIBLE);
            binding.extraButton.setOnClickListener(new WallpaperTabClickListener(this, 1));
        }

        binding.tabBar.setUpWithPager(binding.viewPager);

        WpaperConfigService.requestWallpaperConfig(this);
        receiver = new WallpaperOnlineReceiver(20, this);
        ReceiverCompat.registerReceiver(this,
                receiver,
                new IntentFilter("com.welrovan.theme_WALLPAPER_ONLINE_ACTION"), null, 4);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (latestView != null) {
            latestView.reset();
        }
        // unregisterReceiver throws when the receiver is not registered; that exception is ignored
        // so destruction always completes.
        try {
            unregisterReceiver(receiver);
        } catch (Exception ignored) { }
    }

    @Override
    public final void onStart() {
        super.onStart();

        // The adapter is reloaded on every start, before any refresh.
        if (latestView != null) {
            latestView.loadAdapter();
        }

        if (needsRefresh) {
            if (latestView != null) {
                latestView.refresh();
            }

            if (categoryView != null) {
                categoryView.refresh();
            }

            needsRefresh = false;
        }
    }

    /**
     * Stores the index first and then moves the pager and tab bar. The equality guard makes a
     * second call with the same index, such as the onPageSelected that follows this method moving
     * the pager, return without change.
     */
    public final void selectTab(int tab) {
        if (currentTab != tab) {
            currentTab = tab;
            binding.viewPager.setCurrentItem(currentTab);
            binding.tabBar
                    .setCurrentTab(currentTab);
        }
    }
}
