package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list that an edge auto-scroll ({@link ScrollController} of target type 1) scrolls by
 * pixels.
 */
public class AutoScrollListView extends ListView {
    /** The posted drawable-state refresh, or null when none is pending. */
    public Runnable pendingRunnable;

    public AutoScrollListView(Context context) {
        super(context);
    }

    /**
     * This constructor is the one used when the list is inflated from a layout.
     */
    public AutoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
