/*
 * RecyclerView adapter that shows the static ThemePreviewActivity.cachedPreviews list as square
 * cells. Each cell gets a title and an icon from its ShortcutItem, using the processed icon when
 * present and the raw bitmap otherwise. The constructor also creates a spacing decoration and a
 * four-column grid layout manager for the same activity. Item count and binding both read the
 * shared static list, so the list must not change between the two without a notify call.
 */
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

import kotlin.jvm.internal.Intrinsics;

import launcher.novel.launcher.app.v2.R;

public final class ThemePreviewAdapter3 extends RecyclerView.Adapter {
    public final ThemePreviewActivity activity;

    /**
     * Used only to inflate rows; the activity field supplies the display metrics and the
     * constructor's decoration and layout manager.
     */
    public final ThemePreviewActivity context;

    public final PreviewSpacingDecoration loader;
    public final GridLayoutManager layoutManager;

    public ThemePreviewAdapter3(ThemePreviewActivity activity, ThemePreviewActivity themePreviewActivity) {
        this.activity = activity;
        this.context = themePreviewActivity;
        int spanCount = 1;
        this.loader = new PreviewSpacingDecoration(activity);
        // Four spans, vertical, with reverseLayout true, so items are laid out from the end of the
        // list.
        this.layoutManager = new GridLayoutManager(activity, 4, RecyclerView.VERTICAL, true);
    }

    @Override
    public int getItemCount() {
        // Reads the shared static list on each call.
        return ThemePreviewActivity.cachedPreviews.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ThemeFeedViewHolder holder = (ThemeFeedViewHolder) viewHolder;
        View childViewFrameLayout = holder.itemView;
        ViewGroup.LayoutParams layoutParams = childViewFrameLayout.getLayoutParams();
        DisplayMetrics displayMetrics = activity.displayMetrics;
        // An unset displayMetrics raises Kotlin's UninitializedPropertyAccessException; the throw
        // null after it is never reached.
        if (displayMetrics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
            throw null;
        }
        // four square cells share 90% of the screen width
        int size = (int) (((double) displayMetrics.widthPixels) * 0.9d / 4);
        // Example: a width of 1080 px gives (int)(1080 * 0.9 / 4) = 243, so each cell is 243 x
        // 243.
        layoutParams.height = size;
        layoutParams.width = size;
        childViewFrameLayout.setLayoutParams(layoutParams);
        ThemePreviewItemBinding binding = (ThemePreviewItemBinding) holder.binding;
        TextView textView = binding.title;
        textView.setText(((ShortcutItem) ThemePreviewActivity.cachedPreviews.get(i)).title);
        Bitmap bitmap = ((ShortcutItem) ThemePreviewActivity.cachedPreviews.get(i)).processedIcon;
        ImageView imageView = binding.icon;
        // Prefers the processed icon and falls back to the item's raw bitmap.
        if (bitmap != null) {
            imageView.setImageBitmap(((ShortcutItem) ThemePreviewActivity.cachedPreviews.get(i)).processedIcon);
            return;
        }
        imageView.setImageBitmap(((ShortcutItem) ThemePreviewActivity.cachedPreviews.get(i)).bitmap);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with attachToParent false, because RecyclerView attaches the row itself.
        ViewDataBinding viewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.theme_preview_item, viewGroup, false);
        ThemePreviewItemBinding binding = (ThemePreviewItemBinding) viewBinding;
        View childViewFrameLayout = binding.root;
        ThemeFeedViewHolder viewHolder = new ThemeFeedViewHolder(childViewFrameLayout);
        // The binding is kept on the holder so onBindViewHolder can reach the title and icon
        // views.
        viewHolder.binding = binding;
        return viewHolder;
    }
}
