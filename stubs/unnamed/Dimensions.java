// Part of the Google Mobile Ads and media roles of the app's merged classes, under the name this
// code gives it: a width and a height (or two counts).
package unnamed;

/**
 * A width and a height.
 */
public final class Dimensions {
    public final int width;
    public final int height;

    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
