package unnamed;

import java.util.Comparator;

/**
 * Orders items. Kind 2: the dock's items by their place, the column first and the rank for a
 * tie.
 */
public final class ComparatorFactory implements Comparator<ItemInfo> {
    public final int kind;

    public ComparatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(ItemInfo a, ItemInfo b) {
        // Every kind falls into default, so the order is always column then rank, whatever kind
        // holds.
        switch (kind) {
            default: {
                int c = Integer.compare(a.cellX, b.cellX);
                return c != 0 ? c : Integer.compare(a.rank, b.rank);
            }
        }
    }
}
