/*
 * A tab page that shows a live-wallpaper feed in a RecyclerView and fills it through a coroutine.
 * The constructor inflates theme_feed_view, connects the adapter together with the adapter's own
 * layout manager and item decoration, and builds Glide RequestOptions that carry a placeholder.
 * loadContent starts WallpaperFeedLoader in this view's own scope and hands completion to a
 * UiCallbackDispatcher. onCreate does nothing.
 */
package com.welrovan.theme.store.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.TabView;

import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;

import com.bumptech.glide.request.RequestOptions;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import unnamed.ViewDataBinding;
import unnamed.DataBindingUtil;
import unnamed.LiveWallpaperFeedAdapter;
import unnamed.PlaceholderDrawable;
import unnamed.ThemeFeedViewBinding;
import unnamed.WallpaperFeedLoader;
import kotlin.jvm.functions.Function1;
import unnamed.UiCallbackDispatcher;

public final class LiveWallpaperFeedView extends TabView implements CoroutineScope {
    public static final int initialOffset = 0;
    /** Read by the loader so that this class is set up before it runs. */
    public static int classInit;
    /**
     * MainScope pairs a SupervisorJob with Dispatchers.Main, and getCoroutineContext exposes that
     * context, so coroutines launched on this view start on the main thread.
     */
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();
    public final ArrayList items = new ArrayList<>();
    public final ArrayList pendingItems = new ArrayList<>();
    /**
     * Created during field initialisation, before the constructor body runs, so the adapter
     * already exists when the binding is set up.
     */
    public final LiveWallpaperFeedAdapter adapter = new LiveWallpaperFeedAdapter(this);
    public final ThemeFeedViewBinding binding;
    public final int spanCount = 2;
    public final int paddingStartEnd;
    public final RequestOptions requestBuilder;

    public LiveWallpaperFeedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveWallpaperFeedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        ViewDataBinding b = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.theme_feed_view, this, true);
        this.binding = (ThemeFeedViewBinding) b;
        // getDimension returns a float in pixels, and the cast drops the fraction.
        this.paddingStartEnd = (int) context.getResources().getDimension(R.dimen.theme_item_list_padding_start_end);
        RecyclerView recyclerView = this.binding.recyclerView;
        recyclerView.setAdapter(this.adapter);
        // Span layout comes from the adapter's layout manager, so grid settings are made there and
        // not in this view.
        recyclerView.setLayoutManager(this.adapter.layoutManager);
        recyclerView.addItemDecoration(this.adapter.itemDecoration);
        PlaceholderDrawable placeholder = new PlaceholderDrawable(context);
        // Glide shows the placeholder drawable while a feed image is still loading.
        this.requestBuilder = new RequestOptions().placeholder(placeholder);
    }

    @Override
    public final void onCreate(Bundle state) {

    }

    @Override
    public final void loadContent() {
        // The loader runs in this view's scope; when it ends, the refresh runs on the UI
        // dispatcher.
        BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WallpaperFeedLoader(this, null, 0))
                .invokeOnCompletion((Function1) new UiCallbackDispatcher(4, this));
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.scope.getCoroutineContext();
    }
}
