/*
 * RecyclerView holder carrying a GenericBinding, which stays null until a caller assigns it.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GenericViewHolder extends RecyclerView.ViewHolder {
    public GenericBinding binding;

    public GenericViewHolder(View itemView) {
        super(itemView);
    }
}
