package unnamed;

/**
 * One dot of the 3x3 unlock pattern grid. There is a single instance per dot (see {@link #of}),
 * so two patterns are equal when they hold the same dots in the same order.
 */
public final class PatternCell {
    /**
     * One shared instance per dot, so == and equals (not overridden) agree.
     */
    private static final PatternCell[][] CELLS = new PatternCell[3][3];

    static {
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                CELLS[row][column] = new PatternCell(row, column);
            }
        }
    }

    public final int row;
    public final int column;

    private PatternCell(int row, int column) {
        this.row = row;
        this.column = column;
    }

    /** The dot at the given row and column, each in the range 0 to 2. */
    public static PatternCell of(int row, int column) {
        // Checked before indexing, so bad input gets a clear message rather than
        // ArrayIndexOutOfBoundsException.
        if (row < 0 || row > 2) {
            throw new IllegalArgumentException("row must be in range 0-2");
        }
        if (column < 0 || column > 2) {
            throw new IllegalArgumentException("column must be in range 0-2");
        }
        return CELLS[row][column];
    }

    @Override
    public String toString() {
        return "(row=" + row + ",clmn=" + column + ")";
    }
}
