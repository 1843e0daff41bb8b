package com.tortadex.wallpaper;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

import unnamed.EventRequest;
import unnamed.LiveEffectUtils;
import unnamed.PrefsHelper;
import unnamed.WallpaperListAdapter;
import unnamed.WallpaperListEntry;

import launcher.novel.launcher.app.v2.R;

/**
 * Mine › Live: the user's live wallpapers, three in a row. Which ones it lists is set before
 * loading: the ones made or downloaded (mine), the favourites, any other downloaded folder, and the
 * one that is applied (first, when it is not listed already).
 */
public class MineWallpaperRecyclerView extends RecyclerView {
    public boolean showMine;
    public boolean showFavorite;
    public boolean showDownloaded;
    public boolean showApplied;
    public final WallpaperListAdapter adapter = new WallpaperListAdapter();
    public final ArrayList<WallpaperListEntry> entries = new ArrayList<>();

    public MineWallpaperRecyclerView(Context context) {
        this(context, null);
    }

    public MineWallpaperRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter.activity = WallpaperRecyclerView.findActivity(context);
        adapter.dataHolder = new EventRequest(entries, null, null, 0);
        adapter.requestOptions = new RequestOptions().placeholder(R.drawable.wallpaper_item_placeholder);
        // Three wallpapers in each row.
        setLayoutManager(new GridLayoutManager(context, 3));
        setAdapter(adapter);
    }

    private static void addFrom(String json, ArrayList<WallpaperItem> out, HashSet<String> seen) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            for (Object o : LiveEffectUtils.parseWallpapers(json)) {
                WallpaperItem item = (WallpaperItem) o;
                // Names already listed are skipped, so the first source wins: mine, then
                // favourites, then folders.
                if (seen.add(item.name)) {
                    out.add(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Lists the chosen kinds of the user's live wallpapers. */
    public void loadWallpapers() {
        // The show flags must be set before this runs; with all of them false, the list comes out
        // empty.
        Context context = getContext();
        ArrayList<WallpaperItem> items = new ArrayList<>();
        HashSet<String> seen = new HashSet<>();
        if (showMine) {
            addFrom(PrefsHelper.getPrefs(context).getString("pref_mine_wallpaper_data", ""), items, seen);
        }
        if (showFavorite) {
            addFrom(PrefsHelper.getPrefs(context).getString("pref_favorite_wallpaper_data", ""), items, seen);
        }
        if (showDownloaded) {
            // listFiles gives null when the folder is missing or cannot be read; then nothing is
            // added.
            File[] folders = new File(LiveEffectUtils.getDataDir(context)).listFiles();
            if (folders != null) {
                for (File folder : folders) {
                    // Plain files are skipped. The folder name is taken as the wallpaper name.
                    if (folder.isDirectory() && seen.add(folder.getName())) {
                        WallpaperItem item = new WallpaperItem(folder.getName());
                        item.path = folder.getAbsolutePath();
                        item.ready = true;
                        item.thumbUrl = LiveEffectUtils.getThumbnailPath(context, folder.getName());
                        item.preview = item.thumbUrl;
                        items.add(item);
                    }
                }
            }
        }
        if (showApplied) {
            String applied = PrefsHelper.getWallpaperName(context);
            // The applied wallpaper is added only when no source listed it already. It goes first.
            if (!TextUtils.isEmpty(applied) && !seen.contains(applied)) {
                WallpaperItem item = new WallpaperItem(applied);
                item.thumbUrl = LiveEffectUtils.getThumbnailPath(context, applied);
                item.preview = item.thumbUrl;
                item.ready = true;
                items.add(0, item);
            }
        }
        // The same list is cleared and refilled, then the adapter is told everything changed.
        entries.clear();
        for (WallpaperItem item : items) {
            // An item without a thumbnail shows its preview instead.
            if (TextUtils.isEmpty(item.thumbUrl)) {
                item.thumbUrl = item.preview;
            }
            entries.add(new WallpaperListEntry(2, item));
        }
        adapter.notifyDataSetChanged();
    }

    /** Lists them again after the saved lists changed. */
    public void reloadWallpapers() {
        loadWallpapers();
    }
}
