package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import launcher.novel.launcher.app.LauncherModel;

/**
 * The drawer's store of all apps (the all-apps store): the installed apps by component and user,
 * the drawer folders, the apps filed in those folders, and the predicted apps. Listeners are told
 * after each change.
 */
public final class FilterCoordinator {

    public final ItemWrapper emptyKey = new ItemWrapper(null, null);

    public final HashMap<ComponentKey, AppInfo> itemsByKey = new HashMap<>();

    public final ArrayList<AppListUpdater> callbacks = new ArrayList<>();

    public final ArrayList<AppInfo> pending = new ArrayList<>();

    public final ArrayList<AppInfo> filteredItems = new ArrayList<>();

    public final ArrayList<ComponentKey> lastInput = new ArrayList<>();

    public final ArrayList<FolderInfo> foundGroups = new ArrayList<>();

    public final HashSet<AppInfo> matchedItems = new HashSet<>();

    public boolean busy = false;

    public boolean dirty = false;

    /**
     * While busy is set, listeners are not called; only dirty is raised to record that an update
     * was skipped.
     */
    public final void notifyCallbacks() {
        if (busy) {
            dirty = true;
        } else {
            ArrayList<AppListUpdater> callbacks = this.callbacks;
            int n = callbacks.size();
            for (int i = 0; i < n; i++) {
                callbacks.get(i).onAppsUpdated();
            }
        }
    }

    /**
     * Rebuilds foundGroups and matchedItems from scratch on each call, using every folder in the
     * shared data model.
     */
    public final void refreshMatches(Collection<AppInfo> apps) {
        foundGroups.clear();
        matchedItems.clear();
        ArrayList<CellItem> itemsInGroups = new ArrayList<>();
        ItemMap folders = (ItemMap) LauncherModel.dataModel.folders;
        int n = folders.size();
        for (int i = 0; i < n; i++) {
            FolderInfo group = (FolderInfo) folders.valueAt(i);
            foundGroups.add(group);
            itemsInGroups.addAll(group.contents);
        }
        // an app matches when some item inside a group points at the same component
        for (AppInfo matchedApp: apps) {
            int as = itemsInGroups.size();
            for (int j = 0; j < as; j++) {
                if (matchedApp.componentName.compareTo(((CellItem) itemsInGroups.get(j)).intent.getComponent()) == 0) {
                    // matchedItems is a set, so an app referenced by several group items is still
                    // held only once.
                    matchedItems.add(matchedApp);
                }
            }
        }
    }

    /**
     * Does nothing while itemsByKey is empty. Entries with no app in itemsByKey are dropped, and
     * input order is kept. Listeners fire only when the input differs from the last applied list,
     * or when predictions are off and filteredItems still holds entries.
     */
    public final void updateFiltered(ArrayList<ComponentKey> apps) {
        HashMap<ComponentKey, AppInfo> itemsByKey = this.itemsByKey;
        if (itemsByKey.size() == 0)
            return;
        if (PredictiveAppsPrefs.predictiveAppsEnabled) {
            ArrayList<ComponentKey> lastInput = this.lastInput;
            if (!lastInput.equals(apps)) {
                ArrayList<AppInfo> filteredItems = this.filteredItems;
                filteredItems.clear();
                int n = apps.size();
                for (int i = 0; i < n; i++) {
                    AppInfo app = itemsByKey.get(new ComponentKey(apps.get(i).componentName, apps.get(i).userHandle));
                    if (app != null)
                        filteredItems.add(app);
                }
                // Storing a copy of the input lets an identical next call return without notifying
                // listeners.
                lastInput.clear();
                lastInput.addAll(apps);
                notifyCallbacks();
            }
        } else if (this.filteredItems.size() > 0) {
            filteredItems.clear();
            lastInput.clear();
            notifyCallbacks();
        }
    }
    /**
     * Replaces every app with the given list, recomputes which apps sit in drawer folders and
     * tells the listeners.
     */
    public final void setApps(Collection<AppInfo> apps) {
        itemsByKey.clear();
        for (AppInfo app : apps) {
            itemsByKey.put(new ComponentKey(app.componentName, app.user), app);
        }
        refreshMatches(itemsByKey.values());
        notifyCallbacks();
    }

    public final Collection<AppInfo> getApps() {
        return itemsByKey.values();
    }

    public final ArrayList<FolderInfo> getFolders() {
        return foundGroups;
    }

    /**
     * The apps filed in a drawer folder: the drawer shows them inside the folder only.
     */
    public final Collection<AppInfo> getHiddenApps() {
        return matchedItems;
    }

    public final List<AppInfo> getPredictedApps() {
        return filteredItems;
    }
}
