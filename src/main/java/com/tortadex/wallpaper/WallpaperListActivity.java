package com.tortadex.wallpaper;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import unnamed.EventRequest;
import unnamed.WallpaperListAdapter;
import unnamed.WallpaperListEntry;

import launcher.novel.launcher.app.v2.R;

/** The live wallpapers of one category (or the most liked ones), three in a row. */
public class WallpaperListActivity extends AppCompatActivity {
    /** How the list is laid out: 0 three in a row. */
    public static int listMode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_wallpaper_list_activity);
        ActionBar actionBar = getSupportActionBar();
        String title = getIntent().getStringExtra("extra_title");
        // Without an action bar, the title goes on the window instead and there is no up arrow.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(title);
        } else {
            setTitle(title);
        }
        // If the extra is missing, the grid is simply empty.
        ArrayList<WallpaperItem> items = getIntent().getParcelableArrayListExtra("extra_wallpaper_items");
        ArrayList<WallpaperListEntry> entries = new ArrayList<>();
        if (items != null) {
            for (WallpaperItem item : items) {
                // Each wallpaper becomes a view type 2 entry, the same single tile the store's
                // grid uses.
                entries.add(new WallpaperListEntry(2, item));
            }
        }
        WallpaperListAdapter adapter = new WallpaperListAdapter();
        adapter.activity = this;
        adapter.dataHolder = new EventRequest(entries, null, null, 0);
        adapter.requestOptions = new RequestOptions().placeholder(R.drawable.wallpaper_item_placeholder);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        // Three columns with no span lookup, because every entry here is a single tile.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen and returns to the caller.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
