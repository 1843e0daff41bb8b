package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import com.solririo.setting.preferences.preferences.prefs.MDPrefCheckableView;

import launcher.novel.launcher.app.v2.R;

/**
 * Binding of the notification badge page (settings_layout_notify_badges): its badge switch.
 */
public final class BadgesBinding extends ViewDataBinding {

    public final MDPrefCheckableView badgeSwitch;

    public static final SparseIntArray idMap = new SparseIntArray();
    static {
        // The value 1 is the index in the bindings array where the switch lands.
        idMap.put(R.id.pref_notification_badge_switch, 1);
    }

    public long dirtyFlags;

    public BadgesBinding(View root) {
        super(null, root, 0);
        // 2 is the number of binding slots: the root and the switch.
        Object[] bindings = ViewDataBinding.mapBindings(root, 2, null, idMap);
        // Slot 0 is the root ScrollView; slot 1 comes from idMap.
        ScrollView scrollView = (ScrollView) bindings[0];
        this.badgeSwitch = (MDPrefCheckableView) bindings[1];
        // Flags are all set while the views are wired, then set to 2 so requestRebind finds a
        // pending binding.
        this.dirtyFlags = -1L;
        scrollView.setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No variables are bound, so running the bindings only clears the flags.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
