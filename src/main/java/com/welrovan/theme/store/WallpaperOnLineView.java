/*
 * Shows the wallpaper list parsed from WallpaperUtils' config in a grid and opens
 * WallpaperSetActivity for a tapped item. onCreate finds the grid. While needsReload is set,
 * onResume builds a WallpaperAdapter3 over wallpaperList. refresh refills the same list and
 * notifies the adapter. onDetach empties the list, recycles the adapter and sets needsReload for
 * the next resume.
 */
package com.welrovan.theme.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import launcher.novel.launcher.app.v2.R;

import unnamed.WallpaperAdapter3;
import unnamed.PrefsHelper;
import unnamed.WallpaperUtils;

public class WallpaperOnLineView extends TabView implements AdapterView.OnItemClickListener {

    public GridView gridView;
    public final Context context;
    public WallpaperAdapter3 adapter;
    public ArrayList wallpaperList;
    public boolean needsReload = true;

    public WallpaperOnLineView(Context context, AttributeSet set) {
        super(context, set);
        this.context = context;
        LayoutInflater.from(this.context).inflate(R.layout.play_wallpaper_online_view, this, true);
    }

    public WallpaperOnLineView(Context context, AttributeSet set, int n) {
        super(context, set, n);
        this.context = context;
        LayoutInflater.from(this.context).inflate(R.layout.play_wallpaper_online_view, this, true);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        this.gridView = findViewById(R.id.photo_grid);
        this.gridView.setOnItemClickListener(this);
    }

    @Override
    public final void onDetach() {
        // Uses wallpaperList and adapter as onResume left them, so a resume must have run before
        // this.
        this.needsReload = true;
        this.wallpaperList.clear();
        this.adapter.recycle();
        this.adapter = null;
    }

    @Override
    public final void onResume() {
        // needsReload starts true and is cleared after the first build, so the adapter is rebuilt
        // only once per attach; onDetach sets it again.
        if (this.needsReload) {
            this.reloadWallpaperList();
            if (this.adapter != null) {
                // The old adapter is recycled before it is replaced.
                this.adapter.recycle();
            }
            WallpaperAdapter3 newAdapter = new WallpaperAdapter3();
            newAdapter.context = this.context;
            // Each build gets a fresh bitmap cache.
            newAdapter.bitmapCache = new HashMap<>();
            // The adapter holds this same list object, which reloadWallpaperList later clears and
            // refills in place.
            newAdapter.items = this.wallpaperList;
            // Example: screenWidth 1080, density 3 and 3 columns give (1080 - 4*10*3) / 3 = 320,
            // and 320 * 0.8 = 256.
            int columns = this.context.getResources().getInteger(R.integer.theme_gire_wallpaper_column);
            // Cell size: screen width minus 10dp gaps, split by column count, scaled to 80%
            newAdapter.itemHeight = (int) ((int) ((PrefsHelper.screenWidth - (columns + 1) * 10 * PrefsHelper.density) / columns) * 0.8F);
            newAdapter.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.adapter = newAdapter;
            this.gridView.setAdapter(newAdapter);
            this.needsReload = false;
        }
    }

    @Override
    public final void refresh() {
        this.reloadWallpaperList();
        if (this.adapter != null) {
            // The adapter already holds the refilled list, so a notify is enough here.
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Empties the current list, then fills it from the config when the config is non-empty; with an
     * empty or missing config the result is an empty list.
     */
    public final void reloadWallpaperList() {
        // The list is reused rather than replaced, so the adapter's reference sees the new
        // contents.
        if (this.wallpaperList != null) {
            this.wallpaperList.clear();
        } else {
            this.wallpaperList = new ArrayList();
        }
        final String config = WallpaperUtils.readConfig();
        if (config != null && config.length() != 0) {
            this.wallpaperList.addAll(WallpaperUtils.parseWallpapers(config));
        }
    }

    @Override
    public final void onItemClick(final AdapterView adapterView, final View view, final int n, final long n2) {
        final Intent intent = new Intent(this.getContext(), WallpaperSetActivity.class);
        // The tapped cell's tag goes in as the Serializable "wallpaper_data" extra; a tag of
        // another type throws ClassCastException. The activity is started with request code 1 on
        // the context cast to Activity.
        intent.putExtra("wallpaper_data", (Serializable) view.getTag());
        ((Activity) this.getContext()).startActivityForResult(intent, 1);
    }
}
