package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.welrovan.theme.ThemeLoader;

import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;

/**
 * Grid of the latest online themes (ThemeLatestView): preview, name and like count of each theme;
 * a tap opens the theme's preview when it is downloaded, else its download screen.
 */
public final class ThemeAdapter extends RecyclerView.Adapter<ThemeFeedViewHolder> {
    public final Activity activity;
    /**
     * Holds ThemeItem objects; a null list gives an empty grid.
     */
    public final ArrayList themes;
    /** Whether every tile keeps the same preview ratio (9:16) instead of the image's own. */
    public boolean fixedHeight;
    public final RecyclerView.ItemDecoration itemDecoration;
    /** Two columns, for hosts that take the grid's layout from the adapter (theme search). */
    public final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

    public ThemeAdapter(Activity activity, ArrayList themes) {
        this.activity = activity;
        this.themes = themes;
        this.itemDecoration = new Spacing(activity.getResources().getDimensionPixelSize(R.dimen.theme_item_list_padding_start_end));
    }

    @Override
    public final int getItemCount() {
        return themes == null ? 0 : themes.size();
    }

    @Override
    public final ThemeFeedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ThemeLatestViewItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.theme_latest_view_item, parent, false);
        ThemeFeedViewHolder holder = new ThemeFeedViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public final void onBindViewHolder(ThemeFeedViewHolder holder, int position) {
        ThemeLatestViewItemBinding binding = (ThemeLatestViewItemBinding) holder.binding;
        ThemeItem theme = (ThemeItem) themes.get(position);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.previewImage.getLayoutParams();
        // Null clears the ratio, so the tile takes the image's own height. Holders are reused, so
        // the ratio is set on every bind.
        params.dimensionRatio = fixedHeight ? "9:16" : null;
        binding.previewImage.setLayoutParams(params);
        if (theme.coverUrl != null) {
            Glide.with(activity).load(theme.coverUrl)
                    .placeholder(new PlaceholderDrawable(activity)).into(binding.previewImage);
        }
        // Any nonzero tag, new or hot, shows the badge.
        binding.badge.setVisibility(theme.newHotTag == 0 ? View.GONE : View.VISIBLE);
        binding.nameText.setText(theme.name);
        // The liked state is looked up by theme name, so themes that share a name share it.
        boolean liked = ThemeLoader.isLiked(activity, theme.name);
        binding.likeCountText.setText(String.valueOf(ThemeLoader.getLikeNum(activity, theme.likeCount, theme.name)));
        binding.loveIcon.setSelected(liked);
        binding.loveIcon.setImageResource(liked ? R.drawable.ic_love_selected : R.drawable.ic_love);
        // The numbers 2 and 12 pick the action inside these shared listener classes.
        binding.likeButton.setOnClickListener(new LikeClickListener(this, theme, binding, 2));
        binding.getRoot().setOnClickListener(new GestureClickListener(this, 12, theme));
    }

    /** Drops the preview images Glide holds in memory for the grid. */
    public final void recycle() {
        // This clears Glide's whole memory cache, not only this grid's images. It must run on the
        // main thread.
        Glide.get(activity).clearMemory();
    }

    /** Even spacing around the tiles of the staggered grid. */
    public static final class Spacing extends RecyclerView.ItemDecoration {
        public final int space;

        public Spacing(int space) {
            this.space = space;
        }

        @Override
        public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // With space 16, the left column gets 0 left and 8 right, and the right column 8 left
            // and 0 right. This leaves a 16 gap between the columns and 0 at the outer edges, with
            // 8 above and below each tile. An odd space loses one pixel in the halving.
            int half = space / 2;
            int spanIndex = 0;
            // Under other layout managers the span stays 0, so every tile is spaced as the left
            // column.
            if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            }
            outRect.set(spanIndex == 0 ? 0 : half, half, spanIndex == 0 ? half : 0, half);
        }
    }
}
