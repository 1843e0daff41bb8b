package unnamed;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
        GridLayoutManager gridLayoutManager = new GridLayoutManager(2);
        this.gridLayoutManager = gridLayoutManager;
        this.helper = new ThemeDetailHelper(themeDetailActivity, this);
    }

    @Override
    public final int c() {
        return this.activity.previewList.size();
    }

    @Override
    public final void m(RecyclerView.ViewHolder vh, int position) {
        ThemeItemViewHolder holder = (ThemeItemViewHolder) vh;
        GenericBinding binding = holder.binding;
        binding.getClass();
        ImageView likeIcon = binding.likeIcon;
        ShapeableImageView view = binding.thumbnail;

        holder.k.getLayoutParams();

        Object item = this.activity.previewList.get(position);
        item.getClass();
        ThemeItem theme = (ThemeItem) item;

        String previewUrl = theme.previewUrl;
        if (previewUrl != null) {
            ThemeDetailActivity activity = this.activity;
            ((ImageRequestBuilder) com.bumptech.glide.a.d(activity).f(activity)
                    .q(previewUrl)
                    .s(new PlaceholderDrawable(view)))
                    .K(view);
        }

        binding.newBadge.setVisibility(theme.isNew ? 0 : 8);

        int likeNum = theme.likeNum;
        int likeNum2 = ThemeLoader.getLikeNum(this.context, likeNum, theme.themeName);
        int likeNum3 = theme.likeNum;

        int diff = likeNum2 - likeNum3;

        if (diff != 0 && diff != 1) {
            likeNum2 = likeNum3;
            ThemeLoader.setLikeNum(this.context, likeNum2, theme.themeName);
        }
        binding.likeCount.setText(String.valueOf(likeNum2));
        likeIcon.setSelected(ThemeLoader.isLiked(this.context, theme.themeName));
        likeIcon.setImageResource(ThemeLoader.isLiked(this.context, theme.themeName) ? R.drawable.ic_love_selected : R.drawable.ic_love);

        binding.themeName.setText(theme.themeName);
        binding.likeButton.setOnClickListener(new ThemeLikeClickListener(this, theme, binding, 0));
        binding.rootView.setOnClickListener(new GestureClickListener(this, 10, theme));
    }

    @Override
    public final RecyclerView.ViewHolder n(ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(this.context);

        Log.i("", "FeedAdapter onCreateViewHolder: ");

        GenericBinding inflate = (GenericBinding) DataBindingUtil.inflate(from, R.layout.theme_latest_view_item, viewGroup, false);
        inflate.getClass();
        View root = inflate.rootView;
        ThemeItemViewHolder holder = new ThemeItemViewHolder(root);
        holder.binding = inflate;
        return holder;
    }
}
