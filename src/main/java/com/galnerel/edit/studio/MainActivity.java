/*
 * Runs the icon studio editor screen: onCreate inflates the layout, reads the "config" intent
 * extra into configName and starts the loading coroutines. It then builds the Logo, Background and
 * Global fragments with their option lists, adds a matching tab for each, and wires the view
 * pager, toolbar buttons and preview pinch gesture. Editor data lives in MutableStateFlow fields
 * exposed read-only through StateFlow views. An UPDATE_ICONS receiver, registered in onCreate and
 * unregistered in onDestroy, drives refreshIcons, which launches a refresh at most once per 100 ms
 * while an app is loaded. exportIconPack writes the config JSON and a preview to an output
 * directory, fills a per-title directory with decorations, texture, appfilter and icons, and then
 * clears saving.
 */
package com.galnerel.edit.studio;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.UriPermission;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.galnerel.edit.studio.bean.Decoration;
import com.galnerel.edit.studio.bean.IconConfig;
import com.galnerel.edit.studio.fragment.BackgroundFragment;
import com.galnerel.edit.studio.fragment.BaseFragment;
import com.galnerel.edit.studio.fragment.GlobalFragment;
import com.galnerel.edit.studio.fragment.LogoFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import launcher.novel.launcher.app.v2.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.ByteStreamsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Ref;
import kotlin.text.Charsets;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import unnamed.ActivityMainBinding;
import unnamed.AppInfo2;
import unnamed.AppUtils;
import unnamed.ArrayUtils;
import unnamed.CallbackAdapter2;
import unnamed.CallbackAdapter3;
import unnamed.DataBindingUtil;
import unnamed.DialogClickListener;
import unnamed.DispatchRunnable;
import unnamed.GestureListener;
import unnamed.IconQueue;
import unnamed.IconMap;
import unnamed.IntKeyHolder;
import unnamed.LazyFactory;
import unnamed.ListTouchListener;
import unnamed.LiveEffectUtils;
import unnamed.LoadWallpapersCoroutine;
import unnamed.MainActivityJob;
import unnamed.MainToolbarClickListener;
import unnamed.Option;
import unnamed.PageChangeListener;
import unnamed.PickedCallback;
import unnamed.PagerSyncListener;
import unnamed.Preconditions;
import unnamed.ProtoUtil;
import unnamed.ReceiverCompat;
import unnamed.RefreshCoroutine;
import unnamed.ReloadIconsCoroutine;
import unnamed.StringUtils;
import unnamed.SystemFlags;
import unnamed.TabSelectedListener;
import unnamed.ThemeHelper;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import unnamed.ThrottleState;
import unnamed.UiState;
import unnamed.ViewDataBinding;

