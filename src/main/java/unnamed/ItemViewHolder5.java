/*
 * RecyclerView view holder that carries a PreviewCardBinding, null until the public field is
 * assigned.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder5 extends RecyclerView.ViewHolder {
    public PreviewCardBinding dataBinding;

    public ItemViewHolder5(View itemView) {
        super(itemView);
    }
}
