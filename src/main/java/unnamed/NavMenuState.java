package unnamed;

import androidx.appcompat.view.menu.MenuItemImpl;

/**
 * The item list of a navigation drawer menu: while updating is set it does not rebuild, and
 * select checks one item.
 */
public final class NavMenuState {
    public boolean updating;
    public MenuItemImpl checkedItem;

    public void select(MenuItemImpl item) {
        // Selecting the checked item again, or an item that can't be checked, changes nothing.
        if (this.checkedItem == item || !item.isCheckable()) {
            return;
        }
        // Only one item is checked at a time: the one checked before is unchecked first.
        if (this.checkedItem != null) {
            this.checkedItem.setChecked(false);
        }
        this.checkedItem = item;
        item.setChecked(true);
    }
}
