/*
 * Lists the remote themes of one category, named by the "wallpaper_data" extra, in a grid.
 * onCreate reads the category and calls loadThemes, which parses the locally stored theme config
 * JSON into ThemeItem objects, drops themes whose files already exist and keeps those whose first
 * category matches. It then builds a CategoryGridAdapter sized from screen width and density. One
 * SwitchingReceiver is registered for theme installed and uninstalled broadcasts and unregistered
 * in onDestroy, which also empties the theme list and adapter.
 */
package com.welrovan.theme.store;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import androidx.appcompat.widget.Toolbar;

import com.welrovan.theme.ThemeLoader;
import com.welrovan.theme.store.config.ThemeConfigService;
import com.midelor.ToolbarActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import launcher.novel.launcher.app.v2.R;
import unnamed.CategoryGridAdapter;
import unnamed.FileUtils2;
import unnamed.PrefsHelper;
import unnamed.ReceiverCompat;
import unnamed.SwitchingReceiver;
import unnamed.ThemeItem;
import unnamed.WallpaperUtils;

public class ThemeEachCategoryActivity extends ToolbarActivity implements View.OnClickListener {
    public SwitchingReceiver receiver;
    public CategoryGridAdapter adapter;
    public GridView gridView;
    public String category;
    public ArrayList themes;
    public ProgressDialog progressDialog;
    public final Handler handler = new Handler();
    public String themeJson;
    /**
     * Numbers kept themes across calls to loadThemes; nothing here resets it, so a second load
     * continues from the last position.
     */
    public int itemCounter = ZERO_VALUE;
    public final static int ZERO_VALUE = 0;

    @Override
    public final void setupContentView(View view, boolean enabled) {
        Toolbar toolbar = this.mToolbar;
        if (toolbar != null) {
            toolbar.setTitle(category);
        }
        super.setupContentView(view, true);
    }

