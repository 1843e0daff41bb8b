/*
 * Routes broadcasts to the launcher according to the mode fixed at construction. Mode 0 handles
 * the hidden-apps update and the unlock-setting action, and every other mode handles quick
 * settings, theme and icon-pack changes, per-item icon edits, wallpaper and unread changes, and
 * date or time changes. Each branch reads extras from the intent, stores settings through the
 * preference and icon-pack helpers, and then asks the launcher to rebind apps or reload icons.
 * Icon edits for workspace items are written to the database on the model's worker thread with a
 * LauncherCallback handed along. Everything else runs on the thread that delivers the broadcast.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import launcher.novel.launcher.app.BubbleTextView;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.LauncherModel;
import launcher.novel.launcher.app.Workspace;
import launcher.novel.launcher.app.folder.FolderIcon;
import launcher.novel.launcher.app.setting.SettingsActivity;

public final class LauncherReceiver extends BroadcastReceiver {

    /**
     * Selects which set of actions onReceive handles: 0 is the hidden-apps set, and any other
     * value is the general set.
     */
    public final int mode;
    /**
     * Launcher whose views, model and caches every branch reads and changes.
     */
    public final Launcher launcher;

    public LauncherReceiver(int mode, Launcher launcher) {
        this.mode = mode;
        this.launcher = launcher;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Launcher launcher = this.launcher;
        switch (mode) {
            case 0:
                String action = intent.getAction();
                if (TextUtils.equals(action, launcher.getPackageName() + ".HIDE_APP_UPDATE_LAUNCHER_ACTION")) {
                    String prefName = PreferenceHelper.getPrefsName(context);
                    PreferenceHelper prefs = PreferenceHelper.getInstance(context);
                    prefs.migrateKey(prefName, "pref_hide_apps_system_wide");
                    // Hiding defaults to on when the flag has never been stored.
                    boolean hide_system = prefs.getBoolean("hide_apps_pref_name", "pref_hide_apps_system_wide", true);
                    int count = 0;
                    if (hide_system) {
                        String hidden_apps2 = BootStateHelper.getHiddenApps(context);
                        String hide_item = BootStateHelper.getPrivateFolderApps(context);
                        HashSet set = new HashSet();
                        // Both lists are semicolon-separated strings and feed the same set, so an
                        // app listed in both is counted once. They are resolved only when at least
                        // one of them is non-empty.
                        if (!TextUtils.isEmpty(hidden_apps2) || !TextUtils.isEmpty(hide_item)) {
                            Launcher.collectComponents(launcher, hidden_apps2.split(";"), set);
                            Launcher.collectComponents(launcher, hide_item.split(";"), set);
                        }
                        // count is whatever applyComponentFilter returns. With hiding off it stays
                        // 0, so appsHidden is left as it was.
                        count = launcher.applyComponentFilter(new HiddenAppsFilter(set, Process.myUserHandle(), 0));
                    }

                    // Apps are rebound in both cases from a clone of the model's list, so the
                    // bound list is a separate ArrayList object from the model's own.
                    launcher.bindApps((ArrayList) launcher.model.appListManager.data.clone());
                    if (count > 0) {
                        launcher.appsHidden = true;
                    }

                } else if (TextUtils.equals(action, launcher.getPackageName() + ".START_UNLOCK_SETTING_ACTION")) {
                    // This action only shows a short toast and changes nothing else.
                    Toast.makeText(launcher, "启动设置锁的处理", Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                if (intent != null) {
                    String action2 = intent.getAction();
                    if (TextUtils.equals(action2, "quick_setting_destroy")) {
                        // The drag layer is shown again only when it is currently GONE and the
                        // first-run welcome flag is stored as false. A missing flag counts as
                        // true, so before that flag is written the layer stays hidden.
                        if (launcher.dragLayer != null && launcher.dragLayer.getVisibility() == View.GONE && !launcher.getSharedPreferences("AppStartFirstActions", 0).getBoolean("IsFirstRunWelcome", true)) {
                            launcher.dragLayer.setVisibility(View.VISIBLE);
                        }
                    } else if (TextUtils.equals(action2, "launcher.novel.launcher.app.v2.ACTION_APPLY_THEME")) {
                        String packname = intent.getStringExtra("EXTRA_THEME_FILE_NAME");
                        String pkg = intent.getStringExtra("EXTRA_THEME_PKG");
                        Log.i("Launcher", "onReceive: " + action2 + " " + packname);
                        Log.i("Launcher", "onReceive: " + action2 + " " + pkg);
                        IconPackManager.setThemePackageName(context, pkg);
                        IconPackManager.setThemeFileName(context, packname);
                        // Style 6 is chosen only for the built-in package with no theme file name.
                        // Any named file or any other package gets style 2.
                        if (TextUtils.isEmpty(packname) && TextUtils.equals(pkg, "launcher.novel.launcher.app.v2.Native")) {
                            ContextUtils.setIconStyle(context, 6);
                        } else {
                            ContextUtils.setIconStyle(context, 2);
                        }
                        // Every theme first turns shape masking off and the theme mask on, and
                        // then the built-in package turns shape masking back on. The order of
                        // these writes decides the final flags.
                        FileUtils.putBoolean((Context) launcher, "use_icon_shape", false);
                        FileUtils.putBoolean((Context) launcher, "icon_theme_mask", true);
                        if (TextUtils.equals(pkg, "launcher.novel.launcher.app.v2.Native")) {
                            FileUtils.putBoolean(context, "use_icon_shape", true);
                        }
                        // Icons are reloaded last, after every setting above is stored, so the
                        // reload sees the new theme.
                        launcher.iconCache.reloadIcons();
                    } else if (TextUtils.equals(action2, "apply_icon_pack")) {
                        // The icon studio's Apply: the pack saved under the title becomes the
                        // theme file of the icons, set as the icon pack setting sets a pack. A
                        // design without a title has no pack to apply.
                        String title = intent.getStringExtra("extra_icon_pack");
                        if (!TextUtils.isEmpty(title)) {
                            IconPackManager.setThemeFileName(context, title);
                            IconPackManager.setThemePackageName(context, title);
                            ContextUtils.setIconStyle(context, 2);
                            launcher.iconCache.reloadIcons();
                        }
                    } else if (TextUtils.equals(action2, "action_go_hide_app_setting_page")) {
                        // Opens settings with a flag extra that asks for the hidden-apps page.
                        Intent intent2 = new Intent(launcher, SettingsActivity.class);
                        intent2.putExtra("hide_app_setting", true);
                        launcher.startActivity(intent2);
                    } else if (action2.equals("launcher.novel.launcher.app.v2_editinfo_action")) {
                        // The id arrives as a long and is narrowed to int. -1, which is also the
                        // default when the extra is absent, means the icon is not a workspace
                        // item, and then only the drawer is touched further down.
                        int id = (int) intent.getLongExtra("icon_id", -1);
                        String title = intent.getStringExtra("icon_title");
                        Bitmap icon = (Bitmap) intent.getParcelableExtra("icon_bitmap");
                        boolean isApplyInDrawer = intent.getBooleanExtra("isApplyInDrawer", false);
                        boolean isReset = intent.getBooleanExtra("isReset", false);
                        android.content.ComponentName componentName = (android.content.ComponentName) intent.getParcelableExtra("component_name");
                        View originalIconView2 = null;
                        if (id != -1) {
                            View view = null;
                            // Each screen is searched in two passes: first its own BubbleTextView
                            // children whose CellItem tag carries the id, then the items inside
                            // its folders. The first screen with a match ends the search.
                            Iterator it = launcher.workspace.getItemContainers().iterator();
                            while (it.hasNext()) {
                                ViewGroup screen = (ViewGroup) it.next();
                                int childCount = screen.getChildCount();

                                for (int i = 0; i < childCount; ++i) {
                                    originalIconView2 = screen.getChildAt(i);
                                    if (originalIconView2 instanceof BubbleTextView && originalIconView2.getTag() != null && originalIconView2.getTag() instanceof CellItem && ((CellItem) originalIconView2.getTag()).id == id) {
                                        view = originalIconView2;
                                        break;
                                    }
                                }

                                if (view != null) {
                                    break;
                                }

                                // Not on the screen itself, look inside the folders
                                for (int i = 0; i < childCount; ++i) {
                                    originalIconView2 = screen.getChildAt(i);
                                    if (originalIconView2.getTag() != null && originalIconView2 instanceof FolderIcon) {
                                        // This break only leaves the inner loop, so the check
                                        // after the loop is what ends the outer one.
                                        view = Workspace.findViewInFolder(((FolderIcon) originalIconView2).folderInfo, id);
                                        if (view != null) {
                                            break;
                                        }
                                    }
                                }

                                if (view != null) {
                                    break;
                                }
                            }

                            // When no view with this id exists on any screen or in any folder,
                            // nothing is written.
                            if (view == null) {
                                return;
                            }

                            CellItem itemInfo = (CellItem) view.getTag();
                            if (itemInfo == null) {
                                return;
                            }

                            ContentValues values2 = new ContentValues();
                            // A reset clears the cached value for the component and stores a row
                            // that restores the plain item. The row holds the given title, the
                            // item's type (or 0 if that type is -1) and an appWidgetId of -1.
                            if (isReset) {
                                SharedStateHelper.getPrefsInstance(launcher).removeCachedValue(componentName.getPackageName(), componentName.getClassName());
                                values2.put("title", title);
                                // The stored picture goes, so the item shows its app's own again.
                                values2.putNull("icon");
                                if (itemInfo.itemType != -1) {
                                    values2.put("itemType", itemInfo.itemType);
                                } else {
                                    values2.put("itemType", 0);
                                }

                                values2.put("appWidgetId", -1);
                            } else {
                                // A custom icon needs a bitmap; without one the edit is dropped.
                                if (icon == null) {
                                    return;
                                }
                                byte[] ret = null;

                                // The buffer is presized to four bytes per pixel, the uncompressed
                                // ARGB size. For a 192 by 192 icon that is 147456 bytes.
                                int icon_size = icon.getWidth() * icon.getHeight() * 4;
                                ByteArrayOutputStream out = new ByteArrayOutputStream(icon_size);
                                try {
                                    // PNG is lossless, so the quality of 100 has no effect. If
                                    // compress or close throws, ret stays null and the icon column
                                    // is stored as null.
                                    icon.compress(Bitmap.CompressFormat.PNG, 100, out);
                                    out.flush();
                                    out.close();
                                    ret = out.toByteArray();
                                } catch (Exception e) {
                                    Log.w("Favorite", "Could not write icon");
                                }

                                values2.put("icon", ret);
                                values2.put("title", title);
                                values2.put("appWidgetId", itemInfo.appWidgetId);
                                // A custom icon always stores item type 1, whatever the item's
                                // type was.
                                values2.put("itemType", 1);
                            }

                            // The drawer copy is updated right away on this thread, before the
                            // database write below.
                            if (isApplyInDrawer) {
                                launcher.applyDrawerIcon(componentName, icon, title);
                            }

                            LauncherCallback reInfoItem = new LauncherCallback(2, launcher);
                            HandlerThread workerThread = LauncherModel.workerThread;
                            ContentResolver contentResolver = launcher.getContentResolver();
                            // The row with this id is updated through the content resolver on the
                            // model's worker thread, and the task is given a LauncherCallback
                            // created with mode 2.
                            LauncherModel.runOnWorker(new ItemUpdateTask(contentResolver, values2, id, reInfoItem));
                            return;
                        }

                        // This point is reached only when the id is -1, so the edit concerns the
                        // drawer alone. Without a bitmap nothing happens here, even for a reset.
                        if (icon != null) {
                            if (isReset) {
                                SharedStateHelper.getPrefsInstance(launcher).removeCachedValue(componentName.getPackageName(), componentName.getClassName());
                                // While the launcher is paused, the refresh is only flagged for
                                // later. Otherwise an IntCallback with mode 2 is posted 200 ms
                                // later on a Handler bound to the current thread's looper.
                                if (launcher.paused) {
                                    Launcher.pendingIconRefresh = true;
                                } else {
                                    (new Handler()).postDelayed(new IntCallback(2), 200);
                                }
                            } else {
                                launcher.applyDrawerIcon(componentName, icon, title);
                            }
                        }
                    } else if (!action2.equals("android.intent.action.DATE_CHANGED") && !action2.equals("android.intent.action.TIME_SET")) {
                        // This branch takes every action except date and time changes, which go to
                        // the date-icon branch below.
                        if (TextUtils.equals(action2, "android.intent.action.WALLPAPER_CHANGED")) {
                            Log.d("Launcher", "onReceive: ACTION_WALLPAPER_CHANGED");
                            // Clearing the loaded flag, the cached colors and the color cache
                            // makes the next read recompute the wallpaper colors, and reload then
                            // applies them.
                            WallpaperUtils2.colorsLoaded = false;
                            WallpaperUtils2.cachedColors = null;
                            WallpaperUtils2.colorCache.clear();
                            ColorChangeTarget.getInstance(launcher).reload();
                        } else if (TextUtils.equals(action2, "ACTION_UNREAD_UPDATE_APP") && launcher.unreadMonitor != null) {
                            UnreadMonitor gq = launcher.unreadMonitor;
                            if (gq.observer != null) {
                                // Calling onChange directly, with selfChange true, makes unread
                                // counts be requeried now instead of waiting for a content change.
                                gq.observer.onChange(true);
                            }
                        }
                    } else if (TextUtils.equals("launcher.novel.launcher.app.v2.Native", IconPackManager.getThemePackageName(launcher))) {
                        // Date and time changes refresh icons only when the built-in theme package
                        // is active and the icon provider holds a date icon key.
                        ComponentKey currentDateIconKey = AppComponentHolder.getInstance(launcher).iconProvider.dateIconKey;
                        if (currentDateIconKey != null) {
                            android.content.ComponentName componentName2 = currentDateIconKey.componentName;

                            try {
                                // The whole refresh runs inside one try. Any exception is printed,
                                // and the remaining steps are skipped.
                                if (launcher.iconCache != null) {
                                    ArrayList screens = launcher.workspace.getItemContainers();

                                    int i;
                                    CellItem info;
                                    for (i = 0; i < screens.size(); ++i) {
                                        ViewGroup screen = (ViewGroup) screens.get(i);

                                        for (int j = 0; j < screen.getChildCount(); ++j) {
                                            View view = screen.getChildAt(j);
                                            // Workspace shortcuts whose target is the date
                                            // component get a fresh date bitmap and re-apply their
                                            // info, so the shown icon changes without a rebind.
                                            if (view instanceof BubbleTextView) {
                                                BubbleTextView shortcut = (BubbleTextView) view;
                                                info = (CellItem) shortcut.getTag();
                                                if (info.getTargetComponent() != null && info.getTargetComponent().equals(componentName2)) {
                                                    info.iconBitmap = IconCache2.getDateIcon(launcher);
                                                    shortcut.applyItemInfo(info, false);
                                                }
                                            }
                                        }
                                    }

                                    Workspace workspace = launcher.workspace;
                                    // Folder icons are gathered from all screens first, and then
                                    // each folder's items are updated for the date component.
                                    List<FolderIcon> folders = new ArrayList();

                                    for (int j = 0; j < workspace.getItemContainers().size(); ++j) {
                                        ViewGroup screen = (ViewGroup) workspace.getItemContainers().get(j);
                                        int childcount = screen.getChildCount();

                                        for (int k = 0; k < childcount; ++k) {
                                            View view = screen.getChildAt(k);
                                            if (view instanceof FolderIcon) {
                                                folders.add((FolderIcon) view);
                                            }
                                        }
                                    }

                                    for (i = 0; i < folders.size(); ++i) {
                                        launcher.updateFolderItems(((FolderIcon) folders.get(i)).folderInfo, componentName2);
                                    }

                                    // apps is a copy of the drawer's items, taken before the map
                                    // is cleared below, so clearing the map does not lose them.
                                    ArrayList<AppInfo> apps = new ArrayList(launcher.appsView.appsList.itemsByKey.values());

                                    for (AppInfo app : apps) {
                                        // Only the first app with the date component is updated.
                                        // Its new bitmap is also stored in the icon cache under
                                        // the current user.
                                        if (app.componentName.equals(componentName2)) {
                                            app.iconBitmap = IconCache2.getDateIcon(launcher);
                                            launcher.iconCache.updateIcon(new ComponentKey(componentName2, Process.myUserHandle()), app.iconBitmap, app.title.toString());
                                            break;
                                        }
                                    }

                                    FilterCoordinator dataModel = launcher.appsView.appsList;
                                    HashMap<ComponentKey, AppInfo> componentToApp = dataModel.itemsByKey;

                                    // The map is rebuilt from the copied list, keyed by component
                                    // and user, and then callbacks are notified so the drawer
                                    // redraws.
                                    componentToApp.clear();
                                    dataModel.setApps(apps);
                                    for (AppInfo app : apps) {
                                        componentToApp.put(new ComponentKey(app.componentName, app.user), app);
                                    }
                                    dataModel.notifyCallbacks();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }
        }
    }
}
