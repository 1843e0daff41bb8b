package launcher.novel.launcher.app.touch;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.folder.Folder;
import launcher.novel.launcher.app.folder.FolderIcon;
import launcher.novel.launcher.app.v2.R;

import unnamed.AppInfo;
import unnamed.CellItem;
import unnamed.FolderInfo;
import unnamed.ItemInfo;

/**
 * Handles a tap on an item of the launcher: an app or shortcut starts its activity, a folder icon
 * opens its folder.
 */
public class ItemClickHandler {

    /**
     * One shared listener for every item view; the handler keeps no state per view.
     */
    public static final View.OnClickListener INSTANCE = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ItemClickHandler.onClick(v);
        }
    };

    private static void onClick(View v) {
        // A view that is not attached (being removed) is not acted on.
        if (v.getWindowToken() == null) {
            return;
        }
        Launcher launcher = Launcher.getLauncher(v.getContext());
        // Taps are dropped only while the workspace is both locked and still loading its items.
        if (launcher.workspaceLocked && launcher.isWorkspaceLoading()) {
            return;
        }
        Object tag = v.getTag();
        // Tags of any other type are ignored.
        if (tag instanceof CellItem) {
            onClickAppShortcut(v, (CellItem) tag, launcher);
        } else if (tag instanceof FolderInfo) {
            // A folder tag on a view that is not a FolderIcon does nothing.
            if (v instanceof FolderIcon) {
                onClickFolderIcon(v);
            }
        } else if (tag instanceof AppInfo) {
            startAppShortcutOrInfoActivity(v, (AppInfo) tag, launcher);
        }
    }

    /**
     * Opens the folder of the icon, unless it is open already.
     */
    private static void onClickFolderIcon(View v) {
        Folder folder = ((FolderIcon) v).folder;
        if (!folder.isOpen()) {
            folder.animateOpen();
        }
    }

    private static void onClickAppShortcut(View v, CellItem shortcut, Launcher launcher) {
        if (shortcut.hasStatusFlag(CellItem.FLAG_AUTOINSTALL_ICON) && shortcut.getIntent() == null) {
            // An app still being installed has nothing to start yet.
            Toast.makeText(launcher, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
            return;
        }
        startAppShortcutOrInfoActivity(v, shortcut, launcher);
    }

    /**
     * Throws for an item without an intent. onClickAppShortcut only turns the still-installing
     * case into a toast, so any other shortcut with a null intent reaches this throw, as can an
     * AppInfo.
     */
    private static void startAppShortcutOrInfoActivity(View v, ItemInfo item, Launcher launcher) {
        Intent intent = item.getIntent();
        if (intent == null) {
            throw new IllegalArgumentException("Input must have a valid intent");
        }
        // A copy: the flags and bounds set to start it do not stay on the item's intent.
        launcher.startActivitySafely(v, new Intent(intent), item);
    }
}
