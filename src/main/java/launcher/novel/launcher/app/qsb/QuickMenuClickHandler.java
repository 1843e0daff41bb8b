/*
 * Handles the two items of the search bar's long-press quick menu for the fragment it was built
 * with. The edit item starts SearchStyleActivity and logs any failure to start it. The remove item
 * clears the fragment's container, then drops the first QsbContainerView found on the workspace's
 * current page if the launcher's qsb config reports it as removable.
 */
package launcher.novel.launcher.app.qsb;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.welrovan.searchstyle.SearchStyleActivity;

import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.Workspace;

import unnamed.QuickMenuListener;

public final class QuickMenuClickHandler implements QuickMenuListener {
    public final QsbContainerView.QsbFragment fragment;
    /**
     * The long-pressed view, used only to reach the Launcher through its context.
     */
    public final View anchorView;

    public QuickMenuClickHandler(QsbContainerView.QsbFragment fragment, View anchorView) {
        this.fragment = fragment;
        this.anchorView = anchorView;
    }

    // 105 opens the search style editor, 102 removes the search bar from the current page.
    @Override
    public final void onMenuItemSelected(int itemId) {
        QsbContainerView.QsbFragment f = fragment;
        if (itemId != 102) {
            if (itemId == 105) {
                try {
                    Intent intent = new Intent(f.getActivity(), SearchStyleActivity.class);
                    f.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            f.searchContainer.removeAllViews();
            Launcher launcher = Launcher.getLauncher(anchorView.getContext());
            Workspace workspace = launcher.workspace;
            if (workspace != null) {
                ViewGroup cl = workspace.getScreenWithId(workspace.getScreenIdForPage(workspace.currentPage)).childContainer;
                // Returns after the first match, so at most one container is removed; with a null
                // workspace, only the fragment's views are cleared.
                for (int i = 0; i < cl.getChildCount(); i++) {
                    View child = cl.getChildAt(i);
                    boolean editable = launcher.qsbConfig.isRemovable();
                    if (editable && child instanceof QsbContainerView) {
                        cl.removeView(child);
                        return;
                    }
                }
            }
        }
    }
}
