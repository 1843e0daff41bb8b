package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tortadex.views.RoundImageView;

/**
 * Holds one cell of the wallpaper grids of WallpaperCategoryAdapter: its picture.
 */
public final class WallpaperViewHolder3 extends RecyclerView.ViewHolder {
    /**
     * This stays null after the constructor until it is assigned.
     */
    public RoundImageView wallpaperImage;

    public WallpaperViewHolder3(View itemView) {
        super(itemView);
    }
}
