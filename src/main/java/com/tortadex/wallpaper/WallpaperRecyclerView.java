package com.tortadex.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.EventRequest;
import unnamed.WallpaperListAdapter;
import unnamed.WallpaperListEntry;

import launcher.novel.launcher.app.v2.R;

/**
 * The list of the store's live wallpapers: the tiles to make one's own (DIY, own video, picture
 * motion), the five most liked, then every wallpaper, three in a row.
 */
public class WallpaperRecyclerView extends RecyclerView {
    public final WallpaperListAdapter adapter = new WallpaperListAdapter();
    public final ArrayList<WallpaperListEntry> entries = new ArrayList<>();

    public WallpaperRecyclerView(Context context) {
        this(context, null);
    }

    public WallpaperRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is null when the context wraps no Activity.
        adapter.activity = findActivity(context);
        adapter.dataHolder = new EventRequest(entries, null, null, 0);
        adapter.requestOptions = new RequestOptions().placeholder(R.drawable.wallpaper_item_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        // The lookup reads entries by position, so entries must match what the adapter shows.
        // setWallpapers notifies the adapter after every change.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Types 4 and 8 span all 3 columns; every other entry is one tile wide.
                int type = entries.get(position).viewType;
                // The most liked row and the titles take the whole width.
                return type == 4 || type == 8 ? 3 : 1;
            }
        });
        setLayoutManager(layoutManager);
        setAdapter(adapter);
    }

    /**
     * Unwraps ContextWrapper layers until an Activity is found. It returns null if none is found,
     * for example for an application context.
     */
    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Shows wallpapers (in the order given) under the fixed tiles and the most liked row. */
    public void setWallpapers(ArrayList wallpapers) {
        // The three fixed tiles (types 1, 16, 32) always come first, even when there are no
        // wallpapers.
        entries.clear();
        entries.add(new WallpaperListEntry(1));
        entries.add(new WallpaperListEntry(16));
        entries.add(new WallpaperListEntry(32));
        // For a null or empty list, only the three fixed tiles are shown and there is no most
        // liked row.
        if (wallpapers != null && !wallpapers.isEmpty()) {
            // The sort runs on a copy so the grid below keeps the order it was given.
            ArrayList<WallpaperItem> byLikes = new ArrayList<>();
            for (Object o : wallpapers) {
                byLikes.add((WallpaperItem) o);
            }
            // Most likes first. Collections.sort is stable, so items with equal likes keep their
            // given order.
            Collections.sort(byLikes, (a, b) -> Integer.compare(b.likes, a.likes));
            WallpaperListEntry top = new WallpaperListEntry(4);
            // The row gets the whole list sorted by likes.
            top.wallpapers = new ArrayList(byLikes);
            entries.add(top);
            for (Object o : wallpapers) {
                entries.add(new WallpaperListEntry(2, (WallpaperItem) o));
            }
        }
        // The whole list may change, so the adapter is told everything changed.
        adapter.notifyDataSetChanged();
    }
}
