package unnamed;

import android.util.SparseBooleanArray;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The swatches found in an image (PaletteBuilder): all of them, the one covering the most
 * pixels, and the one picked for each target.
 */
public final class Palette {
    /** Leaves out near-black, near-white and the skin-like hues near the red I line. */
    public static final SwatchFilter DEFAULT_FILTER = (rgb, hsl) -> {
        boolean black = hsl[2] <= 0.05f;
        boolean white = hsl[2] >= 0.95f;
        // Hues from 10 to 37 degrees with saturation at most 0.82 are dropped; more saturated ones
        // are kept.
        boolean nearRedILine = hsl[0] >= 10.0f && hsl[0] <= 37.0f && hsl[1] <= 0.82f;
        return !white && !black && !nearRedILine;
    };

    public final List swatches;
    public final List targets;
    public final SparseBooleanArray usedColors = new SparseBooleanArray();
    public final Map selectedSwatches = new HashMap();
    public final PaletteSwatch dominantSwatch;

    public Palette(List swatches, List targets) {
        this.swatches = swatches;
        this.targets = targets;
        PaletteSwatch dominant = null;
        // Any swatch with a population above Integer.MIN_VALUE replaces this start value.
        int maxPopulation = Integer.MIN_VALUE;
        for (Object o : swatches) {
            PaletteSwatch swatch = (PaletteSwatch) o;
            // Strictly greater, so on a tie the earlier swatch stays dominant.
            if (swatch.population > maxPopulation) {
                dominant = swatch;
                maxPopulation = swatch.population;
            }
        }
        // Null when swatches is empty.
        this.dominantSwatch = dominant;
    }
}
