package unnamed;

import android.preference.Preference;

/**
 * Listener that accepts every preference change by always returning true.
 */
public final class PreferenceChangeAcceptor implements Preference.OnPreferenceChangeListener {
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        return true;
    }
}
