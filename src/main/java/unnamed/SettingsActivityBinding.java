/*
 * Data binding for a screen of MDPrefView preferences; it locates the views once and keeps five of
 * them as fields. The constructor maps the view tree through VIEW_IDS into a 13-slot array, with
 * slot 0 holding the root ScrollView, then marks the binding dirty and requests a rebind.
 * executeBindings binds no data and only clears mDirtyFlags, so hasPendingBindings reports true
 * only until the first executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import com.solririo.setting.preferences.preferences.prefs.MDPrefIconView;
import com.solririo.setting.preferences.preferences.prefs.MDPrefView;

import launcher.novel.launcher.app.v2.R;

public final class SettingsActivityBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; ids take slots 1 to 12,
     * leaving slot 0 for the root.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final MDPrefView gesturesPref;
    public final MDPrefView guidePref;
    /**
     * Starts nonzero; the constructor then sets it to 2.
     */
    public long mDirtyFlags = -1;
    public final MDPrefView nightModePref;
    public final MDPrefView notificationBadgePref;
    public final MDPrefIconView setDefaultLauncherPref;

    static {
        VIEW_IDS.put(R.id.pref_set_default_launcher, 1);
        VIEW_IDS.put(R.id.guide, 2);
        VIEW_IDS.put(R.id.desktop, 3);
        VIEW_IDS.put(R.id.drawer, 4);
        VIEW_IDS.put(R.id.folder, 5);
        VIEW_IDS.put(R.id.gestures, 6);
        VIEW_IDS.put(R.id.safe_privacy, 7);
        VIEW_IDS.put(R.id.look_feel, 8);
        VIEW_IDS.put(R.id.night_mode, 9);
        VIEW_IDS.put(R.id.notification_badge, 10);
        VIEW_IDS.put(R.id.about, 11);
        VIEW_IDS.put(R.id.advanced, 12);
    }

    public SettingsActivityBinding(View view) {
        super(null, view, 0);
        // Thirteen slots cover the root at 0 plus the twelve ids in VIEW_IDS.
        Object[] views = ViewDataBinding.mapBindings(view, 13, null, VIEW_IDS);
        MDPrefView aboutPref = (MDPrefView) views[11];
        MDPrefView advancedPref = (MDPrefView) views[12];
        MDPrefView desktopPref = (MDPrefView) views[3];
        MDPrefView drawerPref = (MDPrefView) views[4];
        MDPrefView folderPref = (MDPrefView) views[5];
        MDPrefView gesturesPref = (MDPrefView) views[6];
        MDPrefView guidePref = (MDPrefView) views[2];
        MDPrefView lookFeelPref = (MDPrefView) views[8];
        MDPrefView nightModePref = (MDPrefView) views[9];
        MDPrefView notificationBadgePref = (MDPrefView) views[10];
        MDPrefIconView setDefaultLauncherPref = (MDPrefIconView) views[1];
        MDPrefView safePrivacyPref = (MDPrefView) views[7];
        ScrollView scrollView = (ScrollView) views[0];
        this.gesturesPref = gesturesPref;
        this.guidePref = guidePref;
        this.nightModePref = nightModePref;
        this.notificationBadgePref = notificationBadgePref;
        this.setDefaultLauncherPref = setDefaultLauncherPref;
        // Clears the root's tag before setRootTag stores this binding on the view.
        scrollView.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Any nonzero value works here; it keeps hasPendingBindings true until executeBindings
            // runs.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags under the same lock that hasPendingBindings uses keeps both
            // consistent across threads.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }
}
