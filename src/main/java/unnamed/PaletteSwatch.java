package unnamed;

import androidx.core.graphics.ColorUtils;

/**
 * A colour of a palette and how many pixels of the image have it.
 */
public final class PaletteSwatch {
    public final int rgb;
    public final int population;
    private float[] hsl;

    public PaletteSwatch(int rgb, int population) {
        this.rgb = rgb;
        this.population = population;
    }

    /** The colour as hue (0 to 360), saturation and lightness (0 to 1). */
    public float[] getHsl() {
        // Computed on the first call and cached; every caller gets the same array and must not
        // change it.
        if (hsl == null) {
            hsl = new float[3];
            ColorUtils.colorToHSL(rgb, hsl);
        }
        return hsl;
    }
}
