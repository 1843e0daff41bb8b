package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import com.solririo.setting.preferences.preferences.prefs.MDPrefView;

import launcher.novel.launcher.app.v2.R;

/**
 * Binding of the gesture settings page (settings_layout_gesture); each row edits one gesture key.
 */
public final class GestureSettingBinding extends ViewDataBinding {
    /** Maps each view id to its slot in the array from mapBindings; slot 0 is the root. */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final MDPrefView swipeUpPref;
    public final MDPrefView swipeDownPref;
    public final MDPrefView doubleTapPref;
    public final MDPrefView singleTapPref;
    public final MDPrefView desktopDoubleTapPref;
    public final MDPrefView squeezePref;
    public final MDPrefView threeFingerSwipeDownPref;
    public final MDPrefView threeFingerSwipeUpPref;
    public final MDPrefView fourFingerSwipeDownPref;
    /**
     * -1 marks everything dirty until the constructor sets it.
     */
    public long dirtyFlags = -1;

    static {
        // Slots 1 to 9 go, in this order, to the nine fields in the constructor. Slot 0 is the
        // root ScrollView.
        VIEW_IDS.put(R.id.gesture_swipe_up, 1);
        VIEW_IDS.put(R.id.gesture_swipe_down, 2);
        VIEW_IDS.put(R.id.gesture_pinch_in, 3);
        VIEW_IDS.put(R.id.gesture_pinch_out, 4);
        VIEW_IDS.put(R.id.gesture_double_tap, 5);
        VIEW_IDS.put(R.id.gesture_two_fingers_up, 6);
        VIEW_IDS.put(R.id.gesture_two_fingers_down, 7);
        VIEW_IDS.put(R.id.gesture_rotate_ccw, 8);
        VIEW_IDS.put(R.id.gesture_rotate_cw, 9);
    }

    public GestureSettingBinding(View root) {
        super(null, root, 0);
        // Ten slots: the root plus nine rows.
        Object[] views = mapBindings(root, 10, null, VIEW_IDS);
        this.swipeUpPref = (MDPrefView) views[1];
        this.swipeDownPref = (MDPrefView) views[2];
        this.doubleTapPref = (MDPrefView) views[3];
        this.singleTapPref = (MDPrefView) views[4];
        this.desktopDoubleTapPref = (MDPrefView) views[5];
        this.squeezePref = (MDPrefView) views[6];
        this.threeFingerSwipeDownPref = (MDPrefView) views[7];
        this.threeFingerSwipeUpPref = (MDPrefView) views[8];
        this.fourFingerSwipeDownPref = (MDPrefView) views[9];
        ((ScrollView) views[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // A single dirty bit makes the first binding pass run. hasPendingBindings stays true
            // until executeBindings clears the bit.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // This page has no bound variables, so a binding pass only clears the flags.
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
