package unnamed;

import android.view.WindowInsets;

/**
 * The system window insets a view was given, by side.
 */
public final class WindowInsetsSnapshot {
    /**
     * Sizes in pixels, as WindowInsets reports them; zero on a side that no system window covers.
     */
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public WindowInsetsSnapshot(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Reads the four values once, so the snapshot keeps what the view had at that moment.
     */
    public WindowInsetsSnapshot(WindowInsets insets) {
        this(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }
}
