package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import launcher.novel.launcher.app.v2.R;

/**
 * Binding of one titled slider of the icon studio (lib_seekbar_container): icon, title, seek bar, value and a reset button.
 */
public final class LibSeekbarContainerBinding extends ViewDataBinding {
    /** Maps each view id to its slot in the array from mapBindings; slot 0 is the root. */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /** The flag value the binding is created with. */
    public static final int BINDING_FLAG = 0;
    public final ImageView iconView;
    public final TextView titleText;
    public final AppCompatSeekBar seekBar;
    public final TextView valueText;
    public final TextView actionButton;
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.seekbar_icon, 1);
        VIEW_IDS.put(R.id.seekbar_title, 2);
        VIEW_IDS.put(R.id.seekbar, 3);
        VIEW_IDS.put(R.id.seekbar_value, 4);
        VIEW_IDS.put(R.id.seekbar_reset, 5);
    }

    public LibSeekbarContainerBinding(View root) {
        super(null, root, 0);
        // There are six slots: the root plus the five ids in VIEW_IDS.
        Object[] views = mapBindings(root, 6, null, VIEW_IDS);
        this.iconView = (ImageView) views[1];
        this.titleText = (TextView) views[2];
        this.seekBar = (AppCompatSeekBar) views[3];
        this.valueText = (TextView) views[4];
        // The reset control is a TextView, not a Button.
        this.actionButton = (TextView) views[5];
        setRootTag(root);
        synchronized (this) {
            // Marks a rebind as pending. requestRebind then schedules it, and executeBindings
            // clears the flag.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // With no bound variables, a rebind only clears the flag. hasPendingBindings then turns
        // false.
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
