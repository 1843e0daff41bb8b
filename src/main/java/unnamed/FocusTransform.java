package unnamed;

/**
 * Where the focus highlight moves to: its translation and scale over the focused view.
 */
public final class FocusTransform {
    /**
     * All four values start at 0 until the caller sets them.
     */
    public float translationX;
    public float translationY;
    public float scaleX;
    public float scaleY;
}
