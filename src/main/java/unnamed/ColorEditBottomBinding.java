/*
 * Data binding for a colour-editing bottom panel that holds no bound variables. The public
 * constructor looks up the panel's views by id and passes the typed views to OverlayBindingBase.
 * It then marks the binding dirty and requests a rebind. executeBindings has nothing to copy, so a
 * rebind only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galnerel.edit.studio.views.SeekbarContainerView;

import launcher.novel.launcher.app.v2.R;

public final class ColorEditBottomBinding extends OverlayBindingBase {
   /**
    * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is left for the
    * top-level view, which the constructor reads as a ConstraintLayout.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.colors, 1);
      sViewsWithIds.put(R.id.color, 2);
      sViewsWithIds.put(R.id.enable_switch, 3);
      sViewsWithIds.put(R.id.relation, 4);
      sViewsWithIds.put(R.id.thickness, 5);
      sViewsWithIds.put(R.id.opacity, 6);
   }

   public ColorEditBottomBinding(View root) {
      // Seven slots hold the top-level view plus the six views that have ids.
      this(root, ViewDataBinding.mapBindings(root, 7, null, sViewsWithIds));
   }

   // Receives the views found under the root, indexed as in sViewsWithIds.
   private ColorEditBottomBinding(View root, Object[] bindings) {
      super(null, root, (TextView) bindings[2], (SwitchMaterial) bindings[3],
            (SeekbarContainerView) bindings[6], (SeekbarContainerView) bindings[5]);
      RelativeLayout colorsLayout = (RelativeLayout) bindings[1];
      LinearLayout relationLayout = (LinearLayout) bindings[4];
      ((ConstraintLayout) bindings[0]).setTag("color_edit_bottom");
      this.setRootTag(root);
      // Sets the dirty flag so that hasPendingBindings reports true until the requested rebind
      // runs executeBindings.
      synchronized (this) {
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public void executeBindings() {
      synchronized (this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }
}
