package unnamed;

import android.graphics.drawable.Drawable;

/**
 * One icon pack of the icon pack list: its package, name and icon.
 */
public final class ThemeEntry {
    /**
     * The fields are filled in after construction and are null until then.
     */
    public String packageName;
    public CharSequence title;
    public Drawable icon;
}
