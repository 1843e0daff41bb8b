/*
 * Runs one of three folder actions chosen by mode. Mode 0 dissolves a folder that holds at most
 * one item. A lone item, when the folder is not marked deleted, leaves the folder, gets a view and
 * takes the folder's place in the database and on screen, and the folder icon is removed. Mode 1
 * clears the name field's hint and marks the folder as renaming. Any other mode dismisses the
 * folder with an animation once its pager holds at most one item.
 */
package unnamed;

import android.view.View;

import launcher.novel.launcher.app.CellLayout;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.folder.Folder;
import launcher.novel.launcher.app.folder.FolderIcon;

public final class FolderTask implements Runnable {
    public final int mode;
    public final Folder folder;

    public FolderTask(Folder folder, int mode) {
        this.mode = mode;
        this.folder = folder;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Folder folder = this.folder;
        switch (mode) {
            case 0:
                Launcher launcher = folder.launcher;
                int size = folder.folderInfo.contents.size();
                // Folders with two or more items are left alone; an empty one, or one marked
                // deleted, is only removed.
                if (size <= 1) {
                    View iconView = null;
                    if (size == 1 && !folder.deleted) {
                        FolderInfo cellItem = folder.folderInfo;
                        CellLayout cellLayout = launcher.getCellLayout(cellItem.container, cellItem.screenId);
                        // The child is removed from the contents and given a view in the folder's
                        // cell layout before the icon goes, and is moved in the database to the
                        // folder's container, screen and cellX/cellY.
                        ItemInfo childInfo = (ItemInfo) folder.folderInfo.contents.remove(0);
                        iconView = launcher.createItemView(cellLayout, childInfo);
                        ModelWriter modelWriter = launcher.modelWriter;
                        FolderInfo item = folder.folderInfo;
                        modelWriter.moveItemInDatabase(childInfo, item.container, item.screenId, item.cellX, item.cellY);
                    }
                    FolderIcon icon = folder.folderIcon;
                    launcher.removeItem(folder.folderInfo, icon, true);
                    icon = folder.folderIcon;
                    // An icon that is a drop target is taken off the drag controller's list so
                    // drags no longer reach the removed icon.
                    if (icon instanceof DropTarget) {
                        DragController dragController = folder.dragController;
                        DropTarget dropTarget = (DropTarget) icon;
                        dragController.dropTargets.remove(dropTarget);
                    }
                    // The child view is added only after removeItem, at the position stored in
                    // folderInfo, and then takes focus.
                    if (iconView != null) {
                        launcher.workspace.addInScreen(folder.folderInfo, iconView);
                        iconView.requestFocus();
                    }
                    if (folder.deleted) {
                        launcher.onFolderDeleted();
                    }
                }
                break;
            case 1:
                folder.folderNameEdit.setHint("");
                folder.isRenaming = true;
                break;
            default:
                if (folder.contentPager.getItemCount() <= 1) {
                    folder.animateDismiss();
                }
                break;
        }
    }
}
