package unnamed;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One picture of a texture or decoration list.
 */
public final class TextureViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;

    public TextureViewHolder(ImageView imageView) {
        // The ImageView is the whole item view.
        super(imageView);
        this.imageView = imageView;
    }
}