public final class MainActivity extends AppCompatActivity {
    public static final int NO_FLAG = 0;
    /**
     * Set once in onCreate; getBinding is the checked accessor and throws if the binding is read
     * before then.
     */
    public ActivityMainBinding binding;
    /**
     * When null, exportIconPack falls back to configFlow's value for the config it serializes and
     * exports; after an export its title is set to the new name.
     */
    public IconConfig config;
    public int currentPosition;
    /**
     * While true, reloadIcons shows the save dialog instead of reloading; exportIconPack resets it
     * to false at its end.
     */
    public boolean saving;
    /**
     * Assigned only by requestFilePermission when its launcherFlag is true, each time with a fresh
     * OpenDocumentTree registration.
     */
    public ActivityResultLauncher<Uri> permissionLauncher;
    /**
     * Kept so that onDestroy unregisters the exact instance registered in onCreate.
     */
    public MainActivity$initListener$1 broadcastReceiver;
    public final String tag;
    /**
     * A Main-dispatcher scope separate from the lifecycle scope; uiState is shared in it and
     * MainActivityJob runs in it.
     */
    public final CoroutineScope scope;
    /**
     * Starts as an empty list; getDataSource returns its current value through packsFlow.
     */
    public final MutableStateFlow packsState;
    public final StateFlow packsFlow;
    /**
     * Starts null; configFlow is a read-only view of this same state, so both yield the same
     * IconConfig object.
     */
    public final MutableStateFlow configState;
    public final StateFlow configFlow;
    /**
     * The chosen app, or null; refreshIcons does nothing while it is null, and uiState and
     * iconQueue are both built over it.
     */
    public final MutableStateFlow loadedState;
    /** The chosen app (loadedState) as the studio's UI state. */
    public final StateFlow uiState;
    /** Takes the app whose icon is shown next into the editor. */
    public final IconQueue iconQueue;
    public final String logoTab;
    public final String backgroundTab;
    public final String globalTab;
    public final MutableStateFlow itemsState;
    public final StateFlow itemsFlow;
    public final MutableStateFlow drawablesState;
    public final StateFlow drawablesFlow;
    /**
     * Built on the first getIconMap call rather than at construction; exportIconPack reads its map
     * of icon-name lists.
     */
    public final Lazy iconMapLazy;
    public final Lazy settingsLazy;
    /**
     * Holds the three fragments in list order Logo, Background, Global; onCreate reads them back
     * by index 0, 1 and 2 and adds the tabs in the same order.
     */
    public final MutableStateFlow fragmentsState;
    /**
     * Name of the edited config: the "config" intent extra, or "" when it is absent;
     * showSaveDialog derives the default save name from it, and exportIconPack replaces it with
     * the exported title.
     */
    public String configName;
    /**
     * Remembers when refreshIcons last launched a refresh, for its 100 ms throttle.
     */
    public final ThrottleState throttle;
    /**
     * How many edited icons the "next" tool button has stepped through since it last started from
     * the first one; it starts over after five.
     */
    public int pendingMode;

    /**
     * Only creates flows and lazy holders; the icon map and settings factories receive this
     * activity, but they run on first use, not during construction.
     */
    public MainActivity() {
        tag = "MainActivity";
        scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        List emptyList = Collections.emptyList();
        packsState = StateFlowKt.MutableStateFlow(emptyList);
        packsFlow = FlowKt.asStateFlow(packsState);
        configState = StateFlowKt.MutableStateFlow(null);
        configFlow = FlowKt.asStateFlow(configState);
        loadedState = StateFlowKt.MutableStateFlow(null);
        // Started eagerly in scope, so it tracks loadedState from construction on; before the
        // first mapped value arrives it holds UiState(null).
        uiState = FlowKt.stateIn(FlowKt.map(loadedState, (chosen, continuation) -> new UiState((AppInfo2) chosen)),
                scope, SharingStarted.Companion.getEagerly(), new UiState(null));
        iconQueue = new IconQueue(loadedState);
        logoTab = "Logo";
        backgroundTab = "Background";
        globalTab = "Global";
        itemsState = StateFlowKt.MutableStateFlow(new ArrayList<Option>());
        itemsFlow = FlowKt.asStateFlow(itemsState);
        drawablesState = StateFlowKt.MutableStateFlow(null);
        drawablesFlow = FlowKt.asStateFlow(drawablesState);

        LazyFactory iconMapFactory = new LazyFactory(this, 0);
        iconMapLazy = LazyKt.lazy(iconMapFactory);

        LazyFactory settingsFactory = new LazyFactory(this, 1);
        settingsLazy = LazyKt.lazy(settingsFactory);

        fragmentsState = StateFlowKt.MutableStateFlow(emptyList);
        configName = "";
        throttle = new ThrottleState(1);
    }

    /**
     * Always asks requestFilePermission to show its dialog, while bit 2 of flags controls the
     * launcher: flags 1 gives (1 & 2) == 0, so a launcher is registered, whereas flags 3 gives 2,
     * so none is.
     */
    public static void checkStoragePermission(MainActivity activity, int flags) {
        activity.requestFilePermission(true, (flags & 2) == 0);
    }

