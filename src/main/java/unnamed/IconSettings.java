package unnamed;

import android.content.Context;

/**
 * The icon shape settings.
 */
public final class IconSettings {
    private IconSettings() {
    }

    /** Whether the icons are drawn in an icon shape ("use_icon_shape"). */
    public static boolean isShapeEnabled(Context context) {
        // Off until the setting has been stored.
        return FileUtils.getBoolean(context, "use_icon_shape", false);
    }
}
