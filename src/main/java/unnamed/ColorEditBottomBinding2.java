/*
 * A data binding for a colour-edit bottom panel. It finds the panel's views by id, hands five
 * controls to the base binding and tags the root. It tracks pending bindings with a dirty flag
 * guarded by the object's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galnerel.edit.studio.views.SeekbarContainerView;

import launcher.novel.launcher.app.v2.R;

public final class ColorEditBottomBinding2 extends LibLogoBlurBottomContainerBinding {
   /**
    * Maps each view id to its slot in the array built by mapBindings; slot 0 is not mapped and
    * holds the root.
    */
   public static final SparseIntArray idToIndex = new SparseIntArray();
   /**
    * Nonzero means bindings are pending; executeBindings resets it to zero.
    */
   public long dirtyFlags = -1L;

   static {
      idToIndex.put(R.id.colors, 1);
      idToIndex.put(R.id.enable_switch, 2);
      idToIndex.put(R.id.relation, 3);
      idToIndex.put(R.id.scale, 4);
      idToIndex.put(R.id.angle, 5);
      idToIndex.put(R.id.offset_x, 6);
      idToIndex.put(R.id.offset_y, 7);
   }

   public ColorEditBottomBinding2(View root) {
      // Eight slots cover the root plus the seven mapped ids.
      this(root, ViewDataBinding.mapBindings(root, 8, null, idToIndex));
   }

   private ColorEditBottomBinding2(View root, Object[] bindings) {
      // Slots go to the base constructor in the order angle, enable switch, offset x, offset y,
      // scale.
      super(null, root, (SeekbarContainerView) bindings[5], (SwitchMaterial) bindings[2],
            (SeekbarContainerView) bindings[6], (SeekbarContainerView) bindings[7], (SeekbarContainerView) bindings[4]);
      RelativeLayout colors = (RelativeLayout) bindings[1];
      LinearLayout relation = (LinearLayout) bindings[3];
      ((ConstraintLayout) bindings[0]).setTag("color_edit_bottom");
      setRootTag(root);
      synchronized (this) {
         // Marking the binding dirty before requestRebind makes hasPendingBindings report true
         // until executeBindings runs.
         this.dirtyFlags = 1L;
      }
      requestRebind();
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         // Nothing is bound, so running the bindings only clears the pending flag.
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }
}
