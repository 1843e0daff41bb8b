/*
 * Previews one theme passed in the intent extra "theme_data". It finds the theme's folder under
 * the ThemePlay path set up by the store screen, shows the theme's wallpaper, and fills a
 * RecyclerView whose layout manager and decoration come from ThemePreviewAdapter3. Icon loading
 * runs as ThemeIconLoadTask coroutines started on this activity. Because getCoroutineContext
 * returns MainScope's context, those coroutines are children of scope, and onDestroy cancels them
 * all. The getters throw when their fields are still null, so binding, themeBean and fileRoot must
 * be set in onCreate before they are read.
 */
package com.welrovan.theme.store;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.fragment.ThemePreviewConfigFragment;
import com.midelor.ToolbarActivity;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;
import unnamed.AppUtils;
import unnamed.BitmapUtil;
import unnamed.DataBindingUtil;
import unnamed.FileUtils2;
import unnamed.IconShape;
import unnamed.IconThemeLoader;
import unnamed.ThemeIconLoadTask;
import unnamed.ThemeItem;
import unnamed.ThemePreviewAdapter3;
import unnamed.ThemePreviewBinding;
import unnamed.ThemePreviewClickListener;
import unnamed.UiCallbackDispatcher;
import unnamed.ViewDataBinding;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function1;

public final class ThemePreviewActivity extends ToolbarActivity implements CoroutineScope {
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();
    /**
     * Static and shared by every instance. onCreate starts the first icon load only while it holds
     * fewer than 12 entries, and onDestroy empties it.
     */
    public static final ArrayList cachedPreviews = new ArrayList();
    public ThemePreviewBinding binding;
    public IconThemeLoader themeUtil;
    public ThemePreviewAdapter3 adapter;
    public DisplayMetrics displayMetrics;
    public File fileRoot;
    public Bitmap wallpaperBitmap;

    public com.welrovan.theme.store.fragment.ThemePreviewConfigFragment configFragment;

    public ThemeItem themeBean;
    public final String tag = "ThemePreviewActivity";

    @Override
    public final void setupContentView(View view, boolean z) {
        // Needs binding already set, or getBinding throws; the root layout is added to the
        // inherited insetViews before the base setup runs.
        ConstraintLayout rootView = getBinding().rootLayout;
        insetViews.add(rootView);
        super.setupContentView(view, true);
    }



