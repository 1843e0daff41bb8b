package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A fixed tile of the live wallpaper list (make your own, own video, picture motion). */
public final class VideoViewHolder extends RecyclerView.ViewHolder {
    /**
     * Only wraps the inflated tile; no child views are looked up.
     */
    public VideoViewHolder(View view) {
        super(view);
    }
}
