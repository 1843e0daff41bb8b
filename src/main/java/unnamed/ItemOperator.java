package unnamed;

import android.view.View;

/**
 * Visits the item views of a page or folder; returning true stops the walk at that view.
 */
public interface ItemOperator {
    /**
     * view is the view showing info. Returning false moves on to the next view.
     */
    boolean evaluate(ItemInfo info, View view);
}
