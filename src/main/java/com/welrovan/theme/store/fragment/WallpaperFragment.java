/*
 * Hosts the wallpaper tabs of the theme store. onCreateView builds either a single feed page (when
 * inStoreActivity is set) or a latest page plus a categories page, puts them in a ViewPager
 * through MultiPageAdapter and links the pager to the tab bar. currentTab is the shared pager
 * position: selectTab() moves the pager, and onPageSelected() writes the new position back to
 * currentTab and the tab bar. Between onStart() and onStop() a broadcast receiver refreshes every
 * page that exists when a theme is installed or uninstalled or the online-wallpaper action
 * arrives. A test-mode flag is read from default shared preferences on create, and its switch is
 * shown only in packages whose name ends in ".test".
 */
package com.welrovan.theme.store.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.viewpager.widget.ViewPager;

import com.welrovan.theme.store.WallpaperCategoryView;
import com.welrovan.theme.store.WallpaperLatestView;
import com.welrovan.theme.store.config.WpaperConfigService;
import com.welrovan.theme.store.view.WallpaperFeedView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import launcher.novel.launcher.app.v2.R;

import unnamed.MultiPageAdapter;
import unnamed.PlayWallpaperActivityBinding;
import unnamed.ReceiverCompat;
import unnamed.CheckedChangeDispatcher;
import unnamed.TabClickListener;
import unnamed.WallpaperUtils;
import unnamed.DataBindingUtil;
import unnamed.ViewDataBinding;

