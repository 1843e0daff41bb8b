/*
 * Shows the night-mode settings page. onCreateView inflates the layout into nightModeBinding and
 * attaches listeners to the state and enhancement rows. Each onResume calls updateViews to refresh
 * those rows from the default shared preferences. A chosen colour arrives through onColorSelected
 * and is saved as an int, and getBinding must not be used before onCreateView has run.
 */
package launcher.novel.launcher.app.setting.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import launcher.novel.launcher.app.v2.R;

import unnamed.NightModeBinding;
import unnamed.ContextUtils;
import unnamed.NightModePrefListener;
import unnamed.DataBindingUtil;
import unnamed.ViewDataBinding;
import unnamed.ColorSelectionListener;
import unnamed.PreferenceHelper;
import unnamed.LiveEffectUtils;

public final class SettingNightMode extends SettingsFragment implements ColorSelectionListener {
  public NightModeBinding nightModeBinding;

  /**
   * Returns the binding set in onCreateView; if it is still null, it calls the helper and then
   * throws, so callers never receive null.
   */
  public final NightModeBinding getBinding() {
    NightModeBinding binding = this.nightModeBinding;
    if (binding != null) {
      return binding;
    }
    LiveEffectUtils.throwUninitialized("settingNightMode");
    throw null;
  }

  /**
   * Keeps the custom-time and enhancement rows mutually exclusive: each row is enabled only while
   * night mode is on and the other option's stored flag is false. For example, with night mode on
   * and enhancement true, the custom-time row is disabled, while the enhancement row stays enabled
   * as long as custom time is false.
   */
  public final void updateViews() {
    boolean nightModeOn = ContextUtils.isNightModeOn(requireActivity());
    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity());
    boolean customTimeState = defaultSharedPreferences.getBoolean("pref_night_mode_custom_time_state", false);
    SharedPreferences defaultSharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(requireActivity());
    boolean enhancement = defaultSharedPreferences2.getBoolean("pref_night_mode_enhancement", false);
    getBinding().customTimeView.setEnabled(nightModeOn && !enhancement);
    getBinding().enhancementView.setEnabled(nightModeOn && !customTimeState);
    Context context = requireActivity();
    // The summary falls back to the bundled default text when no custom-time message has been
    // stored.
    String string = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_night_mode_custom_time_message", context.getResources().getString(R.string.pref_night_mode_custom_time_message_default));
    getBinding().customTimeView.setSummary(string);
  }

  @Override public final String getTitle() {
    return getResources().getString(R.string.pref_color_mode);
  }

  /**
   * Stores the selected colour under the custom colour key in the preference file named by
   * PreferenceHelper, not in the default shared preferences that updateViews reads.
   */
  @Override public final void onColorSelected(int i) {
    FragmentActivity activity = requireActivity();
    String key = "pref_color_mode_custom_color";
    PreferenceHelper.getInstance(activity).putInt(i, PreferenceHelper.getPrefsName(activity), key);
  }

  @Override public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
      Bundle bundle) {
    ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.settings_layout_nightmode,
        viewGroup, false);
    this.nightModeBinding = (NightModeBinding) binding;
    ContextUtils.isNightModeOn(requireActivity());
    this.getBinding().stateView.valueListener = new NightModePrefListener(this, 0);
    this.getBinding().enhancementView.valueListener = new NightModePrefListener(this, 1);
    return getBinding().getRoot();
  }

  @Override public final void onResume() {
    super.onResume();
    updateViews();
  }
}
