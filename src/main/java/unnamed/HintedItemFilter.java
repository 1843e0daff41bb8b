package unnamed;

import androidx.slice.SliceItem;

/**
 * Keeps the slice items of one format that carry every wanted hint and none of the excluded ones
 * (the slice searches by hints of LiveEffectUtils). kind tells the search that built it apart.
 */
public final class HintedItemFilter implements SliceItemFilter {
    public final String format;
    public final String[] withHints;
    public final String[] excludedHints;
    public final int kind;

    public HintedItemFilter(String format, String[] withHints, String[] excludedHints, int kind) {
        this.format = format;
        this.withHints = withHints;
        this.excludedHints = excludedHints;
        this.kind = kind;
    }

    @Override
    public boolean matches(SliceItem item) {
        // An item passes only when all three checks hold. kind is not used in matching at all.
        return LiveEffectUtils.matchesType(item, format) && LiveEffectUtils.matchesHints(item, withHints)
                && !LiveEffectUtils.hasExcludedHint(item, excludedHints);
    }
}
