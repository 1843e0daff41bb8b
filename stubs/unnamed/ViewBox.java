// Stand-in for AndroidSVG (com.caverock.androidsvg), which the registry here does not serve: the
// part the resource previews use, a rectangle of the drawing (SVG.Box).
package unnamed;

/** A rectangle given by its corner and size. */
public final class ViewBox {
    public final float minX;
    public final float minY;
    public final float width;
    public final float height;

    public ViewBox(float minX, float minY, float width, float height) {
        this.minX = minX;
        this.minY = minY;
        this.width = width;
        this.height = height;
    }
}
