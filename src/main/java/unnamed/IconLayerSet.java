package unnamed;

import android.graphics.drawable.Drawable;

/**
 * One numbered set of a theme's icon layers (iconback, iconmask and iconupon with the same
 * number): the plate behind the icon, the mask that cuts it and the overlay on top. Any of them
 * may be missing.
 */
public final class IconLayerSet {
    /**
     * Each layer may be null when the theme lacks that number for it.
     */
    public Drawable back;
    public Drawable mask;
    public Drawable upon;
}