    /**
     * Loads themes.
     */
    public final void loadThemes() {
        // An existing list is emptied in place, so an adapter that holds the same list object sees
        // the change.
        ArrayList arrayList = this.themes;
        if (arrayList != null) {
            arrayList.clear();
        } else {
            this.themes = new ArrayList();
        }
        // themeJson is reset first and read errors are swallowed, so a missing or unreadable
        // config leaves themes empty rather than failing.
        this.themeJson = null;
        try {
            this.themeJson = ThemeConfigService.readThemeConfigFile();
        } catch (Exception e) {
        }
        if (this.themeJson != null) {
            ArrayList arrayList2 = new ArrayList();
            try {
                // Any JSON error, such as a theme without a theme_preview or category_name array,
                // jumps to the catch before the category filter runs, so themes stays empty.
                JSONArray jSONArray = new JSONObject(this.themeJson).getJSONArray("themes");
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    ThemeItem item = new ThemeItem();
                    ArrayList arrayList4 = item.categories;
                    ArrayList arrayList5 = item.previewUrls;
                    item.name = jSONObject.optString("theme_name");
                    item.path = FileUtils2.themePlayDir;
                    item.zipSize = jSONObject.optDouble("zip_size");
                    // A prime_tag of 1 marks a prime theme; under the package name checked below
                    // every theme is marked prime.
                    item.isPrime = jSONObject.optInt("prime_tag") == 1;
                    if ("com.welrovan.os.launcher".equals(getPackageName())) {
                        item.isPrime = true;
                    }
                    item.id = jSONObject.optInt("theme_id");
                    item.likeCount = jSONObject.optInt("theme_like");
                    arrayList5.clear();
                    JSONArray jSONArray2 = jSONObject.getJSONArray("theme_preview");
                    for (int i2 = 0; i2 < jSONArray2.length(); i2++) {
                        String string = jSONArray2.getString(i2);
                        int zero = ThemeLoader.ZERO;
                        // Uri.encode percent-encodes every character except letters, digits and
                        // the listed ones, so slashes, colons and query separators in the URL
                        // survive while spaces become %20.
                        arrayList5.add(Uri.encode(string, "-![.:/,%?&=]"));
                    }
                    if (!arrayList5.isEmpty()) {
                        // An empty preview array leaves the cover URL unset.
                        item.coverUrl = (String) arrayList5.get(0);
                    }
                    arrayList4.clear();
                    JSONArray jSONArray3 = jSONObject.getJSONArray("category_name");
                    for (int i3 = 0; i3 < jSONArray3.length(); i3++) {
                        arrayList4.add(jSONArray3.getString(i3));
                    }
                    if (!arrayList4.isEmpty()) {
                        item.category = (String) arrayList4.get(0);
                    }
                    item.newHotTag = jSONObject.optInt("new_hot_tag");
                    String s = jSONObject.optString("zip_url");
                    int zero = ThemeLoader.ZERO;
                    item.zipUrl = Uri.encode(s, "-![.:/,%?&=]");
                    item.remote = true;
                    item.packageName = "com.welrovan.theme." + item.name;
                    // substring(19) removes the "com.welrovan.theme." prefix, leaving the theme
                    // name. Themes already on disk are skipped, and position counts only the
                    // themes that were kept.
                    File file = new File(item.path + item.packageName.substring(19));
                    if (!file.exists()) {
                        item.position = this.itemCounter++;
                        arrayList2.add(item);
                    }
                }
                Iterator it = arrayList2.iterator();
                while (it.hasNext()) {
                    ThemeItem theme = (ThemeItem) it.next();
                    // Matching ignores case and trims the requested category; a theme with no
                    // category does not match.
                    if (this.category.trim().equalsIgnoreCase(theme.category)) {
                        this.themes.add(theme);
                    }
                }
                // In roughly one call out of four nextInt(4) returns 0 and the matched themes are
                // shuffled; otherwise they keep config order.
                if (new Random().nextInt(4) == 0) {
                    Collections.shuffle(this.themes);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.finish_icon) {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        WallpaperUtils.createDirectories();
        super.onCreate(bundle);
        setContentView(R.layout.theme_each_category_activity);
        this.gridView =  findViewById(R.id.photo_grid);
        // The category arrives as a Serializable extra cast to String; a missing extra leaves it
        // null, and loadThemes then fails on trim inside its catch.
        this.category = (String) getIntent().getSerializableExtra("wallpaper_data");
        loadThemes();
        CategoryGridAdapter categoryGridAdapter = this.adapter;
        if (categoryGridAdapter != null) {
            categoryGridAdapter.clear();
        }
        ArrayList arrayList = this.themes;
        CategoryGridAdapter categoryGridAdapter2 = new CategoryGridAdapter();
        categoryGridAdapter2.ready = false;
        categoryGridAdapter2.context = this;
        if (ThemeTabActivity.isSmallScreen) {
            getResources();
        }
        categoryGridAdapter2.items = arrayList;
        int dimensionPixelSize = categoryGridAdapter2.context.getResources().getInteger(R.integer.theme_grid_columns_online);
        int i = PrefsHelper.screenWidth;
        float f = PrefsHelper.density;
        // Column width subtracts 14 dp of spacing for each of the columns plus one from the screen
        // width; with 1080 pixels, density 3 and 3 columns, (1080 - 4 * 14 * 3) / 3 gives 304, and
        // the height 304 * 1.78 truncates to 541.
        categoryGridAdapter2.itemWidth = (int) ((float) ((i - ((dimensionPixelSize + 1) * 14 * f)) / dimensionPixelSize));
        categoryGridAdapter2.itemHeight = (int) (((float) categoryGridAdapter2.itemWidth) * 1.78f);
        categoryGridAdapter2.inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.adapter = categoryGridAdapter2;
        // ready stays false while the fields are filled and is set only once the adapter is
        // complete.
        this.adapter.ready = true;
        this.gridView.setNumColumns(getResources().getInteger(R.integer.theme_grid_columns_online));
        this.gridView.setAdapter(this.adapter);
        this.receiver = new SwitchingReceiver(17, this);
        // The one receiver gets both the uninstall and install actions, and the single
        // unregisterReceiver in onDestroy removes both.
        ReceiverCompat.registerReceiver(this, this.receiver, new IntentFilter("com.welrovan.themeaction_uninstalled_theme"), null, 4);
        ReceiverCompat.registerReceiver(this, this.receiver, new IntentFilter("com.welrovan.themeaction_installed_theme"), null, 4);
        MobclickThemeReceiver.onEvent(getApplicationContext(), "theme_click_category_para");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ArrayList arrayList = this.themes;
        if (arrayList != null) {
            arrayList.clear();
        }
        CategoryGridAdapter categoryGridAdapter = this.adapter;
        if (categoryGridAdapter != null) {
            categoryGridAdapter.clear();
        }
        unregisterReceiver(this.receiver);
    }
}
