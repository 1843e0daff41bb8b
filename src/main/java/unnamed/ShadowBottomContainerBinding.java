package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnerel.edit.studio.views.SeekbarContainerView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import launcher.novel.launcher.app.v2.R;

/**
 * Binding of the shadow sheet (lib_shadow_bottom_container).
 */
public final class ShadowBottomContainerBinding extends ViewDataBinding {
    /** Maps each view id to its slot in the array from mapBindings; slot 0 is the root. */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final SwitchMaterial enableSwitch;
    public final TextView actionButton;
    public final LinearLayout inStrokeLayout;
    public final SwitchMaterial inStrokeSwitch;
    public final SeekbarContainerView offsetXSlider;
    public final SeekbarContainerView offsetYSlider;
    public final SeekbarContainerView opacitySlider;
    public final SeekbarContainerView radiusSlider;
    /**
     * -1 only until the constructor sets 1.
     */
    public long dirtyFlags = -1;

    static {
        // Slots must equal the indices read below and stay under the 9 passed to mapBindings.
        VIEW_IDS.put(R.id.enable_switch, 1);
        // The view with id color fills actionButton, so it must be a TextView or the cast fails.
        VIEW_IDS.put(R.id.color, 2);
        VIEW_IDS.put(R.id.in_stroke_layout, 3);
        VIEW_IDS.put(R.id.in_stroke_switch, 4);
        VIEW_IDS.put(R.id.offset_x, 5);
        VIEW_IDS.put(R.id.offset_y, 6);
        VIEW_IDS.put(R.id.opacity, 7);
        VIEW_IDS.put(R.id.radius, 8);
    }

    public ShadowBottomContainerBinding(View root) {
        super(null, root, 0);
        // Nine slots: the root in 0, then the eight views.
        Object[] views = mapBindings(root, 9, null, VIEW_IDS);
        this.enableSwitch = (SwitchMaterial) views[1];
        this.actionButton = (TextView) views[2];
        this.inStrokeLayout = (LinearLayout) views[3];
        this.inStrokeSwitch = (SwitchMaterial) views[4];
        this.offsetXSlider = (SeekbarContainerView) views[5];
        this.offsetYSlider = (SeekbarContainerView) views[6];
        this.opacitySlider = (SeekbarContainerView) views[7];
        this.radiusSlider = (SeekbarContainerView) views[8];
        setRootTag(root);
        synchronized (this) {
            // Marks a bind as pending so requestRebind has work; executeBindings clears the mark.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound from expressions, so clearing the flag is all a bind does.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
