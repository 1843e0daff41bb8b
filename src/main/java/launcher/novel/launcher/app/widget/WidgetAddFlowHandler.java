package launcher.novel.launcher.app.widget;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.Process;
import android.view.LayoutInflater;
import android.view.View;

import launcher.novel.launcher.app.AppWidgetResizeFrame;
import launcher.novel.launcher.app.CellLayout;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.LauncherAppWidgetProviderInfo;
import launcher.novel.launcher.app.util.PendingRequestArgs;

import unnamed.CellItem;
import unnamed.ItemInfo;
import unnamed.LongPressListener;
import unnamed.ParcelCreatorFactory;
import unnamed.PendingItem;
import unnamed.PendingWidgetItem;
import unnamed.ShortcutEntry2;

/**
 * A helper class to handle the flow for adding a widget depending on the provided configuration.
 */
public class WidgetAddFlowHandler implements Parcelable {

    public static final Creator<WidgetAddFlowHandler> CREATOR = new ParcelCreatorFactory(11);

    /** Request codes of the launcher for the results of the add flows. */
    public static final int REQUEST_CREATE_SHORTCUT = 1;
    public static final int REQUEST_CREATE_APPWIDGET = 5;
    public static final int REQUEST_BIND_APPWIDGET = 11;

    public final AppWidgetProviderInfo providerInfo;

    /**
     * Reads exactly what writeToParcel writes, the provider info alone. The two must stay in step.
     */
    public WidgetAddFlowHandler(Parcel src) {
        providerInfo = AppWidgetProviderInfo.CREATOR.createFromParcel(src);
    }

    public WidgetAddFlowHandler(AppWidgetProviderInfo appWidgetProviderInfo) {
        providerInfo = appWidgetProviderInfo;
    }

    public boolean isConfigurable() {
        // Configurable only when the provider declares a configuration activity.
        return this.providerInfo.configure != null;
    }

    public boolean startConfigureFlow(Launcher launcher, int appWidgetId, ItemInfo info, int requestCode) {
        // Not configurable returns false with no side effects.
        if (!isConfigurable()) return false;
        PendingRequestArgs requestArgs = new PendingRequestArgs(appWidgetId, 2, this);
        requestArgs.setItem(info);
        // The args are stored on the launcher before the configure flow starts, so its result can
        // be matched back.
        launcher.pendingRequestArgs = requestArgs;
        launcher.listeningController.startConfigure(launcher, appWidgetId, requestCode);
        return true;
    }

    /**
     * The widget is bound to appWidgetId: it is configured first when it has a configure
     * activity, else put on the desktop at once.
     */
    public void addBoundWidget(Launcher launcher, int appWidgetId, ItemInfo position) {
        if (!startConfigureFlow(launcher, appWidgetId, position, REQUEST_CREATE_APPWIDGET)) {
            completeAddWidget(launcher, appWidgetId, position, providerInfo);
        }
    }

