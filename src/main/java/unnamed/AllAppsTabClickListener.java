/*
 * Click handler that moves the all-apps tab pager to one of two tabs, chosen by the mode given at
 * construction.
 */
package unnamed;

import android.view.View;

import launcher.novel.launcher.app.allapps.AllAppsContainerView;

public final class AllAppsTabClickListener implements View.OnClickListener {
    public final int mode;
    public final AllAppsContainerView container;

    public AllAppsTabClickListener(AllAppsContainerView container, int i) {
        this.mode = i;
        this.container = container;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        AllAppsContainerView containerView = this.container;
        // Mode 0 snaps to tab 0, and any other value, negatives included, snaps to tab 1.
        switch (i) {
            case 0:
                containerView.tabsPager.snapToTab(0);
                return;
            default:
                containerView.tabsPager.snapToTab(1);
                return;
        }
    }
}
