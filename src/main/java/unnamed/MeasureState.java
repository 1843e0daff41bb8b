/*
 * Mutable holder for a weight plus a minimum width and height.
 */
package unnamed;

public final class MeasureState {
    public float weight;
    public int minWidth;
    public int minHeight;
}
