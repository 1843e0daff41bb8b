package com.welrovan.theme.store;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.tortadex.category.CategoryRecycleView;
import com.tortadex.search.SearchActivity;
import com.tortadex.wallpaper.WallpaperRecyclerView;

import java.util.ArrayList;
import java.util.Collections;

import launcher.novel.launcher.app.v2.R;

import unnamed.BindingUtils;
import unnamed.ClickActionListener;
import unnamed.DepthComparator;
import unnamed.FontChangeListener;
import unnamed.LiveWallpaperLoadTask;
import unnamed.LiveWallpaperTabBinding;
import unnamed.PageChangeListener;
import unnamed.TaskResultListener;
import unnamed.ViewListPagerAdapter;
import unnamed.WallpaperHelper2;

/**
 * Two-page screen: latest live wallpapers and categories, switched by a tab indicator bound to the
 * pager.
 */
@Deprecated
public class LiveWallpaperActivity extends AppCompatActivity implements PageChangeListener
{
    public static final int DEFAULT_SORT = 0;
    public final ArrayList latestWallpapers = new ArrayList();
    public final ArrayList categoryWallpapers = new ArrayList();

    public WallpaperRecyclerView wallpaperRecycler;
    public CategoryRecycleView categoryRecycler;
    public ViewListPagerAdapter pagerAdapter;
    public LiveWallpaperTabBinding tabBinding;
    public View mainView;

    /**
     * Reads the saved sort choice; with nothing stored it falls back to DEFAULT_SORT, which leaves
     * the order unchanged.
     */
    public static int getSortType(Context context) {
        return context.getSharedPreferences("store_pref_file", 0).getInt("live_wallpaper_sort", DEFAULT_SORT);
    }

    /**
     * Sorts a copy so the source list keeps its order; 2 sorts with the comparator, 1 shuffles,
     * any other value keeps source order.
     */
    public static void applySort(LiveWallpaperActivity activity, ArrayList source, int sortType) {
        ArrayList sorted = new ArrayList(source);
        if (sortType == 2) {
            Collections.sort(sorted, new DepthComparator(12));
        } else if (sortType == 1) {
            Collections.shuffle(sorted);
        }
        activity.wallpaperRecycler.setData(sorted);
    }

    @Override
    public void onPageScrollStateChanged(int titleId) {
    }

    @Override
    public void onPageScrolled(float percent, int titleId) {
    }

    @Override
    public void onPageSelected(int index) {
        tabBinding.tabIndicator.updateTextColors(index);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tabBinding = (LiveWallpaperTabBinding) BindingUtils.setContentView(this, R.layout.live_wallpaper_tab_activity);
        pagerAdapter = new ViewListPagerAdapter();

        mainView = LayoutInflater.from(this).inflate(R.layout.live_wallpaper_view, null);
        wallpaperRecycler = mainView.findViewById(R.id.wallpaper_recycler_view);

        categoryRecycler = (CategoryRecycleView) LayoutInflater.from(this).inflate(R.layout.live_wallpaper_category_view, null);

        // Page order must match the tab indices 0 and 1 added below.
        pagerAdapter.addPage(mainView);
        pagerAdapter.addPage(categoryRecycler);
        tabBinding.viewPager.w(pagerAdapter);

        tabBinding.tabIndicator.addTab(0, getString(R.string.wallpaper_tab_latest), new WallpaperHelper2(14, this));
        tabBinding.tabIndicator.addTab(1, getString(R.string.theme_categories_tab_name), new FontChangeListener(11, this));

        tabBinding.tabIndicator.setUpWithPager(tabBinding.viewPager);
        tabBinding.tabIndicator.updateTextColors(0);
        tabBinding.viewPager.b(this);
        tabBinding.actionButton.setOnClickListener(new ClickActionListener(13, this));

        LiveWallpaperLoadTask fetcher = new LiveWallpaperLoadTask(getApplicationContext());
        // Results come back through this listener after the task runs in the background.
        fetcher.callback = new TaskResultListener(9, this);
        fetcher.execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears a static list shared with SearchActivity so it doesn't outlive this screen.
        SearchActivity.wallpaperList.clear();
    }
}
