/*
 * Builds a Palette either from a bitmap, which is first shrunk and then quantized into swatches,
 * or from a ready list of swatches. generate() then goes through the targets in list order and
 * gives each the best-scoring swatch whose color no earlier target has taken. The public limits,
 * filters and targets can be changed before generate() is called. The swatch-list constructor adds
 * no targets, so in that case nothing is selected unless targets are added first.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.SparseBooleanArray;

import java.util.ArrayList;
import java.util.List;

public final class PaletteBuilder {
    public final Bitmap bitmap;
    public final ArrayList swatches;
    public final ArrayList targets = new ArrayList();
    public int maxColors = 16;
    /**
     * Pixel budget of 12544; while it is positive it takes precedence and maxDimension is ignored.
     */
    public int maxArea = 112*112;
    /**
     * -1 turns this limit off; it is only consulted when maxArea is 0 or less.
     */
    public int maxDimension = -1;
    public final ArrayList filters = new ArrayList();
    /** As emoji metadata: the root table of the metadata list. */
    public Object root;

    public PaletteBuilder(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            Logger2.throwIllegalArgument("Bitmap is not valid");
            // Only ends the branch for the compiler; if it were reached it would raise
            // NullPointerException.
            throw null;
        }
        // Both constructors add the default filter, and generate() passes null to the quantizer
        // when the filter list is empty.
        this.filters.add(Palette.DEFAULT_FILTER);
        this.bitmap = bitmap;
        this.swatches = null;
        // The order matters, because earlier targets claim swatches first and later ones cannot
        // reuse those colors.
        this.targets.add(PaletteTarget.LIGHT_VIBRANT);
        this.targets.add(PaletteTarget.VIBRANT);
        this.targets.add(PaletteTarget.DARK_VIBRANT);
        this.targets.add(PaletteTarget.LIGHT_MUTED);
        this.targets.add(PaletteTarget.MUTED);
        this.targets.add(PaletteTarget.DARK_MUTED);
    }

    public PaletteBuilder(ArrayList swatches) {
        // A null list throws NullPointerException here and an empty one is rejected.
        if (swatches.isEmpty()) {
            Logger2.throwIllegalArgument("List of Swatches is not valid");
            throw null;
        }
        this.filters.add(Palette.DEFAULT_FILTER);
        this.swatches = swatches;
        this.bitmap = null;
    }

    public final Palette generate() {
        ArrayList list;
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            double d = -1.0d;
            int i = this.maxArea;
            if (i > 0) {
                int width = bitmap.getWidth() * bitmap.getHeight();
                if (width > i) {
                    // The square root makes the area, not each side, fit the budget: 400x300 =
                    // 120000 > 12544 gives d ≈ 0.3233, and ceil turns this into 130x97, which can
                    // go slightly over the budget.
                    d = Math.sqrt((double) i / width);
                }
            } else {
                int i2 = this.maxDimension;
                if (i2 > 0) {
                    int max = Math.max(bitmap.getWidth(), bitmap.getHeight());
                    if (max > i2) {
                        // Scales the longer side down to the limit: 1000x500 with a limit of 250
                        // gives d = 0.25, so 250x125.
                        d = (double) i2 / max;
                    }
                }
            }
            // d is still -1 when no limit applies, and then the original bitmap is read unscaled.
            Bitmap bitmap2 = d <= 0.0d ? bitmap : Bitmap.createScaledBitmap(bitmap, (int) Math.ceil(bitmap.getWidth() * d), (int) Math.ceil(bitmap.getHeight() * d), false);
            int width2 = bitmap2.getWidth();
            int height = bitmap2.getHeight();
            int[] iArr = new int[width2 * height];
            bitmap2.getPixels(iArr, 0, width2, 0, 0, width2, height);
            int i3 = this.maxColors;
            ArrayList arrayList = this.filters;
            SwatchFilter[] filterArray = arrayList.isEmpty() ? null : (SwatchFilter[]) arrayList.toArray(new SwatchFilter[arrayList.size()]);
            ColorQuantizer themePrefs = new ColorQuantizer(iArr, i3, filterArray);
            // Only the scaled copy is recycled, so the caller's bitmap stays usable.
            if (bitmap2 != bitmap) {
                bitmap2.recycle();
            }
            list = (ArrayList) themePrefs.quantizedColors;
        } else {
            list = this.swatches;
            if (list == null) {
                // The constructors never leave both the bitmap and the swatches null.
                throw new AssertionError();
            }
        }
        ArrayList arrayList2 = this.targets;
        Palette themeColor = new Palette(list, arrayList2);
        int size = arrayList2.size();
        for (int i4 = 0; i4 < size; i4++) {
            PaletteTarget target = (PaletteTarget) arrayList2.get(i4);
            float[] fArr = target.weights;
            float[] fArr2 = target.saturationTargets;
            float f = 0.0f;
            // Positive weights are divided by their sum in place, which changes the target's own
            // array: weights 1, 2, 1 become 0.25, 0.5, 0.25, and a zero sum leaves the array as it
            // is.
            for (float f2 : fArr) {
                if (f2 > 0.0f) {
                    f += f2;
                }
            }
            if (f != 0.0f) {
                int length = fArr.length;
                for (int i5 = 0; i5 < length; i5++) {
                    float f3 = fArr[i5];
                    if (f3 > 0.0f) {
                        fArr[i5] = f3 / f;
                    }
                }
            }
            List list2 = themeColor.swatches;
            int size2 = list2.size();
            PaletteSwatch paletteSwatch = null;
            float f4 = 0.0f;
            for (int i6 = 0; i6 < size2; i6++) {
                PaletteSwatch paletteSwatch2 = (PaletteSwatch) list2.get(i6);
                float[] b = paletteSwatch2.getHsl();
                float f5 = b[1];
                float[] fArr3 = target.lightnessTargets;
                // Indexes 0 and 2 are the allowed minimum and maximum for saturation and
                // lightness, and index 1 is the ideal value used in scoring.
                if (f5 >= fArr2[0] && f5 <= fArr2[2] && b[2] >= fArr3[0] && b[2] <= fArr3[2]) {
                    SparseBooleanArray sparseBooleanArray = themeColor.usedColors;
                    if (!sparseBooleanArray.get(paletteSwatch2.rgb)) {
                        float[] b2 = paletteSwatch2.getHsl();
                        PaletteSwatch paletteSwatch3 = themeColor.dominantSwatch;
                        // Population is scaled against the dominant swatch, or against 1 when
                        // there is none.
                        int i7 = paletteSwatch3 != null ? paletteSwatch3.population : 1;
                        float[] fArr4 = target.weights;
                        // Each term is the closeness to the ideal times its weight: saturation 0.8
                        // against an ideal of 1.0 with weight 0.25 gives 0.2.
                        float abs = fArr4[0] > 0.0f ? (1.0f - Math.abs(b2[1] - fArr2[1])) * fArr4[0] : 0.0f;
                        float f6 = 0.0f;
                        float abs2 = fArr4[1] > 0.0f ? (1.0f - Math.abs(b2[2] - fArr3[1])) * fArr4[1] : 0.0f;
                        if (fArr4[2] > 0.0f) {
                            f6 = ((float) paletteSwatch2.population / i7) * fArr4[2];
                        }
                        float f7 = abs + abs2 + f6;
                        // The first eligible swatch is always taken, and on an equal score the
                        // earlier swatch is kept.
                        if (paletteSwatch == null || f7 > f4) {
                            paletteSwatch = paletteSwatch2;
                            f4 = f7;
                        }
                    }
                }
            }
            if (paletteSwatch != null) {
                themeColor.usedColors.append(paletteSwatch.rgb, true);
            }
            // A target with no eligible swatch is stored with null.
            themeColor.selectedSwatches.put(target, paletteSwatch);
        }
        // The set of used colors only matters during selection, so it is emptied before the
        // palette is returned.
        themeColor.usedColors.clear();
        return themeColor;
    }
}
