package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one tile of the wallpaper feed (WallpaperFeedAdapter) with its binding.
 */
public final class WallpaperFeedHolder extends RecyclerView.ViewHolder {
    /**
     * Not set by the constructor, so it is null until assigned.
     */
    public WallpaperFeedItemViewBinding binding;

    public WallpaperFeedHolder(View itemView) {
        super(itemView);
    }
}
