package unnamed;

import android.content.Intent;

/**
 * One shortcut the launcher offers to other apps' shortcut pickers: its title and icon, and the
 * result intent (the shortcut's launch intent, name and icon), or null when the device has no app
 * that could run it.
 */
public final class ShortcutEntry {
    public final int titleRes;
    public final int iconRes;
    /**
     * Null when no app on the device can run the shortcut, so check it before handing it back as a
     * result.
     */
    public final Intent intent;

    public ShortcutEntry(int titleRes, int iconRes, Intent intent) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.intent = intent;
    }
}