    /**
     * Builds the editor. Order matters here: binding must be set before any getBinding call below,
     * and fragmentsState must be filled before its elements are read back by index.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.applyTheme(this);
        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.getClass();
        this.binding = (ActivityMainBinding) binding;
        View view = findViewById(R.id.main);
        CallbackAdapter3 insetsListener = new CallbackAdapter3(26);
        ViewCompat.setOnApplyWindowInsetsListener(view, insetsListener);
        Intent intent = getIntent();
        // A missing intent and a missing "config" extra both leave configName empty.
        configName = intent != null ? intent.getStringExtra("config") : null;
        if (configName == null) {
            configName = "";
        }
        // This coroutine runs in the lifecycle scope, while the job below runs in the activity's
        // own scope.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadWallpapersCoroutine(this, null, 4));
        MainActivityJob job = new MainActivityJob(this, null, 5);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
        BaseFragment backgroundFragment;
        BaseFragment globalFragment;
        BaseFragment logoFragment = new LogoFragment();
        // Each fragment gets configState's value as it is at this moment; this code does not copy
        // later config changes into these fields.
        logoFragment.iconConfig = (IconConfig) configState.getValue();
        backgroundFragment = new BackgroundFragment();
        backgroundFragment.iconConfig = (IconConfig) configState.getValue();
        globalFragment = new GlobalFragment();
        globalFragment.iconConfig = (IconConfig) configState.getValue();
        List fragments = ArrayUtils.listOf(new BaseFragment[]{logoFragment, backgroundFragment, globalFragment});
        fragmentsState.setValue(fragments);
        // The variable backgroundFragment is reused for each fragment in turn; index 0 holds the
        // Logo fragment.
        backgroundFragment = (BaseFragment) ((List) fragmentsState.getValue()).get(0);
        ArrayList<Option> logoOptions = new ArrayList<>();
        // Each Option pairs a label with a drawable resource; the Logo page gets eight of them, in
        // the order listed.
        logoOptions.add(new Option("Logo", R.drawable.ic_launcher_foreground));
        logoOptions.add(new Option("Color", R.drawable.ic_fill_light));
        logoOptions.add(new Option("Stroke", R.drawable.ic_storke));
        logoOptions.add(new Option("InnerShadow", R.drawable.icon_in_shadow_ic));
        logoOptions.add(new Option("Shadow", R.drawable.icon_out_shadow_ic));
        logoOptions.add(new Option("LongShadow", R.drawable.icon_long_shadow_ic));
        logoOptions.add(new Option("Blur", R.drawable.ic_logo_blur));
        logoOptions.add(new Option("\u7b2c\u4e09\u65b9\u524d\u666f\u56fe", R.drawable.icon_long_shadow_ic));
        backgroundFragment.setItems(logoOptions);
        // Index 1 is the Background fragment, which gets five options.
        backgroundFragment = (BaseFragment) ((List) fragmentsState.getValue()).get(1);
        ArrayList<Option> bgOptions = new ArrayList<>();
        bgOptions.add(new Option("Shape", R.drawable.lib_ic_adaptive_shape_square_round));
        bgOptions.add(new Option("Color", R.drawable.ic_fill_light));
        bgOptions.add(new Option("Stroke", R.drawable.ic_storke));
        bgOptions.add(new Option("InnerShadow", R.drawable.icon_in_shadow_ic));
        bgOptions.add(new Option("Shadow", R.drawable.icon_out_shadow_ic));
        backgroundFragment.setItems(bgOptions);
        // Index 2 is the Global fragment; its three options share one drawable.
        backgroundFragment = (BaseFragment) ((List) fragmentsState.getValue()).get(2);
        ArrayList<Option> globalOptions = new ArrayList<>();
        globalOptions.add(new Option("Glossy", R.drawable.lib_ic_adaptive_shape_square_round));
        globalOptions.add(new Option("Texture", R.drawable.lib_ic_adaptive_shape_square_round));
        globalOptions.add(new Option("Decoration", R.drawable.lib_ic_adaptive_shape_square_round));
        backgroundFragment.setItems(globalOptions);
        TabLayout tabLayout = getBinding().tabLayout;
        TabLayout.Tab tab = getBinding().tabLayout.newTab();
        tab.setText(logoTab);
        tab.setTag(logoTab);
        // The second argument selects a tab only when the layout is still empty, so the first tab
        // added, Logo, starts selected and the other two do not.
        tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
        tabLayout = getBinding().tabLayout;
        tab = getBinding().tabLayout.newTab();
        tab.setText(backgroundTab);
        tab.setTag(backgroundTab);
        tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
        tabLayout = getBinding().tabLayout;
        tab = getBinding().tabLayout.newTab();
        tab.setText(globalTab);
        tab.setTag(globalTab);
        tabLayout.addTab(tab, tabLayout.getTabCount() == 0);

        tabLayout = getBinding().tabLayout;
        TabSelectedListener tabSelectedListener = new TabSelectedListener(this, 0);
        // addOnTabSelectedListener keeps the same listener from being registered twice.
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        // The tabs are added by hand rather than taken from this adapter, so keep their order the
        // same as the fragment order in fragmentsState.
        getBinding().viewPager.setAdapter(new PagerSyncListener(this, Objects.requireNonNull(getSupportFragmentManager())));
        getBinding().viewPager.addOnPageChangeListener(new PageChangeListener(0, this));
        MainActivity$initListener$1 receiver = new MainActivity$initListener$1(this);
        broadcastReceiver = receiver;
        // Registered here and removed in onDestroy; each UPDATE_ICONS broadcast leads to
        // refreshIcons.
        ReceiverCompat.registerReceiver(this, receiver, new IntentFilter("UPDATE_ICONS"), null, 4);
        getBinding().thirdToolButton.setOnClickListener(new MainToolbarClickListener(this, 2));
        getBinding().fourthToolButton.setOnClickListener(new MainToolbarClickListener(this, 3));
        // Touches on the preview area pass through ListTouchListener to this detector, which
        // reports pinch scaling to GestureListener.
        ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(this, new GestureListener(this));
        getBinding().previewArea.setOnTouchListener(new ListTouchListener(1, scaleGestureDetector));

        getBinding().firstToolButton.setOnClickListener(new MainToolbarClickListener(this, 0));
        getBinding().secondToolButton.setOnClickListener(new MainToolbarClickListener(this, 1));
        // Checks a read permission only when SystemFlags.isModern is set: READ_MEDIA_IMAGES when
        // isTiramisu is also set, otherwise READ_EXTERNAL_STORAGE; checkSelfPermission returns 0
        // (PERMISSION_GRANTED) when granted.
        if (SystemFlags.isModern) {
            if (SystemFlags.isTiramisu) {
                if (checkSelfPermission("android.permission.READ_MEDIA_IMAGES") != 0) {
                    // When the permission is not granted, the folder-access dialog is shown and a
                    // launcher registered, and then the runtime request goes out with code 100,
                    // which onRequestPermissionsResult handles.
                    requestFilePermission(true, true);
                    requestPermissions(new String[]{"android.permission.READ_MEDIA_IMAGES"}, 100);
                } else {
                    // When it is already granted, flags 1 shows the dialog and registers a
                    // launcher, unless a persisted icon_studio read grant makes
                    // requestFilePermission return first.
                    checkStoragePermission(this, 1);
                }
            } else if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != 0) {
                // On this branch the dialog is not shown; only the launcher is registered.
                requestFilePermission(false, true);
                requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 100);
            } else {
                checkStoragePermission(this, 1);
            }
        }
        getBinding().fifthToolButton.setOnClickListener(new MainToolbarClickListener(this, 4));
        getBinding().sixthToolButton.setOnClickListener(new MainToolbarClickListener(this, 5));
        getBinding().seventhToolButton.setOnClickListener(new MainToolbarClickListener(this, 6));
        getBinding().eighthToolButton.setOnClickListener(new MainToolbarClickListener(this, 7));
    }

    /**
     * Exports the current config under the title str. lib receives configs.json and preview.png,
     * and file, when not null, is a directory whose contents are moved into lib at the end. Write
     * failures throw IOException, and saving then stays true because the reset at the end is never
     * reached.
     */
    public static final void exportIconPack(MainActivity mainActivity, Context ctx, File lib, String str, File file) throws IOException {
        File str2 = new File(lib, "configs.json");
        IconConfig config = mainActivity.config;
        if (config == null) {
            config = (IconConfig) mainActivity.configFlow.getValue();
        }
        // configFlow is a view of configState, so when the config field is null this is the same
        // object as config and the title is simply set twice.
        IconConfig valueConfig = (IconConfig) mainActivity.configState.getValue();
        if (valueConfig != null) {
            valueConfig.setTitle(str);
        }
        if (config != null) {
            config.setTitle(str);
        }
        // Serialized after the title is set, so configs.json carries the new title.
        String json = new Gson().toJson(config);
        FilesKt.writeText(str2, json, Charsets.UTF_8);
        File bitmapFile = new File(lib, "preview.png");
        Drawable drawable = mainActivity.getBinding().previewImage.getDrawable();
        drawable.getClass();
        // The preview is whatever drawable the preview image shows now; getClass() makes a null
        // drawable fail here.
        Bitmap bitmap = AppInfo2.toBitmap(drawable);
        FileOutputStream fis = new FileOutputStream(bitmapFile);
        // If compress throws, the stream is closed with the failure attached through
        // closeWithSuppressed and the failure is rethrown; on success the stream is closed just
        // after. Each file written below is guarded by the same pattern.
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fis);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                LiveEffectUtils.closeWithSuppressed(fis, e);
            }
        }
        fis.close();
        // Throws NullPointerException when neither the config field nor configFlow supplied a
        // config; by that point configs.json and preview.png are already written.
        config.getClass();
        IconMap iconMap = (IconMap) mainActivity.getIconMap().getValue();
        iconMap.getClass();
        String iconPack = config.getIconPack();
        String title = config.getTitle();
        // Both paths come from the config: the pack directory from its icon pack and the title
        // directory from its newly set title.
        String packDirPath = Preconditions.getPackDir(ctx, iconPack);
        String titleDirPath = Preconditions.getTitleDir(ctx, title);
        File titleDirFile = new File(titleDirPath);
        File packDirFile = new File(packDirPath);
        // The title directory is made first: decorations, the texture and, without a pack
        // directory (the "Default" base), the bundled appfilter and drawables are written into it.
        if (!titleDirFile.exists()) {
            titleDirFile.mkdirs();
        }
        // Each decoration image is read from <external files>/icon_studio/decoration/<name> and
        // re-encoded as PNG under the same name in the title directory; a file that is missing, or
        // that BitmapFactory cannot decode (it then returns null), is skipped.
        for (Decoration decoration : config.getGlobal().getDecorations()) {
            String name = decoration.getName();
            name.getClass();
            File file2 = ctx.getExternalFilesDir(null);
            String path = ProtoUtil.concat(file2 != null ? file2.getAbsolutePath() : null, "/icon_studio/decoration/", name);
            File decFile = new File(path);
            Bitmap bitmap2;
            if (decFile.exists()) {
                bitmap2 = BitmapFactory.decodeFile(decFile.getAbsolutePath());
            } else {
                bitmap2 = null;
            }
            if (bitmap2 != null) {
                String name2 = decoration.getName();
                File decStoreFile = new File(titleDirFile, name2);
                FileOutputStream fos = new FileOutputStream(decStoreFile);
                try {
                    bitmap2.compress(Bitmap.CompressFormat.PNG, 100, fos);
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        LiveEffectUtils.closeWithSuppressed(fos, e);
                    }
                }
                fos.close();
            }
        }
        // The texture is copied the same way, from icon_studio/texture/, and only when the texture
        // is enabled; its type string serves as the file name.
        if (config.getGlobal().getTexture().getEnabled()) {
            String texName = config.getGlobal().getTexture().getType();
            texName.getClass();
            Bitmap texBitmap = null;
            File texFile = ctx.getExternalFilesDir(null);
            String texPath = ProtoUtil.concat(texFile != null ? texFile.getAbsolutePath() : null, "/icon_studio/texture/", texName);
            File texFileObj = new File(texPath);
            if (texFileObj.exists()) {
                texBitmap = BitmapFactory.decodeFile(texFileObj.getAbsolutePath());
            }
            if (texBitmap != null) {
                String texName2 = config.getGlobal().getTexture().getType();
                File texStoreFile = new File(titleDirFile, texName2);
                FileOutputStream texFos = new FileOutputStream(texStoreFile);
                try {
                    texBitmap.compress(Bitmap.CompressFormat.PNG, 100, texFos);
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        LiveEffectUtils.closeWithSuppressed(texFos, e);
                    }
                }
                texFos.close();
            }
        }
        // When a pack directory exists, its whole tree is copied over the title directory with
        // overwrite on; the bundled files below are written only when it is absent.
        if (packDirFile.exists()) {
            IntKeyHolder defOpts = new IntKeyHolder(6);
            FilesKt.copyRecursively(packDirFile, titleDirFile, true, defOpts);
        } else {
            // The bundled appfilter is copied to appfilter.xml in 8192-byte chunks; any Exception
            // here is printed and swallowed, so the icons are still written.
            File appFilterFile = new File(titleDirFile, "appfilter.xml");
            try {
                Resources resources = ctx.getResources();
                InputStream rawIs = resources.openRawResource(R.raw.appfilter_android_wallpaper_iconpack);
                try {
                    FileOutputStream appFilterFos = new FileOutputStream(appFilterFile);
                    try {
                        rawIs.getClass();
                        ByteStreamsKt.copyTo(rawIs, appFilterFos, 8192);
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            LiveEffectUtils.closeWithSuppressed(appFilterFos, e);
                        }
                    }
                    appFilterFos.close();
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        LiveEffectUtils.closeWithSuppressed(rawIs, e);
                    }
                }
                rawIs.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Every name in every list of the icon map is looked up as a drawable of this package,
            // and getIdentifier returns 0 for unknown names, so those are skipped; a name such as
            // clock with a matching drawable becomes clock.png.
            Iterable iconLists = iconMap.getMap().values();
            iconLists.getClass();
            for (Object item : iconLists) {
                List iconList = (List) item;
                iconList.getClass();
                for (String iconName : (Iterable<String>) iconList) {
                    int resId = ctx.getResources().getIdentifier(iconName, "drawable", ctx.getPackageName());
                    if (resId > 0) {
                        Bitmap iconBitmap = BitmapFactory.decodeResource(ctx.getResources(), resId);
                        String iconFileName = AppUtils.concatStrings(iconName, ".png");
                        File iconFile = new File(titleDirFile, iconFileName);
                        FileOutputStream iconFos = new FileOutputStream(iconFile);
                        try {
                            iconBitmap.compress(Bitmap.CompressFormat.PNG, 100, iconFos);
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                LiveEffectUtils.closeWithSuppressed(iconFos, e);
                            }
                        }
                        iconFos.close();
                    }
                }
            }
        }
        // Overwrite is false, so a name already present in lib goes to the IntKeyHolder error
        // handler instead of being replaced; the source directory is deleted afterwards.
        if (file != null) {
            FilesKt.copyRecursively(file, lib, false, new IntKeyHolder(6));
            FilesKt.deleteRecursively(file);
        }
        // Only after every file is written does the activity take the new title and clear saving.
        mainActivity.configName = str;
        IconConfig cfg = mainActivity.config;
        if (cfg != null) {
            cfg.setTitle(str);
        }
        mainActivity.saving = false;
        Runnable runnable = (Runnable) new DispatchRunnable(ctx, 12, str);
        // runOnUiThread runs the runnable on the main thread, whichever thread called the export.
        mainActivity.runOnUiThread(runnable);
    }

    /**
     * While saving is set, shows the save dialog with a notice instead of reloading. Otherwise it
     * hides the content panel behind the loading view and launches ReloadIconsCoroutine on the
     * main dispatcher, passing z through.
     */
    public final void reloadIcons(boolean z) {
        if (saving) {
            showSaveDialog("\u9700\u8981\u5148\u65b0\u5efa\u65b0\u7684IconPack \u624d\u80fd\u4f7f\u7528\u81ea\u5b9a\u4e49\u56fe\u6807\u529f\u80fd");
        } else {
            getBinding().contentPanel.setVisibility(View.GONE);
            getBinding().loadingView.setVisibility(View.VISIBLE);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, new ReloadIconsCoroutine(this, z, null));
        }
    }

    /**
     * Returns early when a persisted folder grant is already held. Otherwise it registers a
     * folder-tree picker when launcherFlag is true and shows an explanation dialog when showDialog
     * is true; the two flags act independently.
     */
    public final void requestFilePermission(boolean showDialog, boolean launcherFlag) {
        // Build target URI for icon_studio folder
        File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        String pictureDirPath = picturesDir.getAbsolutePath();
        // targetUri appears only in the log line below; the grant match is made by substring, not
        // against this URI.
        String targetUriStr = "file://".concat(pictureDirPath + "/icon_studio");
        Uri targetUri = Uri.parse(targetUriStr);

        // Check existing persisted permissions
        ContentResolver contentResolver = getContentResolver();
        List permissions = contentResolver.getPersistedUriPermissions();
        Iterator iterator = permissions.iterator();

        while (iterator.hasNext()) {
            UriPermission perm = (UriPermission) iterator.next();
            boolean canRead = perm.isReadPermission();
            String msg = "hasStorageAccessPermission: " + perm.getUri() + " " + canRead + " " + targetUri;
            Log.i(tag, msg);
            String uriString = perm.getUri().toString();
            boolean containsIconStudio = StringUtils.contains(uriString, "icon_studio", false);
            // The first persisted grant whose URI contains icon_studio and allows reading ends the
            // method, so neither the launcher nor the dialog is set up; a write-only grant does
            // not count.
            if (containsIconStudio) {
                boolean isRead = perm.isReadPermission();
                if (isRead) {
                    return;
                }
            }
        }

        // Register launcher if requested
        ActivityResultContracts.OpenDocumentTree contract = new ActivityResultContracts.OpenDocumentTree();
        if (launcherFlag) {
            PickedCallback picked = new CallbackAdapter2(9, this);
            // registerForActivityResult may only be called before the activity is started, which
            // is why onRequestPermissionsResult passes flags 3 and so keeps launcherFlag false;
            // each new call replaces permissionLauncher.
            permissionLauncher = registerForActivityResult(contract, picked::onPicked);
        }

        // Show dialog
        if (showDialog) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, 0);
            builder.setTitle("获取文件权限");

            Resources resources = Resources.getSystem();
            // The message names the Pictures/icon_studio path the user is asked to grant access
            // to.
            String msg = ProtoUtil.concat("请授予", AppUtils.concatStrings(picturesDir.getAbsolutePath(), "/icon_studio"), "读写权限，如果没有文件，先创建icon_studio文件夹");
            builder.setMessage(msg);
            MaterialShapeDrawable bgDrawable = (MaterialShapeDrawable) builder.getBackground();
            bgDrawable.getClass();
            // The corner size is 24 dp converted to pixels with the system display density and
            // truncated: at density 2.75 it is 66.0, giving 66.
            float cornerRadius = resources.getDisplayMetrics().density * 24.0f;
            int cornerOffset = (int) cornerRadius;
            bgDrawable.setCornerSize(cornerOffset);

            DialogClickListener clickListener = new DialogClickListener(3, this);
            builder.setPositiveButton("确定", clickListener);
            builder.show();
        }
    }

    /**
     * Shows a name prompt titled str; SaveClickListener receives the EditText, the configs
     * directory path and the ref holding the default name.
     */
    public final void showSaveDialog(String str) {
        File externalDir = getExternalFilesDir(null);
        // note is the configs directory, <external files>/icon_studio/configs, created below if it
        // is absent so the existence checks have a place to look.
        String note = AppUtils.concatStrings(externalDir != null ? externalDir.getAbsolutePath() : null, "/icon_studio/configs");
        Ref.ObjectRef ref = new Ref.ObjectRef();
        ref.element = configName;
        // Only the name IconPack is de-duplicated: the first free name among IconPack and IconPack
        // 1 through IconPack 99 is used. With IconPack and IconPack 1 present, index reaches 2 and
        // IconPack 2 is chosen; if all 100 exist, the current time in milliseconds is appended
        // with no space.
        if (LiveEffectUtils.equalsNullable(configName, "IconPack")) {
            String base = (String) ref.element;
            File dir = new File(note);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            int index = 0;
            String current = base;
            while (index < 100) {
                if (!new File(dir, current).exists()) {
                    break;
                }
                index++;
                current = base + " " + index;
            }
            if (index >= 100) {
                current = base + System.currentTimeMillis();
            }
            ref.element = current;
        }
        EditText editText = new EditText(this);
        editText.setText((CharSequence) ref.element);
        // The padding values are in pixels, not dp.
        editText.setPadding(72, 32, 72, 32);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.Lib_M3_Dark_Dialog)
            .setTitle(str)
            .setView(editText);
        SaveClickListener saveListener = new SaveClickListener(ref, editText, this, note, this);
        builder.setPositiveButton("确定", saveListener);
        // A null listener on the negative button just dismisses the dialog.
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    /**
     * Does nothing while no app is loaded. Otherwise it launches RefreshCoroutine only when more
     * than 100 ms have passed since the last launch: with lastTime 1000, a call at 1080 is
     * dropped, and one at 1150 launches and moves lastTime to about 1150.
     */
    public final void refreshIcons() {
        Object loaded = loadedState.getValue();
        if (loaded != null) {
            ThrottleState throttleState = throttle;
            long currentTime = System.currentTimeMillis();
            long lastTime = throttleState.lastTime;
            long elapsed = currentTime - lastTime;
            long threshold = 100L;
            boolean shouldRefresh = elapsed > threshold;
            if (shouldRefresh) {
                throttleState.lastTime = System.currentTimeMillis();
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
                BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new RefreshCoroutine(this, null, 1));
            }
        }
    }

    /**
     * If onCreate never got as far as registering the receiver, the field is null and this throws
     * instead of unregistering.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        MainActivity$initListener$1 receiver = broadcastReceiver;
        if (receiver == null) {
            LiveEffectUtils.throwUninitialized("broadcastReceiver");
            throw null;
        }
        unregisterReceiver(receiver);
    }

    /**
     * Handles the code-100 request made in onCreate. When the first result is granted (0),
     * checkStoragePermission with flags 3 shows the folder dialog without registering a launcher;
     * a denial is only logged.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        permissions.getClass();
        grantResults.getClass();
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request delivers no results
        if (grantResults.length == 0) {
            return;
        }
        int firstResult = grantResults[0];
        String logMessage = "onRequestPermissionsResult: " + requestCode + " " + firstResult;
        Log.i(tag, logMessage);
        if (requestCode == 100) {
            boolean isGranted = grantResults[0] == 0;
            if (isGranted) {
                checkStoragePermission(this, 3);
                return;
            }
        }
    }

    /**
     * Never returns null: before onCreate sets the binding, this path ends in a throw.
     */
    public final ActivityMainBinding getBinding() {
        ActivityMainBinding binding = this.binding;
        if (binding == null) {
            LiveEffectUtils.throwUninitialized("binding");
            throw null;
        }
        return binding;
    }

    /**
     * The first call runs the settings factory; Kotlin's lazy synchronizes that first
     * initialization, and later calls return the same flow.
     */
    public final MutableStateFlow getSettings() {
        return ((MutableStateFlow) settingsLazy.getValue());
    }

    /**
     * The UI state: its selected apps are the app chosen in the editor.
     */
    public final StateFlow getUiState() {
        return uiState;
    }

    /**
     * The apps of the icon strip: the current value of the packs state.
     */
    public final List getDataSource() {
        return (List) packsFlow.getValue();
    }

    /**
     * Same lazy pattern as getSettings, so the icon map flow is created once, on the first call.
     */
    public final MutableStateFlow getIconMap() {
        return ((MutableStateFlow) iconMapLazy.getValue());
    }
}
