/*
 * Describes one keyed cache entry. It holds a length for each value slot, plus a clean file and a
 * temporary file for each slot in the owner's directory. dirty and currentEditor record edit state
 * for the entry.
 */
package unnamed;

import java.io.File;

public final class DiskCacheEntry {
    public final f30 entryOwner;
    public final String key;
    /**
     * One element per value slot. The slot count comes from the owner and is shared by all three
     * arrays.
     */
    public final long[] lengths;
    public final File[] cleanFiles;
    public final File[] dirtyFiles;
    public boolean dirty;
    public gg currentEditor;

    public DiskCacheEntry(f30 owner, String key) {
        this.entryOwner = owner;
        this.key = key;
        int valueCount = owner.q;
        File directory = owner.k;
        this.lengths = new long[valueCount];
        this.cleanFiles = new File[valueCount];
        this.dirtyFiles = new File[valueCount];
        // File names are key, dot and slot, with ".tmp" added for the temporary file. For key
        // "abc", slot 1 gives "abc.1" and "abc.1.tmp". setLength trims back to "abc." for the next
        // slot.
        StringBuilder sb = new StringBuilder(key);
        sb.append('.');
        int length = sb.length();
        for (int index = 0; index < valueCount; index++) {
            sb.append(index);
            this.cleanFiles[index] = new File(directory, sb.toString());
            sb.append(".tmp");
            this.dirtyFiles[index] = new File(directory, sb.toString());
            sb.setLength(length);
        }
    }

    /**
     * Puts a space before each length, so {12, 0} gives " 12 0" and an empty array gives an empty
     * string.
     */
    public final String formatLengths() {
        StringBuilder sb = new StringBuilder();
        for (long size : this.lengths) {
            sb.append(' ');
            sb.append(size);
        }
        return sb.toString();
    }
}
