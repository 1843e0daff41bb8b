package launcher.novel.launcher.app;

import android.app.FragmentManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.preference.Preference;
import android.provider.Settings;

import launcher.novel.launcher.app.notification.NotificationListener;
import launcher.novel.launcher.app.setting.SettingsActivity;
import launcher.novel.launcher.app.v2.R;
import launcher.novel.launcher.app.views.ButtonPreference;

import unnamed.SettingsObserver;

/**
 * Keeps a ButtonPreference in step with a watched setting: on each change it sets the summary, the
 * widget frame and the click handler from whether this launcher's NotificationListener appears in
 * the secure enabled_notification_listeners list. While access is missing, a click opens a
 * confirmation dialog.
 */
public final class NotificationAccessPreference extends SettingsObserver implements Preference.OnPreferenceClickListener {

    public final ContentResolver resolver;
    public final FragmentManager fragmentManager;
    public final ButtonPreference preference;

    public NotificationAccessPreference(ButtonPreference preference,
                                        ContentResolver resolver,
                                        FragmentManager fragmentManager) {
        super(resolver);
        this.preference = preference;
        this.resolver = resolver;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onSettingChanged(boolean selfChange) {
        // If selfChange is false the list is never read, so enabled stays true and the summary
        // shows the "off" text.
        boolean enabled = true;
        int summary = selfChange ? R.string.icon_badging_desc_on : R.string.icon_badging_desc_off;
        if (selfChange) {
            String enabledListeners =
                    Settings.Secure.getString(resolver, "enabled_notification_listeners");

            ComponentName requiredListener = new ComponentName(
                    preference.getContext(), NotificationListener.class);
            // A null list counts as not enabled; otherwise either the full or the short flattened
            // component name is enough, found as a substring.
            enabled = enabledListeners != null
                    && (enabledListeners.contains(requiredListener.flattenToString())
                    || enabledListeners.contains(requiredListener.flattenToShortString()));

            if (!enabled) {
                summary = R.string.title_missing_notification_access;
            }
        }
        // The frame and this click handler appear only while access is missing, and are cleared
        // once it is found.
        preference.setWidgetFrameVisible(!enabled);
        preference.setOnPreferenceClickListener(enabled ? null : this);
        preference.setSummary(summary);
    }

    @Override
    public boolean onPreferenceClick(Preference arg0) {
        // Show the notification access dialog.
        new SettingsActivity.NotificationAccessConfirmation(0).show(fragmentManager, "notification_access");
        // Returning true marks the click as handled.
        return true;
    }
}
