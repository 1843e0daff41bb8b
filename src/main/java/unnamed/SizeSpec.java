package unnamed;

import android.view.ViewGroup;

/**
 * A size a view is animated to, with the offsets that centre its content.
 */
public interface SizeSpec {
    int getWidth();

    int getHeight();

    /**
     * The offsets go with the size to keep the view's content centred while it animates.
     */
    int getHorizontalOffset();

    int getVerticalOffset();

    ViewGroup.LayoutParams getLayoutParams();
}
