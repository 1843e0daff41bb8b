/*
 * Reacts to changes of two night mode rows of the settings page. Type 0 recomputes the app-wide
 * AppCompat night mode from the stored theme settings; any other type only refreshes the page.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatDelegate;

import launcher.novel.launcher.app.setting.fragment.SettingNightMode;

/**
 * Rows of the night mode settings: type 0 the night mode ("Off", "Auto", "Black", "Battery"),
 * applied to the app's day/night mode at once; type 1 the darker surfaces switch. Either way the
 * page updates which of its options can be used.
 */
public final class NightModePrefListener implements OnValueChangedListener {
    public final SettingNightMode page;
    public final int type;

    public NightModePrefListener(SettingNightMode page, int type) {
        this.page = page;
        this.type = type;
    }

    @Override
    public final void onValueChanged(Object value, String key) {
        // requireContext throws if the page is no longer attached.
        Context context = page.requireContext();
        if (type == 0) {
            // The same mapping SettingsActivity uses when it starts; changing the mode makes the
            // open activities restart in the new theme.
            int mode;
            // The mode comes from the stored preferences through ContextUtils, not from value.
            // With the black theme and the custom-time flag on, the current default mode is kept;
            // with the flag off, night is forced.
            if (ContextUtils.isBlackTheme(context)) {
                mode = PreferenceManager.getDefaultSharedPreferences(context)
                        .getBoolean("pref_night_mode_custom_time_state", false)
                        ? AppCompatDelegate.getDefaultNightMode() : AppCompatDelegate.MODE_NIGHT_YES;
            } else if (ContextUtils.isAutoBatteryMode(context)) {
                mode = AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY;
            } else if (ContextUtils.isOffTheme(context)) {
                mode = AppCompatDelegate.MODE_NIGHT_NO;
            } else {
                mode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
            }
            // Views are refreshed before setDefaultNightMode, since the mode change may restart
            // the activity.
            page.updateViews();
            AppCompatDelegate.setDefaultNightMode(mode);
        } else {
            page.updateViews();
        }
    }
}
