/*
 * Binds theme preview cards into a RecyclerView. onCreateViewHolder inflates the
 * theme_latest_view_item layout through data binding and keeps the binding on the holder.
 * onBindViewHolder reads the ThemeItem at the position and loads its cover with Glide. It also
 * shows the hot badge, reconciles and shows the like count, and attaches the like and card click
 * listeners. Both the item count and each bound item are read live from activity.previewList.
 */
package unnamed;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.welrovan.theme.ThemeLoader;
import com.welrovan.theme.store.ThemeDetailActivity;

import launcher.novel.launcher.app.v2.R;

public final class ThemeDetailAdapter extends RecyclerView.Adapter {
    public final ThemeDetailActivity activity;
    public final GridLayoutManager gridLayoutManager;
    public final ThemeDetailHelper helper;
    public final ThemeDetailActivity context;

    public ThemeDetailAdapter(ThemeDetailActivity themeDetailActivity, ThemeDetailActivity context) {
        activity = themeDetailActivity;
        this.context = context;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        this.gridLayoutManager = gridLayoutManager;
        // The helper is given this adapter as well as the activity.
        this.helper = new ThemeDetailHelper(themeDetailActivity, this);
    }

    @Override
    public final int getItemCount() {
        return this.activity.previewList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        ThemeFeedViewHolder holder = (ThemeFeedViewHolder) vh;
        ThemeLatestViewItemBinding binding = (ThemeLatestViewItemBinding) holder.binding;
        // Fails early with a NullPointerException if the holder carries no binding.
        binding.getClass();
        ImageView likeIcon = binding.loveIcon;
        ShapeableImageView view = binding.previewImage;

        holder.itemView.getLayoutParams();

        Object item = this.activity.previewList.get(position);
        item.getClass();
        ThemeItem theme = (ThemeItem) item;

        String previewUrl = theme.coverUrl;
        // A theme with a null cover URL starts no Glide load, so the image view keeps whatever it
        // last showed.
        if (previewUrl != null) {
            ThemeDetailActivity activity = this.activity;
            Glide.with(activity)
                    .load(previewUrl)
                    .placeholder(new PlaceholderDrawable(view))
                    .into(view);
        }

        // The badge is visible only when newHotTag is exactly 1.
        binding.badge.setVisibility(theme.newHotTag == 1 ? View.VISIBLE : View.GONE);

        int likeNum = theme.likeCount;
        int likeNum2 = ThemeLoader.getLikeNum(this.context, likeNum, theme.name);
        int likeNum3 = theme.likeCount;

        // The locally stored count may lead the item's count by at most one, which is the user's
        // own like. For example, with likeCount 10, a stored 11 is shown as 11. A stored 13 (diff
        // 3) or 9 (diff -1) is replaced by 10, and 10 is written back.
        int diff = likeNum2 - likeNum3;

        if (diff != 0 && diff != 1) {
            likeNum2 = likeNum3;
            ThemeLoader.setLikeNum(this.context, likeNum2, theme.name);
        }
        binding.likeCountText.setText(String.valueOf(likeNum2));
        // Both the selected state and the icon follow ThemeLoader's stored liked flag for the
        // theme name.
        likeIcon.setSelected(ThemeLoader.isLiked(this.context, theme.name));
        likeIcon.setImageResource(ThemeLoader.isLiked(this.context, theme.name) ? R.drawable.ic_love_selected : R.drawable.ic_love);

        binding.nameText.setText(theme.name);
        // Listeners are set again on every bind, replacing the ones from the item this row showed
        // before.
        binding.likeButton.setOnClickListener(new LikeClickListener(this, theme, binding, 0));
        binding.getRoot().setOnClickListener(new GestureClickListener(this, 10, theme));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(this.context);

        Log.i("", "FeedAdapter onCreateViewHolder: ");

        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        ThemeLatestViewItemBinding inflate = (ThemeLatestViewItemBinding) DataBindingUtil.inflate(from, R.layout.theme_latest_view_item, viewGroup, false);
        inflate.getClass();
        View root = inflate.getRoot();
        ThemeFeedViewHolder holder = new ThemeFeedViewHolder(root);
        holder.binding = inflate;
        return holder;
    }
}
