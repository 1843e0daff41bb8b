/*
 * Item-click listener whose behaviour depends on eventType: type 0 casts the parent to ListView
 * and does nothing further, and any other type throws.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public final class ListItemClickListener implements AdapterView.OnItemClickListener {

    public final int eventType;

    /**
     * Only eventType is stored; the owner argument is not kept.
     */
    public ListItemClickListener(int eventType, Object owner) {
        this.eventType = eventType;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch(this.eventType){
            case 0:
                // The cast throws ClassCastException if the parent is not a ListView.
                ListView listView = (ListView) parent;
                break;

            default:
                throw null;
        }

    }
}
