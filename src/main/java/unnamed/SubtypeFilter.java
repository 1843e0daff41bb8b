package unnamed;

import androidx.slice.SliceItem;

/**
 * Keeps the slice items of one format and subtype (a null format or subtype matches any), for the
 * slice searches by subtype of LiveEffectUtils. kind tells the search that built it apart.
 */
public final class SubtypeFilter implements SliceItemFilter {
    public final String format;
    public final String subtype;
    /**
     * kind takes no part in matches. Only format and subtype do.
     */
    public final int kind;

    public SubtypeFilter(String format, String subtype, int kind) {
        this.format = format;
        this.subtype = subtype;
        this.kind = kind;
    }

    @Override
    public boolean matches(SliceItem item) {
        // Subtypes are compared with equals, so case matters. A null item subtype never matches a
        // non-null filter.
        return LiveEffectUtils.matchesType(item, format) && (subtype == null || subtype.equals(item.mSubType));
    }
}
