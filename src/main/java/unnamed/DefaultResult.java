package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

/**
 * Holder of a value for several roles. With a ToolbarHolder as value it is the callback of the
 * toolbar's action menu presenter: an opened sub-menu and a closed menu are reported to the
 * window callback as panel events of the support action bar (feature 108).
 */
public final class DefaultResult implements MenuPresenter.Callback {
    public final Object value;
    public boolean closingActionMenu;

    public DefaultResult(Object value) {
        this.value = value;
    }

    /**
     * Returning true tells the presenter the sub-menu open was handled.
     */
    @Override
    public boolean onOpenSubMenu(MenuBuilder subMenu) {
        ((ToolbarHolder) value).windowCallback.onMenuOpened(108, subMenu);
        return true;
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        // dismissPopupMenus may close menus again and call back here; the flag stops that nested
        // call.
        if (closingActionMenu) {
            return;
        }
        closingActionMenu = true;
        ToolbarHolder holder = (ToolbarHolder) value;
        holder.toolbarWrapper.dismissPopupMenus();
        holder.windowCallback.onPanelClosed(108, menu);
        closingActionMenu = false;
    }
}
