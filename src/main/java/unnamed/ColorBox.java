/*
 * One box of the median-cut palette step: the index range lowerIndex to upperIndex of the shared
 * colors array in PaletteBuilder, plus the smallest and largest red, green and blue values found
 * in that range. The constructor computes these bounds at once. shrink has to run again whenever
 * upperIndex changes, or volume uses stale bounds.
 */
package unnamed;

import android.graphics.Color;

/** color box for median cut quantization */
public final class ColorBox {

    public final PaletteBuilder pixels;
    public final int lowerIndex;
    public int upperIndex;
    public int minRed;
    public int maxRed;
    public int minGreen;
    public int maxGreen;
    public int minBlue;
    public int maxBlue;

    public ColorBox(PaletteBuilder pixels, int lowerIndex, int upperIndex) {
        this.pixels = pixels;
        this.lowerIndex = lowerIndex;
        this.upperIndex = upperIndex;
        this.shrink();
    }

    public final int volume() {
        // Each side counts both of its ends, so a box holding one color has volume 1; for example
        // red 10..19, green 0..0 and blue 5..6 give 10 * 1 * 2 = 20.
        int x = this.maxRed - this.minRed + 1;
        int y = this.maxGreen - this.minGreen + 1;
        int z = this.maxBlue - this.minBlue + 1;
        return x * y * z;
    }

    public final void shrink() {
        int minRed, minGreen, minBlue;
        int maxRed, maxGreen, maxBlue;

        // Starting min at 255 and max at 0 lets the first color set all six bounds; an empty range
        // (lowerIndex > upperIndex) leaves every min above its max.
        minRed = minGreen = minBlue = 255;
        maxRed = maxGreen = maxBlue = 0;

        int i = lowerIndex;
        while (i <= upperIndex) {
            int color = ((int[]) pixels.colors)[i];
            int r = Color.red(color);
            int g = Color.green(color);
            int b = Color.blue(color);

            if (r > maxRed) {
                maxRed = r;
            }
            if (r < minRed) {
                minRed = r;
            }
            if (g > maxGreen) {
                maxGreen = g;
            }
            if (g < minGreen) {
                minGreen = g;
            }
            if (b > maxBlue) {
                maxBlue = b;
            }
            if (b < minBlue) {
                minBlue = b;
            }
            ++i;
        }

        this.minRed = minRed;
        this.maxRed = maxRed;
        this.minGreen = minGreen;
        this.maxGreen = maxGreen;
        this.minBlue = minBlue;
        this.maxBlue = maxBlue;
    }
}
