package unnamed;

import android.graphics.drawable.Drawable;

/** One installed icon pack offered by the icon editor's pack chooser. */
public final class ThemeInfo {
    public final Drawable icon;
    public final String title;
    public final String packageName;

    public ThemeInfo(Drawable icon, String title, String packageName) {
        this.icon = icon;
        this.title = title;
        this.packageName = packageName;
    }

    @Override
    public String toString() {
        // A chooser backed by an ArrayAdapter shows this text for the item.
        return title;
    }
}
