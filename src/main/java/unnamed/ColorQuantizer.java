package unnamed;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.PriorityQueue;

/**
 * Reduces the pixels of an image to at most maxColors swatches (median cut). Colours are first
 * cut to 5 bits per channel; colours a filter rejects are dropped. With few enough colours left
 * each one is a swatch; otherwise the colour boxes (ColorBox2) with the largest volume are split
 * at their population median along their longest side, and each box gives its average colour.
 */
public final class ColorQuantizer {
    /** The distinct colours (8 bits per channel, from their 5-bit form), sorted per box. */
    public final int[] colors;
    /** Pixel count per 5-bit colour. */
    public final int[] histogram;
    public final List quantizedColors;
    public final SwatchFilter[] filters;
    private final float[] tempHsl = new float[3];

    public ColorQuantizer(int[] pixels, int maxColors, SwatchFilter[] filters) {
        this.filters = filters;
        // One slot per 5-bit colour: 2^15 = 32768 entries.
        int[] hist = new int[1 << 15];
        for (int i = 0; i < pixels.length; i++) {
            int quantized = quantize(pixels[i]);
            // The caller's pixel array is overwritten with the 5-bit colours.
            pixels[i] = quantized;
            hist[quantized]++;
        }
        int distinct = 0;
        for (int color = 0; color < hist.length; color++) {
            // Rejected colours get a zero count, so they drop out of the colour list and out of
            // every box.
            if (hist[color] > 0 && shouldIgnore(expand(color))) {
                hist[color] = 0;
            }
            if (hist[color] > 0) {
                distinct++;
            }
        }
        int[] distinctColors = new int[distinct];
        int index = 0;
        for (int color = 0; color < hist.length; color++) {
            if (hist[color] > 0) {
                distinctColors[index++] = expand(color);
            }
        }
        this.colors = distinctColors;
        this.histogram = hist;
        ArrayList swatches = new ArrayList();
        // With few enough colours, each one is its own swatch with its exact pixel count, and no
        // averaging is done.
        if (distinct <= maxColors) {
            for (int color : distinctColors) {
                // quantize(expand(c)) gives back c, because expanding only shifts in zero low
                // bits.
                swatches.add(new PaletteSwatch(color, hist[quantize(color)]));
            }
        } else {
            // Orders boxes by descending volume(), so poll always takes the largest.
            PriorityQueue<ColorBox2> queue = new PriorityQueue<>(maxColors, new Comparator<ColorBox2>() {
                @Override
                public int compare(ColorBox2 a, ColorBox2 b) {
                    return b.volume() - a.volume();
                }
            });
            queue.offer(new ColorBox2(this, 0, distinctColors.length - 1));
            // Stops at maxColors boxes, or when the largest box holds a single colour; that box is
            // put back so it still gives a swatch.
            while (queue.size() < maxColors) {
                ColorBox2 box = queue.poll();
                if (box == null || box.last - box.first < 1) {
                    if (box != null) {
                        queue.offer(box);
                    }
                    break;
                }
                // split shrinks box in place to its lower part, so both parts are offered only
                // after the split and queue order uses their new volumes.
                queue.offer(split(box));
                queue.offer(box);
            }
            for (ColorBox2 box : queue) {
                PaletteSwatch swatch = average(box);
                // An average can be a colour the filters reject even when every member passed, so
                // it is tested again.
                if (!shouldIgnore(swatch.rgb)) {
                    swatches.add(swatch);
                }
            }
        }
        this.quantizedColors = swatches;
    }

    /** Splits the box at its population median along its longest side; returns the upper part. */
    private ColorBox2 split(ColorBox2 box) {
        int redLength = box.maxRed - box.minRed;
        int greenLength = box.maxGreen - box.minGreen;
        int blueLength = box.maxBlue - box.minBlue;
        // The shift that picks the longest side out of an 8-bit colour: 16 for red, 8 for green, 0
        // for blue; ties favour red, then green.
        final int side = redLength >= greenLength && redLength >= blueLength ? 16 : greenLength >= blueLength ? 8 : 0;
        // Boxed so it can be sorted with a comparator; writing the range back keeps the box's
        // colours contiguous and ordered along that side.
        Integer[] range = new Integer[box.last - box.first + 1];
        for (int i = 0; i < range.length; i++) {
            range[i] = colors[box.first + i];
        }
        Arrays.sort(range, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                return Integer.compare((a >> side) & 0xFF, (b >> side) & 0xFF);
            }
        });
        int population = 0;
        for (int i = 0; i < range.length; i++) {
            colors[box.first + i] = range[i];
            population += histogram[quantize(range[i])];
        }
        int splitPoint = box.first;
        int count = 0;
        for (int i = box.first; i <= box.last; i++) {
            count += histogram[quantize(colors[i])];
            // First index where the running count reaches half the population; e.g. counts 1, 1, 8
            // (population 10) reach 5 at the third colour.
            if (count >= population / 2) {
                // Capped at last - 1 so the upper box keeps at least one colour; in the example
                // above the split moves back to the second colour.
                splitPoint = Math.min(box.last - 1, i);
                break;
            }
        }
        // The upper part is returned, and box itself becomes the lower part with recomputed
        // bounds.
        ColorBox2 upper = new ColorBox2(this, splitPoint + 1, box.last);
        box.last = splitPoint;
        box.computeBounds();
        return upper;
    }

    private PaletteSwatch average(ColorBox2 box) {
        // long sums, because 255 times a large pixel count overflows an int.
        long red = 0;
        long green = 0;
        long blue = 0;
        int population = 0;
        for (int i = box.first; i <= box.last; i++) {
            int color = colors[i];
            int count = histogram[quantize(color)];
            population += count;
            red += (long) Color.red(color) * count;
            green += (long) Color.green(color) * count;
            blue += (long) Color.blue(color) * count;
        }
        // A box with no pixels averages to black instead of dividing by zero.
        int n = Math.max(population, 1);
        return new PaletteSwatch(Color.rgb(Math.round(red / (float) n), Math.round(green / (float) n), Math.round(blue / (float) n)), population);
    }

    private boolean shouldIgnore(int rgb) {
        // Without filters every colour is kept.
        if (filters != null && filters.length > 0) {
            ColorUtils.colorToHSL(rgb, tempHsl);
            for (SwatchFilter filter : filters) {
                if (!filter.isAllowed(rgb, tempHsl)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The colour in 5 bits per channel (bits 10-14 red, 5-9 green, 0-4 blue). */
    private static int quantize(int color) {
        // Alpha is dropped; e.g. 0xFF8040 gives red 31, green 16, blue 8, so 31744 + 512 + 8 =
        // 32264.
        return ((Color.red(color) >> 3) << 10) | ((Color.green(color) >> 3) << 5) | (Color.blue(color) >> 3);
    }

    /** A 5-bit-per-channel colour back in 8 bits per channel. */
    private static int expand(int quantized) {
        // The low 3 bits come back as zero, so 31 expands to 248, not 255.
        return Color.rgb(((quantized >> 10) & 0x1F) << 3, ((quantized >> 5) & 0x1F) << 3, (quantized & 0x1F) << 3);
    }
}
