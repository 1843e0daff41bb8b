/*
 * Builds an SVG path string for a rounded square in a 100 by 100 box, and turns it into an Android
 * Path through PathParser. getPathData walks the outline clockwise, drawing straight edges between
 * the corners and asking corner() for each rounded piece; three corners use corner and the bottom
 * right uses bottomRight. equals and hashCode compare the two resolved corner holders, so a
 * bottomRight the mask discards does not count.
 */
package unnamed;

import android.graphics.Path;

/**
 * An icon shape built from its four corners in a 100 by 100 box: a square whose corners are cut
 * round (arcs, or squircle curves) by the given corner size. The bottom right corner may differ
 * (a teardrop); the mask's bit 8 set means it takes the same corner as the others.
 */
public final class CornerPathShape implements PathProvider {
    public final ArgbHolder corner;
    public final ArgbHolder bottomRight;

    public CornerPathShape(ArgbHolder corner, ArgbHolder bottomRight, int mask) {
        this.corner = corner;
        // A null bottomRight also falls back to corner, so bottomRight is null only when corner
        // is.
        this.bottomRight = (mask & 8) != 0 || bottomRight == null ? corner : bottomRight;
    }

    @Override
    public String getName() {
        return "corners";
    }

    @Override
    public Path getPath() {
        return androidx.core.graphics.PathParser.createPathFromPathData(getPathData());
    }

    /** The shape as SVG path data: clockwise from the top edge. */
    @Override
    public String getPathData() {
        // Radii are capped at 50, half the box, so two corners on one edge can at most meet in the
        // middle; at 50 the straight edges between them shrink to nothing.
        float tl = Math.min(50f, corner.radius);
        float br = Math.min(50f, bottomRight.radius);
        StringBuilder d = new StringBuilder();
        d.append("M").append(tl).append(" 0");
        d.append("L").append(100 - tl).append(" 0");
        // Each corner starts where the previous line ended and ends where the next line starts,
        // keeping the outline unbroken; this one runs from (100 - tl, 0) to (100, tl).
        corner(d, corner, 100 - tl, 0, 100, tl);
        d.append("L100 ").append(100 - br);
        corner(d, bottomRight, 100, 100 - br, 100 - br, 100);
        d.append("L").append(tl).append(" 100");
        corner(d, corner, tl, 100, 0, 100 - tl);
        d.append("L0 ").append(tl);
        corner(d, corner, 0, tl, tl, 0);
        return d.append("Z").toString();
    }

    /**
     * A corner from (x0, y0) to (x1, y1) around the box corner between them: a quarter circle for
     * kind 0, a flatter cubic for the squircle kind.
     */
    private static void corner(StringBuilder d, ArgbHolder c, float x0, float y0, float x1, float y1) {
        // A radius of zero draws a square corner as a plain line to the end point.
        if (c.radius <= 0f) {
            d.append("L").append(x1).append(" ").append(y1);
            return;
        }
        // The box corner is where the edges through the two ends meet.
        float cx = (y0 == 0 || y0 == 100) ? x1 : x0;
        float cy = (y0 == 0 || y0 == 100) ? y0 : y1;
        // 0.552 makes a cubic follow a quarter circle; the squircle pulls its handles further out.
        float k = c.type == 3 ? 0.9f : 0.552f;
        // Each handle moves from its end toward the box corner by the fraction k. With tl = 20 at
        // the top right, x0 = 80 and the box corner is (100, 0), so the quarter-circle handles are
        // (91.04, 0) and (100, 8.96).
        float h0x = x0 + (cx - x0) * k;
        float h0y = y0 + (cy - y0) * k;
        float h1x = x1 + (cx - x1) * k;
        float h1y = y1 + (cy - y1) * k;
        d.append("C").append(h0x).append(" ").append(h0y).append(" ").append(h1x).append(" ").append(h1y)
                .append(" ").append(x1).append(" ").append(y1);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CornerPathShape)) {
            return false;
        }
        CornerPathShape other = (CornerPathShape) obj;
        // Compares the resolved corners, so a bottomRight that the mask or a null replaced has no
        // effect on equality.
        return other.corner.equals(corner) && other.bottomRight.equals(bottomRight);
    }

    @Override
    public int hashCode() {
        return corner.hashCode() * 31 + bottomRight.hashCode();
    }
}
