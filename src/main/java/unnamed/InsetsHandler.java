package unnamed;

import android.view.View;

/**
 * Applies window insets to a view as padding, on top of the view's own padding.
 */
public interface InsetsHandler {

    /**
     * Returns insets. padding is the base that the insets are added to.
     */
    WindowInsetsSnapshot applyInsets(View view, WindowInsetsSnapshot insets, ViewPadding padding);
}
