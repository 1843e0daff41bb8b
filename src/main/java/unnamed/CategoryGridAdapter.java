package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welrovan.theme.store.ThemeDownloadActivity;

import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;

/**
 * Grid of the themes of one category (ThemeEachCategoryActivity): each tile shows the theme's
 * preview, name and "new"/"hot" badge at the size the screen set, and a tap opens the theme's
 * download screen. It shows nothing until the screen marks it ready.
 */
public final class CategoryGridAdapter extends BaseAdapter {
    public boolean ready;
    public Context context;
    public ArrayList items;
    public int itemWidth;
    public int itemHeight;
    public LayoutInflater inflater;

    @Override
    public final int getCount() {
        // Shows nothing until ready is set, even when items are filled.
        return ready && items != null ? items.size() : 0;
    }

    @Override
    public final Object getItem(int position) {
        // Reads items directly, so call it only with positions below getCount.
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views are reused, so every size, visibility and listener is set again below.
        View view = convertView;
        if (view == null) {
            view = inflater.inflate(R.layout.theme_list_themeonline_item, parent, false);
        }
        final ThemeItem theme = (ThemeItem) items.get(position);
        ImageView imageView = view.findViewById(R.id.image_view);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Every tile gets the size the screen set, recycled views included.
        params.width = itemWidth;
        params.height = itemHeight;
        imageView.setLayoutParams(params);
        if (theme.coverUrl != null) {
            // Without a cover URL the tile shows only the placeholder.
            Glide.with(context).load(theme.coverUrl).placeholder(new PlaceholderDrawable(context)).into(imageView);
        } else {
            imageView.setImageDrawable(new PlaceholderDrawable(context));
        }
        ((TextView) view.findViewById(R.id.theme_name)).setText(theme.name);
        // Tag 1 shows the new badge, 2 the hot badge, any other value neither.
        view.findViewById(R.id.new_icon).setVisibility(theme.newHotTag == 1 ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.hot_icon).setVisibility(theme.newHotTag == 2 ? View.VISIBLE : View.GONE);
        // The apply icon is always hidden in this grid.
        view.findViewById(R.id.apply_icon).setVisibility(View.GONE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ThemeDownloadActivity.class);
                // The theme travels in the intent, so ThemeItem must be Parcelable or
                // Serializable.
                intent.putExtra("theme_data", theme);
                context.startActivity(intent);
            }
        });
        return view;
    }

    /** Empties the grid and lets go of its preview images. */
    public final void clear() {
        if (items != null) {
            items.clear();
        }
        // The grid is notified before the image memory is dropped.
        notifyDataSetChanged();
        // Clears Glide's whole memory cache, not just this grid's images; it must run on the main
        // thread.
        Glide.get(context).clearMemory();
    }
}