    /**
     * Adds an item dropped on the desktop from the widget list, at the place set in it: a widget
     * is bound (asking the user when the launcher may not bind it), a shortcut activity is started
     * and its result becomes the shortcut.
     */
    public static void addPendingItem(Launcher launcher, PendingItem info) {
        if (info instanceof PendingWidgetItem) {
            PendingWidgetItem widgetInfo = (PendingWidgetItem) info;
            LauncherAppWidgetProviderInfo provider = widgetInfo.info;
            if (provider.isCustomWidget) {
                completeAddWidget(launcher, provider.getCustomWidgetId(), info, provider);
                return;
            }
            WidgetAddFlowHandler handler = widgetInfo.getHandler();
            int appWidgetId = launcher.listeningController.allocateAppWidgetId();
            if (AppWidgetManager.getInstance(launcher).bindAppWidgetIdIfAllowed(appWidgetId, provider.getProfile(),
                    provider.provider, widgetInfo.bindOptions)) {
                handler.addBoundWidget(launcher, appWidgetId, info);
                return;
            }
            PendingRequestArgs args = new PendingRequestArgs(appWidgetId, 2, handler);
            args.setItem(info);
            launcher.pendingRequestArgs = args;
            Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_BIND)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER, provider.provider)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER_PROFILE, provider.getProfile());
            launcher.startActivityForResult(intent, REQUEST_BIND_APPWIDGET);
        } else if (info.creator != null) {
            launcher.pendingRequestArgs = PendingRequestArgs.forIntent(REQUEST_CREATE_SHORTCUT,
                    new Intent(Intent.ACTION_CREATE_SHORTCUT).setComponent(info.creator.getComponent()), info);
            if (!info.creator.startConfigActivity(launcher, REQUEST_CREATE_SHORTCUT)) {
                launcher.pendingRequestArgs = null;
            }
        }
    }

    /**
     * Finishes an add flow the launcher started for a result: a bound widget, a configured widget
     * or a made shortcut is put on the desktop. Returns false for other requests.
     */
    public static boolean onActivityResult(Launcher launcher, int requestCode, int resultCode, Intent data,
            PendingRequestArgs args) {
        if (args == null || (requestCode != REQUEST_BIND_APPWIDGET && requestCode != REQUEST_CREATE_APPWIDGET
                && requestCode != REQUEST_CREATE_SHORTCUT)) {
            return false;
        }
        if (resultCode != Activity.RESULT_OK) {
            // Cancelled or refused: nothing is added.
            return true;
        }
        ItemInfo position = new ItemInfo();
        position.container = args.container;
        position.screenId = args.screenId;
        position.cellX = args.cellX;
        position.cellY = args.cellY;
        position.spanX = args.spanX;
        position.spanY = args.spanY;
        if (requestCode == REQUEST_CREATE_SHORTCUT) {
            if (data != null && data.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT) != null) {
                CellItem item = (CellItem) new ShortcutEntry2(data, Process.myUserHandle(), launcher).getItemInfo();
                item.spanX = 1;
                item.spanY = 1;
                CellLayout layout = findCell(launcher, position, 1, 1);
                if (layout != null) {
                    launcher.modelWriter.addItemToDatabase(item, position.container, position.screenId,
                            position.cellX, position.cellY);
                    launcher.workspace.addInScreen(item, launcher.createShortcut(layout, item));
                }
            }
            return true;
        }
        WidgetAddFlowHandler handler = args.getWidgetHandler();
        int appWidgetId = args.getWidgetId();
        if (handler == null || appWidgetId == 0) {
            return true;
        }
        if (requestCode == REQUEST_BIND_APPWIDGET) {
            handler.addBoundWidget(launcher, appWidgetId, position);
        } else {
            completeAddWidget(launcher, appWidgetId, position, handler.providerInfo);
        }
        return true;
    }

    /**
     * Stores the widget with its id at the place of position and shows it on the desktop.
     */
    public static void completeAddWidget(Launcher launcher, int appWidgetId, ItemInfo position,
            AppWidgetProviderInfo providerInfo) {
        ItemInfo item = new ItemInfo();
        item.itemType = ItemInfo.ITEM_TYPE_APPWIDGET;
        item.appWidgetId = appWidgetId;
        item.spanX = position.spanX;
        item.spanY = position.spanY;
        item.title = providerInfo.label;
        item.user = providerInfo.getProfile();
        CellLayout layout = findCell(launcher, position, item.spanX, item.spanY);
        if (layout == null) {
            if (appWidgetId >= 0) {
                launcher.listeningController.deleteAppWidgetId(appWidgetId);
            }
            return;
        }
        launcher.modelWriter.addItemToDatabase(item, position.container, position.screenId, position.cellX,
                position.cellY);
        View view = createWidgetView(launcher, item);
        if (view != null) {
            launcher.workspace.addInScreen(item, view);
            // A widget that can be resized shows its resize frame once it is laid out.
            if (providerInfo.resizeMode != AppWidgetProviderInfo.RESIZE_NONE
                    && position.container == ItemInfo.CONTAINER_DESKTOP) {
                final LongPressListener widget = (LongPressListener) view;
                final CellLayout page = layout;
                widget.post(new Runnable() {
                    @Override
                    public void run() {
                        if (widget.getParent() != null) {
                            AppWidgetResizeFrame.startResize(widget, page);
                        }
                    }
                });
            }
        }
    }

    /**
     * The page the item goes on; a position without a cell gets the first free cells of the
     * page. Null when the page has no room.
     */
    private static CellLayout findCell(Launcher launcher, ItemInfo position, int spanX, int spanY) {
        CellLayout layout = launcher.getCellLayout(position.container, position.screenId);
        if (layout == null) {
            return null;
        }
        if (position.cellX < 0 || position.cellY < 0) {
            int[] cell = new int[2];
            if (!layout.findCellForSpan(spanX, spanY, cell)) {
                return null;
            }
            position.cellX = cell[0];
            position.cellY = cell[1];
        }
        return layout;
    }

    /**
     * The desktop view of a widget item: the system's widget in the launcher's host view, or one
     * of the launcher's own widgets inflated into it. Null when the widget no longer exists.
     */
    public static View createWidgetView(Launcher launcher, ItemInfo item) {
        LongPressListener view;
        if (item.appWidgetId <= LauncherAppWidgetProviderInfo.CUSTOM_WIDGET_ID) {
            LauncherAppWidgetProviderInfo info = LauncherAppWidgetProviderInfo.findCustomWidget(launcher, item.appWidgetId);
            if (info == null) {
                return null;
            }
            view = new LongPressListener(launcher);
            LayoutInflater.from(launcher).inflate(info.initialLayout, view);
            view.setAppWidget(0, info);
        } else {
            AppWidgetProviderInfo info = AppWidgetManager.getInstance(launcher).getAppWidgetInfo(item.appWidgetId);
            if (info == null) {
                return null;
            }
            view = (LongPressListener) launcher.listeningController.createView(launcher, item.appWidgetId,
                    LauncherAppWidgetProviderInfo.fromProviderInfo(info, launcher));
        }
        view.setTag(item);
        view.setFocusable(true);
        return view;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        this.providerInfo.writeToParcel(dest, flags);
    }
}
