package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.galnerel.edit.studio.views.SeekbarContainerView;

import launcher.novel.launcher.app.v2.R;

/**
 * Binding of the fill sheet (lib_color_edit_bottom_container): the fill type, the gradient sliders and the two colour swatches.
 */
public final class LibColorEditBottomContainerBinding extends ViewDataBinding {
    /** Maps each view id to its slot in the array from mapBindings; slot 0 is the root. */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final Spinner typeSpinner;
    public final TextView firstColorView;
    public final ImageView playView;
    public final TextView secondColorView;
    public final SeekbarContainerView angleSlider;
    public final SeekbarContainerView startPointXSlider;
    public final SeekbarContainerView startPointYSlider;
    public final SeekbarContainerView radiusSlider;
    public final SeekbarContainerView offsetXSlider;
    public final SeekbarContainerView offsetYSlider;
    /**
     * This is -1 until the constructor sets it. The binding is pending while it is not 0.
     */
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.type_spinner, 1);
        VIEW_IDS.put(R.id.first_color, 2);
        // The view in slot 3 is the one with id color_arrow; it becomes playView below.
        VIEW_IDS.put(R.id.color_arrow, 3);
        VIEW_IDS.put(R.id.second_color, 4);
        // Slots 5 to 10 are the six sliders, in the order they are assigned below.
        VIEW_IDS.put(R.id.angle, 5);
        VIEW_IDS.put(R.id.position_x, 6);
        VIEW_IDS.put(R.id.position_y, 7);
        VIEW_IDS.put(R.id.radius, 8);
        VIEW_IDS.put(R.id.offset_x, 9);
        VIEW_IDS.put(R.id.offset_y, 10);
    }

    public LibColorEditBottomContainerBinding(View root) {
        super(null, root, 0);
        // There are 11 slots: the root in slot 0 and ten ids. The root is not kept in a field, and
        // its tag is left as it is.
        Object[] views = mapBindings(root, 11, null, VIEW_IDS);
        this.typeSpinner = (Spinner) views[1];
        this.firstColorView = (TextView) views[2];
        this.playView = (ImageView) views[3];
        this.secondColorView = (TextView) views[4];
        this.angleSlider = (SeekbarContainerView) views[5];
        this.startPointXSlider = (SeekbarContainerView) views[6];
        this.startPointYSlider = (SeekbarContainerView) views[7];
        this.radiusSlider = (SeekbarContainerView) views[8];
        this.offsetXSlider = (SeekbarContainerView) views[9];
        this.offsetYSlider = (SeekbarContainerView) views[10];
        setRootTag(root);
        // The flag is written under the lock that executeBindings and hasPendingBindings also
        // take.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // executeBindings clears the flag and binds nothing, since there are no variables.
        requestRebind();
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
            return dirtyFlags != 0;
        }
    }
}
