package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tortadex.wallpaper.TopLikeRecyclerView;

/** The row of the most liked live wallpapers, with its "view all" link. */
public final class TopLikeViewHolder extends RecyclerView.ViewHolder {
    public TopLikeRecyclerView recyclerView;
    public View viewAllView;

    public TopLikeViewHolder(View view) {
        super(view);
    }
}
