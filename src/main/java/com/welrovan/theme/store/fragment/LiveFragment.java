package com.welrovan.theme.store.fragment;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrovan.theme.store.view.LiveWallpaperFeedView;
import com.tortadex.category.CategoryRecycleView;
import com.tortadex.wallpaper.WallpaperRecyclerView;

import java.util.ArrayList;
import java.util.Collections;

import launcher.novel.launcher.app.v2.R;

import unnamed.CategoryLoadTask;
import unnamed.DepthComparator;
import unnamed.LiveTabAdapter;
import unnamed.LiveWallpaperTabBinding;
import unnamed.MenuAnimatorHolder;
import unnamed.TabClickListener;
import unnamed.ViewClickHandler;
import unnamed.gq;
import unnamed.ln1;
import unnamed.DataBindingUtil;
import unnamed.ViewDataBinding;
import unnamed.tw0;

/**
 * Live wallpaper tab: in the store it shows only a feed page, otherwise a wallpaper list page and
 * a category page.
 */
public final class LiveFragment extends BaseThemeFragment {
    public LiveWallpaperTabBinding binding;
    public LiveTabAdapter pagerAdapter;
    public WallpaperRecyclerView wallpaperRecycler;
    public CategoryRecycleView categoryRecycler;
    public LiveWallpaperFeedView feedView;
    public final ArrayList wallpaperItems;
    public final ArrayList categoryItems;

    public LiveFragment() {
        super();
        wallpaperItems = new ArrayList();
        categoryItems = new ArrayList();
    }

    @Override
    public final View K(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.getClass();
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.live_wallpaper_tab_activity, container, false);
        inflated.getClass();
        this.binding = (LiveWallpaperTabBinding) inflated;
        LiveTabAdapter pagerAdapter = new LiveTabAdapter();
        this.pagerAdapter = pagerAdapter;
        LiveWallpaperTabBinding tabBinding = this.binding;
        if (tabBinding == null) {
            // Reports an uninitialized field by name; the binding was assigned just above, so this
            // is not expected to fire.
            tw0.B0("binding");
        }

        tabBinding.viewPager.w((ln1) pagerAdapter);
        tabBinding = this.binding;
        if (tabBinding == null) {
            tw0.B0("binding");
        }

