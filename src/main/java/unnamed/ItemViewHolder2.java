/*
 * A view holder subclass that only passes its view up to ItemViewHolder.
 */
package unnamed;

import android.view.View;

public final class ItemViewHolder2 extends ItemViewHolder {
    public ItemViewHolder2(View view) {
        super(view);
    }
}
