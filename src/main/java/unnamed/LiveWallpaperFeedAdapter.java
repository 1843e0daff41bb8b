package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tortadex.preview.PreviewActivity;
import com.tortadex.wallpaper.WallpaperItem;
import com.welrovan.theme.store.view.LiveWallpaperFeedView;

import launcher.novel.launcher.app.v2.R;

/**
 * The live wallpapers of the store's Live feed, two in a row; a tile opens the wallpaper's
 * preview.
 */
public final class LiveWallpaperFeedAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public final LiveWallpaperFeedView feedView;
    public final GridLayoutManager layoutManager;
    public final RecyclerView.ItemDecoration itemDecoration;

    public LiveWallpaperFeedAdapter(LiveWallpaperFeedView feedView) {
        this.feedView = feedView;
        // Two tiles fit in each row.
        this.layoutManager = new GridLayoutManager(feedView.getContext(), 2);
        // The gap is 4 dp, truncated to whole pixels. For example, density 2.75 gives 11 px.
        int gap = (int) (feedView.getResources().getDisplayMetrics().density * 4);
        this.itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(android.graphics.Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Each tile gets the gap on every side, so neighbours end up 2 × gap apart and the
                // edges 1 × gap.
                outRect.set(gap, gap, gap, gap);
            }
        };
    }

    @Override
    public final int getItemCount() {
        return feedView.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallpaper_item, parent, false);
        WallpaperViewHolder2 holder = new WallpaperViewHolder2(view);
        holder.imageView = (ImageView) view.findViewById(R.id.image_preview);
        holder.likesNumberView = (TextView) view.findViewById(R.id.likes_number);
        holder.likeContainer = view.findViewById(R.id.like_container);
        holder.primeIconView = view.findViewById(R.id.prime_icon);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        WallpaperViewHolder2 holder = (WallpaperViewHolder2) viewHolder;
        WallpaperItem item = (WallpaperItem) feedView.items.get(position);
        // Glide replaces any earlier load into this recycled view.
        Glide.with(feedView.getContext()).load(item.thumbUrl).apply(feedView.requestBuilder).into(holder.imageView);
        boolean liked = PrefsHelper.isLiked(feedView.getContext(), item.name);
        // A local like adds one to the shown count. For example, 7 likes show as 8.
        holder.likesNumberView.setText(String.valueOf(liked ? item.likes + 1 : item.likes));
        holder.likeContainer.setSelected(liked);
        // The prime badge may be absent from the layout.
        if (holder.primeIconView != null) {
            holder.primeIconView.setVisibility(item.prime ? View.VISIBLE : View.INVISIBLE);
        }
        // The tag is the position at bind time, so one listener serves every tile.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        Object tag = view.getTag();
        // Views without an Integer tag are ignored.
        if (tag instanceof Integer) {
            WallpaperItem item = (WallpaperItem) feedView.items.get((Integer) tag);
            PreviewActivity.start(view.getContext(), item, false);
        }
    }
}
