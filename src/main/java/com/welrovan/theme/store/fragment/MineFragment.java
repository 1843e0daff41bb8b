/*
 * Hosts four personal tabs over a pager whose adapter is built with this fragment, and tracks the
 * current theme package name. onCreate reads that name and registers a receiver for mine and
 * favorite data changes, which onDestroy unregisters. tabViews starts as four null slots in
 * onCreateView. onStart, onResume and onActivityResult then reach whichever pages fill those
 * slots, by index. When onResume finds the theme package changed, it pushes the new name to slots
 * 0 and 3.
 */
package com.welrovan.theme.store.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.welrovan.theme.ThemeLoader;
import com.welrovan.theme.store.MineIconPackView;
import com.welrovan.theme.store.MineWallpaperView;
import com.welrovan.theme.store.TabView;
import com.tortadex.wallpaper.MineWallpaperRecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

import launcher.novel.launcher.app.v2.R;

import unnamed.MineTabSelector;
import unnamed.MultiPageAdapter;
import unnamed.PageChangeListener;
import unnamed.ReceiverCompat;
import unnamed.ThemeTabBinding;
import unnamed.DataBindingUtil;
import unnamed.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

public final class MineFragment extends BaseThemeFragment {
    public MineFragment$registerRev$1 receiver;
    public ThemeTabBinding binding;
    public MineWallpaperRecyclerView wallpaperRecycler;
    public String themeName;
    /**
     * One slot per tab, created as null in onCreateView; the code tests each slot for null or for
     * its type before using it.
     */
    public final ArrayList tabViews;

    public MineFragment() {
        super();
        tabViews = new ArrayList();
    }

    @Override
    public final void onActivityResult(int reqCode, int resCode, Intent data) {
        super.onActivityResult(reqCode, resCode, data);
        // Results go only to the page in slot 1, and only once that slot holds a
        // MineWallpaperView.
        if (this.tabViews.size() > 1 && this.tabViews.get(1) instanceof MineWallpaperView) {
            Object page = this.tabViews.get(1);
            page.getClass();
            MineWallpaperView wallpaperView = (MineWallpaperView) page;
            wallpaperView.handleActivityResult(reqCode, resCode, data);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = this.getContext();
        // themeName must be set here before onResume compares against it; getThemeName throws
        // while it is still null.
        String themePackage = ThemeLoader.getThemePackageName(context);
        themePackage.getClass();
        this.themeName = themePackage;
        // Registered in onCreate and unregistered in onDestroy, so it listens for the whole life of the fragment
        // rather than only while resumed.
        this.receiver = new MineFragment$registerRev$1(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_mine_data_change");
        filter.addAction("action_favorite_data_change");

        try {
            Context activityContext = this.requireContext();
            // A registration failure is only logged; onDestroy still tries to unregister and
            // ignores any error.
            ReceiverCompat.registerReceiver(activityContext, this.receiver, filter, (String) null, 4);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.getClass();
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.theme_tab_activity, container, false);
        inflated.getClass();
        this.binding = (ThemeTabBinding) inflated;
        this.getBinding().tabLayout.addTab(0, getString(R.string.theme), new MineTabSelector(this, 0));
        this.getBinding().tabLayout.addTab(1, getString(R.string.wallpaper_title), new MineTabSelector(this, 1));
        this.getBinding().tabLayout.addTab(2, getString(R.string.play_wallpaper_tab_live), new MineTabSelector(this, 2));
        this.getBinding().tabLayout.addTab(3, getString(R.string.play_wallpaper_tab_iconpack), new MineTabSelector(this, 3));
        this.getBinding().searchButton.setVisibility(View.GONE);
        this.getBinding().menuButton.setVisibility(View.GONE);
        // Four null placeholders keep indexes 0 to 3 aligned with the four tabs added above.
        this.tabViews.add((Object) null);
        this.tabViews.add((Object) null);
        this.tabViews.add((Object) null);
        this.tabViews.add((Object) null);
        Bundle arguments = this.getArguments();
        // Only an argument of 3 opens tab 3; any other value, or missing arguments, opens tab 0.
        // For example, EXTRA_CURRENT_THEME 2 gives tab 0.
        int currentTab = (arguments != null ? arguments.getInt("EXTRA_CURRENT_THEME", 0) : 0) != 3 ? 0 : 3;

        this.getBinding().tabLayout.setCurrentTab(currentTab);
        this.getBinding().tabLayout.setUpWithPager(this.getBinding().viewPager);
        this.getBinding().viewPager.setAdapter(new MultiPageAdapter(0, this));
        this.getBinding().viewPager.addOnPageChangeListener(new PageChangeListener(1, this));
        return this.getBinding().root;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        try {
            // Any Throwable from unregistering is ignored, including one raised when the
            // registration in onCreate had failed.
            MineFragment$registerRev$1 receiver = this.receiver;
            if (receiver != null) {
                this.requireContext().unregisterReceiver(receiver);
            }
        } catch (Throwable e) {
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        Context context = this.getContext();
        String themePackage = ThemeLoader.getThemePackageName(context);
        // Pages are updated only when the package name differs from the one read in onCreate or on
        // the last resume.
        if (!this.getThemeName().equals(themePackage)) {
            themePackage.getClass();
            this.themeName = themePackage;
            if (this.tabViews.size() > 0 && this.tabViews.get(0) != null) {
                Object page = this.tabViews.get(0);
                page.getClass();
                ((TabView) page).setThemePackage(this.getThemeName());
            }

            // Slot 3 is cast to MineIconPackView without a type check, so that slot must hold one
            // whenever it is non-null.
            if (this.tabViews.size() > 3 && this.tabViews.get(3) != null) {
                Object page = this.tabViews.get(3);
                page.getClass();
                ((MineIconPackView) page).currentPackage = this.getThemeName();
            }
        }

    }

    @Override
    public final void onStart() {
        super.onStart();
        // Calls onResume on each TabView page when the fragment starts; null slots fail the
        // instanceof test and are skipped.
        Iterator iterator = this.tabViews.iterator();

        while (iterator.hasNext()) {
            Object page = iterator.next();
            if (page instanceof TabView) {
                ((TabView) page).onResume();
            }
        }

    }

    /**
     * Throws if called before onCreateView has assigned the binding.
     */
    public final ThemeTabBinding getBinding() {
        ThemeTabBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        return binding;
    }

    public final String getThemeName() {
        String themeName = this.themeName;
        if (themeName == null) {
            Intrinsics.throwUninitializedPropertyAccessException("themeName");
        }

        return themeName;
    }

    public final void selectTab(int pos) {
        ViewPager pager = this.getBinding().viewPager;
        // A smooth jump to the page.
        pager.setCurrentItem(pos, true);
        this.getBinding().tabLayout.setCurrentTab(pos);
    }


}
