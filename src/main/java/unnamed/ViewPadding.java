package unnamed;

import android.view.View;

/**
 * A view's padding (start and end as left and right), taken before insets are added to it.
 */
public final class ViewPadding {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public ViewPadding(View view) {
        // Start and end are resolved for the layout direction, so in a right-to-left layout "left"
        // holds the right edge's padding.
        this.left = view.getPaddingStart();
        this.top = view.getPaddingTop();
        this.right = view.getPaddingEnd();
        this.bottom = view.getPaddingBottom();
    }
}
