package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import com.solririo.setting.preferences.preferences.prefs.MDPrefCheckableView;
import com.solririo.setting.preferences.preferences.prefs.MDPrefTimePickerView;

import launcher.novel.launcher.app.v2.R;

/**
 * Binding of the night mode schedule page (settings_layout_custom_time).
 */
public final class CustomTimeBinding extends ViewDataBinding {
    /** Maps each view id to its slot in the array from mapBindings; slot 0 is the root. */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final MDPrefCheckableView stateSwitch;
    public final MDPrefTimePickerView firstTimeEntry;
    public final MDPrefTimePickerView secondTimeEntry;
    /**
     * -1 sets every bit, so the binding counts as dirty until the constructor sets its single
     * flag.
     */
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.custom_time_state, 1);
        VIEW_IDS.put(R.id.custom_time_on, 2);
        VIEW_IDS.put(R.id.custom_time_off, 3);
    }

    public CustomTimeBinding(View root) {
        super(null, root, 0);
        // Four slots: the root in slot 0 and the three ids. This must be one more than the largest
        // slot in VIEW_IDS.
        Object[] views = mapBindings(root, 4, null, VIEW_IDS);
        this.stateSwitch = (MDPrefCheckableView) views[1];
        this.firstTimeEntry = (MDPrefTimePickerView) views[2];
        this.secondTimeEntry = (MDPrefTimePickerView) views[3];
        ((ScrollView) views[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // One dirty bit. requestRebind schedules executeBindings, which clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no variables to bind, so running the bindings only clears the flag.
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
