/*
 * Holds one color scheme: a seed, five palettes as int arrays and two lists of foreground and
 * background color options, exposed through getters and rendered as JSON-like text by toString.
 */
package com.android.wallpaper.util;

import androidx.annotation.Keep;

import com.android.customization.model.color.ColorCustomOption;

import java.util.ArrayList;

import unnamed.TextTrimKt;

@Keep
public final class ColorSubScheme {
   /**
    * Each palette starts as an empty array in a final field, so its getter returns that same array
    * instance every time.
    */
   private final int[] accent1 = new int[0];
   private final int[] accent2 = new int[0];
   private final int[] accent3 = new int[0];
    private final int[] neutral1 = new int[0];
    private final int[] neutral2 = new int[0];
    private int seed;
    /**
     * The getters hand out these lists themselves, so a caller that adds or removes items changes
     * this scheme's contents.
     */
    private final ArrayList<ColorCustomOption.ColorCustomInfo> fgColors = new ArrayList<>();
    private final ArrayList<ColorCustomOption.ColorCustomInfo> bgColors = new ArrayList<>();

    public ColorSubScheme() {
    }

    public final int[] getAccent1() {
        return this.accent1;
    }

    public final int[] getAccent2() {
        return this.accent2;
    }

    public final int[] getAccent3() {
        return this.accent3;
    }

    public final ArrayList<ColorCustomOption.ColorCustomInfo> getBgColors() {
        return this.bgColors;
    }

    public final ArrayList<ColorCustomOption.ColorCustomInfo> getFgColors() {
        return this.fgColors;
    }

    public final int[] getNeutral1() {
        return this.neutral1;
    }

    public final int[] getNeutral2() {
        return this.neutral2;
    }

    public final int getSeed() {
        return this.seed;
    }

    // Joins the values with "," for the JSON-like output of toString().
    private static String joinValues(int[] values) {
        StringBuilder builder = new StringBuilder();
        // An empty array yields an empty string, so toString prints [] for that palette, while
        // {1,2,3} yields 1,2,3.
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                builder.append(',');
            }
            builder.append(values[i]);
        }
        return builder.toString();
    }

    @Override
    public String toString() {
        // The two lists are rendered through ArrayList.toString, as [a, b] built from each item's
        // own toString, rather than through joinValues like the arrays.
        return TextTrimKt.trimIndent("{\n                \"seed\":" + this.seed + ",\n                \"accent1\":[" + joinValues(this.accent1) + "],\n                \"accent2\":[" + joinValues(this.accent2) + "],\n                \"accent3\":[" + joinValues(this.accent3) + "],\n                \"neutral1\":[" + joinValues(this.neutral1) + "],\n                \"neutral2\":[" + joinValues(this.neutral2) + "],\n                \"fgColors::" + this.fgColors + ",\n                \"bgColors\":" + this.bgColors + "\n            }\n        ");
    }
}
