/*
 * Binds the overlay settings layout. It finds the views by id, hands them to ViewBindingBase, and
 * uses dirtyFlags only to track whether a rebind is pending, since executeBindings has no
 * expressions to evaluate and just clears the flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galnerel.edit.studio.views.SeekbarContainerView;

import launcher.novel.launcher.app.v2.R;

/** data binding for the overlay settings layout */
public final class OverlayTintBinding extends ViewBindingBase {

    /**
     * Maps each view id to its slot in the bindings array; slot 0, which is cast to
     * ConstraintLayout, has no id entry here.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.top_container, 1);
        viewIdMap.put(R.id.overwrite_logo, 2);
        viewIdMap.put(R.id.enable_switch, 3);
        viewIdMap.put(R.id.relation, 4);
        viewIdMap.put(R.id.angle, 5);
        viewIdMap.put(R.id.radius, 6);
        viewIdMap.put(R.id.opacity, 7);
    }

    public long dirtyFlags = -1L;

    public OverlayTintBinding(View rootView) {
        // The 8 slots cover slot 0 plus the seven mapped ids numbered 1 to 7.
        this(rootView, ViewDataBinding.mapBindings(rootView, 8, null, viewIdMap));
    }

    private OverlayTintBinding(View rootView, Object[] bindings) {
        super(null, rootView,
                ((SeekbarContainerView) bindings[5]),
                ((SwitchMaterial) bindings[3]),
                ((SeekbarContainerView) bindings[7]),
                ((SwitchMaterial) bindings[2]),
                ((SeekbarContainerView) bindings[6]));
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(rootView);
        synchronized (this) {
            // Set to 1 so hasPendingBindings reports true until the requested rebind runs
            // executeBindings and clears it.
            dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

}
