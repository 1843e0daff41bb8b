/*
 * Computes the per-channel minimum and maximum of the colors at indices first through last,
 * inclusive, of the quantizer's colors array. The constructor runs that scan once, so the bounds
 * reflect last only as of the most recent computeBounds call.
 */
package unnamed;

import android.graphics.Color;

public final class ColorBox2 {
    public final ColorQuantizer pixels;
    public final int first;
    public int last;
    public int minRed;
    public int maxRed;
    public int minGreen;
    public int maxGreen;
    public int minBlue;
    public int maxBlue;

    public ColorBox2(ColorQuantizer pixels, int first, int last) {
        this.pixels = pixels;
        this.first = first;
        this.last = last;
        this.computeBounds();
    }

    /**
     * Extents are inclusive, so a box holding only the color (10, 20, 30) gives 1 × 1 × 1 = 1.
     */
    public final int volume() {
        return (this.maxRed - this.minRed + 1) * (this.maxGreen - this.minGreen + 1) * (this.maxBlue - this.minBlue + 1);
    }

    public final void computeBounds() {
        // Each minimum starts at 255 and each maximum at 0 so that the first pixel sets both; if
        // last is below first nothing is scanned and these starting values remain.
        this.minBlue = 255;
        this.minGreen = 255;
        this.minRed = 255;
        this.maxBlue = 0;
        this.maxGreen = 0;
        this.maxRed = 0;

        for (int index = this.first; index <= this.last; ++index) {
            int color = ((int[]) this.pixels.colors)[index];
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            if (red > this.maxRed) {
                this.maxRed = red;
            }

            if (red < this.minRed) {
                this.minRed = red;
            }

            if (green > this.maxGreen) {
                this.maxGreen = green;
            }

            if (green < this.minGreen) {
                this.minGreen = green;
            }

            if (blue > this.maxBlue) {
                this.maxBlue = blue;
            }

            if (blue < this.minBlue) {
                this.minBlue = blue;
            }
        }
    }
}
