/*
 * Reacts to an ActionProvider's visibility changes by marking the owning menu as needing an update
 * and refreshing its visibility through the callback holder's item. Nothing happens until callback
 * is set.
 */
package unnamed;

import android.view.ActionProvider;

// Listens for visibility changes on a menu item's ActionProvider.
public final class ActionProviderVisibilityListener implements ActionProvider.VisibilityListener {
    public final ActionProvider actionProvider;
    public MenuItemHolder callback;

    /**
     * The mapper argument is not stored; only the provider is kept.
     */
    public ActionProviderVisibilityListener(MenuItemMapper menuItemMapper, ActionProvider actionProvider) {
        this.actionProvider = actionProvider;
    }

    @Override
    public final void onActionProviderVisibilityChanged(boolean z) {
        MenuItemHolder menuItemHolder = this.callback;
        if (menuItemHolder != null) {
            MenuBuilder menuBuilder = ((NavMenuItem) menuItemHolder.item).menu;
            menuBuilder.needsUpdate = true;
            menuBuilder.updateVisibility(true);
        }
    }
}
