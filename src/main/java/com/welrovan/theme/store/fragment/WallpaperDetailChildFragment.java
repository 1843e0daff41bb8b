/*
 * Shows one wallpaper passed in the "wallpaper_data" argument: a like button and count, a
 * cleaned-up title, and a two-column staggered grid. The grid is filled by a coroutine on the
 * default dispatcher from a snapshot of the wallpaper cache. All coroutines run under the
 * fragment's main scope, and onDestroyView cancels them. The argument must be set before the view
 * is created, and both getters throw until their fields are assigned.
 */
package com.welrovan.theme.store.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.regex.Pattern;

import launcher.novel.launcher.app.v2.R;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import unnamed.DataBindingUtil;
import unnamed.FragmentWallpaperDetailBinding;
import unnamed.IconItem;
import unnamed.ItemDecoration;
import unnamed.LiveEffectUtils;
import unnamed.LoadWallpapersCoroutine;
import unnamed.StringUtils;
import unnamed.ThemeHolder;
import unnamed.ViewClickHandler;
import unnamed.ViewDataBinding;
import unnamed.WallpaperAdapter;
import unnamed.WallpaperUtils;
import kotlin.jvm.functions.Function1;
import unnamed.UiCallbackDispatcher;

public final class WallpaperDetailChildFragment extends Fragment implements CoroutineScope {

    public final CoroutineScope scope = CoroutineScopeKt.MainScope();
    public IconItem wallpaperData;
    public FragmentWallpaperDetailBinding binding;
    public final ItemDecoration itemDecoration = new ItemDecoration();
    /**
     * Two columns, scrolling vertically.
     */
    public final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    public final WallpaperAdapter adapter = new WallpaperAdapter(this);
    /**
     * Cleared on each onCreateView so a recreated view starts empty.
     */
    public final ArrayList items = new ArrayList();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i("测试", "WallpaperDetailChildFragment onCreateView: ");
        String argKey = "wallpaper_data";
        // requireArguments throws IllegalStateException when the fragment has no arguments; a
        // missing key leaves the field null, and getWallpaperData then throws.
        Serializable serializable = this.requireArguments().getSerializable(argKey);
        this.wallpaperData = (IconItem)serializable;
        ViewDataBinding viewBinding = DataBindingUtil.inflate(inflater, R.layout.layout_wp_detail_fragment, container, false);
        this.binding = (FragmentWallpaperDetailBinding)viewBinding;

        ArrayList items_ =  this.items;
        items_.clear();
        this.getBinding().wallpaperList.setAdapter(this.adapter);
        this.getBinding().wallpaperList.setLayoutManager(this.layoutManager);
        this.getBinding().wallpaperList.addItemDecoration(this.itemDecoration);

        // Overwrites the liked flag in the passed object with the stored value for this name each
        // time the view is created; the heart icon below follows it.
        this.getWallpaperData().liked = WallpaperUtils.isLiked(this.getContext(), getWallpaperData().name);
        boolean liked = this.getWallpaperData().liked;
        int iconRes = liked ? R.drawable.ic_love_selected : R.drawable.ic_love;
        this.getBinding().likeButton.setImageResource(iconRes);
        this.getBinding().likeButton.setOnClickListener((new ViewClickHandler(28, this)));
        TextView likeCountView = this.getBinding().likeCount;
        String likeCountText = String.valueOf(this.getWallpaperData().likeCount);
        likeCountView.setText(likeCountText);
        // Strips bracketed parts such as "(...)" from the title
        String regex = "\\s*\\(.*?\\)";
        Pattern pattern = Pattern.compile(regex);

        TextView titleView = getBinding().title;
        String title = this.getWallpaperData().name;
        // The regex is non-greedy and also eats the whitespace before each bracket: "A (x) B (y)"
        // becomes "A B", and the trim removes any spaces left at the ends.
        String strippedTitle = pattern.matcher(title).replaceAll("");
        titleView.setText(StringUtils.trim(strippedTitle).toString());
        ThemeHolder toolbar = new ThemeHolder();

        // A new list is copied from the cache, so the background loader does not work on the cache
        // list itself.
        toolbar.wallpapers = new ArrayList(WallpaperUtils.wallpaperCache);
        String message = "WallpaperDetailChildFragment onCreateView: ";
        message += getWallpaperData().description;
        Log.i("测试", message);

        CoroutineDispatcher dispatcher = Dispatchers.getDefault();

        // The grid is filled off the main thread; when that is done, it is redrawn on the main
        // thread.
        BuildersKt.launch(this, dispatcher, CoroutineStart.DEFAULT, new LoadWallpapersCoroutine(toolbar, this, null, 6))
                .invokeOnCompletion((Function1) new UiCallbackDispatcher(9, this));

        View root = this.getBinding().root;
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Override
    public void onDestroyView() {
        // Stops loads tied to this view; the scope stays usable for the next view.
        JobKt.cancelChildren(this.scope.getCoroutineContext(), null);
        super.onDestroyView();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.scope.getCoroutineContext();
    }

    /**
     * Throws an uninitialized-property exception when called before onCreateView has inflated the
     * layout.
     */
    public final FragmentWallpaperDetailBinding getBinding() {
        FragmentWallpaperDetailBinding binding = this.binding;
        if(binding == null) {
            LiveEffectUtils.throwUninitialized("binding");
            throw null;
        }

        return binding;
    }

    public final IconItem getWallpaperData() {
        IconItem data = this.wallpaperData;
        if(data == null) {
            LiveEffectUtils.throwUninitialized("wallpaperData");
            throw null;
        }

        return data;
    }
}
