package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.preference.PreferenceManager;

import launcher.novel.launcher.app.v2.R;

/**
 * Chooses the launcher window's orientation. A state may lock it (state 2, while spring-loaded),
 * ask for rotation (state 1) or leave it to the rotation preference (state 0). Nothing is applied
 * before the launcher has started it.
 */
public final class LauncherBackground implements SharedPreferences.OnSharedPreferenceChangeListener {

    public static final String ALLOW_ROTATION_PREFERENCE_KEY = "pref_allowRotation";

    public final Activity activity;
    public final SharedPreferences prefs;
    /** When the resources allow rotation, the preference is not read. */
    public final boolean ignoreAutoRotateSettings;
    public boolean autoRotateEnabled;
    /** 0 none, 1 rotate, 2 lock. */
    public int state;
    /**
     * -1 equals SCREEN_ORIENTATION_UNSPECIFIED, so a first unspecified result is not sent again,
     * since that is the window's default.
     */
    public int lastActivityFlags = -1;
    public boolean started;
    public boolean destroyed;

    public LauncherBackground(Activity activity) {
        this.activity = activity;
        // With allow_rotation true, rotation is always allowed and no preference listener is
        // registered.
        this.ignoreAutoRotateSettings = activity.getResources().getBoolean(R.bool.allow_rotation);
        if (!ignoreAutoRotateSettings) {
            this.prefs = PreferenceManager.getDefaultSharedPreferences(activity);
            this.prefs.registerOnSharedPreferenceChangeListener(this);
            // Defaults to false, so without the preference the launcher does not rotate.
            this.autoRotateEnabled = prefs.getBoolean(ALLOW_ROTATION_PREFERENCE_KEY, false);
        } else {
            this.prefs = null;
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (ALLOW_ROTATION_PREFERENCE_KEY.equals(key)) {
            // prefs is not null here, because this listener is registered only when prefs was set.
            autoRotateEnabled = prefs.getBoolean(ALLOW_ROTATION_PREFERENCE_KEY, false);
            // Applies the change at once. Before start and after destroy, this does nothing.
            start();
        }
    }

    /**
     * Applies the orientation the current requests give, once started and until destroyed.
     */
    public void start() {
        if (!started || destroyed) {
            return;
        }
        int activityFlags;
        // The lock outranks everything else, and a rotate request outranks the preference.
        if (state == 2) {
            activityFlags = ActivityInfo.SCREEN_ORIENTATION_LOCKED;
        } else if (state == 1 || ignoreAutoRotateSettings || autoRotateEnabled) {
            activityFlags = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        } else {
            activityFlags = ActivityInfo.SCREEN_ORIENTATION_NOSENSOR;
        }
        // Only changes are sent, since setRequestedOrientation may reconfigure the activity.
        if (activityFlags != lastActivityFlags) {
            lastActivityFlags = activityFlags;
            activity.setRequestedOrientation(activityFlags);
        }
    }

    public void destroy() {
        // Repeated calls do nothing after the first, and start does nothing from then on.
        if (!destroyed) {
            destroyed = true;
            if (prefs != null) {
                prefs.unregisterOnSharedPreferenceChangeListener(this);
            }
        }
    }
}
