/*
 * Backs two theme grids, the feed view's list and the search screen's results, depending on which
 * constructor ran; getThemes reads whichever list that owner holds. A non-empty list gets one
 * extra trailing cell of view type 1, the more entry, after its theme cells of type 0. Theme cells
 * load a preview with Glide and show a badge, a like count kept within one of the theme's base
 * count, the liked state and the name, and they wire up like and open clicks. The more cell wires
 * up its button. The adapter also creates its own layout manager and spacing decoration.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;

import com.google.android.material.imageview.ShapeableImageView;
import com.welrovan.theme.store.ThemeSearchMainActivity;
import com.welrovan.theme.store.view.ThemeFeedView;
import com.welrovan.theme.store.widget.SafeStaggeredGridLayoutManager;

import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;

public final class ThemeFeedAdapter extends RecyclerView.Adapter {

    /**
     * Set only by the feed constructor; null means the adapter serves the search screen.
     */
    public final ThemeFeedView feedView;

    /** The search screen whose results this adapter lists, when it is no feed's. */
    public final ThemeSearchMainActivity searchActivity;

    /**
     * View type of the trailing more cell; theme cells use 0.
     */
    public final int moreViewType = 1;

    /**
     * Column count used by both layout managers.
     */
    public final int gridSpan = 2;

    public final RecyclerView.LayoutManager layoutManager;

    public final FeedSpacingDecoration callback;

    public ThemeFeedAdapter(ThemeFeedView themeFeedView) {
        super();
        this.feedView = themeFeedView;
        this.searchActivity = null;
        SafeStaggeredGridLayoutManager staggered = new SafeStaggeredGridLayoutManager(gridSpan, StaggeredGridLayoutManager.VERTICAL);
        this.layoutManager = staggered;
        this.callback = new FeedSpacingDecoration(this, themeFeedView);
        staggered.invalidateSpanAssignments();
    }

    /** The search screen's results: a two-column grid whose "more" row spans both columns. */
    public ThemeFeedAdapter(ThemeSearchMainActivity activity) {
        super();
        this.feedView = null;
        this.searchActivity = activity;
        GridLayoutManager grid = new GridLayoutManager(activity, gridSpan);
        grid.setSpanSizeLookup(new ThemeSearchSpanLookup(activity));
        this.layoutManager = grid;
        this.callback = new FeedSpacingDecoration(this, null);
    }

    public final ArrayList getThemes() {
        // Each constructor leaves exactly one of feedView and searchActivity non-null, so this
        // returns the list of whichever owner built the adapter.
        return feedView != null ? feedView.themeDataList : searchActivity.displayedThemes;
    }

    // One extra trailing item for the "more" entry when the list is not empty
    @Override
    public final int getItemCount() {
        ArrayList arrayList = getThemes();
        // For example, 6 themes give 7 items: positions 0 to 5 are themes and 6 is the more cell.
        // An empty list shows nothing, not even the more cell.
        return arrayList.size() == 0 ? 0 : arrayList.size() + 1;
    }

    @Override
    public final int getItemViewType(int i) {
        // Only the position equal to the list size, one past the last theme, is the more cell.
        return i == getThemes().size() ? this.moreViewType : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ThemeFeedViewHolder holder = (ThemeFeedViewHolder) viewHolder;
        int itemViewType = getItemViewType(i);
        ViewDataBinding binding = holder.binding;
        Context context = holder.itemView.getContext();
        if (itemViewType == 0) {
            binding.getClass();
            ThemeLatestViewItemBinding itemBinding = (ThemeLatestViewItemBinding) binding;
            ImageView imageView = itemBinding.loveIcon;
            ShapeableImageView previewImage = itemBinding.previewImage;
            holder.itemView.getLayoutParams();
            Object obj = getThemes().get(i);
            obj.getClass();
            ThemeItem theme = (ThemeItem) obj;
            ArrayList previewUrls = theme.previewUrls;
            previewImage.getClass();
            // Only ConstraintLayout params carry a dimension ratio; other layout params are left
            // untouched.
            if (previewImage.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                ViewGroup.LayoutParams layoutParams = previewImage.getLayoutParams();
                layoutParams.getClass();
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) layoutParams;
                if (CollectionUtils.isNotEmpty(previewUrls)) {
                    params.dimensionRatio = "";
                } else {
                    params.dimensionRatio = "";
                }
                previewImage.setLayoutParams(params);
            }
            boolean hasPreviewUrls = CollectionUtils.isNotEmpty(previewUrls);
            String imageUrl;
            // The first preview URL is preferred, then the cover URL; if the result is null, no
            // image is loaded into this cell.
            if (hasPreviewUrls) {
                imageUrl = (String) previewUrls.get(0);
            } else {
                imageUrl = theme.coverUrl;
            }
            if (imageUrl != null) {
                Glide.with(context).load(imageUrl)
                        .placeholder(new PlaceholderDrawable(previewImage.getContext())).into(previewImage);
            }
            // A newHotTag of 0 hides the badge; any other value shows it.
            itemBinding.badge.setVisibility(theme.newHotTag == 0 ? View.GONE : View.VISIBLE);
            String name = theme.name;
            int num = com.welrovan.theme.ThemeLoader.getLikeNum(context, theme.likeCount, name);
            int baseLikeCount = theme.likeCount;
            // The stored count may exceed the base by at most one, the user's own like. For
            // example, with base 40 a stored 41 is shown as is, but a stored 45 or 39 is rewritten
            // to 40 and 40 is shown.
            int difference = num - baseLikeCount;
            // A stored count that drifted from the base count is reset
            if (difference != 0 && difference != 1) {
                com.welrovan.theme.ThemeLoader.setLikeNum(context, baseLikeCount, theme.name);
                num = baseLikeCount;
            }
            itemBinding.likeCountText.setText(String.valueOf(num));
            // The selected state and the heart icon both follow isLiked for the theme name.
            imageView.setSelected(com.welrovan.theme.ThemeLoader.isLiked(context, theme.name));
            imageView.setImageResource(com.welrovan.theme.ThemeLoader.isLiked(context, theme.name)
                    ? R.drawable.ic_love_selected : R.drawable.ic_love);
            itemBinding.nameText.setText(theme.name);
            // The like listener gets the binding so it can update this cell's views; clicks on the
            // root go to GestureClickListener with code 11 and the theme.
            itemBinding.likeButton.setOnClickListener(new LikeClickListener(context, theme, itemBinding, 1));
            itemBinding.getRoot().setOnClickListener(new GestureClickListener(theme, 11, context));
            return;
        }
        // Every non-zero view type is bound as the more cell.
        binding.getClass();
        ((ThemeMoreItemBinding) binding).moreButton.setOnClickListener(new ViewClickHandler(25, context));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup2, int i) {
        View feedView2 = viewGroup2;
        // View type 0 inflates a theme cell and any other type the more cell, matching
        // getItemViewType.
        if (i == 0) {
            ViewDataBinding layoutInflater = (ThemeLatestViewItemBinding) DataBindingUtil.inflate(LayoutInflater.from(feedView2.getContext()), R.layout.theme_latest_view_item, viewGroup2, false);
            layoutInflater.getClass();
            View view = layoutInflater.root;
            ThemeFeedViewHolder holder = new ThemeFeedViewHolder(view);
            holder.binding = layoutInflater;
            return holder;
        }
        ViewDataBinding layoutInflater2 = (ThemeMoreItemBinding) DataBindingUtil.inflate(LayoutInflater.from(feedView2.getContext()), R.layout.theme_more_item, viewGroup2, false);
        layoutInflater2.getClass();
        View view = layoutInflater2.root;
        ThemeFeedViewHolder holder = new ThemeFeedViewHolder(view);
        holder.binding = layoutInflater2;
        return holder;
    }
}
