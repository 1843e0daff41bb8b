package unnamed;

import android.content.ComponentName;
import android.graphics.Bitmap;

/**
 * One app icon of a theme preview: the app's name and component, its plain icon and the icon as
 * the theme draws it (null until the theme was applied to it).
 */
public final class ShortcutItem {
    public String title;
    public ComponentName component;
    public Bitmap bitmap;
    /**
     * Null until the theme has been applied to this icon; bitmap holds the plain icon meanwhile.
     */
    public Bitmap processedIcon;
}
