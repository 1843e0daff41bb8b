package unnamed;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welrovan.theme.store.ThemeDetailActivity;

import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;

/**
 * Paged preview images at the top of the theme detail screen: the theme's tall previews, else its
 * plain ones, one per page.
 */
public final class HeaderAdapter extends RecyclerView.Adapter<HeaderAdapter.Holder> {
    public final ThemeDetailActivity activity;
    public final ThemeDetailActivity context;
    public final ArrayList previews = new ArrayList();
    /** Space around each preview page. */
    public final RecyclerView.ItemDecoration scrollListener;

    public HeaderAdapter(ThemeDetailActivity activity, ThemeDetailActivity context) {
        this.activity = activity;
        this.context = context;
        ThemeItem theme = activity.getDataBean();
        // The tall previews are used whenever there are any, and the plain ones only otherwise.
        // The URLs are copied once, so later changes to the theme's lists do not show here.
        previews.addAll(CollectionUtils.isNotEmpty(theme.longPreviewUrls) ? theme.longPreviewUrls : theme.previewUrls);
        // Half the padding goes on each side of a page, so two neighbouring pages sit one full
        // padding apart.
        final int space = activity.listPadding / 2;
        scrollListener = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(space, 0, space, 0);
            }
        };
    }

    @Override
    public final int getItemCount() {
        return previews.size();
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.theme_detail_header_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        // Every item must be a URL string, or the cast fails. The placeholder shows until Glide
        // has loaded the image.
        Glide.with(context).load((String) previews.get(position))
                .placeholder(new PlaceholderDrawable(context)).into(holder.image);
    }

    /** One preview page. */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.preview_image);
        }
    }
}
