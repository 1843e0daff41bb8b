/*
 * Each method picks its list and click handler by testing activity: the search constructor leaves
 * feedView null, and the feed constructor leaves activity null. A tile is inflated through data
 * binding and gets its preview from Glide. Its like state is read again from WallpaperUtils on
 * every bind, so the heart icon matches it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welrovan.theme.store.ThemeSearchMainActivity;
import com.welrovan.theme.store.view.WallpaperFeedView;

import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;

/**
 * The wallpaper tiles of two screens: the wallpaper results of the store search (built with the
 * ThemeSearchMainActivity, listing its filteredWallpapers) and the wallpaper feed (built with the
 * WallpaperFeedView, listing its wallpaperList). A tile opens the wallpaper's detail screen and
 * its heart likes it.
 */
public final class WallpaperFeedAdapter extends RecyclerView.Adapter {
    public final ThemeSearchMainActivity activity;
    public final WallpaperFeedView feedView;
    public final Context activityContext;
    public final GridLayoutManager gridLayoutManager;
    public final int spanCount;
    /**
     * Spacing decoration built for the search grid; it is null in feed mode.
     */
    public final GridSpacingDecoration scrollListener;
    /** The feed's layout manager and spacing. */
    public final GridLayoutManager gridSpan;
    public final WallpaperGridSpacing layoutManager;

    public WallpaperFeedAdapter(final ThemeSearchMainActivity themeSearchMainActivity) {
        super();
        this.activity = themeSearchMainActivity;
        this.feedView = null;
        this.activityContext = themeSearchMainActivity;
        // Search results use a fixed two-column grid with the default orientation.
        this.gridLayoutManager = new GridLayoutManager(themeSearchMainActivity, 2);
        this.spanCount = 2;
        this.scrollListener = new GridSpacingDecoration(themeSearchMainActivity, this);
        this.gridSpan = null;
        this.layoutManager = null;
    }

    public WallpaperFeedAdapter(final WallpaperFeedView wallpaperFeedView) {
        super();
        this.activity = null;
        this.feedView = wallpaperFeedView;
        this.activityContext = wallpaperFeedView.getContext();
        // spanCount is copied from the view, but the grid itself is built with 2 columns, and
        // FeedSpanSizeLookup sets how many of them each item takes.
        this.spanCount = wallpaperFeedView.spanCount;
        this.gridLayoutManager = new GridLayoutManager(this.activityContext, 2, LinearLayoutManager.VERTICAL, false);
        this.gridLayoutManager.setSpanSizeLookup(new FeedSpanSizeLookup(wallpaperFeedView));
        this.scrollListener = null;
        // In feed mode this is the same object as gridLayoutManager.
        this.gridSpan = this.gridLayoutManager;
        this.layoutManager = new WallpaperGridSpacing(wallpaperFeedView);
    }

    /** The wallpapers listed: the search results or the feed's. */
    public final java.util.List wallpapers() {
        // Relies on exactly one of activity and feedView being set, as each constructor ensures.
        return this.activity != null ? this.activity.filteredWallpapers : this.feedView.wallpaperList;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int n) {
        final WallpaperFeedHolder feedHolder = (WallpaperFeedHolder) holder;
        // A null entry throws here, and any other entry must be an IconItem.
        final Object value = wallpapers().get(n);
        value.getClass();
        final IconItem model = (IconItem) value;
        final WallpaperFeedItemViewBinding wallpaperFeedItemBinding = feedHolder.binding;
        final ImageView loveBtn = wallpaperFeedItemBinding.loveButton;
        final ImageView wallpaperImg = wallpaperFeedItemBinding.wallpaperImage;
        wallpaperFeedItemBinding.likeCount.setText(String.valueOf(model.likeCount));
        wallpaperFeedItemBinding.badge.setVisibility(model.prime ? View.VISIBLE : View.GONE);
        final String l = model.previewUrl;
        l.getClass();
        final Context activityContext = this.activityContext;
        // An empty preview URL clears any Glide request on the recycled view, so an earlier image
        // does not stay.
        if (l.length() > 0) {
            Glide.with(activityContext).load(model.previewUrl).placeholder(new PlaceholderDrawable(wallpaperImg)).into(wallpaperImg);
        } else {
            Glide.with(activityContext).clear(wallpaperImg);
        }
        // Search mode uses kind 15 with this adapter, and feed mode uses kind 17 with the feed
        // view; both receive the tile's model.
        wallpaperImg.setOnClickListener(this.activity != null ? new GestureClickListener(this, 15, model) : new GestureClickListener(this.feedView, 17, model));
        // The liked flag is reloaded from WallpaperUtils and written into the model on every bind,
        // so the heart reflects the stored state.
        model.liked = WallpaperUtils.isLiked(activityContext, model.name);
        loveBtn.setImageResource(model.liked ? R.drawable.ic_love_selected : R.drawable.ic_love);
        loveBtn.setOnClickListener(new LikeClickListener(model, wallpaperFeedItemBinding, this, 3));
    }

    @Override
    public final int getItemViewType(final int n) {
        // Single view type: every item uses the same layout.
        return 0;
    }

    @Override
    public final int getItemCount() {
        return wallpapers().size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        final WallpaperFeedItemViewBinding binding = (WallpaperFeedItemViewBinding) DataBindingUtil.inflate(
                LayoutInflater.from(this.activityContext), R.layout.wallpaper_feed_item_view, viewGroup, false);
        final View view = binding.root;
        final WallpaperFeedHolder feedHolder = new WallpaperFeedHolder(view);
        // The binding is kept on the holder so onBindViewHolder can reach the tile's views.
        feedHolder.binding = binding;
        return feedHolder;
    }
}
