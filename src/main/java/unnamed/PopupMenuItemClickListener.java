/*
 * Routes a popup menu click to a PopupItemHandler, together with the anchor view and its ItemInfo
 * tag. The handler is picked once, at construction: the handler of the open arrow popup if one is
 * showing, otherwise the launcher's own.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import launcher.novel.launcher.app.AbstractFloatingView;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.popup.PopupContainerWithArrow;

public final class PopupMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
   public final View anchor;
   public final PopupItemHandler menuListener;

   public PopupMenuItemClickListener(Launcher launcher, View v) {
      this.anchor = v;
      // reading the field makes sure the popup class is initialized
      int initMarker = PopupContainerWithArrow.INIT_MARKER;
      PopupContainerWithArrow popupContainerWithArrow = (PopupContainerWithArrow)AbstractFloatingView.getOpenView(launcher, 2);
      if (popupContainerWithArrow != null) {
         this.menuListener = popupContainerWithArrow.popupItemHandler;
      } else {
         this.menuListener = launcher.popupItemHandler;
      }

   }

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      // The anchor's tag must be an ItemInfo, or the cast throws ClassCastException.
      return this.menuListener.onItemClick(this.anchor, (ItemInfo)this.anchor.getTag(), item.getItemId());
   }
}
