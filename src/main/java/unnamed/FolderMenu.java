package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;

import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.folder.AppsSelectActivity;
import launcher.novel.launcher.app.folder.Folder;
import launcher.novel.launcher.app.folder.FolderIcon;
import launcher.novel.launcher.app.v2.R;

/**
 * The menu of an open folder (the button beside its name): "select apps" picks the apps the
 * folder holds in the app picker; "sort" orders the items by name.
 */
public final class FolderMenu implements View.OnClickListener {
    /**
     * Request code of the app picker started for a folder.
     */
    public static final int REQUEST_SELECT_APPS = 37;
    /**
     * Start type of the app picker that returns the picked apps.
     */
    public static final int START_TYPE_PICK = 201;

    /**
     * The folder whose apps are being picked, until the picker returns.
     */
    public static Folder pendingFolder;

    public Launcher launcher;
    public PopupWindow popupWindow;
    public View selectAppsView;
    public View sortView;
    public Folder folder;
    public int menuWidth;
    public int menuHeight;

    @Override
    public final void onClick(View v) {
        // Dismissed first, so the popup is gone whatever the chosen action opens.
        popupWindow.dismiss();
        if (v.getId() == R.id.folder_select_apps) {
            startSelectApps();
        } else if (v.getId() == R.id.folder_sort) {
            sortByName(folder);
        }
    }

    /**
     * Opens the app picker with the folder's apps checked.
     */
    public final void startSelectApps() {
        FolderInfo info = folder.folderInfo;
        ArrayList<ComponentName> components = new ArrayList<>();
        // Items without a target component are not sent, so they never appear as checked.
        for (CellItem item : info.contents) {
            ComponentName cn = item.getTargetComponent();
            if (cn != null) {
                components.add(cn);
            }
        }
        Intent intent = new Intent(launcher, AppsSelectActivity.class);
        intent.putExtra("intent_start_type", START_TYPE_PICK);
        intent.putParcelableArrayListExtra("apps", components);
        intent.putExtra("appSelType", (int) info.container);
        intent.putExtra("appDrawerFolderId", info.id);
        // Static so the static onAppsSelected can find the folder when the picker's result comes
        // back.
        pendingFolder = folder;
        launcher.startActivityForResult(intent, REQUEST_SELECT_APPS);
    }

    /**
     * The picker's result: picked apps that are not in the folder are added at its end, and items
     * whose app was unchecked leave the folder and the database.
     */
    public static void onAppsSelected(Launcher launcher, int resultCode, Intent data) {
        // Cleared before any check, so an old folder never receives a later result.
        Folder folder = pendingFolder;
        pendingFolder = null;
        // -1 is Activity.RESULT_OK. A cancelled picker leaves the folder unchanged.
        if (folder == null || resultCode != -1 || data == null) {
            return;
        }
        ArrayList<ComponentName> picked = data.getParcelableArrayListExtra("apps");
        if (picked == null) {
            return;
        }
        FolderInfo info = folder.folderInfo;
        // A result that carries another folder's id is dropped.
        if (data.getLongExtra("appDrawerFolderId", -1L) != info.id) {
            return;
        }
        // A set gives constant-time membership checks while the contents are walked.
        HashSet<ComponentName> pickedSet = new HashSet<>(picked);
        HashSet<ComponentName> present = new HashSet<>();
        ArrayList<CellItem> removed = new ArrayList<>();
        // Removals are gathered first because info.remove changes contents, which is being
        // iterated. Items without a component always stay.
        for (CellItem item : info.contents) {
            ComponentName cn = item.getTargetComponent();
            if (cn != null && !pickedSet.contains(cn)) {
                removed.add(item);
            } else if (cn != null) {
                present.add(cn);
            }
        }
        for (CellItem item : removed) {
            info.remove(item, false);
            launcher.modelWriter.deleteItemFromDatabase(item);
        }
        FolderIcon icon = folder.folderIcon;
        // New apps are appended in the picker's order. Apps that are no longer loaded are skipped.
        for (ComponentName cn : picked) {
            if (present.contains(cn)) {
                continue;
            }
            AppInfo app = findApp(launcher, cn);
            if (app == null) {
                continue;
            }
            icon.addItem(app.makeShortcut());
        }
    }

    /**
     * The loaded app of the component, or null when it is not (or no longer) installed.
     */
    public static AppInfo findApp(Launcher launcher, ComponentName cn) {
        // A linear search over the loaded apps; the first match wins.
        ArrayList<AppInfo> apps = launcher.model.appListManager.data;
        for (int i = 0; i < apps.size(); i++) {
            AppInfo app = apps.get(i);
            if (cn.equals(app.componentName)) {
                return app;
            }
        }
        return null;
    }

    /**
     * Orders the folder's items by their names and stores the new ranks.
     */
    public static void sortByName(Folder folder) {
        // Sorting a copy leaves the list returned by getItemViews in its old order.
        ArrayList views = new ArrayList(folder.getItemViews());
        Collections.sort(views, new Comparator() {
            @Override
            public int compare(Object a, Object b) {
                CharSequence ta = ((ItemInfo) ((View) a).getTag()).title;
                CharSequence tb = ((ItemInfo) ((View) b).getTag()).title;
                // A null title sorts as the empty string, which comes before any name.
                String sa = ta == null ? "" : ta.toString();
                String sb = tb == null ? "" : tb.toString();
                return sa.compareToIgnoreCase(sb);
            }
        });
        // Lays the sorted views out as ranks 0..n-1 before the order is saved.
        folder.contentPager.arrangeChildren(views.size(), views);
        folder.itemsDirty = true;
        folder.saveItemOrder();
    }
}