        tabBinding.tabLayout.setupWithViewPager(tabBinding.viewPager);
        // Store mode shows one page but labels its tab with index 2, and selects page 2 and tab 2
        // to match.
        if (inStoreActivity) {
            LiveWallpaperFeedView feedView = new LiveWallpaperFeedView(Y(), null);
            this.feedView = feedView;
            LiveTabAdapter viewAdapter = this.pagerAdapter;
            if (viewAdapter == null) {
                tw0.B0("mViewPageAdapter");
            }

            viewAdapter.addView(feedView);
            tabBinding = this.binding;
            if (tabBinding == null) {
                tw0.B0("binding");
            }

            tabBinding.tabLayout.addTab(2, x(R.string.theme_latest), new TabClickListener(this, 2));
            tabBinding = this.binding;
            if (tabBinding == null) {
                tw0.B0("binding");
            }

            // The adapter holds only the feed view here, so page 2 relies on the pager's own
            // handling of an out-of-range index.
            tabBinding.viewPager.x(2);
            tabBinding = this.binding;
            if (tabBinding == null) {
                tw0.B0("binding");
            }

            tabBinding.tabLayout.setCurrentTab(2);
        } else {
            View wallpaperView = LayoutInflater.from(Y()).inflate(R.layout.live_wallpaper_view, (ViewGroup) null);
            View recyclerView = wallpaperView.findViewById(R.id.wallpaper_recycler_view);
            recyclerView.getClass();
            this.wallpaperRecycler = (WallpaperRecyclerView) recyclerView;
            // Stays null if the inflated root is not a CategoryRecycleView, and that null is still
            // added as the second page.
            CategoryRecycleView categoryView = null;
            View categoryLayout = LayoutInflater.from(Y()).inflate(R.layout.live_wallpaper_category_view, (ViewGroup) null);
            if (categoryLayout instanceof CategoryRecycleView) {
                categoryView = (CategoryRecycleView) categoryLayout;
            }

            this.categoryRecycler = categoryView;
            LiveTabAdapter viewAdapter = this.pagerAdapter;
            if (viewAdapter == null) {
                tw0.B0("mViewPageAdapter");
            }

            viewAdapter.addView(wallpaperView);
            viewAdapter = this.pagerAdapter;
            if (viewAdapter == null) {
                tw0.B0("mViewPageAdapter");
            }

            viewAdapter.addView((View) this.categoryRecycler);
            // Category data loads in the background; the result goes to the MenuAnimatorHolder
            // callback bound to this fragment.
            CategoryLoadTask loadTask = new CategoryLoadTask(this.Y());
            loadTask.callback = new MenuAnimatorHolder(13, this);
            loadTask.execute(new Void[0]);
            tabBinding = this.binding;
            if (tabBinding == null) {
                tw0.B0("binding");
            }

            // Selects the first page before the tabs exist, so tab 0 must be added at index 0 to
            // line up with page 0.
            tabBinding.viewPager.x(0);
            tabBinding = this.binding;
            if (tabBinding == null) {
                tw0.B0("binding");
            }

            tabBinding.tabLayout.addTab(0, x(R.string.play_wallpaper_tab_live), new TabClickListener(this, 0));
            tabBinding = this.binding;
            if (tabBinding == null) {
                tw0.B0("binding");
            }

            tabBinding.tabLayout.addTab(1, x(R.string.play_wallpaper_tab_categories), new TabClickListener(this, 1));
            tabBinding = this.binding;
            if (tabBinding == null) {
                tw0.B0("binding");
            }

            tabBinding.tabLayout.setCurrentTab(0);
        }

        ln1 adapter = this.pagerAdapter;
        if (adapter == null) {
            tw0.B0("mViewPageAdapter");
        }

        // notify the pager observer and all registered data set observers
        synchronized (adapter) {
            DataSetObserver pagerObserver = adapter.b;
            if (pagerObserver != null) {
                pagerObserver.onChanged();
            }
        }
        adapter.a.notifyChanged();
        if (inStoreActivity) {
            tabBinding = this.binding;
            if (tabBinding == null) {
                tw0.B0("binding");
            }

            // The action button is hidden in store mode, but the click listener below is still set
            // for both modes.
            tabBinding.actionButton.setVisibility(8);
        }

        tabBinding = this.binding;
        if (tabBinding == null) {
            tw0.B0("binding");
        }

        tabBinding.actionButton.setOnClickListener(new ViewClickHandler(8, this));
        tabBinding = this.binding;
        if (tabBinding == null) {
            tw0.B0("binding");
        }

        return tabBinding.root;
    }

    @Override
    public final void L() {
        this.Q = true;
    }

    @Override
    public final void R() {
        this.Q = true;
        LiveWallpaperFeedView feedView = this.feedView;
        // The feed view exists only in store mode; its content reloads on every resume.
        if (feedView != null) {
            feedView.loadContent();
        }
    }

    @Override
    public final void S() {
        this.Q = true;
    }

    /**
     * sortType 1 shuffles, 2 sorts with DepthComparator(11), and any other value keeps the input
     * order. A copy is sorted so the caller's list is untouched.
     */
    public final void applySortOrder(int sortType, ArrayList wallpapers) {
        ArrayList sorted = new ArrayList(wallpapers);
        if (sortType != 1) {
            if (sortType == 2) {
                gq.x0(sorted, new DepthComparator(11));
            }
        } else {
            Collections.shuffle(sorted);
        }

        WallpaperRecyclerView recycler = this.wallpaperRecycler;
        // Null in store mode, where the result is dropped.
        if (recycler != null) {
            recycler.setWallpapers(sorted);
        }
    }
}
