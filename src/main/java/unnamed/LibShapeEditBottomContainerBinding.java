package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import com.galnerel.edit.studio.views.SeekbarContainerView;

import launcher.novel.launcher.app.v2.R;

/**
 * Binding of the background shape sheet (lib_shape_edit_bottom_container).
 */
public final class LibShapeEditBottomContainerBinding extends ViewDataBinding {
    /** Maps each view id to its slot in the array from mapBindings; slot 0 is the root. */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final RecyclerView shapeList;
    public final SeekbarContainerView rotationSlider;
    public final SeekbarContainerView sizeSlider;
    public final SeekbarContainerView offsetXSlider;
    public final SeekbarContainerView offsetYSlider;
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.shape_list, 1);
        // The layout ids angle and scale fill the rotation and size sliders.
        VIEW_IDS.put(R.id.angle, 2);
        VIEW_IDS.put(R.id.scale, 3);
        VIEW_IDS.put(R.id.offset_x, 4);
        VIEW_IDS.put(R.id.offset_y, 5);
    }

    public LibShapeEditBottomContainerBinding(View root) {
        super(null, root, 0);
        // There are six slots: the root plus the five ids in VIEW_IDS.
        Object[] views = mapBindings(root, 6, null, VIEW_IDS);
        this.shapeList = (RecyclerView) views[1];
        this.rotationSlider = (SeekbarContainerView) views[2];
        this.sizeSlider = (SeekbarContainerView) views[3];
        this.offsetXSlider = (SeekbarContainerView) views[4];
        this.offsetYSlider = (SeekbarContainerView) views[5];
        setRootTag(root);
        // Stays nonzero until executeBindings runs, so the binding reports pending work until
        // then.
        synchronized (this) {
            dirtyFlags = 1L;
        }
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
