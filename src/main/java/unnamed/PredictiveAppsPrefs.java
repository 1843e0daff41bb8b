/*
 * Caches the drawer_predictive_apps setting in the static predictiveAppsEnabled flag, updated
 * through the shared INSTANCE when preferences change; the flag reads false until the first
 * matching change arrives.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PredictiveAppsPrefs implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final PredictiveAppsPrefs INSTANCE = new PredictiveAppsPrefs();
    public static boolean predictiveAppsEnabled;
    public static SharedPreferences preferences;

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // Only the predictive-apps key or the _all key triggers a re-read; any other key leaves
        // the flag unchanged.
        boolean isAllKey = LiveEffectUtils.equalsNullable(key, "_all");
        if (!LiveEffectUtils.equalsNullable(key, "drawer_predictive_apps") && !isAllKey) {
            return;
        }
        // The value is always read from the predictive-apps key, with true
        // as the default.
        predictiveAppsEnabled = prefs.getBoolean("drawer_predictive_apps", true);
    }

}
