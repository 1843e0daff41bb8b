package unnamed;

import android.util.Pair;

import java.util.List;

/**
 * Piecewise values over the hue circle.
 */
public final class Scoring {
    private Scoring() {
    }

    /**
     * The value of the hue range that holds the hue. The list holds (start hue, value) pairs in
     * rising order, the last start being 360; a hue outside 0..360 counts as 0. With
     * [(0, 18), (41, 15), ...], a hue of 50 gives 15.
     */
    public static double score(float hue, List pairs) {
        // 360 and negative hues fall back to 0.
        float h = hue < 0.0f || hue >= 360.0f ? 0.0f : hue;
        // Only adjacent pairs are checked; the last pair only closes the final range.
        for (int i = 0; i <= pairs.size() - 2; i++) {
            Pair start = (Pair) pairs.get(i);
            Pair end = (Pair) pairs.get(i + 1);
            if (((Number) start.first).floatValue() <= h && h < ((Number) end.first).floatValue()) {
                return ((Number) start.second).doubleValue();
            }
        }
        // Used when no range matches. An empty list throws here.
        return ((Number) ((Pair) pairs.get(0)).second).doubleValue();
    }
}
