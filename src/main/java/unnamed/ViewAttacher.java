package unnamed;

import android.view.ViewGroup;

/**
 * One size of an extended floating action button (extended, collapsed, wrap or match parent):
 * the width, height, layout params, and the start and end padding it takes in that size.
 */
public interface ViewAttacher {
    /**
     * Each value is the one the button takes in this size, not its current one.
     */
    ViewGroup.LayoutParams getLayoutParams();

    int getHeight();

    int getWidth();

    int getPaddingStart();

    int getPaddingEnd();
}
