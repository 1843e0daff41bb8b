package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welrovan.theme.store.fragment.WallpaperDetailChildFragment;

import launcher.novel.launcher.app.v2.R;

/**
 * The grid of more wallpapers on a wallpaper detail page (the page's items): each tile shows the
 * small picture and a prime badge, and opens that wallpaper's detail screen.
 */
public final class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.TileHolder> {
    public final WallpaperDetailChildFragment fragment;

    public WallpaperAdapter(WallpaperDetailChildFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getItemCount() {
        // The count follows fragment.items directly, so every change to that list must be reported
        // to the adapter.
        return fragment.items.size();
    }

    @Override
    public final TileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wp_detail_grid_item, parent, false);
        return new TileHolder(view);
    }

    @Override
    public final void onBindViewHolder(TileHolder holder, int position) {
        // Every item must be an IconItem; anything else throws ClassCastException.
        IconItem item = (IconItem) fragment.items.get(position);
        // Visibility is set on every bind because a recycled tile still carries the badge state of
        // its previous item.
        holder.primeIcon.setVisibility(item.prime ? View.VISIBLE : View.GONE);
        // Loading into the ImageView replaces that view's earlier Glide request, so a recycled
        // tile never ends up showing its old picture.
        Glide.with(holder.itemView).load(item.previewUrl).into(holder.image);
        // A new listener is set on each bind, so a recycled tile opens the item it currently
        // shows.
        holder.itemView.setOnClickListener(new GestureClickListener(fragment, 16, item));
    }

    /** Holds one tile. */
    public static final class TileHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final View primeIcon;

        public TileHolder(View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.wallpaper_image);
            this.primeIcon = itemView.findViewById(R.id.prime_icon);
        }
    }
}
