/*
 * Tracks which cells of a rows-by-columns grid are occupied, stored as occupied[row][column] so
 * the first index runs over rows. Callers mark or clear rectangles through setRegion or the two
 * item helpers, which map cellX and spanX onto the first index. They then test one rectangle with
 * isRegionFree or search for space with the two find methods. copyTo writes this grid's cells into
 * another instance.
 */
package unnamed;

public final class CellOccupancy {
    public final boolean[][] occupied;
    public final int rows;
    public final int columns;

    public CellOccupancy(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
        occupied = new boolean[rows][columns];
    }

    /**
     * Copies cell by cell over this grid's own size, so the target must be at least as large in
     * both dimensions or an index exception is thrown.
     */
    public final void copyTo(CellOccupancy target) {
        for (int i = 0; i < rows; ++i) {

            for (int j = 0; j < columns; ++j) {
                target.occupied[i][j] = occupied[i][j];
            }
        }
    }

    /**
     * Scans columns in the outer loop and rows in the inner one, so the block found has the
     * smallest column, then the smallest row. It stores result[0]=row and result[1]=column.
     * Example: on a 4x4 grid with only [0][0] occupied, a 1x1 span gives (1,0). A span larger than
     * the grid makes a loop bound zero or less, so it returns false.
     */
    public final boolean findFreeSpace(int spanX, int spanY, int[] result) {
        for (int i = 0; i < columns - spanY + 1; ++i) {
            for (int k = 0; k < rows - spanX + 1; ++k) {
                boolean signal = !occupied[k][i];

                // Breaking out at the first occupied cell leaves signal false, so this origin is
                // skipped.
                label68: {
                    for (int x = k; x < k + spanX; ++x) {
                        for (int y = i; y < i + spanY; ++y) {
                            signal = signal && !occupied[x][y];

                            if (!signal) {
                                break label68;
                            }
                        }
                    }
                }

                if (signal) {
                    result[0] = k;
                    result[1] = i;
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Looks for a single free cell, with columns from last to first and rows from first to last.
     * The result is the lowest free row in the highest column that has one. Example: if column 2
     * is full and [0][1] is free, it gives (0,1).
     */
    public final boolean findLastFreeSpace(int[] resultCoords) {
        for (int i = columns - 1; i >= 0; --i) {
            int k;
            for (k = 0; k < rows; ++k) {
                boolean found = !occupied[k][i]; // Check if starting cell is free

                label68:
                {
                    for (int x = k; x < k + 1; ++x) {
                        for (int y = i; y < i + 1; ++y) {
                            found = found && !occupied[x][y];
                            if (!found) {
                                break label68; // Exit loop if any cell is occupied
                            }
                        }
                    }
                }

                if (found) {
                    // Found free space, store coordinates
                    resultCoords[0] = k;
                    resultCoords[1] = i;
                    return true;
                }
            }
        }

        return false; // No free space found

    }

    /**
     * Returns false when the origin is negative or the last cell (origin plus span minus one) is
     * outside the grid; for example a=2 and spanX=3 on 4 rows gives lastX 4. Otherwise it stops at
     * the first occupied cell. A zero span makes the last index fall below the origin, so the
     * loops do nothing and the result is true.
     */
    public final boolean isRegionFree(int a, int b, int spanX, int spanY) {
        int lastX = spanX + a - 1;
        int lastY = spanY + b - 1;
        boolean free;
        if (a >= 0 && b >= 0 && lastX < rows && lastY < columns) {
            free = true;

            for (int i = a; i <= lastX; ++i) {
                for (int j = b; j <= lastY; ++j) {
                    free = free && !this.occupied[i][j];
                    if (!free) {
                        return false;
                    }
                }
            }

            return free;
        } else {
            return false;
        }
    }

    public final void markOccupied(CellInfo cellInfo, boolean state) {
        setRegion(state, cellInfo.cellX, cellInfo.cellY, cellInfo.spanX, cellInfo.spanY);
    }

    public final void markItemOccupied(ItemInfo itemInfo, boolean value) {
        setRegion(value, itemInfo.cellX, itemInfo.cellY, itemInfo.spanX, itemInfo.spanY);
    }

    /**
     * Spans that run past the grid edge are clipped rather than rejected. A negative origin leaves
     * the grid untouched.
     */
    public final void setRegion(boolean occupiedValue, int cellX, int cellY, int spanX, int spanY) {
        if (cellX >= 0 && cellY >= 0) {
            for (int i = cellX; i < cellX + spanX && i < rows; ++i) {
                for (int j = cellY; j < cellY + spanY && j < columns; ++j) {
                    occupied[i][j] = occupiedValue;
                }
            }
        }
    }
}
