/*
 * Holds one group's entries together with per-entry counts, durations in microseconds and ids,
 * plus the group index. The constructor checks that counts and entries have the same length and
 * pulls each entry's uri out into uris. equals and hashCode compare by array contents.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;

public final class PlaylistItems {
    public final long[] durationsUs;
    public final String[] adIds;
    public final int[] adCounts;
    public final Uri[] uris;
    public final PlaylistEntry[] adGroupItems;
    public final int adGroupIndex;

    static {
        String deviceInfo = MediaUtil.deviceDescription;
        Integer.toString(0, 36);
        Integer.toString(1, 36);
        Integer.toString(2, 36);
        Integer.toString(3, 36);
        Integer.toString(4, 36);
        Integer.toString(5, 36);
        Integer.toString(6, 36);
        Integer.toString(7, 36);
        Integer.toString(8, 36);
        Integer.toString(9, 36);
        Integer.toString(10, 36);
    }

    public PlaylistItems(int adGroupIndex, int[] adCounts, PlaylistEntry[] items, long[] durationsUs, String[] adIds) {
        // adCounts and items must have the same length; durationsUs and adIds are not checked
        // against them.
        Preconditions.checkArgument(adCounts.length == items.length);
        this.adGroupIndex = adGroupIndex;
        this.adCounts = adCounts;
        this.adGroupItems = items;
        this.durationsUs = durationsUs;
        this.uris = new Uri[items.length];
        for (int i = 0; i < this.uris.length; i++) {
            // uris[i] is null where items[i] is null.
            this.uris[i] = items[i] == null ? null : items[i].properties.uri;
        }
        this.adIds = adIds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PlaylistItems.class != obj.getClass()) {
            return false;
        }
        PlaylistItems other = (PlaylistItems) obj;
        // Arrays are compared by contents, and uris is not compared.
        return this.adGroupIndex == other.adGroupIndex && Arrays.equals(this.adGroupItems, other.adGroupItems) && Arrays.equals(this.adCounts, other.adCounts) && Arrays.equals(this.durationsUs, other.durationsUs) && Arrays.equals(this.adIds, other.adIds);
    }

    @Override
    public final int hashCode() {
        // A 31-based hash: 961 and 29791 are 31 squared and cubed, mixing index, items, counts,
        // durations and ids in that order, and int overflow wraps silently.
        return ((((((((((this.adGroupIndex * 31) - 1) * 961) + Arrays.hashCode(this.adGroupItems)) * 31) + Arrays.hashCode(this.adCounts)) * 31) + Arrays.hashCode(this.durationsUs)) * 29791) + Arrays.hashCode(this.adIds)) * 31;
    }
}
