package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.ThemeSearchMainActivity;

import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;

public final class WallpaperFeedAdapter extends RecyclerView.Adapter {
    public final ThemeSearchMainActivity activity;
    public final ThemeSearchMainActivity activityContext;
    public final GridLayoutManager gridLayoutManager;
    public final int spanCount;
    public final GridSpacingDecoration scrollListener;

    public WallpaperFeedAdapter(final ThemeSearchMainActivity themeSearchMainActivity) {
        super();
        this.activity = themeSearchMainActivity;
        this.activityContext = themeSearchMainActivity;
        this.gridLayoutManager = new GridLayoutManager(2);
        this.spanCount = 2;
        this.scrollListener = new GridSpacingDecoration(themeSearchMainActivity, this);
        this.gridLayoutManager.K = new FeedSpanSizeLookup(themeSearchMainActivity);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int n) {
        final WallpaperFeedHolder feedHolder = (WallpaperFeedHolder) holder;
        final Object value = this.activity.filteredWallpapers.get(n);
        value.getClass();
        final WallpaperItem model = (WallpaperItem) value;
        final WallpaperFeedItemBinding wallpaperFeedItemBinding = feedHolder.binding;
        final ImageView loveBtn = wallpaperFeedItemBinding.loveButton;
        final ImageView wallpaperImg = wallpaperFeedItemBinding.wallpaperImage;
        wallpaperFeedItemBinding.likeCount.setText(String.valueOf(model.likes));
        wallpaperFeedItemBinding.badge.setVisibility(model.showBadge ? View.VISIBLE : View.GONE);
        final String l = model.imageUrl;
        l.getClass();
        final ThemeSearchMainActivity activityContext = this.activityContext;
        if (l.length() > 0) {
            final ImageRequestBuilder request = (ImageRequestBuilder) com.bumptech.glide.a.d(activityContext).f(activityContext).q(model.imageUrl).s(new ImageLoadListener(wallpaperImg));
            new ArrayList<>();
            request.K(wallpaperImg);
        }
        wallpaperImg.setOnClickListener(new GestureClickListener(this, 15, model));
        model.liked = WallpaperUtils.isLiked(activityContext, model.id);
        loveBtn.setImageResource(model.liked ? R.drawable.ic_love_selected : R.drawable.ic_love);
        loveBtn.setOnClickListener(new LikeClickListener(model, wallpaperFeedItemBinding, this, 3));
    }

    @Override
    public final int getItemViewType(final int n) {
        return 0;
    }

    @Override
    public final int getItemCount() {
        return this.activity.filteredWallpapers.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        final WallpaperFeedItemBinding binding = (WallpaperFeedItemBinding) DataBindingUtil.inflate(
                LayoutInflater.from(this.activityContext), R.layout.wallpaper_feed_item_view, viewGroup, false);
        final View view = binding.root;
        final WallpaperFeedHolder feedHolder = new WallpaperFeedHolder(view);
        feedHolder.binding = binding;
        return feedHolder;
    }
}