    /**
     * Kotlin lateinit-style guard: throws instead of returning null when onCreate has not yet
     * stored the theme.
     */
    public final ThemeItem getBean() {
        ThemeItem themeItem = this.themeBean;
        if (themeItem != null) {
            return themeItem;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bean");
        throw null;
    }

    public final ThemePreviewBinding getBinding() {
        ThemePreviewBinding themePreviewBinding = this.binding;
        if (themePreviewBinding != null) {
            return themePreviewBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final File getFileRoot() {
        File file = this.fileRoot;
        if (file != null) {
            return file;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fileRoot");
        throw null;
    }

    public final IconThemeLoader getThemeUtil() {
        IconThemeLoader iconThemeLoader = this.themeUtil;
        if (iconThemeLoader != null) {
            return iconThemeLoader;
        }
        Intrinsics.throwUninitializedPropertyAccessException("themeUtil");
        throw null;
    }

    @Override
    public void onBackPressed() {
        // Only an open config panel is handled here. Any other back press closes the screen
        // through the default path.
        if (getBinding().configContainer.getVisibility() == View.VISIBLE && this.configFragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment fragment = this.configFragment;
            // Removing a fragment that another manager holds throws.
            fragmentManager.beginTransaction().remove(fragment).commit();

            // The panel is hidden and the buttons are restored directly.
            getBinding().configContainer.setVisibility(View.GONE);
            this.configFragment = null;
            getBinding().configButton.setVisibility(View.VISIBLE);
            getBinding().backButton.setVisibility(View.VISIBLE);
            // After the panel closes, the icons are loaded again with mode 2, and
            // UiCallbackDispatcher runs when that job finishes.
            BuildersKt.launch(this, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ThemeIconLoadTask(this, null, 2))
                    .invokeOnCompletion((Function1) new UiCallbackDispatcher(7, this));
            return;
        }


        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        ThemeItem themeItem;
        super.onCreate(bundle);
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.theme_preview_layout);
        this.binding = (ThemePreviewBinding) contentView;
        // The layout has not run yet in onCreate, so these positions are usually 0, and only the
        // top padding, set to the status bar height, takes effect.
        int left = getBinding().rootLayout.getLeft();
        int statusBarHeight = BitmapUtil.getStatusBarHeight(this);
        int right = getBinding().rootLayout.getRight();
        int bottom = getBinding().rootLayout.getBottom();
        final ThemePreviewActivity themePreviewActivity = this;
        int i = statusBarHeight;
        themePreviewActivity.getBinding().rootLayout.setPadding(left, i, right, bottom);
        Serializable serializableExtra = themePreviewActivity.getIntent().getSerializableExtra("theme_data");
        // A missing extra gives null, which makes the first getBean call throw.
        themeItem = (ThemeItem) serializableExtra;
        themePreviewActivity.themeBean = themeItem;
        // FileUtils2.themePlayDir is filled by the store screen's initStoragePaths. The fallback
        // below is tried only when this folder is missing, and the folder it chooses may not exist
        // either.
        themePreviewActivity.fileRoot = new File(FileUtils2.themePlayDir, themePreviewActivity.getBean().name);
        // Fall back to the public storage folder when the app folder has no copy
        if (!themePreviewActivity.getFileRoot().exists()) {
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            if (externalStorageDirectory != null) {
                themePreviewActivity.fileRoot = new File(AppUtils.concatStrings(externalStorageDirectory.getPath(), "/.ThemePlay/"), themePreviewActivity.getBean().name);
            }
        }
        DisplayMetrics displayMetrics2 = themePreviewActivity.getResources().getDisplayMetrics();
        themePreviewActivity.displayMetrics = displayMetrics2;
        themePreviewActivity.getBinding().backButton.setOnClickListener(new ThemePreviewClickListener(themePreviewActivity, 0));
        themePreviewActivity.getBinding().themeName.setText(themePreviewActivity.getBean().name);
        themePreviewActivity.getBinding().downloadsText.setText(String.valueOf(themePreviewActivity.getBean().likeCount));
        themePreviewActivity.getBinding().likeButton.setImageResource(themePreviewActivity.getBean().liked ? R.drawable.ic_love_selected : R.drawable.ic_love);
        themePreviewActivity.getBinding().likeButton.setOnClickListener(new ThemePreviewClickListener(themePreviewActivity, 1));
        // The extra button stays visible only in a free build running under a package other than
        // the one named here. Its listener is attached either way.
        if (!BitmapUtil.isFreeBuild || TextUtils.equals(themePreviewActivity.getPackageName(), "launcher.novel.launcher.app.v2")) {
            themePreviewActivity.getBinding().extraButton.setVisibility(View.GONE);
        }
        themePreviewActivity.getBinding().extraButton.setOnClickListener(new ThemePreviewClickListener(themePreviewActivity, 2));
        themePreviewActivity.getBinding().actionButton.setOnClickListener(new ThemePreviewClickListener(themePreviewActivity, 3));
        themePreviewActivity.getBinding().configButton.setOnClickListener(new ThemePreviewClickListener(themePreviewActivity, 4));
        if (themePreviewActivity.getFileRoot().exists()) {
            // A JPEG wallpaper is preferred and a PNG is tried only when it is missing. The file
            // is decoded at full size.
            File file = new File(themePreviewActivity.getFileRoot(), "wallpaper.jpg");
            if (!file.exists()) {
                file = new File(themePreviewActivity.getFileRoot(), "wallpaper.png");
            }
            if (file.exists()) {
                themePreviewActivity.wallpaperBitmap = BitmapFactory.decodeFile(file.getPath());
                themePreviewActivity.getBinding().wallpaperView.setImageBitmap(themePreviewActivity.wallpaperBitmap);
            }
        }
        // Built-in themes use the wallpaper bundled in the app's resources
        if (("com.lover.launcher".equals(themePreviewActivity.getPackageName()) && AppUtils.concatStrings(themePreviewActivity.getPackageName(), ".androidL").equals(themePreviewActivity.getBean().packageName)) || ("com.welrovan.os14.launcher".equals(themePreviewActivity.getPackageName()) && AppUtils.concatStrings(themePreviewActivity.getPackageName(), ".ios").equals(themePreviewActivity.getBean().packageName))) {
            int identifier = themePreviewActivity.getResources().getIdentifier("wallpaper_internal_1", "drawable", themePreviewActivity.getPackageName());
            if (identifier > 0) {
                themePreviewActivity.wallpaperBitmap = BitmapFactory.decodeResource(themePreviewActivity.getResources(), identifier);
            }
            themePreviewActivity.getBinding().wallpaperView.setImageBitmap(themePreviewActivity.wallpaperBitmap);
        }
        themePreviewActivity.adapter = new ThemePreviewAdapter3(themePreviewActivity, themePreviewActivity);
        RecyclerView recyclerView = themePreviewActivity.getBinding().previewList;
        ThemePreviewAdapter3 listAdapter = themePreviewActivity.adapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        } else {
            recyclerView.setAdapter(listAdapter);
            RecyclerView recyclerView2 = themePreviewActivity.getBinding().previewList;
            ThemePreviewAdapter3 layoutAdapter = themePreviewActivity.adapter;
            if (layoutAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            } else {
                recyclerView2.setLayoutManager(layoutAdapter.layoutManager);
                RecyclerView recyclerView3 = themePreviewActivity.getBinding().previewList;
                ThemePreviewAdapter3 decorationAdapter = themePreviewActivity.adapter;
                if (decorationAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                } else {
                    recyclerView3.addItemDecoration(decorationAdapter.loader);
                    themePreviewActivity.themeUtil = new IconThemeLoader(themePreviewActivity);
                    // Clears the static mask bounds so that values from a previously previewed
                    // theme do not carry into this one.
                    IconThemeLoader.sMaskBounds.setEmpty();
                    Log.i("测试", "ThemePreviewActivity onCreate: " + themePreviewActivity.getBean().remote);
                    // Themes not from the store have no icons to load and get neutral icon settings:
                    // full content size, no stroke colour and the default shape.
                    if (!themePreviewActivity.getBean().remote) {
                        IconThemeLoader themeUtil2 = themePreviewActivity.getThemeUtil();
                        themeUtil2.iconContentSize = 1.0f;
                        themeUtil2.strokeColor = 0;
                        themeUtil2.strokeAutoFit = true;
                        themeUtil2.autoFitStroke[0] = false;
                        themeUtil2.setIconShape(IconShape.DEFAULT);
                    }
                    // The load starts only when fewer than 12 previews are cached; with 12 or
                    // more, none is started here.
                    if (cachedPreviews.size() < 12) {
                        BuildersKt.launch(themePreviewActivity, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                                new ThemeIconLoadTask(themePreviewActivity, null, 1));
                    }
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancelling scope also cancels every task launched with this activity as its scope.
        CoroutineScopeKt.cancel(scope, null);
        cachedPreviews.clear();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }
}
