package com.tortadex.category;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.CategoryAdapter;
import unnamed.CategoryEntry;
import unnamed.CategoryItem;
import unnamed.ItemListHolder2;
import unnamed.WallpaperCategory;

/**
 * The categories of the live wallpapers, two tiles in a row; a tile opens the list of its
 * wallpapers.
 */
public class CategoryRecycleView extends RecyclerView {
    public final CategoryAdapter adapter = new CategoryAdapter();
    /** The categories of the catalog (WallpaperCategory). */
    public ArrayList categories = new ArrayList();
    /** The wallpapers of each category, by key. */
    public final HashMap categoryWallpapers = new HashMap();

    public CategoryRecycleView(Context context) {
        this(context, null);
    }

    public CategoryRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter.context = context;
        adapter.data = new ItemListHolder2();
        adapter.data.items = new ArrayList();
        // The adapter reaches back to this view through host.
        adapter.host = this;
        // Two columns.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = ((CategoryEntry) adapter.data.items.get(position)).viewType;
                // Types 4 and 8 span the full row; every other type is one tile. setData adds only
                // type 1.
                return type == 4 || type == 8 ? 2 : 1;
            }
        });
        setLayoutManager(layoutManager);
        setAdapter(adapter);
    }

    /** Shows the categories; a category without wallpapers is left out. */
    public void setData(ArrayList categories, ArrayList wallpapers) {
        // A copy, so later changes to the caller's list don't show here.
        this.categories = new ArrayList(categories);
        categoryWallpapers.clear();
        ArrayList items = adapter.data.items;
        // Cleared first so a repeated setData doesn't keep old entries.
        items.clear();
        for (Object o : categories) {
            WallpaperCategory category = (WallpaperCategory) o;
            // A null or empty category is skipped and gets no key in categoryWallpapers, though it
            // stays in categories.
            if (category.wallpapers == null || category.wallpapers.isEmpty()) {
                continue;
            }
            categoryWallpapers.put(category.key, category.wallpapers);
            CategoryItem item = new CategoryItem();
            item.key = category.key;
            item.title = category.getTitle();
            item.header = category.getTitle();
            // Only a String in categoryData becomes the image address; anything else leaves it
            // null.
            item.imageUrl = category.categoryData instanceof String ? (String) category.categoryData : null;
            items.add(new CategoryEntry(1, item));
        }
        // The list is rebuilt from scratch, so the whole grid is refreshed.
        adapter.notifyDataSetChanged();
    }
}
