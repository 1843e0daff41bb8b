/*
 * Builds the safe and privacy settings page. onCreateView inflates the layout, keeps the device
 * profile in promptHelper, and creates a fingerprint helper only to check for hardware. It
 * disables the fingerprint row when no hardware is detected, then cancels and tears the helper
 * down. Finally it seeds the fingerprint and pattern-visibility switches from the default shared
 * preferences and attaches PrivacyPreferenceHandler listeners. All binding access goes through
 * getBinding, which throws until onCreateView has set safeBinding.
 */
package launcher.novel.launcher.app.setting.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import launcher.novel.launcher.app.v2.R;

import unnamed.DeviceProfile;
import unnamed.FingerprintAuthHelper;
import unnamed.SettingLayoutSafeBinding;
import unnamed.ViewClickHandler;
import unnamed.AppComponentHolder;
import unnamed.DataBindingUtil;
import unnamed.PrivacyPreferenceHandler;
import unnamed.ViewDataBinding;
import unnamed.LiveEffectUtils;
import unnamed.RetryController;

public final class SettingSafe extends SettingsFragment {
  public SettingLayoutSafeBinding safeBinding;
  public DeviceProfile promptHelper;
  public FingerprintAuthHelper fingerprintCore;

  /**
   * Returns safeBinding once onCreateView has set it; otherwise it calls the helper and then
   * throws, so null is never returned.
   */
  public final SettingLayoutSafeBinding getBinding() {
    SettingLayoutSafeBinding binding = this.safeBinding;
    if (binding != null) {
      return binding;
    }
    LiveEffectUtils.throwUninitialized("settingSafeBinding");
    throw null;
  }

  @Override public final String getTitle() {
    Context context = requireContext();
    context.getClass();
    return context.getResources().getString(R.string.pref_safe_privacy);
  }

  @Override public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
      Bundle bundle) {
    ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.setting_layout_safe, viewGroup, false);
    this.safeBinding = (SettingLayoutSafeBinding) binding;
    // The device profile comes from the app component's invariant profile for this context.
    DeviceProfile profile = AppComponentHolder.getInstance(requireContext()).invariantProfile.getDeviceProfile(requireContext());
    this.promptHelper = profile;
    this.fingerprintCore = new FingerprintAuthHelper(requireContext());

    SettingLayoutSafeBinding safeLayoutBinding = this.getBinding();
    PrivacyPreferenceHandler lockListener = new PrivacyPreferenceHandler(this, 0);
    // The lock row gets handler variant 0 as its dependency condition, plus a click handler; the
    // fingerprint and pattern rows get variants 1 and 2 below.
    safeLayoutBinding.lockPref.dependencyCondition = lockListener;
    getBinding().lockPref.setOnClickListener(new ViewClickHandler(22, this));

    FingerprintAuthHelper fingerprintAuthHelper = this.fingerprintCore;
    if (fingerprintAuthHelper == null) {
      LiveEffectUtils.throwUninitialized("mFingerprintCore");
      throw null;
    } else if (!fingerprintAuthHelper.hardwareDetected) {
      SettingLayoutSafeBinding safeLayoutBinding2 = this.getBinding();
      safeLayoutBinding2.fingerprintPref.setEnabled(false);
    }
    FingerprintAuthHelper fingerprintAuthHelper2 = this.fingerprintCore;
    if (fingerprintAuthHelper2 != null) {
      // Release any pending authentication and its callbacks
      CancellationSignal signal = fingerprintAuthHelper2.cancellationSignal;
      // The signal is cancelled only when state is not already 1, and state is set to 1 first so
      // that the same signal is not cancelled twice.
      if (signal != null && fingerprintAuthHelper2.state != 1) {
        fingerprintAuthHelper2.state = 1;
        signal.cancel();
        fingerprintAuthHelper2.cancellationSignal = null;
      }
      fingerprintAuthHelper2.callbackRef = null;
      fingerprintAuthHelper2.authCallback = null;
      fingerprintAuthHelper2.fingerprintManager = null;
      fingerprintAuthHelper2.cancellationSignal = null;
      fingerprintAuthHelper2.handler = null;
      // The retry controller's cipher, crypto object and key store are dropped before the
      // controller itself is detached from the helper.
      RetryController wrapper = fingerprintAuthHelper2.retryController;
      if (wrapper != null) {
        wrapper.cipher = null;
        wrapper.cryptoObject = null;
        wrapper.keyStore = null;
        fingerprintAuthHelper2.retryController = null;
      }
      SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext());
      String key = "pref_unlock_by_fingerprint";
      // Fingerprint unlock defaults to off when the key was never written, while pattern
      // visibility below defaults to on.
      boolean unlockByFingerprint = defaultSharedPreferences.getBoolean(key, false);
      this.getBinding().fingerprintPref.setChecked(unlockByFingerprint);
      this.getBinding().fingerprintPref.valueListener = new PrivacyPreferenceHandler(this, 1);
      SharedPreferences defaultSharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(requireContext());
      String key2 = "pref_pattern_visible";
      boolean patternVisible = defaultSharedPreferences2.getBoolean(key2, true);
      this.getBinding().patternVisiblePref.setChecked(patternVisible);
      this.getBinding().patternVisiblePref.valueListener = new PrivacyPreferenceHandler(this, 2);
      SettingLayoutSafeBinding safeLayoutBinding3 = this.getBinding();
      return safeLayoutBinding3.root;
    }
    // Reached only when fingerprintCore is null at this point; the earlier check already turns
    // that case into an exception.
    LiveEffectUtils.throwUninitialized("mFingerprintCore");
    throw null;
  }
}
