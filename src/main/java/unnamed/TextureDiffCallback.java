package unnamed;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Compares the textures of the icon studio's texture list.
 */
public final class TextureDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Two items are the same texture when their names match, even if drawableRes differs.
        return ((TextureItem) oldItem).name.equals(((TextureItem) newItem).name);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        // Contents are compared through TextureItem.equals, which checks both the name and
        // drawableRes.
        return oldItem.equals(newItem);
    }
}
