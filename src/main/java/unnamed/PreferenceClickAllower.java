/*
 * Reports every preference click as handled by returning true, doing nothing else.
 */
package unnamed;

import android.preference.Preference;

public final class PreferenceClickAllower implements Preference.OnPreferenceClickListener {
    @Override
    public final boolean onPreferenceClick(Preference preference) {
        return true;
    }
}
