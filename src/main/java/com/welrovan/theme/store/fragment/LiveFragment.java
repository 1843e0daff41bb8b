/*
 * Builds a tabbed pager of live-wallpaper pages whose layout depends on the host flag set in the
 * base class. In store mode a single feed view becomes the only page, under a tab at index 2, and
 * it reloads its content on each onStart. Otherwise a wallpaper list page and a category page are
 * added and a background JSON task is started. When onCatalogLoaded is called, it stores the
 * wallpapers and categories, sorts the list page through applySortOrder and hands both lists to
 * the category page. The search button reads the same wallpaperItems list, so it sees whatever the
 * latest load put there.
 */
package com.welrovan.theme.store.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrovan.theme.store.LiveWallpaperActivity;
import com.welrovan.theme.store.view.LiveWallpaperFeedView;
import com.tortadex.category.CategoryRecycleView;
import com.tortadex.search.SearchActivity;
import com.tortadex.wallpaper.WallpaperRecyclerView;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.jvm.internal.Intrinsics;

import launcher.novel.launcher.app.v2.R;

import unnamed.DepthComparator;
import unnamed.MultiPageAdapter;
import unnamed.LiveWallpaperTabActivityBinding;
import unnamed.MenuAnimatorHolder;
import unnamed.TabClickListener;
import unnamed.ViewClickHandler;
import unnamed.DataBindingUtil;
import unnamed.ViewDataBinding;
import unnamed.WallpaperJsonTask;

public final class LiveFragment extends BaseThemeFragment {
    public LiveWallpaperTabActivityBinding binding;
    public MultiPageAdapter pagerAdapter;
    public WallpaperRecyclerView wallpaperRecycler;
    public CategoryRecycleView categoryRecycler;
    public LiveWallpaperFeedView feedView;
    /**
     * Kept in load order, because sorting works on a copy. The search lambda and the category page
     * are handed this same instance, so it is cleared and refilled rather than replaced.
     */
    public final ArrayList wallpaperItems;
    public final ArrayList categoryItems;

