package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import com.galnerel.edit.studio.views.SeekbarContainerView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import launcher.novel.launcher.app.v2.R;

/**
 * Binding of the long shadow sheet (lib_long_shadow_bottom_container).
 */
public final class LongShadowBottomContainerBinding extends ViewDataBinding {
    /** Maps each view id to its slot in the array from mapBindings; slot 0 is the root. */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final SwitchMaterial enableSwitch;
    public final SeekbarContainerView angleSlider;
    public final SeekbarContainerView radiusSlider;
    public final SeekbarContainerView opacitySlider;
    /**
     * Every bit is set until the constructor runs. The constructor then marks the one pending bind
     * (1), and executeBindings clears it.
     */
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.enable_switch, 1);
        VIEW_IDS.put(R.id.angle, 2);
        VIEW_IDS.put(R.id.radius, 3);
        VIEW_IDS.put(R.id.opacity, 4);
    }

    public LongShadowBottomContainerBinding(View root) {
        super(null, root, 0);
        // There are five slots: the root (0) and the four ids of VIEW_IDS.
        Object[] views = mapBindings(root, 5, null, VIEW_IDS);
        this.enableSwitch = (SwitchMaterial) views[1];
        this.angleSlider = (SeekbarContainerView) views[2];
        this.radiusSlider = (SeekbarContainerView) views[3];
        this.opacitySlider = (SeekbarContainerView) views[4];
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No variables are bound, so a rebind only clears the pending flag.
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
