package com.welrovan.theme.store.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.TabView;

import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;

import unnamed.AdUtils;
import unnamed.ViewDataBinding;
import unnamed.BaseImageOptions;
import unnamed.DataBindingUtil;
import unnamed.ExecContext;
import unnamed.ImageOptions;
import unnamed.LiveWallpaperFeedAdapter;
import unnamed.MainDispatchers;
import unnamed.PlaceholderDrawable;
import unnamed.ScopeOwner;
import unnamed.Scopes;
import unnamed.TaskDispatcher;
import unnamed.ThemeFeedViewBinding;
import unnamed.UiCallbackDispatcher;
import unnamed.ViewScope;
import unnamed.WallpaperFeedLoader;

/**
 * Tab showing live wallpapers in a grid, loading content in a scope tied to this view.
 */
public final class LiveWallpaperFeedView extends TabView implements ScopeOwner {
    public static final int initialOffset = 0;
    public final ViewScope scope = AdUtils.createScope();
    public final ArrayList items = new ArrayList<>();
    public final ArrayList pendingItems = new ArrayList<>();
    public final LiveWallpaperFeedAdapter adapter = new LiveWallpaperFeedAdapter(this);
    public final ThemeFeedViewBinding binding;
    public final int spanCount = 2;
    public final int paddingStartEnd;
    public final ImageOptions requestBuilder;

    public LiveWallpaperFeedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveWallpaperFeedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        ViewDataBinding b = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.theme_feed_view, this, true);
        this.binding = (ThemeFeedViewBinding) b;
        // Dimension is truncated toward zero when cast to int.
        this.paddingStartEnd = (int) context.getResources().getDimension(R.dimen.theme_item_list_padding_start_end);
        RecyclerView recyclerView = this.binding.recyclerView;
        recyclerView.setAdapter(this.adapter);
        // Layout manager and decoration come from the adapter so the grid spans and spacing stay
        // in one place.
        recyclerView.setLayoutManager(this.adapter.layoutManager);
        recyclerView.addItemDecoration(this.adapter.itemDecoration);
        PlaceholderDrawable placeholder = new PlaceholderDrawable(context);
        // Every image request built from these options shows the placeholder while loading.
        BaseImageOptions r = new ImageOptions().withPlaceholder(placeholder);
        this.requestBuilder = (ImageOptions) r;
    }

    @Override
    public final void onCreate(Bundle state) {

    }

    @Override
    public final void loadContent() {
        TaskDispatcher coroutineDispatcher = MainDispatchers.dispatcher;
        // The loader runs in this view's scope; the completion callback goes back through the UI
        // dispatcher.
        AdUtils.launch(this, Scopes.EMPTY, new WallpaperFeedLoader(this, null, 0), 2)
                .onCompletion(new UiCallbackDispatcher(4, this));
    }

    @Override
    public final ExecContext getCoroutineContext() {
        // Coroutines launched by this owner run in the scope created at construction.
        return this.scope.context;
    }
}
