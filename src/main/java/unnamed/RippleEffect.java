/*
 * Serves two shapes. The no-argument form holds a path and paints styled from one base colour. The
 * sized form collects boundary values over an extent of size and tests their shape. In that form
 * addSample records the most opaque colour seen and stores a bound into up to nine evenly spaced
 * slots. It also feeds four PathSegmentBuilders a ratio between fixed fractions of the half size
 * and each bound's distance from the centre. The static checks read the slots to see whether they
 * stay nearly level or ramp inward from both ends. The Object fields hold different types per
 * constructor, so a method only works with the form whose types it casts to.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import androidx.core.graphics.ColorUtils;

public final class RippleEffect {
    /**
     * Static, so all instances share these arrays; the stop arrays give positions 0, 0.5 and 1,
     * with the four-stop version repeating 0, for the matching colour arrays.
     */
    public static final int[] TRI_COLORS = new int[3];
    public static final float[] TRI_STOPS = {0, 0.5f, 1};
    public static final int[] QUAD_COLORS = new int[4];
    public static final float[] QUAD_STOPS = {0, 0, 0.5f, 1};

    public final int mode;
    /**
     * In the no-argument form pathBuffer is a Path and the other four are Paints; in the sized
     * form samples is an int[9] and the other four are PathSegmentBuilders.
     */
    public final Object pathBuffer;
    public final Object samples;
    public final Object basePaint;
    public final Object shadowPaint;
    public final Object fillPaint;
    public int maxAlpha;
    public int peakColor;
    public int size;

    public RippleEffect() {
        this.mode = 0;
        this.pathBuffer = new Path();
        this.samples = new Paint();
        this.basePaint = new Paint();
        // 0xFF000000 is opaque black, so the base paint starts as black at alpha 68.
        setBaseColor(-16777216);
        ((Paint) this.samples).setColor(0);
        this.fillPaint = new Paint(Paint.DITHER_FLAG);
        ((Paint) this.fillPaint).setStyle(Paint.Style.FILL);
        // The copy constructor takes fillPaint's flags and style, so it must run after FILL is set
        // above for the shadow paint to fill as well.
        this.shadowPaint = new Paint((Paint) fillPaint);
    }

    /**
     * Mode 2 gives the four builders flag 1 and any other mode flag 0; both branches otherwise
     * allocate the same nine-slot array and start with no colour recorded.
     */
    public RippleEffect(int size, int mode) {
        this.mode = mode;
        switch (mode) {
            case 2: {
                this.maxAlpha = 0;
                this.peakColor = 0;
                int[] samples = new int[9];
                this.samples = samples;
                this.size = size;
                this.basePaint = new PathSegmentBuilder(size, 1);
                this.pathBuffer = new PathSegmentBuilder(size, 1);
                this.shadowPaint = new PathSegmentBuilder(size, 1);
                this.fillPaint = new PathSegmentBuilder(size, 1);
                if (samples.length % 2 != 1) {
                    Logger2.throwIllegalArgument("Checkpointresults must have odd size");
                    throw null;
                }
                break;

            }
            default: {
                this.maxAlpha = 0;
                this.peakColor = 0;
                int[] samples = new int[9];
                this.samples = samples;
                this.size = size;
                this.basePaint = new PathSegmentBuilder(size, 0);
                this.pathBuffer = new PathSegmentBuilder(size, 0);
                this.shadowPaint = new PathSegmentBuilder(size, 0);
                this.fillPaint = new PathSegmentBuilder(size, 0);
                if (samples.length % 2 != 1) {
                    Logger2.throwIllegalArgument("Checkpointresults must have odd size");
                    throw null;
                }
                break;

            }
        }
    }


    /**
     * True if no two neighbouring samples differ by more than size / 32 (at least 1).
     */
    public static boolean isNearlyConstant(RippleEffect effect) {
        int[] samples = (int[]) effect.samples;
        int previous = 0;
        // Integer division sets the tolerance: size 100 gives 3, while size 20 gives 0, which
        // Math.max raises to 1.
        int slop = Math.max(1, effect.size / 32);

        for (int i = 0; i < samples.length; i++) {
            // The first sample is compared with itself, and an empty array skips the loop, so both
            // cases return true.
            if (i == 0) {
                previous = samples[i];
            }
            if (Math.abs(samples[i] - previous) > slop) {
                return false;
            }
            previous = samples[i];
        }
        return true;
    }

    /**
     * Walks inward from both ends. With the flag set the samples must fall strictly below
     * the previous ones starting from size, otherwise rise strictly above them starting
     * from 0 (equal values are only allowed at the middle), and the two ends may not be
     * further apart than (length - i) * size / 32.
     */
    public static boolean isMonotonicRamp(RippleEffect effect, boolean increasing) {
        int[] samples = (int[]) effect.samples;
        int slop = Math.max(1, effect.size / 32);
        // With increasing set, both ends start at size; otherwise both start at 0.
        int bEnd = increasing ? effect.size : 0;
        int fEnd = increasing ? effect.size : 0;

        // Pairs are visited from the outside in, stopping at the middle: for nine samples i runs 0
        // to 4 and mirrorIndex 8 down to 4, so the last pass reads the middle slot twice.
        for (int i = 0; i < (samples.length / 2) + 1; i++) {
            int mirrorIndex = samples.length - 1 - i;
            if (increasing) {
                if (samples[i] > fEnd || samples[mirrorIndex] > bEnd) {
                    return false;
                }
            } else {
                if (samples[i] < fEnd || samples[mirrorIndex] < bEnd) {
                    return false;
                }
            }
            // At the middle both indices name one slot, and it may equal the values just before
            // it; anywhere else a repeat fails. With the flag clear and size 64, the samples
            // 1,2,3,4,5,4,3,2,1 pass, but a first sample of 0 fails because it equals the starting
            // bound.
            if (i != samples.length / 2 && (samples[i] == fEnd || samples[mirrorIndex] == bEnd)) {
                return false;
            }
            fEnd = samples[i];
            bEnd = samples[mirrorIndex];
            // The allowed gap between the two ends shrinks inward: for nine samples it is 9 * slop
            // at i = 0 and 5 * slop at the middle, where the gap is always 0.
            if (Math.abs(fEnd - bEnd) > (samples.length - i) * slop) {
                return false;
            }
        }
        return true;
    }

    /**
     * True if no two neighbouring samples differ by more than size / 32 (at least 1).
     */
    public static boolean isNearlyFlat(RippleEffect effect) {
        int[] samples = (int[]) effect.samples;
        int threshold = Math.max(1, effect.size / 32);
        int previous = 0;
        for (int i = 0; i < samples.length; i++) {
            if (i == 0) {
                previous = samples[i];
            }
            if (Math.abs(samples[i] - previous) > threshold) {
                return false;
            }
            previous = samples[i];
        }
        return true;
    }

    /**
     * Same check as {@link #isMonotonicRamp(RippleEffect, boolean)}.
     */
    public static boolean isMonotonicSlope(RippleEffect effect, boolean increasing) {
        int[] samples = (int[]) effect.samples;
        int slop = Math.max(1, effect.size / 32);
        int bEnd = increasing ? effect.size : 0;
        int fEnd = increasing ? effect.size : 0;

        for (int i = 0; i < (samples.length / 2) + 1; i++) {
            int mirrorIndex = samples.length - 1 - i;
            if (increasing) {
                if (samples[i] > fEnd || samples[mirrorIndex] > bEnd) {
                    return false;
                }
            } else {
                if (samples[i] < fEnd || samples[mirrorIndex] < bEnd) {
                    return false;
                }
            }
            if (i != samples.length / 2 && (samples[i] == fEnd || samples[mirrorIndex] == bEnd)) {
                return false;
            }
            fEnd = samples[i];
            bEnd = samples[mirrorIndex];
            if (Math.abs(fEnd - bEnd) > (samples.length - i) * slop) {
                return false;
            }
        }
        return true;
    }

    /**
     * position carries an ARGB colour, read through Color.alpha. With swapAxes clear, lowerBound
     * chooses the slot and upperBound is stored; with it set the roles swap. The chosen coordinate
     * must be a valid index into each builder's data array.
     */
    public void addSample(int position, int lowerBound, int upperBound, boolean swapAxes) {
        int i;
        switch (this.mode) {
            case 1: {
                int[] samples = (int[]) this.samples;
                int size = this.size;
                // maxAlpha keeps the colour with the highest alpha so far, and an equal alpha
                // keeps the earlier one; peakColor takes the latest colour whose alpha is at least
                // 240.
                if (Color.alpha(this.maxAlpha) < Color.alpha(position)) {
                    this.maxAlpha = position;
                }
                if (Color.alpha(position) >= 240) {
                    this.peakColor = position;
                }
                // Fixed fractions of the half size: for size 192 these are 76, 64 and 88, and the
                // centre f5 is 96.
                float f2 = (size * 152.0f / 192.0f) / 2.0f;
                float f3 = (128.0f * size / 192.0f) / 2.0f;
                float f4 = (176.0f * size / 192.0f) / 2.0f;
                float f5 = size / 2.0f;
                // min and min2 are the distances of the two bounds from the centre.
                float min = Math.abs(f5 - lowerBound);
                float min2 = Math.abs(f5 - upperBound);
                int i5 = swapAxes ? upperBound : lowerBound;
                int j;
                int offset;


                if (!swapAxes) {
                    lowerBound = upperBound;
                }

                // Slot j sits at (j + 1) * size / 10 for nine samples: with size 100, a coordinate
                // of 30 writes slot 2, and a coordinate between slots writes nothing.
                for (offset = samples.length + 1, j = 0; j < samples.length; j = i) {
                    i = j + 1;
                    if (i5 == (i * size) / offset) {
                        samples[j] = lowerBound;
                    }
                }
                // Both distances are absolute values, so this holds only when a bound lies exactly
                // on the centre; then 1.8 is written straight into all four builders' data at the
                // coordinate, and addValue is skipped.
                if (min <= 0.0f || min2 <= 0.0f) {
                    ((float[]) ((PathSegmentBuilder) this.basePaint).data)[i5] = 1.8f;
                    ((float[]) ((PathSegmentBuilder) this.pathBuffer).data)[i5] = 1.8f;
                    ((float[]) ((PathSegmentBuilder) this.shadowPaint).data)[i5] = 1.8f;
                    ((float[]) ((PathSegmentBuilder) this.fillPaint).data)[i5] = 1.8f;
                    return;
                }


                // Each ratio is capped at 1. With size 192, lowerBound 10 (min 86) and upperBound
                // 150 (min2 54): min3 = 88 / sqrt(54² + 86²) ≈ 0.87, min4 = min(76/54, 76/86) ≈
                // 0.88, min5 = min(64/86, 88/54) ≈ 0.74, and min6 = min(88/86, 64/54) is capped to
                // 1.
                float min3 = Math.min(1.0f, f4 / ((float) Math.sqrt((min2 * min2) + (min * min))));

                float min4 = Math.min(1.0f, Math.min(f2 / min2, f2 / min));
                float min5 = Math.min(1.0f, Math.min(f3 / min, f4 / min2));
                float min6 = Math.min(1.0f, Math.min(f4 / min, f3 / min2));
                ((PathSegmentBuilder) this.basePaint).addValue(min3, i5);
                ((PathSegmentBuilder) this.pathBuffer).addValue(min4, i5);
                ((PathSegmentBuilder) this.shadowPaint).addValue(min5, i5);
                ((PathSegmentBuilder) this.fillPaint).addValue(min6, i5);
                return;
            }
            // Mode 1 and every other mode run identical steps.
            default: {
                int[] samples = (int[]) this.samples;
                int size = this.size;
                if (Color.alpha(this.maxAlpha) < Color.alpha(position)) {
                    this.maxAlpha = position;
                }
                if (Color.alpha(position) >= 240) {
                    this.peakColor = position;
                }
                float f2 = (size * 152.0f / 192.0f) / 2.0f;
                float f3 = (128.0f * size / 192.0f) / 2.0f;
                float f4 = (176.0f * size / 192.0f) / 2.0f;
                float f5 = size / 2.0f;
                float min = Math.abs(f5 - lowerBound);
                float min2 = Math.abs(f5 - upperBound);
                int i5 = swapAxes ? upperBound : lowerBound;
                int j;
                int offset;


                if (!swapAxes) {
                    lowerBound = upperBound;
                }

                for (offset = samples.length + 1, j = 0; j < samples.length; j = i) {
                    i = j + 1;
                    if (i5 == (i * size) / offset) {
                        samples[j] = lowerBound;
                    }
                }
                if (min <= 0.0f || min2 <= 0.0f) {
                    ((float[]) ((PathSegmentBuilder) this.basePaint).data)[i5] = 1.8f;
                    ((float[]) ((PathSegmentBuilder) this.pathBuffer).data)[i5] = 1.8f;
                    ((float[]) ((PathSegmentBuilder) this.shadowPaint).data)[i5] = 1.8f;
                    ((float[]) ((PathSegmentBuilder) this.fillPaint).data)[i5] = 1.8f;
                    return;
                }


                float min3 = Math.min(1.0f, f4 / ((float) Math.sqrt((min2 * min2) + (min * min))));

                float min4 = Math.min(1.0f, Math.min(f2 / min2, f2 / min));
                float min5 = Math.min(1.0f, Math.min(f3 / min, f4 / min2));
                float min6 = Math.min(1.0f, Math.min(f4 / min, f3 / min2));
                ((PathSegmentBuilder) this.basePaint).addValue(min3, i5);
                ((PathSegmentBuilder) this.pathBuffer).addValue(min4, i5);
                ((PathSegmentBuilder) this.shadowPaint).addValue(min5, i5);
                ((PathSegmentBuilder) this.fillPaint).addValue(min6, i5);
                return;
            }
        }
    }

    /**
     * Stores three alpha variants of baseColor: alpha 68 in maxAlpha, 20 in size and 0 in
     * peakColor. Only the first is applied, to basePaint, which must be a Paint, so this fits only
     * the no-argument form.
     */
    public void setBaseColor(int baseColor) {
        this.maxAlpha = ColorUtils.setAlphaComponent(baseColor, 68);
        this.size = ColorUtils.setAlphaComponent(baseColor, 20);
        this.peakColor = ColorUtils.setAlphaComponent(baseColor, 0);
        ((Paint) this.basePaint).setColor(this.maxAlpha);
    }


}
