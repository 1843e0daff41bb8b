package com.tortadex.wallpaper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import unnamed.WallpaperAdapter2;

/** The row of the most liked live wallpapers, scrolled sideways. */
public class TopLikeRecyclerView extends RecyclerView {
    public final WallpaperAdapter2 wallpaperAdapter = new WallpaperAdapter2();

    public TopLikeRecyclerView(Context context) {
        this(context, null);
    }

    public TopLikeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The adapter starts with an empty list, so the row shows nothing until items are filled
        // in.
        wallpaperAdapter.context = context;
        wallpaperAdapter.items = new ArrayList();
        // Glide.with(context) ties the row's image loads to this context's lifecycle.
        wallpaperAdapter.requestManager = Glide.with(context);
        // Horizontal and not reversed, so the first item is at the left.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(wallpaperAdapter);
    }
}
