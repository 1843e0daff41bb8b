package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A divider row. */
public final class DividerViewHolder extends RecyclerView.ViewHolder {
    /**
     * Holds only the view; a divider has nothing to bind.
     */
    public DividerViewHolder(View view) {
        super(view);
    }
}
