package unnamed;

import android.graphics.Bitmap;

/**
 * An app package as a header of the widget list: its name and icon (filled in by the icon cache)
 * and its package name.
 */
public class PackageItem extends ItemInfo {
    public final String packageName;
    /**
     * Null until the icon cache fills it in.
     */
    public Bitmap iconBitmap;

    public PackageItem(String packageName) {
        this.packageName = packageName;
    }
}
