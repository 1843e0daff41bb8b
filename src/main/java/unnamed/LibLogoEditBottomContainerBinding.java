package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galnerel.edit.studio.views.SeekbarContainerView;

import launcher.novel.launcher.app.v2.R;

/**
 * Binding of the logo placement sheet (lib_logo_edit_bottom_container).
 */
public final class LibLogoEditBottomContainerBinding extends ViewDataBinding {
    /** Maps each view id to its slot in the array from mapBindings; slot 0 is the root. */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final SeekbarContainerView titleRotate;
    public final SeekbarContainerView titleSize;
    public final SeekbarContainerView titleXOffset;
    public final SeekbarContainerView titleYOffset;
    public final SeekbarContainerView titleBorderWidth;
    public final SeekbarContainerView titleBorderOpacity;
    public final TextView currentIconPackText;
    public final Button iconPackButton;
    /**
     * Starts nonzero, so a binding counts as pending from the moment it is made.
     */
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.title_rotate, 1);
        VIEW_IDS.put(R.id.title_size, 2);
        VIEW_IDS.put(R.id.title_x_offset, 3);
        VIEW_IDS.put(R.id.title_y_offset, 4);
        VIEW_IDS.put(R.id.title_border_width, 5);
        VIEW_IDS.put(R.id.title_border_opacity, 6);
        VIEW_IDS.put(R.id.current_icon_pack_text, 7);
        VIEW_IDS.put(R.id.icon_pack_button, 8);
    }

    public LibLogoEditBottomContainerBinding(View root) {
        super(null, root, 0);
        // There are nine slots: slot 0 is the root and slots 1 to 8 are the ids in VIEW_IDS. This
        // count must grow along with the table.
        Object[] views = mapBindings(root, 9, null, VIEW_IDS);
        this.titleRotate = (SeekbarContainerView) views[1];
        this.titleSize = (SeekbarContainerView) views[2];
        this.titleXOffset = (SeekbarContainerView) views[3];
        this.titleYOffset = (SeekbarContainerView) views[4];
        this.titleBorderWidth = (SeekbarContainerView) views[5];
        this.titleBorderOpacity = (SeekbarContainerView) views[6];
        this.currentIconPackText = (TextView) views[7];
        this.iconPackButton = (Button) views[8];
        setRootTag(root);
        // Every read and write of dirtyFlags holds this object's lock.
        synchronized (this) {
            // A nonzero value keeps hasPendingBindings true until the first rebind runs.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No variables are bound here, so a rebind only clears the pending flag.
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
