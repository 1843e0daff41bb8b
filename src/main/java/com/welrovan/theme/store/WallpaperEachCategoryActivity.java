/*
 * Lists the wallpapers of one category. onCreate reads the category name from the intent, parses
 * the wallpaper config, keeps only entries in that category and shows them through
 * WallpaperCategoryAdapter. The toolbar takes the category as its title. onDestroy clears the list
 * and releases the adapter's items.
 */
package com.welrovan.theme.store;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.midelor.ToolbarActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import launcher.novel.launcher.app.v2.R;

import unnamed.AdIdHelper;
import unnamed.IconItem;
import unnamed.WallpaperEachCategoryActivityBinding;
import unnamed.WallpaperCategoryAdapter;
import unnamed.WallpaperUtils;
import unnamed.DataBindingUtil;

public class WallpaperEachCategoryActivity extends ToolbarActivity {

    public WallpaperEachCategoryActivityBinding binding;
    public ArrayList wallpapers;
    public WallpaperCategoryAdapter adapter;

    public String category;

    @Override
    public final void setupContentView(View view, boolean inScroller) {
        View root = findViewById(R.id.root_view);
        if (root == null) {
            root = view;
        }

        Toolbar toolbar = this.mToolbar;
        if (toolbar != null) {
            toolbar.setTitle(category);
        }

        super.setupContentView(root, true);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the directories are requested before any content is set
        // up.
        WallpaperUtils.createDirectories();

        super.onCreate(savedInstanceState);

        binding = (WallpaperEachCategoryActivityBinding) DataBindingUtil.setContentView(this, R.layout.wallpaper_each_category_activity);

        AdIdHelper.init(this);

        Intent intent = getIntent();
        // The category arrives as a String under the wallpaper_data key.
        category = (String) intent.getSerializableExtra("wallpaper_data");

        if (wallpapers == null) {
            wallpapers = new ArrayList();
        } else {
            wallpapers.clear();
        }

        String response = WallpaperUtils.readConfig();
        // With an empty config the list stays empty and no wallpapers are shown.
        if (!TextUtils.isEmpty(response)) {
            wallpapers = new ArrayList(WallpaperUtils.parseWallpapers(response));
            Iterator iterator = wallpapers.iterator();
            while (iterator.hasNext()) {
                IconItem bean = (IconItem) iterator.next();
                // Matching ignores case and spaces around the requested name, so a request for "
                // Nature " keeps an item whose category is "nature".
                if (!bean.category.equalsIgnoreCase(category.trim())) {
                    iterator.remove();
                }
            }
        }

        adapter = new WallpaperCategoryAdapter(this, wallpapers);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(adapter.layoutManager);
        binding.recyclerView.addItemDecoration(adapter.itemDecoration);

        // Reports the category opening to MobclickThemeReceiver under the named event.
        MobclickThemeReceiver.onEvent(getApplicationContext(), "theme_wallpaper_click_category_para");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // The wallpaper list is emptied before the adapter is torn down.
        wallpapers.clear();

        WallpaperCategoryAdapter categoryAdapter = adapter;
        // Drops the adapter's activity and releases every item; the adapter cannot be used after
        // this.
        categoryAdapter.activity = null;
        // Each item's release runs before the list is cleared and set to null.
        for (IconItem bean : (List<IconItem>) categoryAdapter.items) {
            bean.release();
        }
        categoryAdapter.items.clear();
        categoryAdapter.items = null;
    }
}
