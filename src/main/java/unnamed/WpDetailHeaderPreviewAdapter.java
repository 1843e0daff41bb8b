/*
 * Binds each wallpaper item to a WallpaperPreviewItemView sized once in the constructor. A row
 * shows a cached drawable when one exists for its url; otherwise it loads the image with Glide
 * behind a progress layout. Loaded drawables go into PreviewCache, so a rebound row appears at
 * once without a new request. On a click, the row's position is compared with the detail pager's
 * current page to choose between opening WallpaperSetActivity and scrolling both the header strip
 * and the pager to the row.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.welrovan.theme.store.WallpaperDetailPagerActivity;
import com.welrovan.theme.store.WallpaperSetActivity;
import com.welrovan.theme.store.view.WallpaperPreviewItemView;

import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;

/**
 * The strip of large previews at the top of the wallpaper detail screen, one per wallpaper of the
 * screen, each as tall as wp_detail_preview_item_height and shaped like the display. Tapping the
 * preview on show opens the set-wallpaper screen for it; tapping another one moves to it.
 */
public final class WpDetailHeaderPreviewAdapter extends RecyclerView.Adapter<WpDetailHeaderPreviewAdapter.PreviewHolder> {
    public WallpaperDetailPagerActivity activity;
    /**
     * The items are IconItem and are cast on each use; the row order matches the detail pager's
     * pages.
     */
    public final ArrayList beans;
    public final int itemWidth;
    public final int itemHeight;

    public WpDetailHeaderPreviewAdapter(WallpaperDetailPagerActivity activity, ArrayList beans) {
        this.activity = activity;
        this.beans = beans;
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        this.itemHeight = activity.getResources().getDimensionPixelSize(R.dimen.wp_detail_preview_item_height);
        // Example: a 600 px height on a 1080 by 2400 display gives 600 times 1080 / 2400 = 270 px.
        // The long product keeps the multiplication from overflowing int, and a zero display
        // height falls back to the fixed width dimension.
        this.itemWidth = metrics.heightPixels > 0
                ? (int) ((long) itemHeight * metrics.widthPixels / metrics.heightPixels)
                : activity.getResources().getDimensionPixelSize(R.dimen.wp_detail_preview_item_width);
    }

    /** Opens the set-wallpaper screen for a store wallpaper (it checks the prime gate itself). */
    public static void openSetScreen(Activity activity, IconItem item) {
        Intent intent = new Intent(activity, WallpaperSetActivity.class);
        intent.putExtra("wallpaper_data", item);
        // Request code 1; the result returns to the activity's onActivityResult.
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public final int getItemCount() {
        return beans.size();
    }

    @Override
    public final PreviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        WallpaperPreviewItemView view = new WallpaperPreviewItemView(parent.getContext(), null);
        // Every row gets the same fixed size, computed in the constructor.
        view.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, itemHeight));
        return new PreviewHolder(view);
    }

    @Override
    public final void onBindViewHolder(final PreviewHolder holder, int position) {
        final WallpaperPreviewItemView view = holder.itemView;
        final IconItem item = (IconItem) beans.get(position);
        // Set on each bind, because the view may be recycled from another item.
        view.previewItem = item;
        view.setOnClickListener(v -> {
            // The position is read at click time rather than captured at bind, so moves since
            // binding count. NO_POSITION, given while the row is being removed, makes the click do
            // nothing.
            int index = holder.getBindingAdapterPosition();
            if (index == RecyclerView.NO_POSITION) {
                return;
            }
            if (index == activity.getBinding().bottomDetailPager.getCurrentItem()) {
                openSetScreen(activity, (IconItem) beans.get(index));
            } else {
                // The header and the pager move together to the same index.
                activity.getBinding().wpHeaderRecyclerView.smoothScrollToPosition(index);
                activity.scrollToPage(index);
            }
        });
        // The cache is keyed by the full image url, not by previewUrl.
        Drawable cached = PreviewCache.items.get(item.url);
        if (cached != null) {
            // Clears any request a recycled view still has running, so it cannot later replace the
            // cached drawable.
            Glide.with(activity).clear(view.getBinding().previewImage);
            view.loaded = true;
            view.getBinding().previewImage.setImageDrawable(cached);
            view.getBinding().progressLayout.setVisibility(View.GONE);
            return;
        }
        // Resets a view that may still show another item's finished state.
        view.loaded = false;
        view.getBinding().progressLayout.setVisibility(View.VISIBLE);
        view.getBinding().progressBar.setProgress(0);
        Glide.with(activity)
                .load(item.url)
                .thumbnail(Glide.with(activity).load(item.previewUrl))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        view.getBinding().progressLayout.setVisibility(View.GONE);
                        // false lets Glide go on with its normal failure handling for the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Only the full image is cached, under its url.
                        PreviewCache.items.put(item.url, resource);
                        view.loaded = true;
                        view.progressValue = 100;
                        // The whole picture is there: the progress reaches its end and hides.
                        view.post(new PagesLayoutRunnable(100, 7, view));
                        // false lets Glide still put the drawable into the image view.
                        return false;
                    }
                })
                .into(view.getBinding().previewImage);
    }

    /** Holds one large preview. */
    public static final class PreviewHolder extends RecyclerView.ViewHolder {
        public final WallpaperPreviewItemView itemView;

        public PreviewHolder(WallpaperPreviewItemView itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }
}
