/*
 * Drives a RecyclerView of category rows from data.items, where each CategoryEntry supplies both a
 * view type and the CategoryItem to show. View types 1 and 2 become image-and-title cards, 4 a
 * section header and 8 a divider. Each bound card carries its adapter position as a tag. A tap
 * looks that position back up, takes the category's wallpaper list from the host view and opens
 * WallpaperListActivity with it. context and data must be set before the adapter is used; host may
 * stay null, and then taps do nothing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tortadex.category.CategoryRecycleView;
import com.tortadex.wallpaper.WallpaperListActivity;

import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;

public final class CategoryAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public Context context;
    public ItemListHolder2 data;
    public CategoryRecycleView host;

    @Override
    public final int getItemCount() {
        return data.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The view type is read straight from the entry, so onCreateViewHolder must recognise
        // every value stored there.
        return ((CategoryEntry) data.items.get(position)).viewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // Both kinds of row read the same item: cards use imageUrl and title, header rows use
        // header.
        CategoryItem item = ((CategoryEntry) data.items.get(pos)).item;
        if (holder instanceof ItemViewHolder3) {
            View itemView = holder.itemView;
            Glide.with(context).load(item.imageUrl).into(((ItemViewHolder3) holder).imageView);
            ((ItemViewHolder3) holder).titleView.setText(item.title);
            // The position lets this adapter serve as the one click listener for every card;
            // onClick reads it back as an index into data.items.
            itemView.setTag(pos);
            itemView.setOnClickListener(this);
        } else if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).titleView.setText(item.header);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Any view type other than 1, 2, 4 or 8 makes this method return null.
        if (viewType != 1) {
            if (viewType != 2) {
                if (viewType != 4) {
                    if (viewType != 8) {
                        return null;
                    }
                    // onBindViewHolder handles only ItemViewHolder3 and TitleViewHolder, so
                    // divider rows receive no data.
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.divider_item, null);
                    return new DividerViewHolder(view);
                }
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.catagory_title_item, null);
                TitleViewHolder titleViewHolder = new TitleViewHolder(view);
                titleViewHolder.titleView = (TextView) view.findViewById(R.id.title);
                return titleViewHolder;
            }
            // Type 2 uses a different card layout but the same holder class as type 1, so both are
            // bound the same way.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_item2, null);
            return new ItemViewHolder3(view);
        }
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_item, null);
        return new ItemViewHolder3(view);
    }

    @Override
    public final void onClick(View view) {
        Object tag = view.getTag();
        // Clicks on views without an Integer tag are ignored.
        if (tag instanceof Integer) {
            CategoryEntry itemWrapper = (CategoryEntry) data.items.get((int) tag);
            CategoryItem item = itemWrapper.item;

            CategoryRecycleView host = this.host;
            if (host != null) {
                String title = item.key;
                CategoryRecycleView recycleView = host;
                // The wallpaper list is looked up by the raw key, before the key is swapped for a
                // display title.
                ArrayList list = (ArrayList) recycleView.categoryWallpapers.get(title);
                // Replace the category key with its display title when one is known
                for (WallpaperCategory category : (ArrayList<WallpaperCategory>) recycleView.categories) {
                    if (TextUtils.equals(title, category.key)) {
                        title = category.getTitle();
                        break;
                    }
                }
                // If the host has no list for this key, no activity starts, even though the title
                // was already resolved.
                if (list != null) {
                    Context context = recycleView.getContext();
                    int listMode = WallpaperListActivity.listMode;
                    Intent intent = new Intent(context, WallpaperListActivity.class);
                    // The title is the matching category's title, or the raw key when no category
                    // key matches.
                    intent.putExtra("extra_title", title);
                    intent.putParcelableArrayListExtra("extra_wallpaper_items", list);
                    context.startActivity(intent);
                }
            }
        }
    }
}
