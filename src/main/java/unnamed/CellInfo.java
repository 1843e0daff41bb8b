/*
 * Grid position and span of one item on a cell layout.
 */
package unnamed;

public class CellInfo {
    public int cellX;
    public int cellY;
    public int spanX;
    public int spanY;

    /**
     * Starts at cell (-1, -1) with a 1 by 1 span.
     */
    public CellInfo() {
        this.cellX = -1;
        this.cellY = -1;
        this.spanX = 1;
        this.spanY = 1;
    }

    @Override
    public String toString() {
        return StringUtils.appendAndBuild(new StringBuilder("(").append(this.cellX).append(", ").append(this.cellY).append(": ").append(this.spanX).append(", "), this.spanY, ")");
    }

    /**
     * Leaves all four fields at zero, unlike the no-argument constructor.
     */
    public CellInfo(int i) {
    }
}
