package unnamed;

import android.graphics.Color;
import android.graphics.ColorMatrix;

/**
 * Colour helpers of the drawing code.
 */
public final class GraphicsUtils {

    /**
     * Makes the matrix scale each channel by the colour's channel (0 to 1).
     */
    public static void setColorScaleOnMatrix(int color, ColorMatrix target) {
        // Channels become 0–1 factors. For example, 0x80FF8000 scales red by 1, green and alpha by
        // about 0.502, and blue by 0.
        target.setScale(Color.red(color) / 255f, Color.green(color) / 255f,
                Color.blue(color) / 255f, Color.alpha(color) / 255f);
    }
}
