/*
 * Contract for an item that sets its visibility and adds child views to parent containers.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface ViewContainerItem {
    void setVisibility(int visibility);
    void addToContainer(View child, ViewGroup parent);
}
