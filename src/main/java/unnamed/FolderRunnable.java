package unnamed;

import android.view.View;

import launcher.novel.launcher.app.folder.Folder;

/**
 * Walks a folder's item views; kind 11 collects every view, in rank order, into the folder's
 * item view list.
 */
public final class FolderRunnable implements ItemOperator {
    public final int kind;
    public final Folder folder;

    public FolderRunnable(int kind, Folder folder) {
        this.kind = kind;
        this.folder = folder;
    }

    @Override
    public final boolean evaluate(ItemInfo info, View view) {
        folder.folderItems.add(view);
        // Returning false keeps the walk going, so every view is added and iterateOverItems
        // returns null.
        return false;
    }
}
