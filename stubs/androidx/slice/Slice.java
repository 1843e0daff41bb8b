// Stand-in for androidx.slice.Slice (androidx.slice:slice-core), which no registry here serves.
// Only the fields the app's code reads are here.
package androidx.slice;

/**
 * A slice: its items and its hints.
 */
public final class Slice {
    public SliceItem[] mItems;
    public String[] mHints;

    public Slice(SliceItem[] items, String[] hints) {
        this.mItems = items;
        this.mHints = hints;
    }
}
