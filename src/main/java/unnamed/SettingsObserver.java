package unnamed;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

/**
 * Watches a secure system setting and reports whether it is on (1, the default) each time it
 * changes, and once when registered.
 */
public abstract class SettingsObserver extends ContentObserver {
    public final ContentResolver resolver;
    public String keySetting;

    public SettingsObserver(ContentResolver resolver) {
        // new Handler() needs the calling thread's looper; onChange runs on that thread.
        super(new Handler());
        this.resolver = resolver;
    }

    /** Starts watching keySetting and the settings it depends on, and reports it at once. */
    public void register(String keySetting, String... dependentSettings) {
        this.keySetting = keySetting;
        // false: only this exact URI is watched, not the ones below it.
        resolver.registerContentObserver(Settings.Secure.getUriFor(keySetting), false, this);
        for (String setting : dependentSettings) {
            resolver.registerContentObserver(Settings.Secure.getUriFor(setting), false, this);
        }
        // Reports the current value at once, before any change.
        onChange(true);
    }

    public void unregister() {
        // Removes every registration of this observer, the dependents included.
        resolver.unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        // A missing setting counts as 1, on; any other value is off.
        onSettingChanged(Settings.Secure.getInt(resolver, keySetting, 1) == 1);
    }

    public abstract void onSettingChanged(boolean enabled);
}
