package unnamed;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.os.UserHandle;

import java.util.ArrayList;
import java.util.HashSet;

import launcher.novel.launcher.app.LauncherModel;
import launcher.novel.launcher.app.compat.LauncherAppsCompat;

/**
 * A change of installed packages that the model applies on its worker thread. kind 0 refreshes
 * the cached icons and titles of the packages (op 1); kind 1 handles a package that was added
 * (op 1), changed (op 2) or removed (op 3). Afterwards the launcher binds the apps and the
 * desktop again.
 */
public class ModelUpdateTask implements Runnable {
    /**
     * OP_CACHE_UPDATE and OP_ADD share the value 1; kind tells which one is meant.
     */
    public static final int OP_CACHE_UPDATE = 1;
    public static final int OP_ADD = 1;
    public static final int OP_UPDATE = 2;
    public static final int OP_REMOVE = 3;

    public final int op;
    public final UserHandle user;
    public final HashSet packages;
    public final int kind;
    public LauncherModel model;

    public ModelUpdateTask(int op, UserHandle user, HashSet packages, int kind) {
        this.op = op;
        this.user = user;
        this.packages = packages;
        this.kind = kind;
    }

    /** Called by LauncherModel.enqueueTask before the task runs. */
    public void init(LauncherModel model) {
        this.model = model;
    }

    @Override
    public void run() {
        LauncherModel model = this.model;
        if (model == null || !model.modelLoaded) {
            // The next load reads the packages as they are then.
            return;
        }
        Context context = model.app.context;
        AppListManager apps = model.appListManager;
        IconCache2 iconCache = model.iconCache;
        boolean workspaceChanged = false;
        // Kind 0 never reads op.
        if (this.kind == 0) {
            for (Object pkg : this.packages) {
                String packageName = (String) pkg;
                for (LauncherActivityInfo info : LauncherAppsCompat.getInstance(context).getActivityList(packageName, this.user)) {
                    // The cached entry is dropped first, so the lookup below does not reuse the
                    // old icon and title.
                    iconCache.removeEntry(info.getComponentName(), this.user);
                    AppInfo app = apps.findApp(info.getComponentName(), this.user);
                    if (app != null) {
                        iconCache.getTitleAndIcon(app, info);
                        // Activities with no app in the list are not added here; only known apps
                        // are refreshed.
                        apps.modified.add(app);
                    }
                }
            }
            workspaceChanged = refreshItems(iconCache);
        } else {
            switch (this.op) {
                case OP_ADD:
                    for (Object pkg : this.packages) {
                        apps.addPackage(context, (String) pkg, this.user);
                    }
                    break;
                case OP_UPDATE:
                    for (Object pkg : this.packages) {
                        for (LauncherActivityInfo info : LauncherAppsCompat.getInstance(context).getActivityList((String) pkg, this.user)) {
                            // Cache entries are dropped before updatePackage, so the updated list
                            // gets fresh icons.
                            iconCache.removeEntry(info.getComponentName(), this.user);
                        }
                        apps.updatePackage(context, (String) pkg, this.user);
                    }
                    workspaceChanged = refreshItems(iconCache);
                    break;
                case OP_REMOVE:
                    for (Object pkg : this.packages) {
                        apps.removePackage((String) pkg, this.user);
                    }
                    // The app list changes first, then the desktop and folder items.
                    workspaceChanged = removeItems(context);
                    break;
                default:
                    break;
            }
        }
        // Called even when no package had any activity.
        apps.notifyChanged();
        if (workspaceChanged) {
            final LauncherModel boundModel = model;
            // The callbacks are captured now. The reload runs only if the same callbacks are still
            // bound when the main thread runs it.
            final LauncherCallbacks callbacks = model.getCallbacks();
            if (callbacks != null) {
                model.uiExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (boundModel.getCallbacks() == callbacks) {
                            // Reloads the whole model from the current screen instead of updating
                            // single views.
                            boundModel.startLoader(callbacks.getCurrentWorkspaceScreen());
                        }
                    }
                });
            }
        }
    }

    private boolean inPackages(ItemInfo item) {
        ComponentName cn = item.getTargetComponent();
        // Only this user's items match; an item with no target component never does.
        return cn != null && this.user.equals(item.user) && this.packages.contains(cn.getPackageName());
    }

    /** Gives the desktop and folder items of the packages their new icon and title. */
    private boolean refreshItems(IconCache2 iconCache) {
        boolean changed = false;
        // The static model data, shared by every task.
        ModelData dataModel = LauncherModel.dataModel;
        // The lock is held for the whole scan, as ModelData requires when two threads use it.
        synchronized (dataModel) {
            for (int i = 0; i < dataModel.itemsById.size(); i++) {
                ItemInfo item = dataModel.itemsById.valueAt(i);
                // Only app items are refreshed; shortcuts and widgets of the packages are left as
                // they are.
                if (item instanceof CellItem && item.itemType == ItemInfo.ITEM_TYPE_APPLICATION && inPackages(item)) {
                    iconCache.getTitleAndIcon((CellItem) item, false);
                    changed = true;
                }
            }
        }
        return changed;
    }

    /** Deletes the desktop and folder items that start an app of the removed packages. */
    private boolean removeItems(Context context) {
        ArrayList<ItemInfo> removed = new ArrayList<>();
        ModelData dataModel = LauncherModel.dataModel;
        synchronized (dataModel) {
            for (int i = 0; i < dataModel.itemsById.size(); i++) {
                ItemInfo item = dataModel.itemsById.valueAt(i);
                if (item instanceof CellItem && item.itemType == ItemInfo.ITEM_TYPE_APPLICATION && inPackages(item)) {
                    removed.add(item);
                }
            }
            // Removal happens after the scan, since removing while scanning would shift the
            // indices being walked.
            for (ItemInfo item : removed) {
                dataModel.removeItem(item);
            }
        }
        // Database deletes run outside the lock, after the items have already left the in-memory
        // model.
        ContentResolver resolver = context.getContentResolver();
        for (ItemInfo item : removed) {
            resolver.delete(FavoritesTable.getContentUri(item.id), null, null);
        }
        // True makes run() reload the workspace.
        return !removed.isEmpty();
    }
}
