/*
 * Shows one store theme passed in the "theme_data" extra: a horizontal, page-snapping strip of
 * preview images on top, the theme's size, name and like state, a grid filled by a background
 * load, and an install button. onCreate must run first, since it sets binding and dataBean, and
 * their getters throw until then. The install button's text turns to the preview string when the
 * theme's file already exists. Tapping it goes through ActionListener, and startDownload checks
 * the network before handing the zip URL and target path to FileDownloadTask.
 */
package com.welrovan.theme.store;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.welrovan.theme.store.view.ThemeDetailHeaderBehavior;
import com.midelor.ToolbarActivity;
import com.tortadex.views.DownloadProgressButton;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

import launcher.novel.launcher.app.v2.R;
import unnamed.ActionListener;
import unnamed.AppUtils;
import unnamed.BitmapUtil;
import unnamed.DataBindingUtil;
import unnamed.FileDownloadTask;
import unnamed.HeaderAdapter;
import unnamed.LoadThemeCoroutine;
import unnamed.ThemeDetailAdapter;
import unnamed.ThemeDetailBinding;
import unnamed.ThemeItem;
import unnamed.UiCallbackDispatcher;
import unnamed.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlin.jvm.functions.Function1;

public final class ThemeDetailActivity extends ToolbarActivity {
    /**
     * Set once in onCreate from the data-binding layout; other code reads it through getBinding.
     */
    public ThemeDetailBinding binding;
    public ThemeItem dataBean;
    public int listPadding;
    public final static int DEFAULT_INDEX = 0;
    public final ArrayList previewList = new ArrayList();

    /**
     * Without a network only a long toast is shown and no task is created.
     */
    public final void startDownload() {
        if (!BitmapUtil.isNetworkAvailable(this)) {
            Toast.makeText(ThemeDetailActivity.this, R.string.network_error,
                    Toast.LENGTH_LONG).show();
            return;
        }
        // requireNonNull throws a NullPointerException here when the theme has no path, before any
        // download starts.
        FileDownloadTask task = new FileDownloadTask(this,
                getDataBean().zipUrl, Objects.requireNonNull(getDataBean().path),
                ThemeDetailActivity.this);
        // THREAD_POOL_EXECUTOR lets this download run alongside other AsyncTasks instead of
        // queuing behind them on the default serial executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    public final ThemeDetailBinding getBinding() {
        ThemeDetailBinding value = this.binding;
        if (value != null) {
            return value;
        }
        // Kotlin's Intrinsics throws UninitializedPropertyAccessException naming the property, so
        // callers never receive null; the throw null after it only closes the method's return
        // path.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final ThemeItem getDataBean() {
        ThemeItem value = this.dataBean;
        if (value != null) {
            return value;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dataBean");
        throw null;
    }

    /**
     * The file path is path and name joined with no separator, so path has to end
     * with a separator for this check to match.
     */
    public final boolean isDownloaded() {
        return new File(AppUtils.concatStrings(getDataBean().path,
                        getDataBean().name)).exists();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getDimension returns pixels as a float; the cast drops the fraction, so 15.75 becomes
        // 15.
        this.listPadding = (int) getResources().getDimension(R.dimen.theme_item_list_padding_start_end);
        Log.i("测试", "ThemeDetailActivity onCreate: ");
        getIntent().getBooleanExtra("back_to_store", false);
        Serializable serializableExtra = getIntent().getSerializableExtra("theme_data");
        // A missing extra leaves dataBean null, so the first getDataBean call below throws.
        this.dataBean = (ThemeItem) serializableExtra;
        ViewDataBinding viewBinding = DataBindingUtil.setContentView(this, R.layout.theme_detail_layout);
        this.binding = (ThemeDetailBinding) viewBinding;
        HeaderAdapter headerAdapter = new HeaderAdapter(this, this);
        ThemeDetailBinding binding2 = getBinding();
        binding2.themeSampleRecycler.setAdapter(headerAdapter);
        getBinding().themeSampleRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ViewGroup.LayoutParams layoutParams = getBinding().themeSampleRecycler.getLayoutParams();
        // The existing layout params are copied into CoordinatorLayout params so
        // ThemeDetailHeaderBehavior can be attached while the recycler keeps its size and margins.
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(layoutParams);
        params.setBehavior(new ThemeDetailHeaderBehavior(this, null));
        getBinding().themeSampleRecycler.setLayoutParams(params);
        // PagerSnapHelper settles the horizontal strip on one preview at a time after a fling.
        new PagerSnapHelper().attachToRecyclerView(getBinding().themeSampleRecycler);
        getBinding().themeSampleRecycler.addItemDecoration(headerAdapter.scrollListener);
        getBinding().themeSize.setText(getDataBean().name);
        getBinding().themeName.setText(getDataBean().zipSize + "M");
        getBinding().likeTv.setText(String.valueOf(getDataBean().likeCount));
        getBinding().likeIvSelect.setImageResource(getDataBean().liked ? R.drawable.ic_love_selected : R.drawable.ic_love);
        getBinding().likeIvSelect.setOnClickListener(new ActionListener(this, 0));
        ThemeDetailAdapter detailAdapter = new ThemeDetailAdapter(this, this);
        getBinding().containerView.setAdapter(detailAdapter);
        getBinding().containerView.addItemDecoration(detailAdapter.helper);
        getBinding().containerView.setLayoutManager(detailAdapter.gridLayoutManager);
        LoadThemeCoroutine loadCoroutine = new LoadThemeCoroutine(this, null, 2);
        // The theme load runs on the IO dispatcher in GlobalScope; when the job ends, whether it
        // finished, failed or was cancelled, invokeOnCompletion calls the UiCallbackDispatcher
        // built with the grid adapter.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, loadCoroutine)
                .invokeOnCompletion((Function1) new UiCallbackDispatcher(6, detailAdapter));
        // The strip's top padding grows by toolbar height, toolbar status-bar margin and divider
        // height, so the first previews start below that header; for example 56 + 24 + 8 pixels
        // add 88 to the existing top padding.
        int baseHeaderHeight = getResources().getDimensionPixelOffset(R.dimen.toolbar_height) +
                getResources().getDimensionPixelOffset(R.dimen.toolbar_margin_status_bar) +
                getResources().getDimensionPixelOffset(R.dimen.divider_background_height);
        getBinding().themeSampleRecycler.setPadding(
                getBinding().themeSampleRecycler.getPaddingLeft(),
                getBinding().themeSampleRecycler.getPaddingTop() + baseHeaderHeight,
                getBinding().themeSampleRecycler.getPaddingRight(),
                getBinding().themeSampleRecycler.getPaddingBottom());
        // enabledText switches to the preview label only for a theme already on disk, while
        // disabledText is set to the preview label in every case.
        if (isDownloaded()) {
            DownloadProgressButton button = getBinding().themeInstall;
            button.enabledText = getResources().getString(R.string.preview);
            button.invalidate();
        }
        DownloadProgressButton button = getBinding().themeInstall;
        button.disabledText = getResources().getString(R.string.preview);
        button.invalidate();
        getBinding().themeInstall.setOnClickListener(new ActionListener(this, 1));
    }
}
