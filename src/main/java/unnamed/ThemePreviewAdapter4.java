/*
 * Shows a fragment's shortcut items as a grid of square preview cells, four per row, each with a
 * title and an icon. The item count and data come straight from the fragment's themes list and the
 * cell size from its display metrics, so both must be ready before binding. The adapter also
 * builds its own reverse-layout GridLayoutManager and a PreviewDataSource over the same fragment.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.fragment.ThemePreviewConfigFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import launcher.novel.launcher.app.v2.R;

public final class ThemePreviewAdapter4 extends RecyclerView.Adapter {

    public final GridLayoutManager layoutManager;
    public final Context context;
    public final PreviewDataSource dataSource;

    public final ThemePreviewConfigFragment fragment;

    public ThemePreviewAdapter4(ThemePreviewConfigFragment themePreviewConfigFragment, Context context) {
        super();
        this.fragment = themePreviewConfigFragment;
        this.context = context;
        this.dataSource = new PreviewDataSource(themePreviewConfigFragment);
        // Four spans, vertical, with reverseLayout true, so items fill the grid from the bottom.
        this.layoutManager = new GridLayoutManager(context, 4, RecyclerView.VERTICAL, true);
    }

    @Override
    public final int getItemCount() {
        // Reads the fragment's list directly, so the adapter must be notified after that list
        // changes.
        return this.fragment.themes.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ThemeFeedViewHolder viewHolder = (ThemeFeedViewHolder) holder;
        View themeItemView = viewHolder.itemView;
        ViewGroup.LayoutParams layoutParams = themeItemView.getLayoutParams();
        ThemePreviewConfigFragment fragment = this.fragment;
        DisplayMetrics displayMetrics = fragment.displayMetrics;
        if (displayMetrics == null) {
            // A Kotlin lateinit check: binding before displayMetrics is set throws
            // UninitializedPropertyAccessException, so the throw null after it is not reached.
            Intrinsics.throwUninitializedPropertyAccessException("");
            throw null;
        }
        // Square cells, four per row at 90% of the screen width
        layoutParams.height = layoutParams.width = (int) (displayMetrics.widthPixels * 0.9 / 4.0);
        // For example, a screen 1080 pixels wide gives 1080 × 0.9 / 4 = 243 pixels per side; the
        // int cast drops any fraction.
        themeItemView.setLayoutParams(layoutParams);
        ThemePreviewItemBinding previewItem = (ThemePreviewItemBinding) viewHolder.binding;
        TextView titleView = previewItem.title;
        ArrayList themes = fragment.themes;
        titleView.setText(((ShortcutItem) themes.get(i)).title);
        Bitmap customIcon = ((ShortcutItem) themes.get(i)).processedIcon;
        ImageView iconView = previewItem.icon;
        // The processed icon is preferred, and the plain bitmap is used only when it is null.
        if (customIcon != null) {
            iconView.setImageBitmap(((ShortcutItem) themes.get(i)).processedIcon);
            return;
        }
        iconView.setImageBitmap(((ShortcutItem) themes.get(i)).bitmap);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with the adapter's context and not attached to the parent, as RecyclerView
        // requires for item views.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.theme_preview_item, viewGroup, false);
        binding.getClass();
        ThemePreviewItemBinding previewBinding = (ThemePreviewItemBinding) binding;
        View root = previewBinding.root;
        ThemeFeedViewHolder holder = new ThemeFeedViewHolder(root);
        holder.binding = previewBinding;
        return holder;
    }
}
