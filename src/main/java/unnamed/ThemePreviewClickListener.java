/*
 * Handles clicks on the theme preview screen, with the action chosen by the index given at
 * construction. All state lives on the ThemePreviewActivity: its bean holds the theme's name,
 * package and like data, its binding holds the views, and its theme state holds the icon and shape
 * settings. Applying a theme stores preferences and sends broadcasts. It then installs the theme's
 * widgets by download, copy or direct run, starts background coroutines for icons and wallpaper,
 * and posts two delayed follow-up tasks. The last branch deletes the theme's files and broadcasts
 * its removal.
 */
package unnamed;

import android.content.Intent;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.customization.picker.data.bean.WidgetApplyInfo;
import com.android.customization.picker.data.config.LauncherResetConfig;
import com.android.customization.picker.data.config.WidgetConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrovan.theme.ThemeLoader;
import com.welrovan.theme.store.MobclickThemeReceiver;
import com.welrovan.theme.store.ThemePreviewActivity;
import com.welrovan.theme.store.fragment.ThemePreviewConfigFragment;
import com.lib.request.PrefUtils;
import com.lib.request.Request;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import launcher.novel.launcher.app.v2.R;

import org.json.JSONObject;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ThemePreviewClickListener
implements View.OnClickListener {
    /**
     * Selects the action in onClick: 0 closes, 1 toggles the like, 2 opens the config pane, 3
     * applies the theme, and any other value deletes the theme and closes.
     */
    public final int index;
    public final ThemePreviewActivity activity;

    public ThemePreviewClickListener(ThemePreviewActivity themePreviewActivity, int index) {
        this.index = index;
        this.activity = themePreviewActivity;
    }

    @Override
    public final void onClick(View view) {
        // Every throwable, checked ones included, goes to sneakyThrow and is rethrown unchanged,
        // so a failure in any branch reaches the caller unwrapped.
        try {
            int index = this.index;
            ThemePreviewActivity activity = this.activity;
            switch (index) {
                case 0: {
                    ArrayList previews = ThemePreviewActivity.cachedPreviews;
                    activity.finish();
                    return;
                }
                case 1: {
                    ArrayList previews = ThemePreviewActivity.cachedPreviews;
                    // The flag is flipped before the count changes, so the new state sets the
                    // direction. Liked false with 10 likes becomes liked true with 11, the
                    // selected heart icon and an up vote.
                    activity.getBean().liked = !activity.getBean().liked;
                    if (activity.getBean().liked) {
                        activity.getBean().likeCount++;
                        activity.getBinding().likeButton.setImageResource(R.drawable.ic_love_selected);
                        ThemeLoader.voteUp(activity, activity.getBean());
                    } else {
                        activity.getBean().likeCount--;
                        activity.getBinding().likeButton.setImageResource(R.drawable.ic_love);
                        ThemeLoader.voteDown(activity, activity.getBean());
                    }
                    String fileName = activity.getBean().name;
                    // The count and liked flag are stored under the theme name, then the count is
                    // shown in downloadsText.
                    ThemeLoader.setLikeNum(activity, activity.getBean().likeCount, fileName);
                    ThemeLoader.setLiked(activity, activity.getBean().name, activity.getBean().liked);
                    activity.getBinding().downloadsText.setText(String.valueOf(activity.getBean().likeCount));
                    return;
                }
                case 2: {
                    ArrayList previews = ThemePreviewActivity.cachedPreviews;
                    // Show the config pane and hide the info panel and bottom bar.
                    activity.getBinding().configContainer.setVisibility(View.VISIBLE);
                    activity.getBinding().infoPanel.setVisibility(View.GONE);
                    activity.getBinding().bottomBar.setVisibility(View.GONE);
                    (activity.configFragment = new ThemePreviewConfigFragment()).themeState = activity.getThemeUtil();
                    FragmentManager manager = activity.getSupportFragmentManager();
                    // Calling getClass() on a null reference throws NullPointerException, so these
                    // calls act as null checks; the same idiom recurs below.
                    manager.getClass();
                    FragmentTransaction transaction = manager.beginTransaction();
                    ThemePreviewConfigFragment configFragment = activity.configFragment;
                    configFragment.getClass();
                    // replace removes whatever fragment already sits in config_container, so
                    // repeated clicks leave one fragment there, not a pile.
                    transaction.replace(R.id.config_container, configFragment, null);
                    transaction.commit();
                    return;
                }
                case 3: {
                    ArrayList previews = ThemePreviewActivity.cachedPreviews;
                    ThemePreviewActivity themeActivity = this.activity;
                    // The applying view doubles as a guard. It is made visible at once, so while
                    // it stays visible later clicks reach the final return and do nothing.
                    if (themeActivity.getBinding().applyingView.getVisibility() == View.GONE) {
                        themeActivity.getBinding().applyingView.setVisibility(View.VISIBLE);
                        String packageName = themeActivity.getBean().packageName;
                        int loaderState = ThemeLoader.ZERO;
                        // commit() writes the package name synchronously, before the broadcasts
                        // below are sent.
                        PreferenceManager.getDefaultSharedPreferences(themeActivity).edit()
                                .putString("pref_theme_package_name", packageName).commit();
                        ThemeLoader.saveThemeFileName(themeActivity, themeActivity.getBean().name);
                        // Both broadcasts are limited to this app's own package. The first carries
                        // the package name; the second carries the theme name as both file name
                        // and name, plus the package.
                        Intent intent = new Intent("action_download_and_apply_theme");
                        intent.putExtra("extra_theme_package_name", themeActivity.getBean().packageName);
                        intent.setPackage(themeActivity.getPackageName());
                        themeActivity.sendBroadcast(intent);
                        Intent applyIntent = new Intent(AppUtils.concatStrings(themeActivity.getPackageName(), ".ACTION_APPLY_THEME"));
                        String fileName = themeActivity.getBean().name;
                        fileName.getClass();
                        applyIntent.putExtra("EXTRA_THEME_FILE_NAME", fileName);
                        applyIntent.putExtra("EXTRA_THEME_PKG", themeActivity.getBean().packageName);
                        applyIntent.putExtra("EXTRA_THEME_NAME", themeActivity.getBean().name);
                        applyIntent.setPackage(themeActivity.getPackageName());
                        themeActivity.sendBroadcast(applyIntent);
                        String themeDir = FileUtils2.themePlayDir;
                        String themeName = themeActivity.getBean().name;
                        themeName.getClass();
                        // The theme folder is named after the raw, untrimmed theme name under
                        // themePlayDir, and local widget sources are resolved inside it.
                        File file = new File(themeDir, themeName);
                        File adapterFile = new File(file, "icon_color_adapter.json");
                        CallbackAdapter3 logger = SharedPoolHolder.defaultPool;
                        logger.setTag("IconPackComposeUtils");
                        CallbackAdapter3.logWarn();
                        // Widgets come from icon_color_adapter.json when the theme has one,
                        // otherwise from the theme's launcher layout config. Each branch passes
                        // its own mode, 0 or 1, to the action and the copy task.
                        if (adapterFile.exists()) {
                            String json = FilesKt.readText(adapterFile, Charsets.UTF_8);
                            JSONObject object = new JSONObject(json);
                            logger.setTag("IconPackComposeUtils");
                            CallbackAdapter3.logWarn();
                            // widget_cfgs is read as text and parsed by Gson into a list of
                            // WidgetApplyInfo; the anonymous TypeToken subclass keeps the generic
                            // element type that erasure would lose.
                            String widgetCfgs = object.optString("widget_cfgs");
                            try {
                                Type type = new TypeToken<ArrayList<WidgetApplyInfo>>() {
                                }.getType();
                                Object parsed = new Gson().fromJson(widgetCfgs, type);
                                // A null parse result fails this check and lands in the catch
                                // below, which logs it and installs no widgets.
                                parsed.getClass();
                                List list = (List) parsed;
                                int size = list.size();
                                for (int i = 0; i < size; i++) {
                                    WidgetApplyInfo info = (WidgetApplyInfo) list.get(i);
                                    CallbackAdapter3 widgetLogger = SharedPoolHolder.defaultPool;
                                    widgetLogger.setTag("IconPackComposeUtils");
                                    CallbackAdapter3.logWarn();
                                    String widgetType = info.widgetType;
                                    String widgetName = info.widgetName;
                                    String download_url = info.download_url;
                                    widgetLogger.setTag("IconPackComposeUtils");
                                    CallbackAdapter3.logWarn();
                                    // Each widget resolves to a local resource file by type and
                                    // name. The action that installs it is built first and run at
                                    // once, after a download, or after a copy.
                                    File widgetFile = PrefUtils.Companion.getResFile(themeActivity, widgetType, widgetName);
                                    WidgetInstallAction action = new WidgetInstallAction(themeActivity, widgetType, widgetName, download_url, 0);
                                    // Three cases follow. If the file is present, the action runs
                                    // now. If the URL starts with http, it is downloaded to the
                                    // file. If it names a file inside the theme folder, that file
                                    // is copied on a background executor. If none holds, the
                                    // widget is skipped.
                                    if (!widgetFile.exists()) {
                                        // The false argument makes the prefix test case-sensitive,
                                        // so a URL starting with HTTP falls through to the local
                                        // file check.
                                        if (StringsKt.startsWith(download_url, "http", false)) {
                                            widgetLogger.setTag("IconPackComposeUtils");
                                            CallbackAdapter3.logWarn();
                                            HashMap callbacks = Request.pendingCallbacks;
                                            Request.Companion.downloadRes(themeActivity, download_url, widgetFile, new WidgetDownloadCallback(action));
                                        } else if (new File(file, download_url).exists()) {
                                            widgetLogger.setTag("IconPackComposeUtils");
                                            CallbackAdapter3.logWarn();
                                            WidgetCopyTask task = new WidgetCopyTask(themeActivity, widgetType, download_url, file, widgetFile, action, 0);
                                            BackgroundExecutor.execute(task);
                                        }
                                    } else {
                                        widgetLogger.setTag("IconPackComposeUtils");
                                        CallbackAdapter3.logWarn();
                                        action.invoke();
                                    }
                                }
                            } catch (Exception exception) {
                                // Any failure ends the loop, so widgets after the failing one are
                                // not installed.
                                SharedPoolHolder.defaultPool.setTag("IconPackComposeUtils");
                                CallbackAdapter3.logError();
                            }
                        } else {
                            // Without the JSON file, widget entries come from the launcher layout
                            // config in the theme folder, and entries with no download URL are
                            // skipped.
                            LauncherResetConfig config = LauncherLayoutParser.loadFromDirectory(themeDir, themeName);
                            if (!config.getWidgets().isEmpty()) {
                                for (WidgetConfig widgetConfig : config.getWidgets()) {
                                    String widgetType = widgetConfig.getWidgetType();
                                    String widgetName = widgetConfig.getWidgetName();
                                    String downloadUrl = widgetConfig.getDownloadUrl();
                                    if (downloadUrl != null) {
                                        CallbackAdapter3 widgetLogger = SharedPoolHolder.defaultPool;
                                        widgetLogger.setTag("IconPackComposeUtils");
                                        CallbackAdapter3.logWarn();
                                        File widgetFile = PrefUtils.Companion.getResFile(themeActivity, widgetType, widgetName);
                                        WidgetInstallAction action = new WidgetInstallAction(themeActivity, widgetType, widgetName, downloadUrl, 1);
                                        if (!widgetFile.exists()) {
                                            if (StringsKt.startsWith(downloadUrl, "http", false)) {
                                                widgetLogger.setTag("IconPackComposeUtils");
                                                CallbackAdapter3.logWarn();
                                                HashMap callbacks = Request.pendingCallbacks;
                                                Request.Companion.downloadRes(themeActivity, downloadUrl, widgetFile, new WidgetDownloadCallback(action));
                                            } else if (new File(file, downloadUrl).exists()) {
                                                widgetLogger.setTag("IconPackComposeUtils");
                                                CallbackAdapter3.logWarn();
                                                BackgroundExecutor.execute(new WidgetCopyTask(themeActivity, widgetType, downloadUrl, file, widgetFile, action, 1));
                                            }
                                        } else {
                                            widgetLogger.setTag("IconPackComposeUtils");
                                            CallbackAdapter3.logWarn();
                                            action.invoke();
                                        }
                                    }
                                }
                            }
                        }
                        // Two delayed tasks are posted on the root layout: type 1 after 500 ms
                        // here and type 0 after 1200 ms at the end, so type 1 runs first.
                        themeActivity.getBinding().rootLayout.postDelayed(new ThemePreviewTask(themeActivity, 1), 500L);
                        // The activity is the scope: it is a coroutine scope of its own.
                        CoroutineScope scope = themeActivity;
                        CoroutineDispatcher defaultDispatcher = Dispatchers.getIO();
                        // Loads the theme's launcher layout config and hands it to the launcher.
                        BuildersKt.launch(scope, defaultDispatcher, CoroutineStart.DEFAULT, new ThemeIconLoadTask(themeActivity, null, 0));
                        MobclickThemeReceiver.onEvent(themeActivity.getApplicationContext(), "theme_click_apply");
                        String rawName = themeActivity.getBean().name;
                        rawName.getClass();
                        // Trims leading and trailing whitespace from the theme name.
                        int end = rawName.length() - 1;
                        int start = 0;
                        int startFound = 0;
                        // For " Ab ", start moves from 0 to 1 and the A sets startFound. Then end
                        // drops from 3 to 2 and the b stops the loop, giving subSequence(1, 3),
                        // "Ab". An all-blank name ends with start past end and yields an empty
                        // string.
                        while (start <= end) {
                            int blank;
                            // Any char with code 32 or below counts as blank, so control
                            // characters are trimmed along with spaces; startFound picks whether
                            // the front or the back end is tested.
                            if (Intrinsics.compare(rawName.charAt(startFound == 0 ? start : end), 32) <= 0) {
                                blank = 1;
                            } else {
                                blank = 0;
                            }
                            if (startFound == 0) {
                                if (blank == 0) {
                                    startFound = 1;
                                    continue;
                                }
                                start++;
                                continue;
                            }
                            if (blank == 0) {
                                break;
                            }
                            end--;
                        }
                        String trimmed = rawName.subSequence(start, end + 1).toString();
                        // The wallpaper path uses the trimmed name, unlike the theme folder above.
                        String wallpaperPath = StringUtils.concat(FileUtils2.themePlayDir, trimmed, "/wallpaper.jpg");
                        // External storage is tried only when the theme-folder wallpaper is
                        // missing and the activity holds no bitmap. Otherwise the theme-folder
                        // path is applied, even when only the bitmap exists.
                        if (!FileUtils2.exists(wallpaperPath) && themeActivity.wallpaperBitmap == null) {
                            try {
                                String externalPath = Environment.getExternalStorageDirectory().toString() + "/.ThemePlay/"
                                        + trimmed + "/wallpaper.jpg";
                                // A missing external file does nothing, and any exception here is
                                // swallowed so the apply goes on.
                                if (FileUtils2.exists(externalPath)) {
                                    CoroutineDispatcher dispatcher = Dispatchers.getIO();
                                    BuildersKt.launch(themeActivity, dispatcher, CoroutineStart.DEFAULT, new WallpaperApplyJob(themeActivity, externalPath, null, 5));
                                }
                            } catch (Exception exception) {}
                        } else {
                            CoroutineDispatcher dispatcher = Dispatchers.getIO();
                            BuildersKt.launch(themeActivity, dispatcher, CoroutineStart.DEFAULT, new WallpaperApplyJob(themeActivity, wallpaperPath, null, 5));
                        }
                        // The settings chosen in the preview are copied, one key at a time, into
                        // the PreferenceHelper prefs named for this activity, each change
                        // committed before the next.
                        float contentScale = themeActivity.getThemeUtil().iconContentSize;
                        PreferenceHelper scalePrefs = PreferenceHelper.getInstance(themeActivity);
                        PreferenceHelper.put(scalePrefs.getEditor(PreferenceHelper.getPrefsName(themeActivity)), "theme_content_size_scale", contentScale);
                        scalePrefs.commit();
                        int iconThemeMatch = themeActivity.getThemeUtil().matchIndex;
                        PreferenceHelper.getInstance(themeActivity).putInt(iconThemeMatch, PreferenceHelper.getPrefsName(themeActivity), "icon_theme_match");
                        boolean strokeAutoFit = themeActivity.getThemeUtil().strokeAutoFit;
                        PreferenceManager.getDefaultSharedPreferences(themeActivity);
                        PreferenceHelper autoFitPrefs = PreferenceHelper.getInstance(themeActivity);
                        PreferenceHelper.put(autoFitPrefs.getEditor(PreferenceHelper.getPrefsName(themeActivity)), "shape_stroke_color_auto_fit", strokeAutoFit);
                        autoFitPrefs.commit();
                        int strokeColor = themeActivity.getThemeUtil().strokeColor;
                        PreferenceManager.getDefaultSharedPreferences(themeActivity);
                        PreferenceHelper colorPrefs = PreferenceHelper.getInstance(themeActivity);
                        colorPrefs.putInt(strokeColor, PreferenceHelper.getPrefsName(themeActivity), "shape_stroke_color");
                        colorPrefs.commit();
                        PreferenceManager.getDefaultSharedPreferences(themeActivity);
                        PreferenceHelper resetPrefs = PreferenceHelper.getInstance(themeActivity);
                        PreferenceHelper.put(resetPrefs.getEditor(PreferenceHelper.getPrefsName(themeActivity)), "shape_stroke_color_auto_fit", Boolean.FALSE);
                        resetPrefs.commit();
                        Boolean adaptAll = themeActivity.getThemeUtil().autoFitStroke[0];
                        // A null first entry counts as false.
                        boolean adaptAllShapes = adaptAll != null ? adaptAll.booleanValue() : false;
                        PreferenceHelper.getInstance(themeActivity).putBoolean(PreferenceHelper.getPrefsName(themeActivity), "icon_shape_adapter_all_fpp", adaptAllShapes);
                        String shapeKey = AdIdHelper.getShapeKey(themeActivity.getThemeUtil().iconShape);
                        PreferenceHelper.getInstance(themeActivity).putString(PreferenceHelper.getPrefsName(themeActivity), "theme_icon_shape", shapeKey);
                        // Posted last and with the longer delay, after every preference write
                        // above has been committed.
                        themeActivity.getBinding().rootLayout.postDelayed(new ThemePreviewTask(themeActivity, 0), 1200L);
                        return;
                    }
                    // Reached when applyingView is not GONE, meaning an apply is already shown as
                    // in progress, so the click is ignored.
                    return;
                }
                default: {
                    ArrayList previews = ThemePreviewActivity.cachedPreviews;
                    // When the theme folder is gone, nothing is deleted or broadcast, but the
                    // activity still finishes.
                    if (activity.getFileRoot().exists()) {
                        // The parent is read before the folder is deleted so that its sibling zip
                        // can be found afterwards.
                        File parentFile = activity.getFileRoot().getParentFile();
                        FilesKt.deleteRecursively(activity.getFileRoot());
                        if (parentFile != null) {
                            File[] files = parentFile.listFiles();
                            if (files != null) {
                                for (File file : files) {
                                    String absolutePath = file.getAbsolutePath();
                                    absolutePath.getClass();
                                    // Undoing %20 escapes lets an encoded archive name match: a
                                    // sibling .../My%20Theme.zip matches the folder My Theme. Only
                                    // the first match is deleted.
                                    if (StringUtils.endsWith(StringsKt.replace(absolutePath, "%20", " ", false), activity.getFileRoot().getName() + ".zip", false)) {
                                        file.delete();
                                        break;
                                    }
                                }
                            }
                        }
                        // The icon colour adapter pack file is removed only when that adapter was
                        // loaded and a non-empty pack name is set.
                        if (activity.getThemeUtil().iconColorAdapterLoaded) {
                            IconPackConfig pack = activity.getThemeUtil().iconPackConfig;
                            if (pack != null) {
                                String name = pack.iconPackName;
                                if (name != null && name.length() > 0) {
                                    IconPackConfig currentPack = activity.getThemeUtil().iconPackConfig;
                                    String packName;
                                    if (currentPack == null || (packName = currentPack.iconPackName) == null) {
                                        packName = "";
                                    }
                                    File file = PrefUtils.Companion.getResFile(activity, "icon_color_adapter_pack", packName);
                                    Log.i(activity.tag, "setupTheme: delete file " + file);
                                    if (file.exists()) {
                                        FileUtils2.deleteFile(file.getAbsolutePath());
                                    }
                                }
                            }
                        }
                        // The removal is broadcast only within this package, with the theme name
                        // in both extras.
                        Intent intent = new Intent("uninstall_theme");
                        intent.setPackage(activity.getPackageName());
                        intent.putExtra("uninstall_pkg", activity.getBean().name);
                        intent.putExtra("uninstall_name", activity.getBean().name);
                        activity.sendBroadcast(intent);
                    }
                    activity.finish();
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the throwable leaves unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
