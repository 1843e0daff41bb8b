package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;

import launcher.novel.launcher.app.LauncherModel;

public final class FilterCoordinator {

    public final ItemWrapper emptyKey = new ItemWrapper(null, null);

    public final HashMap<ComponentKey2, AppInfo> itemsByKey = new HashMap<>();

    public final ArrayList<AppListUpdater> callbacks = new ArrayList<>();

    public final ArrayList<AppInfo> pending = new ArrayList<>();

    public final ArrayList<AppInfo> filteredItems = new ArrayList<>();

    public final ArrayList<PredictionEntry> lastInput = new ArrayList<>();

    public final ArrayList<ExtraItem> foundGroups = new ArrayList<>();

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
            ExtraItem group = (ExtraItem) folders.valueAt(i);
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
    public final void updateFiltered(ArrayList<PredictionEntry> apps) {
        HashMap<ComponentKey2, AppInfo> itemsByKey = this.itemsByKey;
        if (itemsByKey.size() == 0)
            return;
        if (PredictiveAppsPrefs.predictiveAppsEnabled) {
            ArrayList<PredictionEntry> lastInput = this.lastInput;
            if (!lastInput.equals(apps)) {
                ArrayList<AppInfo> filteredItems = this.filteredItems;
                filteredItems.clear();
                int n = apps.size();
                for (int i = 0; i < n; i++) {
                    AppInfo app = itemsByKey.get(new ComponentKey2(apps.get(i).componentName, apps.get(i).userHandle));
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
    }}