    public LiveFragment() {
        super();
        wallpaperItems = new ArrayList();
        categoryItems = new ArrayList();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getClass() here and on later values serves only as a null check, throwing
        // NullPointerException for null.
        inflater.getClass();
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.live_wallpaper_tab_activity, container, false);
        inflated.getClass();
        this.binding = (LiveWallpaperTabActivityBinding) inflated;
        // The adapter starts with no pages. Pages are added in the mode branch below, and
        // notifyDataSetChanged runs after both branches.
        MultiPageAdapter pagerAdapter = new MultiPageAdapter();
        this.pagerAdapter = pagerAdapter;
        LiveWallpaperTabActivityBinding tabBinding = this.binding;
        if (tabBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        tabBinding.viewPager.setAdapter(pagerAdapter);
        tabBinding = this.binding;
        if (tabBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // Links the tab strip to the pager that was just given its adapter.
        tabBinding.tabLayout.setUpWithPager(tabBinding.viewPager);
        if (inStoreActivity) {
            LiveWallpaperFeedView feedView = new LiveWallpaperFeedView(requireContext(), null);
            this.feedView = feedView;
            MultiPageAdapter viewAdapter = this.pagerAdapter;
            if (viewAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewPageAdapter");
            }

            viewAdapter.addView(feedView);
            tabBinding = this.binding;
            if (tabBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            // The feed tab uses index 2, the same index the pager and tab strip are set to below,
            // while the non-store tabs use 0 and 1.
            tabBinding.tabLayout.addTab(2, getString(R.string.theme_latest), new TabClickListener(this, 2));
            tabBinding = this.binding;
            if (tabBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            tabBinding.viewPager.setCurrentItem(2);
            tabBinding = this.binding;
            if (tabBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            tabBinding.tabLayout.setCurrentTab(2);
        } else {
            // Inflated with a null parent, so the view is not attached to any container; the pager
            // adapter holds it instead.
            View wallpaperView = LayoutInflater.from(requireContext()).inflate(R.layout.live_wallpaper_view, (ViewGroup) null);
            View recyclerView = wallpaperView.findViewById(R.id.wallpaper_recycler_view);
            recyclerView.getClass();
            this.wallpaperRecycler = (WallpaperRecyclerView) recyclerView;
            CategoryRecycleView categoryView = null;
            View categoryLayout = LayoutInflater.from(requireContext()).inflate(R.layout.live_wallpaper_category_view, (ViewGroup) null);
            // If the inflated root is not a CategoryRecycleView, categoryRecycler stays null and
            // onCatalogLoaded skips it.
            if (categoryLayout instanceof CategoryRecycleView) {
                categoryView = (CategoryRecycleView) categoryLayout;
            }

            this.categoryRecycler = categoryView;
            MultiPageAdapter viewAdapter = this.pagerAdapter;
            if (viewAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewPageAdapter");
            }

            viewAdapter.addView(wallpaperView);
            viewAdapter = this.pagerAdapter;
            if (viewAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewPageAdapter");
            }

            viewAdapter.addView((View) this.categoryRecycler);
            // Starts the task with no arguments; its callback is built around this fragment.
            WallpaperJsonTask loadTask = new WallpaperJsonTask(this.requireContext());
            loadTask.callback = new MenuAnimatorHolder(13, this);
            loadTask.execute(new Void[0]);
            tabBinding = this.binding;
            if (tabBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            tabBinding.viewPager.setCurrentItem(0);
            tabBinding = this.binding;
            if (tabBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            tabBinding.tabLayout.addTab(0, getString(R.string.play_wallpaper_tab_live), new TabClickListener(this, 0));
            tabBinding = this.binding;
            if (tabBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            tabBinding.tabLayout.addTab(1, getString(R.string.play_wallpaper_tab_categories), new TabClickListener(this, 1));
            tabBinding = this.binding;
            if (tabBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            tabBinding.tabLayout.setCurrentTab(0);
        }

        MultiPageAdapter adapter = this.pagerAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewPageAdapter");
        }

        // notify the pager observer and all registered data set observers
        adapter.notifyDataSetChanged();
        // Store mode hides the action button, but the click handler below is attached in both
        // modes.
        if (inStoreActivity) {
            tabBinding = this.binding;
            if (tabBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            tabBinding.actionButton.setVisibility(View.GONE);
        }

        tabBinding = this.binding;
        if (tabBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        tabBinding.actionButton.setOnClickListener(new ViewClickHandler(8, this));
        if (!inStoreActivity) {
            // The search icon looks through the wallpapers of the list page.
            tabBinding.searchButton.setVisibility(View.VISIBLE);
            // The lambda passes the wallpaperItems list itself at click time. A search opened
            // after the catalog has been stored sees the loaded items, and one opened before sees
            // an empty list.
            tabBinding.searchButton.setOnClickListener(view -> SearchActivity.start(requireContext(), wallpaperItems));
        }
        tabBinding = this.binding;
        if (tabBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        return tabBinding.root;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
        LiveWallpaperFeedView feedView = this.feedView;
        // The feed view exists only in store mode; its content reloads on every start.
        if (feedView != null) {
            feedView.loadContent();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * The catalog has been loaded: the list page shows the wallpapers in the saved sort order and
     * the category page their categories.
     */
    public final void onCatalogLoaded(ArrayList wallpapers, ArrayList categories) {
        // Both lists are refilled before the context check. A detached fragment therefore keeps
        // the new data even though no page is updated.
        wallpaperItems.clear();
        wallpaperItems.addAll(wallpapers);
        categoryItems.clear();
        categoryItems.addAll(categories);
        if (getContext() == null) {
            return;
        }
        // The saved sort type orders only what the list page shows; wallpaperItems itself stays in
        // load order.
        applySortOrder(LiveWallpaperActivity.getSortType(requireContext()), wallpaperItems);
        if (categoryRecycler != null) {
            categoryRecycler.setData(categoryItems, wallpaperItems);
        }
    }

    /** Moves the pager to page. */
    public final void selectTab(int page) {
        // Reads binding without the null check used elsewhere, so it must only be called after
        // onCreateView. It jumps without a smooth scroll.
        binding.viewPager.setCurrentItem(page);
    }

    /**
     * Sorts a copy: type 1 shuffles it randomly, type 2 sorts it with a DepthComparator, and any
     * other value keeps the given order. For example, sortType 0 with [a, b, c] gives the list
     * page [a, b, c] unchanged. The result is dropped when there is no list page, as in store
     * mode.
     */
    public final void applySortOrder(int sortType, ArrayList wallpapers) {
        ArrayList sorted = new ArrayList(wallpapers);
        if (sortType != 1) {
            if (sortType == 2) {
                Collections.sort(sorted, new DepthComparator(11));
            }
        } else {
            Collections.shuffle(sorted);
        }

        WallpaperRecyclerView recycler = this.wallpaperRecycler;
        if (recycler != null) {
            recycler.setWallpapers(sorted);
        }
    }
}
