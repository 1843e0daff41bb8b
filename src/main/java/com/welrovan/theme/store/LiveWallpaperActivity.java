/*
 * Shows a two-page pager of live wallpapers, with a wallpaper list first and a category list
 * second, and keeps a tab layout in step with the pager. onCreate builds both pages before
 * attaching the adapter and adds tabs at indices that match the page order. It also wires the
 * search button to the latestWallpapers list and starts a background JSON task whose result goes
 * to a listener holding this activity. The sort order is stored in shared preferences, and
 * applySort reorders a copy of a list before handing it to the wallpaper list.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.tortadex.category.CategoryRecycleView;
import com.tortadex.search.SearchActivity;
import com.tortadex.wallpaper.WallpaperRecyclerView;

import java.util.ArrayList;
import java.util.Collections;

import launcher.novel.launcher.app.v2.R;

import unnamed.ClickActionListener;
import unnamed.DataBindingUtil;
import unnamed.DepthComparator;
import unnamed.FontChangeListener;
import unnamed.LiveWallpaperTabActivityBinding;
import unnamed.MultiPageAdapter;
import unnamed.TaskResultListener;
import unnamed.WallpaperHelper2;
import unnamed.WallpaperJsonTask;

@Deprecated
public class LiveWallpaperActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener
{
    public static final int DEFAULT_SORT = 0;
    public final ArrayList latestWallpapers = new ArrayList();
    public final ArrayList categoryWallpapers = new ArrayList();

    public WallpaperRecyclerView wallpaperRecycler;
    public CategoryRecycleView categoryRecycler;
    public MultiPageAdapter pagerAdapter;
    public LiveWallpaperTabActivityBinding tabBinding;
    public View mainView;

    /**
     * Reads the stored sort type from a private preferences file, or DEFAULT_SORT when nothing has
     * been saved.
     */
    public static int getSortType(Context context) {
        return context.getSharedPreferences("store_pref_file", 0).getInt("live_wallpaper_sort", DEFAULT_SORT);
    }

    /**
     * Works on a copy so the source list keeps its order. Type 2 sorts with DepthComparator(12),
     * type 1 shuffles, and any other type keeps the source order.
     */
    public static void applySort(LiveWallpaperActivity activity, ArrayList source, int sortType) {
        ArrayList sorted = new ArrayList(source);
        if (sortType == 2) {
            Collections.sort(sorted, new DepthComparator(12));
        } else if (sortType == 1) {
            Collections.shuffle(sorted);
        }
        activity.wallpaperRecycler.setWallpapers(sorted);
    }

    @Override
    public void onPageScrollStateChanged(int titleId) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int index) {
        // Keeps the highlighted tab in step when the user swipes to another page.
        tabBinding.tabLayout.updateTextColors(index);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tabBinding = (LiveWallpaperTabActivityBinding) DataBindingUtil.setContentView(this, R.layout.live_wallpaper_tab_activity);
        pagerAdapter = new MultiPageAdapter();

        mainView = LayoutInflater.from(this).inflate(R.layout.live_wallpaper_view, null);
        wallpaperRecycler = mainView.findViewById(R.id.wallpaper_recycler_view);

        categoryRecycler = (CategoryRecycleView) LayoutInflater.from(this).inflate(R.layout.live_wallpaper_category_view, null);

        // Pages are added in the same order as the tabs below, so tab 0 shows the wallpaper list
        // and tab 1 the categories.
        pagerAdapter.addView(mainView);
        pagerAdapter.addView(categoryRecycler);
        tabBinding.viewPager.setAdapter(pagerAdapter);

        tabBinding.tabLayout.addTab(0, getString(R.string.wallpaper_tab_latest), new WallpaperHelper2(14, this));
        tabBinding.tabLayout.addTab(1, getString(R.string.theme_categories_tab_name), new FontChangeListener(11, this));

        tabBinding.tabLayout.setUpWithPager(tabBinding.viewPager);
        tabBinding.tabLayout.updateTextColors(0);
        tabBinding.viewPager.addOnPageChangeListener(this);
        tabBinding.actionButton.setOnClickListener(new ClickActionListener(13, this));
        tabBinding.searchButton.setVisibility(View.VISIBLE);
        // The lambda reads latestWallpapers when the button is clicked, so search receives
        // whatever the list holds at that moment.
        tabBinding.searchButton.setOnClickListener(view -> SearchActivity.start(this, latestWallpapers));

        WallpaperJsonTask fetcher = new WallpaperJsonTask(getApplicationContext());
        fetcher.callback = new TaskResultListener(9, this);
        fetcher.execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static SearchActivity.wallpaperList, which would otherwise keep its entries
        // after this activity is gone.
        SearchActivity.wallpaperList.clear();
    }
}
