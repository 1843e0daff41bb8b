package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of the theme feed: a theme tile or the closing "more" tile, with the binding of its layout.
 */
public final class ThemeFeedViewHolder extends RecyclerView.ViewHolder {
    /**
     * Set by the adapter right after creation, and cast to the layout's own binding type on bind.
     */
    public ViewDataBinding binding;

    public ThemeFeedViewHolder(View itemView) {
        super(itemView);
    }
}
