package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import launcher.novel.launcher.app.v2.R;

/**
 * The Gmail settings page: whether Gmail's icon shows its unread count
 * ("pref_more_unread_gmail_count"). A change tells the launcher to read the count again.
 */
public final class SettingsFragment extends PreferenceFragment implements Preference.OnPreferenceChangeListener {
    /**
     * Gmail's provider permission, requested only when the count is switched on.
     */
    public static final String GMAIL_READ_PERMISSION = "com.google.android.gm.permission.READ_CONTENT_PROVIDER";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.gmail_settings);
        // The check lets the page open even if the XML has no such key.
        Preference unreadCount = findPreference("pref_more_unread_gmail_count");
        if (unreadCount != null) {
            unreadCount.setOnPreferenceChangeListener(this);
        }
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Gmail's count is readable only with its permission, which the user grants at run time.
        if (Boolean.TRUE.equals(newValue) && Build.VERSION.SDK_INT >= 23
                && getActivity().checkSelfPermission(GMAIL_READ_PERMISSION) != PackageManager.PERMISSION_GRANTED) {
            // Request code 0; the broadcast below is sent whether or not the user grants it.
            requestPermissions(new String[] {GMAIL_READ_PERMISSION}, 0);
        }
        // Sent on every change, on or off, and only to this app's own package.
        Intent intent = new Intent("ACTION_UNREAD_UPDATE_APP");
        intent.setPackage(getActivity().getPackageName());
        getActivity().sendBroadcast(intent);
        // true stores the new value even if the permission is later refused.
        return true;
    }
}
