/*
 * Shows a wallpaper's detail pages: a horizontal header list of previews, a header screen pager
 * and a bottom detail pager. All three are fed from the same beans list, so position i in each
 * refers to the same wallpaper. onCreate fills beans with the wallpaper passed in the intent plus
 * up to two random picks from the shared wallpaper cache, then wires adapters, snapping, padding
 * and CoordinatorLayout behaviors. scrollToPage keeps both pagers on one index. Glide requests
 * pause and resume with the activity, and onDestroy clears Glide's memory cache and the shared
 * PreviewCache items.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.graphics.Point;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.welrovan.theme.store.view.WallpaperDetailPositionBehavior;
import com.welrovan.theme.store.view.WallpaperDetailScrollBehavior;
import com.midelor.ToolbarActivity;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import launcher.novel.launcher.app.v2.R;

import unnamed.CallbackDispatcher;
import unnamed.CollectionUtils;
import unnamed.IconItem;
import unnamed.LayoutWallpaperNewDetailActivityBinding;
import unnamed.LiveEffectUtils;
import unnamed.MessageHandler;
import unnamed.PreviewCache;
import unnamed.WallpaperUtils;
import unnamed.WpDetailBottomDetailScreenPreviewAdapter;
import unnamed.WpDetailHeaderPreviewAdapter;
import unnamed.WpDetailHeaderScreenPreviewAdapter;
import unnamed.WpHeaderItemDecoration;
import unnamed.WpHeaderScrollListener;
import unnamed.WpHeaderSnapHelper;
import unnamed.WpHeaderTouchListener;
import unnamed.DataBindingUtil;

public final class WallpaperDetailPagerActivity extends ToolbarActivity {

    /**
     * Used as the start of the picked sublist and as the index of the pager child read in
     * onCreate.
     */
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    public LayoutWallpaperNewDetailActivityBinding binding;
    public ArrayList beans;
    public DisplayMetrics displayMetrics;
    public LinearLayoutManager wpHeaderLayoutManager;
    public WpDetailHeaderPreviewAdapter wpHeaderPreviewAdapter;
    public WpDetailBottomDetailScreenPreviewAdapter wpBottomDetailScreenPreviewAdapter;
    public WallpaperDetailScrollBehavior wallpaperDetailScrollBehavior;
    public OrientationHelper wpHeaderRecyclerViewHelper;
    public final ArrayList<IconItem> selectedBeans = new ArrayList<>();
    public final boolean active = true;
    /**
     * Built on the main looper in the constructor, so its messages run on the UI thread.
     */
    public final MessageHandler handler;
    public int currentIndex;

    public WallpaperDetailPagerActivity() {
        Looper mainLooper = Looper.getMainLooper();
        handler = new MessageHandler(mainLooper, 2, false);
    }

    /**
     * Returns beans once onCreate has set it; before that it reports the field through
     * LiveEffectUtils, and the throw null after that call keeps the method from returning
     * normally.
     */
    public final ArrayList getBeans() {
        ArrayList list = beans;
        if (list != null) {
            return list;
        } else {
            LiveEffectUtils.throwUninitialized("beans");
            throw null;
        }
    }

    /**
     * Same guard for the binding, which exists only after onCreate's setContentView.
     */
    public final LayoutWallpaperNewDetailActivityBinding getBinding() {
        LayoutWallpaperNewDetailActivityBinding result = binding;
        if (result != null) {
            return result;
        } else {
            LiveEffectUtils.throwUninitialized("binding");
            throw null;
        }
    }

    public final WpDetailHeaderPreviewAdapter getHeaderAdapter() {
        WpDetailHeaderPreviewAdapter headerAdapter = wpHeaderPreviewAdapter;
        if (headerAdapter != null) {
            return headerAdapter;
        } else {
            LiveEffectUtils.throwUninitialized("wpHeaderPreviewAdapter");
            throw null;
        }
    }

    /**
     * Moves both pagers to index with smooth scrolling and skips any pager already there. The
     * header screen pager has user input disabled in onCreate, so it does not move by touch.
     */
    public final void scrollToPage(int index) {
        if (index != getBinding().bottomDetailPager.getCurrentItem()) {
            // ViewPager2 refuses setCurrentItem during a fake drag, so any drag in progress is
            // ended first.
            if (getBinding().bottomDetailPager.isFakeDragging()) {
                getBinding().bottomDetailPager.endFakeDrag();
            }

            getBinding().bottomDetailPager.setCurrentItem(index, true);
        }

        if (index != getBinding().headerScreenPager.getCurrentItem()) {
            if (getBinding().headerScreenPager.isFakeDragging()) {
                getBinding().headerScreenPager.endFakeDrag();
            }

            getBinding().headerScreenPager.setCurrentItem(index, true);
        }
        return;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = (LayoutWallpaperNewDetailActivityBinding) DataBindingUtil.setContentView(this, R.layout.layout_wallpaper_new_detail_activity);
        BaseBundle extras = getIntent().getExtras();
        IconItem wallpapermode =
                (IconItem) (extras != null ? extras.get("extra_bean") : null);
        // Without an extra_bean item the activity finishes and nothing else is set up.
        if (wallpapermode == null) {
            finish();
        } else {
            displayMetrics = getResources().getDisplayMetrics();
            beans = new ArrayList();
            getBeans().add(wallpapermode);
            ArrayList cache = WallpaperUtils.wallpaperCache;
            // Items in the shared cache become the candidates for extra pages.
            if (!cache.isEmpty()) {
                selectedBeans.addAll(cache);
            }

            // XOR with true negates the test, so this runs only when there are candidates.
            if (selectedBeans.isEmpty() ^ true) {
                ArrayList beanList = getBeans();
                ArrayList candidates = selectedBeans;
                List shuffled = CollectionUtils.toMutableList(candidates);
                Collections.shuffle(shuffled);
                byte maxExtra = 2;
                // At most two extras are added: a cache of five gives beans of 1 + 2 = 3 items,
                // and a cache of one gives 2.
                int count = Math.min(maxExtra, selectedBeans.size());
                List picked = ((ArrayList) shuffled).subList(DEFAULT_INDEX, count);
                beanList.addAll(picked);
            }

            wpHeaderPreviewAdapter = new WpDetailHeaderPreviewAdapter(this, getBeans());
            getHeaderAdapter().activity = this;
            // The header adapter is given this activity before it is attached to the list.
            getBinding().wpHeaderRecyclerView.setAdapter(getHeaderAdapter());
            wpHeaderLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            RecyclerView headerRecyclerView = getBinding().wpHeaderRecyclerView;
            LinearLayoutManager headerLayoutManager = wpHeaderLayoutManager;
            if (headerLayoutManager != null) {
                headerRecyclerView.setLayoutManager(headerLayoutManager);
                // Stored as a field that measures the header list along the horizontal axis.
                wpHeaderRecyclerViewHelper = OrientationHelper.createOrientationHelper(getBinding().wpHeaderRecyclerView.getLayoutManager(), OrientationHelper.HORIZONTAL);
                (new WpHeaderSnapHelper()).attachToRecyclerView(getBinding().wpHeaderRecyclerView);
                // The item decoration is added only if the list has none, so it is never added
                // twice.
                if (getBinding().wpHeaderRecyclerView.getItemDecorationCount() == 0)
                    getBinding().wpHeaderRecyclerView.addItemDecoration(new WpHeaderItemDecoration());
                // 2 is View.OVER_SCROLL_NEVER, which turns off overscroll for the header list, the
                // bottom pager and, below, the bottom pager's inner RecyclerView.
                getBinding().wpHeaderRecyclerView.setOverScrollMode(2);
                getBinding().bottomDetailPager.setOverScrollMode(2);
                ViewPager2 headerScreenPager = getBinding().headerScreenPager;
                headerScreenPager.setUserInputEnabled(false);
                // ViewPager2's first child is its internal RecyclerView, which is what shows the
                // overscroll effect.
                View pagerChild = getBinding().bottomDetailPager.getChildAt(DEFAULT_INDEX);
                if (pagerChild instanceof RecyclerView) {
                    ((RecyclerView) pagerChild).setOverScrollMode(2);
                }

                // push the header list below the toolbar, status bar margin and divider
                int toolbarHeight = getResources().getDimensionPixelOffset(R.dimen.toolbar_height);
                // For example, a status bar margin of 72 plus a toolbar of 168 plus a divider of 3
                // adds 243 pixels of top padding.
                int headerOffset = getResources().getDimensionPixelOffset(R.dimen.toolbar_margin_status_bar) + toolbarHeight;
                int topOffset = getResources().getDimensionPixelOffset(R.dimen.divider_background_height) + headerOffset;
                RecyclerView paddedView = getBinding().wpHeaderRecyclerView;
                paddedView.setPadding(paddedView.getPaddingLeft(), paddedView.getPaddingTop() + topOffset,
                        paddedView.getPaddingRight(), paddedView.getPaddingBottom());
                // The behavior is attached to the header list and holds the bottom pager only
                // through a weak reference.
                WallpaperDetailScrollBehavior scrollBehavior =
                        new WallpaperDetailScrollBehavior(
                                this, null);
                this.wallpaperDetailScrollBehavior = scrollBehavior;
                scrollBehavior.viewPagerRef = new WeakReference<>(getBinding().bottomDetailPager);
                ViewGroup.LayoutParams headerParams =
                        getBinding().wpHeaderRecyclerView.getLayoutParams();
                CoordinatorLayout.LayoutParams headerLayoutParams =
                        new CoordinatorLayout.LayoutParams(headerParams);
                WallpaperDetailScrollBehavior behavior =
                        this.wallpaperDetailScrollBehavior;
                if (behavior != null) {
                    headerLayoutParams.setBehavior(behavior);
                    getBinding().wpHeaderRecyclerView.setLayoutParams(headerLayoutParams);
                    ViewGroup.LayoutParams pagerParams =
                            getBinding().bottomDetailPager.getLayoutParams();
                    CoordinatorLayout.LayoutParams pagerLayoutParams =
                            new CoordinatorLayout.LayoutParams(pagerParams);
                    Object obj =
                            this.getSystemService(Context.WINDOW_SERVICE);
                    WindowManager windowmanager = (WindowManager) obj;
                    Point point = new Point();
                    windowmanager.getDefaultDisplay().getSize(
                            point);
                    // The bottom pager fills the display below the toolbar: a 2340-pixel display
                    // with a 168-pixel toolbar gives 2172.
                    pagerLayoutParams.height = point.y
                            - getResources().getDimensionPixelOffset(R.dimen.toolbar_height);
                    pagerLayoutParams.setBehavior(new WallpaperDetailPositionBehavior());
                    getBinding().bottomDetailPager.setLayoutParams(pagerLayoutParams);
                    ArrayList topParamsBeans = new ArrayList();
                    int beanCount = getBeans().size();
                    int index = 0;

                    // Builds one argument Bundle per bean, in beans order, under wallpaper_data.
                    // When index reaches beanCount the pagers are wired and onCreate returns.
                    while (true) {
                        if (index >= beanCount) {
                            wpBottomDetailScreenPreviewAdapter = new WpDetailBottomDetailScreenPreviewAdapter(
                                    this, topParamsBeans);
                            WpDetailBottomDetailScreenPreviewAdapter bottomAdapter = wpBottomDetailScreenPreviewAdapter;
                            if (bottomAdapter != null) {
                                getBinding().bottomDetailPager.setAdapter(bottomAdapter);
                                getBinding().wpHeaderRecyclerView.addOnScrollListener(new WpHeaderScrollListener(this));
                                // One page on each side of the current one is kept alive in both
                                // pagers.
                                getBinding().bottomDetailPager.setOffscreenPageLimit(1);
                                getBinding().headerScreenPager.setOffscreenPageLimit(1);
                                getBinding().bottomDetailPager.registerOnPageChangeCallback(new CallbackDispatcher(2, this));
                                getBinding().wpHeaderRecyclerView.setOnTouchListener(new WpHeaderTouchListener(this));
                                // The header screen pager shares beans with the header list, so
                                // its positions line up with the bottom pager's pages.
                                WpDetailHeaderScreenPreviewAdapter headerScreenAdapter = new WpDetailHeaderScreenPreviewAdapter(this, getBeans());
                                getBinding().headerScreenPager.setAdapter(headerScreenAdapter);
                                headerScreenAdapter.activity = this;
                                return;
                            } else {
                                LiveEffectUtils.throwUninitialized("bottomDetailAdapter");
                                throw null;
                            }
                        }
                        Bundle pageArgs = new Bundle();

                        pageArgs.putSerializable("wallpaper_data", (Serializable) getBeans().get(index));
                        topParamsBeans.add(pageArgs);
                        ++index;
                    }
                } else {
                    LiveEffectUtils.throwUninitialized("wallpaperDetailScrollBehavior");
                    throw null;
                }
            } else {
                LiveEffectUtils.throwUninitialized("wpHeaderLayoutManager");
                throw null;
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Leaving the screen frees Glide's memory cache and empties the shared PreviewCache items.
        Glide.get(this).clearMemory();

        PreviewCache.items.clear();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Image loads stop while the activity is paused and restart in onResume.
        Glide.with(this).pauseRequests();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Glide.with(this).resumeRequests();
    }
}
