package unnamed;

import android.graphics.drawable.Drawable;

/**
 * One icon shape the theme preview's customise panel offers: its label and picture (a drawable of
 * the theme, or a drawable resource), the key of a built-in shape ("" for a shape the theme
 * brings) and, for a theme's own shape, the theme's icon layers it stands for.
 */
public final class ShapeItem {
    public String label;
    public Drawable icon;
    public int iconRes;
    /**
     * Empty for a shape the theme brings, which carries its layers in iconBackSet.
     */
    public String key;
    public IconLayerSet iconBackSet;

    public ShapeItem() {
    }

    /**
     * For a built-in shape: the picture comes from iconRes, and icon and iconBackSet stay null.
     */
    public ShapeItem(String label, int iconRes, String key) {
        this.label = label;
        this.iconRes = iconRes;
        this.key = key;
    }
}
