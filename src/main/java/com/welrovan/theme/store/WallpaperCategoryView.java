/*
 * Shows the wallpaper category covers as a tab page. The constructor inflates the layout into this
 * view, and onCreate builds a WallpaperCategoryAdapter for the hosting activity and wires its
 * layout manager and item decoration into the list. refresh reloads the covers into that adapter,
 * and it does nothing until onCreate has run because the adapter is still null.
 */
package com.welrovan.theme.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import launcher.novel.launcher.app.v2.R;

import unnamed.WallpaperCategoryAdapter;
import unnamed.WallpaperCategoryViewBinding;
import unnamed.DataBindingUtil;

public class WallpaperCategoryView extends TabView {

    public final Activity activity;
    public WallpaperCategoryAdapter adapter;
    public final WallpaperCategoryViewBinding binding;

    public WallpaperCategoryView(Context context) {
        this(context, null, 0);
    }

    public WallpaperCategoryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WallpaperCategoryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The context must be an Activity, or this cast fails during construction.
        activity = (Activity) context;
        binding = (WallpaperCategoryViewBinding) DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.wallpaper_category_view, this, true);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        adapter = new WallpaperCategoryAdapter(activity);

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(adapter.layoutManager);
        binding.recyclerView.addItemDecoration(adapter.itemDecoration);
    }

    @Override
    public final void refresh() {
        if (adapter != null) {
            // Replaces the adapter's items with a fresh list of category covers, then
            // notifyDataSetChanged redraws every row.
            adapter.items = WallpaperCategoryAdapter.categoryCovers();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void handleActivityResult(int requestCode, int resultCode, Intent data) { }
}
