package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A live wallpaper tile: its preview, like count with its button, and prime badge. */
public final class WallpaperViewHolder2 extends RecyclerView.ViewHolder {
    /**
     * The constructor looks up no views. These stay null until whoever makes the holder assigns
     * them.
     */
    public ImageView imageView;
    public TextView likesNumberView;
    public View likeContainer;
    public View primeIconView;

    public WallpaperViewHolder2(View view) {
        super(view);
    }
}
