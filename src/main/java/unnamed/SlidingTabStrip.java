package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The row of tabs inside a sliding tab layout.
 */
public final class SlidingTabStrip extends LinearLayout {

    public SlidingTabStrip(Context context) {
        super(context);
        // Horizontal, so the tabs line up in a single row.
        setOrientation(HORIZONTAL);
    }
}
