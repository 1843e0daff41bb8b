/*
 * Data binding for a wallpaper row with an icon ImageView and a name TextView. It has no
 * variables, so executeBindings only clears the dirty flag, and hasPendingBindings reports true
 * until that happens.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import launcher.novel.launcher.app.v2.R;

public final class WallpaperItemBinding extends IconNameItemBinding {
   /**
    * Maps view ids to slots in the array from mapBindings: slot 0 is the root layout, 1 the icon
    * and 2 the name.
    */
   public static final SparseIntArray idMap = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      idMap.put(R.id.icon, 1);
      idMap.put(R.id.name, 2);
   }

   public WallpaperItemBinding(View root) {
      this(root, ViewDataBinding.mapBindings(root, 3, null, idMap));
   }

   private WallpaperItemBinding(View root, Object[] views) {
      super(null, root, (ImageView)views[1], (TextView)views[2]);
      LinearLayout rootLayout = (LinearLayout)views[0];
      rootLayout.setTag(null);
      this.setRootTag(root);
      // Marks the binding dirty before requestRebind, so the scheduled pass sees pending work.
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }
}
