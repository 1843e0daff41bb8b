package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import com.welrovan.theme.store.ThemeDownloadActivity;

import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;

/**
 * Recycler adapter that shows a theme's preview images on the theme-download screen. It copies the
 * theme's preview URLs, or its long preview URLs when those are empty, and loads each one with
 * Glide. With no URLs it shows one item from the theme's named drawable. When itemWidth is set,
 * each item is padded so an itemWidth by itemHeight box sits centered in the recycler view.
 */
public final class ThemeImageAdapter extends RecyclerView.Adapter {

    public final ArrayList imageUrls = new ArrayList();
    public final ThemeDownloadActivity activity;
    public final ThemeItem themeInfo;
    public int itemWidth;
    public int itemHeight;
    public RecyclerView recyclerView;

    public ThemeImageAdapter(ThemeDownloadActivity themeDownloadActivity, ThemeItem themeItem) {
        this.activity = themeDownloadActivity;
        this.themeInfo = themeItem;
        if (CollectionUtils.isNotEmpty(themeItem.previewUrls)) {
            this.imageUrls.addAll(themeItem.previewUrls);
        } else {
            this.imageUrls.addAll(themeItem.longPreviewUrls);
        }
        // With three or more URLs the first one is dropped, so five previews show four; one or two
        // URLs are kept whole.
        if (this.imageUrls.size() >= 3) {
            this.imageUrls.remove(0);
        }
    }

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.imageUrls;
        // An empty list still yields one item, which is the drawable fallback bound below.
        if (CollectionUtils.isNotEmpty(arrayList)) {
            return arrayList.size();
        }
        return 1;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // This must be set before any bind with itemWidth above zero, because that bind reads its
        // measured size.
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ImageViewHolder holder = (ImageViewHolder) viewHolder;
        if (this.itemWidth > 0) {
            int measuredWidth = this.recyclerView.getMeasuredWidth();
            int measuredHeight = this.recyclerView.getMeasuredHeight();
            // Each side gets half the spare space; for example, width 1080 and itemWidth 800 give
            // 140 on the left and right, and an item larger than the view gets zero.
            int max = Math.max(0, measuredWidth - this.itemWidth) / 2;
            int max2 = Math.max(0, measuredHeight - this.itemHeight) / 2;
            holder.itemView.setPadding(max, max2, max, max2);
        }
        ImageView imageView = holder.imageView;
        Context context = imageView.getContext();
        ArrayList arrayList = this.imageUrls;
        if (!arrayList.isEmpty()) {
            Glide.with(imageView.getContext()).load((String) arrayList.get(position)).priority(Priority.HIGH).into(imageView);
            return;
        }
        ThemeItem themeItem = this.themeInfo;
        if (!TextUtils.isEmpty(themeItem.drawableName)) {
            // getIdentifier returns 0 for an unknown name, and then nothing is loaded into the
            // view.
            int identifier = imageView.getResources().getIdentifier(themeItem.drawableName, "drawable", context.getPackageName());
            if (identifier != 0) {
                Glide.with(context).load(identifier).into(imageView);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.item_image_view, viewGroup, false);
        ImageViewHolder holder = new ImageViewHolder(inflate);
        holder.imageView = (ImageView) inflate.findViewById(R.id.detail_icon_iv);
        return holder;
    }
}
