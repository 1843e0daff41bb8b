/*
 * View binding for a layout with a root LinearLayout holding three ConstraintLayout containers,
 * each with four ImageViews. It has no bound variables, so its only work is mapping the views once
 * and tracking whether a rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import launcher.novel.launcher.app.v2.R;

public final class IconDecorationBinding extends ViewDataBinding {
    /**
     * Slots follow a pattern: container n (1 to 3) sits at slot 5n-4 and its four images at the
     * next four slots, so container 2 is at 6 with images 7 to 10; slot 0 is the root.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdIndexes.put(R.id.iconback_container_1, 1);
        viewIdIndexes.put(R.id.dec_1_iv_1, 2);
        viewIdIndexes.put(R.id.dec_1_iv_2, 3);
        viewIdIndexes.put(R.id.dec_1_iv_3, 4);
        viewIdIndexes.put(R.id.dec_1_iv_4, 5);
        viewIdIndexes.put(R.id.iconback_container_2, 6);
        viewIdIndexes.put(R.id.dec_2_iv_1, 7);
        viewIdIndexes.put(R.id.dec_2_iv_2, 8);
        viewIdIndexes.put(R.id.dec_2_iv_3, 9);
        viewIdIndexes.put(R.id.dec_2_iv_4, 10);
        viewIdIndexes.put(R.id.iconback_container_3, 11);
        viewIdIndexes.put(R.id.dec_3_iv_1, 12);
        viewIdIndexes.put(R.id.dec_3_iv_2, 13);
        viewIdIndexes.put(R.id.dec_3_iv_3, 14);
        viewIdIndexes.put(R.id.dec_3_iv_4, 15);
    }

    public IconDecorationBinding(View v) {
        super((Object)null, v, 0);
        this.dirtyFlags = -1L;
        // Sixteen slots cover the root plus the 15 mapped views; each cast below throws
        // ClassCastException if the inflated layout has a different view type at that id.
        Object[] bindings = mapBindings(v, 16, null, viewIdIndexes);
        ImageView dec1Iv1 = (ImageView) bindings[2];
        ImageView dec1Iv2 = (ImageView) bindings[3];
        ImageView dec1Iv3 = (ImageView) bindings[4];
        ImageView dec1Iv4 = (ImageView) bindings[5];
        ImageView dec2Iv1 = (ImageView) bindings[7];
        ImageView dec2Iv2 = (ImageView) bindings[8];
        ImageView dec2Iv3 = (ImageView) bindings[9];
        ImageView dec2Iv4 = (ImageView) bindings[10];
        ImageView dec3Iv1 = (ImageView) bindings[12];
        ImageView dec3Iv2 = (ImageView) bindings[13];
        ImageView dec3Iv3 = (ImageView) bindings[14];
        ImageView dec3Iv4 = (ImageView) bindings[15];
        ConstraintLayout iconbackContainer1 = (ConstraintLayout) bindings[1];
        ConstraintLayout iconbackContainer2 = (ConstraintLayout) bindings[6];
        ConstraintLayout iconbackContainer3 = (ConstraintLayout) bindings[11];
        ((LinearLayout) bindings[0]).setTag((Object)null);
        this.setRootTag(v);
        // The flags go from -1 to 1, so hasPendingBindings reports true until executeBindings
        // clears them to 0.
        synchronized(this){this.dirtyFlags = 1L;}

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
            return this.dirtyFlags != 0L;
        }
    }
}
