package unnamed;

import java.util.Comparator;

/**
 * A comparator whose ordering is chosen by kind: 8 orders folder items by rank, then row, then
 * column; 13 orders items by container id, so the desktop and dock items (negative containers)
 * come before the items of folders, and a folder before its contents. Store themes (ThemeItem):
 * 14 newest folder first, 24 in the order of the store's config, 25 most liked first.
 */
public final class DepthComparator implements Comparator<Object> {
    public final int kind;

    public DepthComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        // An unknown kind throws rather than ordering, so every kind in use needs a case here.
        switch (this.kind) {
            case 8: {
                ItemInfo lhs = (ItemInfo) a;
                ItemInfo rhs = (ItemInfo) b;
                // Rank decides first; row and column only break ties, so every rank 2 item comes
                // before any rank 3 item wherever it sits.
                if (lhs.rank != rhs.rank) {
                    return Integer.compare(lhs.rank, rhs.rank);
                }
                if (lhs.cellY != rhs.cellY) {
                    return Integer.compare(lhs.cellY, rhs.cellY);
                }
                return Integer.compare(lhs.cellX, rhs.cellX);
            }
            case 9:
                // The icon studio's app list: by label, ignoring case.
                return String.CASE_INSENSITIVE_ORDER.compare(String.valueOf(((AppInfo2) a).title), String.valueOf(((AppInfo2) b).title));
            case 13:
                // Long.compare rather than subtraction, so containers far apart cannot overflow
                // into a wrong sign.
                return Long.compare(((ItemInfo) a).container, ((ItemInfo) b).container);
            case 14:
                // The arguments are swapped (b before a), which gives descending order, newest
                // first.
                return Long.compare(((ThemeItem) b).lastModified, ((ThemeItem) a).lastModified);
            case 19:
                // Launch counts of the usage stats, most used first.
                return Integer.compare(((com.google.common.collect.Multiset.Entry) b).getCount(),
                        ((com.google.common.collect.Multiset.Entry) a).getCount());
            case 24:
                return Integer.compare(((ThemeItem) a).position, ((ThemeItem) b).position);
            case 25:
                // Swapped like kind 14, so the highest like count comes first.
                return Integer.compare(((ThemeItem) b).likeCount, ((ThemeItem) a).likeCount);
            default:
                throw new IllegalStateException("DepthComparator kind " + this.kind + " has no ordering");
        }
    }
}
