package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One decoration of the style in the decoration sheet's list.
 */
public final class DecorationViewHolder extends RecyclerView.ViewHolder {
    public final ImageRowViewHolder binding;

    public DecorationViewHolder(ImageRowViewHolder binding) {
        // The binding's root view becomes the row's item view.
        super(binding.getRoot());
        this.binding = binding;
    }
}
