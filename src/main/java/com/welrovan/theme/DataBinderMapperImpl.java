/*
 * Resolves a layout resource id to the binding class generated for that layout. The static
 * layoutIdMap turns each supported layout id into an index from 1 to 25. Both getDataBinder
 * overloads look that index up, check that the root view's tag names the expected layout as
 * layout/<name>_0, and only then construct the matching binding. An unknown layout gives null, and
 * a tag naming another layout is reported rather than bound. collectDependencies returns the
 * mappers of seven other modules.
 */
package com.welrovan.theme;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.welrovan.theme.store.ThemeTab;

import java.util.ArrayList;
import java.util.List;

import launcher.novel.launcher.app.v2.R;

import unnamed.Assertions;
import unnamed.DataBinderMapper;
import unnamed.DetailTitleBarBinding;
import unnamed.FragmentThemePreviewBinding;
import unnamed.FragmentWallpaperDetailBinding;
import unnamed.IconShapeItemBinding;
import unnamed.LayoutWallpaperNewDetailActivityBinding;
import unnamed.LayoutWpPreviewItemBinding;
import unnamed.LiveWallpaperTabActivityBinding;
import unnamed.Logger2;
import unnamed.MineTabActivityBinding;
import unnamed.PlayWallpaperActivityBinding;
import unnamed.PreviewCardBinding;
import unnamed.ProtoUtil;
import unnamed.SetWallpaperActivityBinding;
import unnamed.TabsBinding;
import unnamed.ThemeDetailBinding;
import unnamed.ThemeFeedViewBinding;
import unnamed.ThemeLibSearchLayoutBinding;
import unnamed.ThemeLatestViewItemBinding;
import unnamed.ThemeMoreItemBinding;
import unnamed.ThemePreviewItemBinding;
import unnamed.ThemePreviewBinding;
import unnamed.ThemeTabBinding;
import unnamed.ViewDataBinding;
import unnamed.WallpaperCategoryViewBinding;
import unnamed.WallpaperEachCategoryActivityBinding;
import unnamed.WallpaperFeedItemViewBinding;
import unnamed.WallpaperLatestViewListBinding;
import unnamed.WallpaperPreviewBottomBarLayoutBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout resource ids and values are the case indexes used in both getDataBinder
     * switches; SparseIntArray keeps int keys and values without boxing.
     */
    public static final SparseIntArray layoutIdMap;

    static {
        // Every layout added here needs a matching case in getDataBinder, otherwise lookups
        // for it fall to the default case and return null.
        SparseIntArray sparseIntArray = new SparseIntArray(25);
        // The field is assigned before filling, and the initial capacity of 25 matches the 25
        // entries put below.
        layoutIdMap = sparseIntArray;
        // Indexes run from 1 to 25 in alphabetical order of layout name. 0 is left unused because
        // SparseIntArray.get returns 0 for an absent key, which both lookups treat as unknown.
        sparseIntArray.put(R.layout.detail_title_bar_layout, 1);
        sparseIntArray.put(R.layout.icon_shape_item, 2);
        sparseIntArray.put(R.layout.layout_wallpaper_new_detail_activity, 3);
        sparseIntArray.put(R.layout.layout_wp_detail_fragment, 4);
        sparseIntArray.put(R.layout.layout_wp_preview_item, 5);
        sparseIntArray.put(R.layout.live_wallpaper_tab_activity, 6);
        sparseIntArray.put(R.layout.mine_tab_activity, 7);
        sparseIntArray.put(R.layout.play_wallpaper_activity, 8);
        sparseIntArray.put(R.layout.set_wallpaper_activity, 9);
        sparseIntArray.put(R.layout.simple_store_layout, 10);
        sparseIntArray.put(R.layout.theme_detail_layout, 11);
        sparseIntArray.put(R.layout.theme_feed_view, 12);
        sparseIntArray.put(R.layout.theme_latest_view_item, 13);
        sparseIntArray.put(R.layout.theme_lib_search_layout, 14);
        sparseIntArray.put(R.layout.theme_more_item, 15);
        sparseIntArray.put(R.layout.theme_pre_item, 16);
        sparseIntArray.put(R.layout.theme_preview_config_layout, 17);
        sparseIntArray.put(R.layout.theme_preview_item, 18);
        sparseIntArray.put(R.layout.theme_preview_layout, 19);
        sparseIntArray.put(R.layout.theme_tab_activity, 20);
        sparseIntArray.put(R.layout.wallpaper_category_view, 21);
        sparseIntArray.put(R.layout.wallpaper_each_category_activity, 22);
        sparseIntArray.put(R.layout.wallpaper_feed_item_view, 23);
        sparseIntArray.put(R.layout.wallpaper_latest_view_list, 24);
        sparseIntArray.put(R.layout.wallpaper_preview_bottom_bar_layout, 25);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 7 matches the seven mappers added, with the androidx base-adapters mapper
        // first; every call builds a new list with new instances.
        ArrayList arrayList = new ArrayList(7);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.android.wallpaper.DataBinderMapperImpl());
        arrayList.add(new com.da.config.DataBinderMapperImpl());
        arrayList.add(new com.solririo.iconshape.DataBinderMapperImpl());
        arrayList.add(new com.galnerel.edit.studio.DataBinderMapperImpl());
        arrayList.add(new com.midelor.util.DataBinderMapperImpl());
        arrayList.add(new com.tortadex.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(int layoutId, View[] views) {
        // This overload takes the root views of a layout as an array; an empty array returns null
        // before any lookup.
        if (views.length != 0) {
            int layoutIndex = layoutIdMap.get(layoutId);
            // A layout id missing from layoutIdMap reads as 0, and that or any negative value
            // returns null.
            if (layoutIndex <= 0) {
                return null;
            }
            // Only the first view's tag is checked, and it must name the layout with the _0
            // suffix.
            Object tag = views[0].getTag();
            if (tag != null) {
                // Only index 5, layout_wp_preview_item, is built from a view array here; any other
                // known index falls to the default and returns null.
                switch (layoutIndex) {
                    case 5:
                        if ("layout/layout_wp_preview_item_0".equals(tag)) {
                            return new LayoutWpPreviewItemBinding(views);
                        }
                        // A non-null tag naming another layout is passed to
                        // Logger2.throwIllegalArgument with the received tag appended by
                        // ProtoUtil.appendTag; null follows if that call returns.
                        Logger2.throwIllegalArgument(ProtoUtil.appendTag(tag, "The tag for layout_wp_preview_item is invalid. Received: "));
                        return null;
                    default:
                        return null;
                }
            }
            // A null tag goes to Assertions.fail, with null returned if that call comes back.
            Assertions.fail("view must have a tag");
            return null;
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(View view, int layoutId) {
        // Same lookup as the array overload. Example: theme_tab_activity yields 20, so a tag of
        // layout/theme_tab_activity_0 builds a ThemeTabBinding, while a tag of
        // layout/theme_feed_view_0 is reported as invalid.
        int layoutIndex = layoutIdMap.get(layoutId);
        if (layoutIndex <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // Each case compares the tag with its own layout's string and builds the binding from the
        // root view only on an exact match; any other tag is reported with the received value
        // appended, then null is returned.
        if (tag != null) {
            switch (layoutIndex) {
                case 1:
                    if ("layout/detail_title_bar_layout_0".equals(tag)) {
                        return new DetailTitleBarBinding(view);
                    }
                    Logger2.throwIllegalArgument(ProtoUtil.appendTag(tag, "The tag for detail_title_bar_layout is invalid. Received: "));
                    return null;
                case 2:
                    if ("layout/icon_shape_item_0".equals(tag)) {
                        return new IconShapeItemBinding(view);
                    }
                    Logger2.throwIllegalArgument(ProtoUtil.appendTag(tag, "The tag for icon_shape_item is invalid. Received: "));
                    return null;
                case 3:
                    if ("layout/layout_wallpaper_new_detail_activity_0".equals(tag)) {
                        return new LayoutWallpaperNewDetailActivityBinding(view);
                    }
                    Logger2.throwIllegalArgument(ProtoUtil.appendTag(tag, "The tag for layout_wallpaper_new_detail_activity is invalid. Received: "));
                    return null;
                // Index 4 builds FragmentWallpaperDetailBinding for layout_wp_detail_fragment.
                // Here and at indexes 10, 16 and 17 the binding class name differs from the layout
                // name, so match on the tag string, not the class name.
                case 4:
                    if ("layout/layout_wp_detail_fragment_0".equals(tag)) {
                        return new FragmentWallpaperDetailBinding(view);
                    }
                    Logger2.throwIllegalArgument(ProtoUtil.appendTag(tag, "The tag for layout_wp_detail_fragment is invalid. Received: "));
                    return null;
                case 5:
                    if ("layout/layout_wp_preview_item_0".equals(tag)) {
                        // This binding takes a view array, so the single root is wrapped in a
                        // one-element array to build the same binding the array overload does.
                        return new LayoutWpPreviewItemBinding(new View[]{view});
                    }
                    Logger2.throwIllegalArgument(ProtoUtil.appendTag(tag, "The tag for layout_wp_preview_item is invalid. Received: "));
                    return null;
                case 6:
                    if ("layout/live_wallpaper_tab_activity_0".equals(tag)) {
                        return new LiveWallpaperTabActivityBinding(view);
                    }
                    Logger2.throwIllegalArgument(ProtoUtil.appendTag(tag, "The tag for live_wallpaper_tab_activity is invalid. Received: "));
                    return null;
                case 7:
                    if ("layout/mine_tab_activity_0".equals(tag)) {
                        // mine_tab_activity is bound inline. mapBindings walks the view tree using
                        // MineTabActivityBinding.VIEWS_WITH_IDS and fills three slots: 0 is the
                        // root LinearLayout, 1 a ThemeTab and 2 a ViewPager.
                        Object[] boundViews = ViewDataBinding.mapBindings(view, 3, null, MineTabActivityBinding.VIEWS_WITH_IDS);
                        ThemeTab themeTab = (ThemeTab) boundViews[1];
                        ViewPager viewPager = (ViewPager) boundViews[2];
                        // Built with a null first argument, the root view and 0; dirtyFlags is set
                        // to -1, all bits on, before the setup below.
                        MineTabActivityBinding mineTabBinding = new MineTabActivityBinding(null, view, 0);
                        mineTabBinding.dirtyFlags = -1L;
                        ((LinearLayout) boundViews[0]).setTag(null);
                        mineTabBinding.setRootTag(view);
                        // dirtyFlags is written inside a block synchronized on the binding,
                        // leaving the value 1 before requestRebind is called.
                        synchronized (mineTabBinding) {
                            mineTabBinding.dirtyFlags = 1L;
                        }
                        mineTabBinding.requestRebind();
                        return mineTabBinding;
                    }
                    Logger2.throwIllegalArgument(ProtoUtil.appendTag(tag, "The tag for mine_tab_activity is invalid. Received: "));
                    return null;
                case 8:
                    if ("layout/play_wallpaper_activity_0".equals(tag)) {
                        return new PlayWallpaperActivityBinding(view);
                    }
                    Logger2.throwIllegalArgument(ProtoUtil.appendTag(tag, "The tag for play_wallpaper_activity is invalid. Received: "));
                    return null;
                case 9:
                    if ("layout/set_wallpaper_activity_0".equals(tag)) {
                        return new SetWallpaperActivityBinding(view);
                    }
                    Logger2.throwIllegalArgument(ProtoUtil.appendTag(tag, "The tag for set_wallpaper_activity is invalid. Received: "));
                    return null;
                case 10:
                    // simple_store_layout is bound by TabsBinding.
                    if ("layout/simple_store_layout_0".equals(tag)) {
                        return new TabsBinding(view);
                    }
                    Logger2.throwIllegalArgument(ProtoUtil.appendTag(tag, "The tag for simple_store_layout is invalid. Received: "));
                    return null;
                case 11:
                    if ("layout/theme_detail_layout_0".equals(tag)) {
                        return new ThemeDetailBinding(view);
                    }
                    Logger2.throwIllegalArgument(ProtoUtil.appendTag(tag, "The tag for theme_detail_layout is invalid. Received: "));
                    return null;
                case 12:
                    if ("layout/theme_feed_view_0".equals(tag)) {
                        return new ThemeFeedViewBinding(view);
                    }
                    Logger2.throwIllegalArgument(ProtoUtil.appendTag(tag, "The tag for theme_feed_view is invalid. Received: "));
                    return null;
                case 13:
                    if ("layout/theme_latest_view_item_0".equals(tag)) {
                        return new ThemeLatestViewItemBinding(view);
                    }
                    Logger2.throwIllegalArgument(ProtoUtil.appendTag(tag, "The tag for theme_latest_view_item is invalid. Received: "));
                    return null;
                case 14:
                    if ("layout/theme_lib_search_layout_0".equals(tag)) {
                        return new ThemeLibSearchLayoutBinding(view);
                    }
                    Logger2.throwIllegalArgument(ProtoUtil.appendTag(tag, "The tag for theme_lib_search_layout is invalid. Received: "));
                    return null;
                case 15:
                    if ("layout/theme_more_item_0".equals(tag)) {
                        return new ThemeMoreItemBinding(view);
                    }
                    Logger2.throwIllegalArgument(ProtoUtil.appendTag(tag, "The tag for theme_more_item is invalid. Received: "));
                    return null;
                case 16:
                    if ("layout/theme_pre_item_0".equals(tag)) {
                        // theme_pre_item is bound by PreviewCardBinding.
                        return new PreviewCardBinding(view);
                    }
                    Logger2.throwIllegalArgument(ProtoUtil.appendTag(tag, "The tag for theme_pre_item is invalid. Received: "));
                    return null;
                case 17:
                    if ("layout/theme_preview_config_layout_0".equals(tag)) {
                        // theme_preview_config_layout is bound by FragmentThemePreviewBinding.
                        return new FragmentThemePreviewBinding(view);
                    }
                    Logger2.throwIllegalArgument(ProtoUtil.appendTag(tag, "The tag for theme_preview_config_layout is invalid. Received: "));
                    return null;
                case 18:
                    if ("layout/theme_preview_item_0".equals(tag)) {
                        return new ThemePreviewItemBinding(view);
                    }
                    Logger2.throwIllegalArgument(ProtoUtil.appendTag(tag, "The tag for theme_preview_item is invalid. Received: "));
                    return null;
                case 19:
                    if ("layout/theme_preview_layout_0".equals(tag)) {
                        return new ThemePreviewBinding(view);
                    }
                    Logger2.throwIllegalArgument(ProtoUtil.appendTag(tag, "The tag for theme_preview_layout is invalid. Received: "));
                    return null;
                case 20:
                    if ("layout/theme_tab_activity_0".equals(tag)) {
                        return new ThemeTabBinding(view);
                    }
                    Logger2.throwIllegalArgument(ProtoUtil.appendTag(tag, "The tag for theme_tab_activity is invalid. Received: "));
                    return null;
                case 21:
                    if ("layout/wallpaper_category_view_0".equals(tag)) {
                        return new WallpaperCategoryViewBinding(view);
                    }
                    Logger2.throwIllegalArgument(ProtoUtil.appendTag(tag, "The tag for wallpaper_category_view is invalid. Received: "));
                    return null;
                case 22:
                    if ("layout/wallpaper_each_category_activity_0".equals(tag)) {
                        return new WallpaperEachCategoryActivityBinding(view);
                    }
                    Logger2.throwIllegalArgument(ProtoUtil.appendTag(tag, "The tag for wallpaper_each_category_activity is invalid. Received: "));
                    return null;
                case 23:
                    if ("layout/wallpaper_feed_item_view_0".equals(tag)) {
                        return new WallpaperFeedItemViewBinding(view);
                    }
                    Logger2.throwIllegalArgument(ProtoUtil.appendTag(tag, "The tag for wallpaper_feed_item_view is invalid. Received: "));
                    return null;
                case 24:
                    if ("layout/wallpaper_latest_view_list_0".equals(tag)) {
                        return new WallpaperLatestViewListBinding(view);
                    }
                    Logger2.throwIllegalArgument(ProtoUtil.appendTag(tag, "The tag for wallpaper_latest_view_list is invalid. Received: "));
                    return null;
                case 25:
                    // Index 25, the last entry put into layoutIdMap, is the last case.
                    if ("layout/wallpaper_preview_bottom_bar_layout_0".equals(tag)) {
                        return new WallpaperPreviewBottomBarLayoutBinding(view);
                    }
                    Logger2.throwIllegalArgument(ProtoUtil.appendTag(tag, "The tag for wallpaper_preview_bottom_bar_layout is invalid. Received: "));
                    return null;
                // Indexes 1 to 25 each have a case above, so only a value outside that range
                // reaches this branch.
                default:
                    return null;
            }
        }
        // A view with no tag goes to Assertions.fail, and null is returned if that call comes
        // back.
        Assertions.fail("view must have a tag");
        return null;
    }
}
