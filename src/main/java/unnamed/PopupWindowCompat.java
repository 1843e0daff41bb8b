/*
 * Static wrappers that forward epicenter bounds and the screen-clipping setting straight to a
 * PopupWindow.
 */
package unnamed;

import android.graphics.Rect;
import android.widget.PopupWindow;

public abstract class PopupWindowCompat {
   public static void setEpicenter(PopupWindow window, Rect bounds) {
      window.setEpicenterBounds(bounds);
   }

   public static void setClippedToScreen(PopupWindow window, boolean clipped) {
      window.setIsClippedToScreen(clipped);
   }
}
