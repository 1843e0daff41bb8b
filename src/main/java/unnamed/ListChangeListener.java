/*
 * Callback pair that receives the whole list along with the items added to it or removed from it.
 */
package unnamed;

import java.util.ArrayList;

public interface ListChangeListener {
    void onItemsAdded(ArrayList list, ArrayList addedItems);

    void onItemsRemoved(ArrayList list, ArrayList removedItems);
}
