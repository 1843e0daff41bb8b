package unnamed;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.ThemePreviewActivity;

import launcher.novel.launcher.app.v2.R;

public final class ThemePreviewAdapter3 extends RecyclerView.Adapter {
    public final ThemePreviewActivity activity;

    public final ThemePreviewActivity context;

    public final PreviewSpacingDecoration loader;
    public final GridLayoutManager layoutManager;

    public ThemePreviewAdapter3(ThemePreviewActivity activity, ThemePreviewActivity themePreviewActivity) {
        this.activity = activity;
        this.context = themePreviewActivity;
        int spanCount = 1;
        this.loader = new PreviewSpacingDecoration(activity);
        this.layoutManager = new GridLayoutManager(4, spanCount, true);
    }

    @Override
    public int getItemCount() {
        return ThemePreviewActivity.cachedPreviews.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PreviewViewHolder holder = (PreviewViewHolder) viewHolder;
        View childViewFrameLayout = holder.itemView;
        ViewGroup.LayoutParams layoutParams = childViewFrameLayout.getLayoutParams();
        DisplayMetrics displayMetrics = activity.displayMetrics;
        if (displayMetrics == null) {
            LiveEffectUtils.throwUninitialized("");
            throw null;
        }
        // four square cells share 90% of the screen width
        int size = (int) (((double) displayMetrics.widthPixels) * 0.9d / 4);
        layoutParams.height = size;
        layoutParams.width = size;
        childViewFrameLayout.setLayoutParams(layoutParams);
        ThemePreviewItemBinding binding = holder.binding;
        TextView textView = binding.themeNameText;
        textView.setText(((ThemePreviewItem) ThemePreviewActivity.cachedPreviews.get(i)).themeName);
        Bitmap bitmap = ((ThemePreviewItem) ThemePreviewActivity.cachedPreviews.get(i)).customPreview;
        ImageView imageView = binding.themeImage;
        if (bitmap != null) {
            imageView.setImageBitmap(((ThemePreviewItem) ThemePreviewActivity.cachedPreviews.get(i)).customPreview);
            return;
        }
        imageView.setImageBitmap(((ThemePreviewItem) ThemePreviewActivity.cachedPreviews.get(i)).defaultPreview);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ViewDataBinding viewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.theme_preview_item, viewGroup, false);
        ThemePreviewItemBinding binding = (ThemePreviewItemBinding) viewBinding;
        View childViewFrameLayout = binding.root;
        PreviewViewHolder viewHolder = new PreviewViewHolder(childViewFrameLayout);
        viewHolder.binding = binding;
        return viewHolder;
    }
}
