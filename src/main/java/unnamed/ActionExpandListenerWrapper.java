/*
 * Adapts a MenuItem.OnActionExpandListener: each expand or collapse callback first passes the
 * incoming item through itemMapper.mapItem, then hands the mapped item to the wrapped listener and
 * returns that listener's answer unchanged.
 */
package unnamed;

import android.view.MenuItem;

public final class ActionExpandListenerWrapper implements MenuItem.OnActionExpandListener {
    public final MenuItemMapper itemMapper;
    public final MenuItem.OnActionExpandListener listener;

    public ActionExpandListenerWrapper(MenuItemMapper itemMapper, MenuItem.OnActionExpandListener listener) {
        this.itemMapper = itemMapper;
        this.listener = listener;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem item) {
        final MenuItem mappedItem = itemMapper.mapItem(item);
        return listener.onMenuItemActionCollapse(mappedItem);
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem item) {
        final MenuItem mappedItem = itemMapper.mapItem(item);
        return listener.onMenuItemActionExpand(mappedItem);
    }
}
