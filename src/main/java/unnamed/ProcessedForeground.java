/*
 * Value holder with final fields: lists of bitmaps, foreground colours and background colours,
 * plus two flags. equals, hashCode and toString all use all five fields, so two instances with
 * equal lists and flags are equal and hash alike.
 */
package unnamed;

import java.util.ArrayList;

public final class ProcessedForeground {
    public final ArrayList bgColors;
    public final ArrayList foregroundBitmaps;
    public final ArrayList fgColors;
    public final boolean internalMono;
    public final boolean useSourceColor;

    public ProcessedForeground(ArrayList foregroundBitmaps, ArrayList fgColors, ArrayList bgColors, boolean internalMono, boolean useSourceColor) {
        this.foregroundBitmaps = foregroundBitmaps;
        this.fgColors = fgColors;
        this.bgColors = bgColors;
        this.internalMono = internalMono;
        this.useSourceColor = useSourceColor;
    }

    @Override
    public final boolean equals(Object obj) {
        // Lists are compared with ArrayList.equals, element by element in order, so equality
        // depends on the elements' own equals.
        if (this == obj || ((obj instanceof ProcessedForeground) && this.foregroundBitmaps.equals(((ProcessedForeground) obj).foregroundBitmaps) && this.fgColors.equals(((ProcessedForeground) obj).fgColors) && this.bgColors.equals(((ProcessedForeground) obj).bgColors) && this.internalMono == ((ProcessedForeground) obj).internalMono && this.useSourceColor == ((ProcessedForeground) obj).useSourceColor)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The fields combine in constructor order with multiplier 31, and each boolean maps to
        // 1231 or 1237 as Boolean.hashCode does.
        return (((((((this.foregroundBitmaps.hashCode() * 31) + this.fgColors.hashCode()) * 31) + this.bgColors.hashCode()) * 31) + (this.internalMono ? 1231 : 1237)) * 31) + (this.useSourceColor ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "ProcessedForeground(foregroundBitmaps=" + this.foregroundBitmaps + ", fgColors=" + this.fgColors + ", bgColors=" + this.bgColors + ", internalMono=" + this.internalMono + ", useSourceColor=" + this.useSourceColor + ')';
    }
}