public final class WallpaperFragment extends BaseThemeFragment implements ViewPager.OnPageChangeListener {
    /**
     * Static, so the value read in onCreate() is shared by every instance of this fragment in the
     * process.
     */
    public static boolean testMode = false;
    /**
     * Set in onCreateView(). Each later access checks it for null and throws
     * UninitializedPropertyAccessException if the view has not been created yet.
     */
    public PlayWallpaperActivityBinding binding;
    /**
     * Pager position that is also passed to the tab bar as the selected tab. It starts at 2 in
     * store mode and at 0 otherwise.
     */
    public int currentTab;
    public BroadcastReceiver receiver;
    public WallpaperFeedView feedView;
    public WallpaperLatestView latestView;
    public WallpaperCategoryView categoryView;
    /**
     * Pages in adapter order: a view's pager position is its index here, so the add order in
     * onCreateView() decides which position each page takes.
     */
    public final ArrayList pages = new ArrayList();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Log.i("测试", "WallpaperFragment: onCreate");
        // Defaults to false when the preference has never been written, and is read again each
        // time the fragment is created.
        testMode = PreferenceManager.getDefaultSharedPreferences(requireContext()).getBoolean("wallpaper_test_mode", false);
        WallpaperUtils.createDirectories();
        Window window;
        Activity activity = getActivity();
        // The window assignment inside the condition only runs when an activity is attached, so a
        // detached fragment skips the background change.
        if (activity != null && (window = activity.getWindow()) != null) {
            window.setBackgroundDrawable(null);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup2, Bundle bundle) {
        // attachToRoot is false because the root is returned at the end and the fragment manager
        // attaches it to the container.
        ViewDataBinding view = DataBindingUtil.inflate(layoutInflater, R.layout.play_wallpaper_activity, viewGroup2, false);
        this.binding = (PlayWallpaperActivityBinding) view;
        // Only the views for the current mode are created and the others stay null, which is why
        // every later use of a page is null-checked.
        if (this.inStoreActivity) {
            this.feedView = new WallpaperFeedView(requireContext(), null);
            WallpaperFeedView recWallpaperView2 = this.feedView;
            recWallpaperView2.onCreate(null);
        } else {
            this.latestView = new WallpaperLatestView(requireContext(), null);
            this.categoryView = new WallpaperCategoryView(requireContext());
            WallpaperCategoryView homeCategoryView = this.categoryView;
            homeCategoryView.onCreate(null);
        }
        // The feed page in store mode and the latest page otherwise share this tab title.
        String string = getString(R.string.theme_latest);
        if (this.inStoreActivity) {
            WallpaperFeedView recWallpaperView4 = this.feedView;
            if (recWallpaperView4 != null) {
                this.pages.add(recWallpaperView4);
                PlayWallpaperActivityBinding feedBinding = this.binding;
                if (feedBinding != null) {
                    feedBinding.tabBar.addTab(2, string, new TabClickListener(this, 0));
                } else {
                    // Intrinsics.throwUninitializedPropertyAccessException throws by itself, so
                    // the throw null after it is never reached. The same pair repeats for each
                    // binding access below.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            this.currentTab = 2;
        } else {
            this.currentTab = 0;
            WallpaperLatestView homeLatestView = this.latestView;
            if (homeLatestView != null) {
                ArrayList arrayList = this.pages;
                PlayWallpaperActivityBinding latestBinding = this.binding;
                if (latestBinding != null) {
                    arrayList.add(homeLatestView);
                    latestBinding.tabBar.addTab(0, string, new TabClickListener(this, 2));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            String string2 = getString(R.string.play_wallpaper_tab_categories);
            WallpaperCategoryView homeCategoryView2 = this.categoryView;
            if (homeCategoryView2 != null) {
                this.pages.add(homeCategoryView2);
                PlayWallpaperActivityBinding categoryBinding = this.binding;
                if (categoryBinding != null) {
                    categoryBinding.tabBar.addTab(1, string2, new TabClickListener(this, 1));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
        PlayWallpaperActivityBinding adapterBinding = this.binding;
        if (adapterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Set the adapter before selecting a page, otherwise setCurrentItem(currentTab) has no pages to move
        // to.
        adapterBinding.viewPager.setAdapter(new MultiPageAdapter(this.pages));
        PlayWallpaperActivityBinding pageBinding = this.binding;
        if (pageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Runs before this fragment is added as the page-change listener, so this first selection
        // does not reach onPageSelected(). The tab bar is set directly on the next steps instead.
        pageBinding.viewPager.setCurrentItem(this.currentTab);
        PlayWallpaperActivityBinding tabBinding = this.binding;
        if (tabBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        tabBinding.tabBar.setCurrentTab(this.currentTab);
        PlayWallpaperActivityBinding listenerBinding = this.binding;
        if (listenerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Registers this fragment as the page-change listener, so onPageSelected() keeps currentTab and the tab
        // bar in sync with swipes.
        listenerBinding.viewPager.addOnPageChangeListener(this);
        PlayWallpaperActivityBinding pagerBinding = this.binding;
        if (pagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        pagerBinding.tabBar.setUpWithPager(pagerBinding.viewPager);
        // A wallpaper config request is started every time the view is created.
        WpaperConfigService.requestWallpaperConfig(requireContext());
        // The test-mode switch is only shown when the package name ends with ".test"
        if (requireContext().getPackageName().endsWith(".test")) {
            PlayWallpaperActivityBinding visibleBinding = this.binding;
            if (visibleBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            visibleBinding.testModeSwitch.setVisibility(View.VISIBLE);
            PlayWallpaperActivityBinding checkedBinding = this.binding;
            if (checkedBinding != null) {
                // The switch starts from the static flag read in onCreate().
                checkedBinding.testModeSwitch.setChecked(testMode);
                PlayWallpaperActivityBinding switchBinding = this.binding;
                if (switchBinding != null) {
                    switchBinding.testModeSwitch.setOnCheckedChangeListener(new CheckedChangeDispatcher(5, this));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            PlayWallpaperActivityBinding hiddenBinding = this.binding;
            if (hiddenBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // GONE also takes the switch out of layout, so it uses no space outside test packages.
            hiddenBinding.testModeSwitch.setVisibility(View.GONE);
        }
        ViewDataBinding rootBinding = this.binding;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return rootBinding.root;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        WallpaperLatestView latestView2 = this.latestView;
        if (latestView2 != null) {
            // Clears the latest page when this hook runs, and reloads it in onStart().
            latestView2.reset();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        WallpaperLatestView latestView2 = this.latestView;
        if (latestView2 != null) {
            // Only the latest page is reloaded on start. The feed and category pages are refreshed
            // only by the receiver below.
            latestView2.loadAdapter();
        }
        // A new receiver is created on every onStart() call. onStop() unregisters the current one, so calls
        // must stay paired.
        this.receiver = new BroadcastReceiver() {

            @Override
            public final void onReceive(Context context, Intent intent) {
                // The same three actions as the filter below are checked. Each one refreshes all
                // pages that exist in the current mode, and null pages are skipped.
                String action = intent.getAction();
                if (TextUtils.equals(action, "com.welrovan.themeaction_uninstalled_theme")
                        || TextUtils.equals(action, "com.welrovan.themeaction_installed_theme")
                        || TextUtils.equals(action, "com.welrovan.theme_WALLPAPER_ONLINE_ACTION")) {
                    WallpaperLatestView constantsHelper = WallpaperFragment.this.latestView;
                    if (constantsHelper != null) {
                        constantsHelper.refresh();
                    }
                    WallpaperFeedView access = WallpaperFragment.this.feedView;
                    if (access != null) {
                        access.refresh();
                    }
                    WallpaperCategoryView categoryView = WallpaperFragment.this.categoryView;
                    if (categoryView != null) {
                        categoryView.refresh();
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.welrovan.themeaction_uninstalled_theme");
        filter.addAction("com.welrovan.themeaction_installed_theme");
        filter.addAction("com.welrovan.theme_WALLPAPER_ONLINE_ACTION");
        try {
            Context context = requireContext();
            if (this.receiver != null) {
                // Any exception from registration is printed and swallowed, so onStart() completes
                // even if the receiver ends up unregistered.
                ReceiverCompat.registerReceiver(context, this.receiver, filter, null, 4);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("receiver");
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        try {
            Context context = requireContext();
            // receiver is null only if onStop() runs without an earlier onStart(). That exception
            // is caught and printed as well.
            if (this.receiver != null) {
                // If registration failed in onStart(), unregistering throws here, and that exception is
                // caught and logged.
                context.unregisterReceiver(this.receiver);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("receiver");
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only moves the pager. currentTab and the tab bar update later through onPageSelected() when the page
     * changes.
     */
    public final void selectTab(int i) {
        // Selecting the tab that is already current does nothing, so no page change and no
        // onPageSelected() call follows.
        if (this.currentTab != i) {
            PlayWallpaperActivityBinding tabBinding = this.binding;
            if (tabBinding != null) {
                tabBinding.viewPager.setCurrentItem(i);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int i) {
        // Runs for swipes and for selectTab(). For example, swiping from position 0 to 1 sets
        // currentTab to 1 and selects tab 1 in the tab bar.
        this.currentTab = i;
        PlayWallpaperActivityBinding tabBinding = this.binding;
        if (tabBinding != null) {
            tabBinding.tabBar.setCurrentTab(i);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
