/*
 * Finishes moving one folder icon: drops it from pendingAnimations, restores the stored
 * translationX, detaches it from the CellLayout two parents up, then re-adds it at the stored
 * index with its tag as the item.
 */
package unnamed;

import android.view.View;

import launcher.novel.launcher.app.CellLayout;
import launcher.novel.launcher.app.folder.FolderPagedView;

public final class FolderIconRemovalTask implements Runnable {
    public final View view;
    public final float translationX;
    public final FolderPagedView folder;
    public final int index;

    public FolderIconRemovalTask(FolderPagedView folderPagedView, View view, float f, int i) {
        this.folder = folderPagedView;
        this.view = view;
        this.translationX = f;
        this.index = i;
    }

    @Override
    public final void run() {
        FolderPagedView folderPagedView = this.folder;
        folderPagedView.pendingAnimations.remove(this.view);
        View view = this.view;
        view.setTranslationX(this.translationX);
        ((CellLayout) view.getParent().getParent()).removeView(view);
        folderPagedView.addViewForRank(view, (CellItem) view.getTag(), this.index);
    }
}
