package unnamed;

import java.util.Comparator;

/**
 * Orders items as they stand on screen: dock items after desktop items, then by screen, then
 * row by row. screenSize is the cells of one screen (columns times rows).
 */
public final class SpatialComparator implements Comparator<ItemInfo> {
    public final int screenSize;
    public final int numColumns;

    public SpatialComparator(int screenSize, int numColumns) {
        this.screenSize = screenSize;
        this.numColumns = numColumns;
    }

    @Override
    public int compare(ItemInfo lhs, ItemInfo rhs) {
        return Long.compare(position(lhs), position(rhs));
    }

    private long position(ItemInfo item) {
        // Dock items get an offset of 1000 screens, so they sort after desktop items on up to 1000
        // screens.
        long containerOffset = item.container == ItemInfo.CONTAINER_HOTSEAT ? (long) this.screenSize * 1000 : 0;
        // E.g. screenSize 20 and 5 columns: screen 2, row 1, column 3 gives 40 + 5 + 3 = 48.
        return containerOffset + item.screenId * this.screenSize + (long) item.cellY * this.numColumns + item.cellX;
    }
}
