/*
 * Settings page for the custom night-mode schedule. refreshEnabledState, called in onCreateView,
 * enables the two time entries only while pref_night_mode_custom_time_state is true, and the state
 * switch reports to CallbackAdapter2 kind 16. On every pause the page stores a summary message
 * through PreferenceHelper. The message is the "on - off" time range when the schedule is on, and
 * a default text from resources when it is off.
 */
package launcher.novel.launcher.app.setting.fragment;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;

import launcher.novel.launcher.app.v2.R;

import unnamed.CallbackAdapter2;
import unnamed.CustomTimeBinding;
import unnamed.DataBindingUtil;
import unnamed.LiveEffectUtils;
import unnamed.PreferenceHelper;

public final class SettingCustomTime extends SettingsFragment {

    public CustomTimeBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (CustomTimeBinding) DataBindingUtil.inflate(inflater, R.layout.settings_layout_custom_time,
                container, false);

        refreshEnabledState();
        getBinding().stateSwitch.valueListener = new CallbackAdapter2(16, this);

        return getBinding().root;
    }

    @Override
    public final void onPause() {
        super.onPause();

        String defaultCustomTimeNotificationMessage = getResources().getString(R.string.pref_night_mode_custom_time_message_default);
        defaultCustomTimeNotificationMessage.getClass();

        String customTimeNotifcationMessage;
        // The message is rebuilt from the stored state at the moment the page is paused. With the
        // default times, this gives "18:00 - 6:00".
        if (PreferenceManager.getDefaultSharedPreferences(requireActivity()).getBoolean("pref_night_mode_custom_time_state", false)) {
            // The values 18:00 and 6:00 are used when the times were never saved.
            String onTime = PreferenceManager.getDefaultSharedPreferences(requireActivity()).getString("pref_night_mode_custom_time_on", "18:00");
            String offTime = PreferenceManager.getDefaultSharedPreferences(requireActivity()).getString("pref_night_mode_custom_time_off", "6:00");
            // Show the custom on/off time range
            customTimeNotifcationMessage = String.format("%s - %s", Arrays.copyOf(new Object[]{onTime, offTime}, 2));
        } else {
            customTimeNotifcationMessage = defaultCustomTimeNotificationMessage;
        }
        FragmentActivity activity = requireActivity();
        // The message is written to the file named by getPrefsName through PreferenceHelper, not
        // through the default SharedPreferences used for reading above.
        PreferenceHelper.getInstance(activity).putString(PreferenceHelper.getPrefsName(activity), "pref_night_mode_custom_time_message", customTimeNotifcationMessage);
    }

    @Override
    public final String getTitle() {
        String string = getResources().getString(R.string.pref_night_mode_custom_time_title);
        string.getClass();
        return string;
    }

    /**
     * Returns the binding set in onCreateView. When it is null, the field is reported through
     * LiveEffectUtils, and throw null follows in case that call returns.
     */
    public final CustomTimeBinding getBinding() {
        CustomTimeBinding aboutBinding = this.binding;
        if (aboutBinding != null) {
            return aboutBinding;
        } else {
            LiveEffectUtils.throwUninitialized("settingsCustomTimeBinding");
            throw null;
        }
    }

    /**
     * Enables both time entries together or disables both. The preference is read fresh on each
     * call, so calling this again picks up a changed state.
     */
    public final void refreshEnabledState() {
        if (PreferenceManager.getDefaultSharedPreferences(requireActivity()).getBoolean("pref_night_mode_custom_time_state", false)) {
            getBinding().firstTimeEntry.setEnabled(true);
            getBinding().secondTimeEntry.setEnabled(true);
        } else {
            getBinding().firstTimeEntry.setEnabled(false);
            getBinding().secondTimeEntry.setEnabled(false);
        }
    }

}
