package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

import launcher.novel.launcher.app.setting.fragment.SettingSafe;

/**
 * The rows of the safe settings page. Kind 0 is the condition of the hidden-apps row
 * (CountryUtils.isSupported). Kind 1 stores whether fingerprint unlock is on. Any other kind stores
 * pattern visibility.
 */
public final class PrivacyPreferenceHandler implements PreferenceAvailability, OnValueChangedListener {
    public final int kind;
    public final SettingSafe settingSafe;

    public PrivacyPreferenceHandler(SettingSafe settingSafe, int i) {
        this.kind = i;
        this.settingSafe = settingSafe;
    }

    @Override // unnamed.PreferenceAvailability
    public boolean isAvailable() {
        return CountryUtils.isSupported(this.settingSafe.requireActivity());
    }

    @Override // unnamed.OnValueChangedListener
    public void onValueChanged(Object obj, String str) {
        switch (this.kind) {
            case 1:
                {
                    Context context = this.settingSafe.requireContext();
                    // obj must be a non-null Boolean. Unboxing throws on null or any other type.
                    boolean booleanValue = (Boolean) obj;
                    // commit writes synchronously. Its success result is ignored.
                    PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_unlock_by_fingerprint", booleanValue).commit();
                    return;
                }
            default:
                {
                    Context s = this.settingSafe.requireContext();
                    boolean booleanValue = (Boolean) obj;
                    PreferenceManager.getDefaultSharedPreferences(s).edit().putBoolean("pref_pattern_visible", booleanValue).commit();
                    return;
                }
        }
    }
}
