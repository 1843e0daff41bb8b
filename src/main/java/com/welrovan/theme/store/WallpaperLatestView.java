/*
 * Shows the latest wallpapers as a list of sections. loadBeans keeps config entries flagged as
 * latest and maps each version code to a category title. loadAdapter then groups them into a
 * titled section for the newest version code and, if other items remain, a "Not long ago" section.
 * needsLoad gates rebuilding: reset and refresh set it, and loadAdapter clears it after building.
 * Titles sit at even positions, and clicking one disables that row.
 */
package com.welrovan.theme.store;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import launcher.novel.launcher.app.v2.R;

import unnamed.IconItem;
import unnamed.MultiTypeAdapter;
import unnamed.WallpaperCategory;
import unnamed.WallpaperLatestViewListBinding;
import unnamed.WallpaperUtils;
import unnamed.DataBindingUtil;

public class WallpaperLatestView extends TabView implements AdapterView.OnItemClickListener {

    public final Activity activity;
    /**
     * True until the first build, and again after reset or refresh.
     */
    public boolean needsLoad = true;
    public final ArrayList beans = new ArrayList();
    public MultiTypeAdapter adapter;
    /**
     * Maps version code to a category name; when several items share a code, the last one read
     * wins.
     */
    public final HashMap titleMap = new HashMap();
    public final WallpaperLatestViewListBinding binding;

    public WallpaperLatestView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WallpaperLatestView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        activity = (Activity) context;
        binding = (WallpaperLatestViewListBinding) DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.wallpaper_latest_view_list, this, true);
        binding.listView.setOnItemClickListener(this);
    }

    @Override
    public final void reset() {
        // Setting needsLoad means loadAdapter rebuilds after a reset.
        needsLoad = true;
        beans.clear();
        titleMap.clear();
        // adapter must already exist here, so reset only works after loadAdapter has run once.
        adapter.releaseItems();
    }

    @Override
    public final void loadAdapter() {
        if (needsLoad) {
            // The old adapter's items are this view's beans: they are let go before being read
            // again.
            if (adapter != null) {
                adapter.releaseItems();
            }
            loadBeans();

            MultiTypeAdapter adapter = new MultiTypeAdapter(3);
            ArrayList sections = new ArrayList();
            adapter.source = sections;
            adapter.inflater = activity;
            // The adapter's items are the same list as beans, so the sections below read what
            // loadBeans just left.
            adapter.items = beans;

            // Looks up the title under the highest version code, which names the newest section.
            int versioncode = 0;
            for (Object key : titleMap.keySet()) {
                versioncode = Math.max(versioncode, ((Integer) key).intValue());
            }
            // With no items titleMap is empty, the max stays 0, and get returns null for the
            // title.
            String title = (String) titleMap.get(versioncode);

            ArrayList newlist = new ArrayList();
            for (int i = 0; i < ((ArrayList) adapter.items).size(); i++) {
                // For example, version codes 7, 7 and 5 give versioncode 7, so two items go to
                // newlist and the one with 5 goes to morehlist.
                if (((IconItem) ((ArrayList) adapter.items).get(i)).versionCode == versioncode) {
                    newlist.add((IconItem) ((ArrayList) adapter.items).get(i));
                }
            }

            ArrayList morehlist = new ArrayList();
            morehlist.addAll((ArrayList) adapter.items);
            morehlist.removeAll(newlist);

            // Sections alternate title then list, which puts the titles at positions 0 and 2.
            sections.clear();

            WallpaperCategory wallpapercategory = new WallpaperCategory();
            wallpapercategory.isTitle = true;
            wallpapercategory.title = title;
            sections.add(wallpapercategory);

            WallpaperCategory wallpaperCategory = new WallpaperCategory();
            wallpaperCategory.isTitle = false;
            wallpaperCategory.wallpapers = newlist;
            sections.add(wallpaperCategory);
            // hasHomepage is set only on the first list section.
            wallpaperCategory.hasHomepage = true;

            // The second title and list appear only when older items remain.
            if (!morehlist.isEmpty()) {
                WallpaperCategory moreTitle = new WallpaperCategory();
                moreTitle.isTitle = true;
                moreTitle.title = "Not long ago";
                sections.add(moreTitle);

                WallpaperCategory wallpaperCategory1 = new WallpaperCategory();
                wallpaperCategory1.isTitle = false;
                wallpaperCategory1.wallpapers = morehlist;
                sections.add(wallpaperCategory1);
            }

            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.adapter = adapter;
            binding.listView.setAdapter(this.adapter);
            needsLoad = false;
        }
    }

    @Override
    public final void refresh() {
        // The sections are built again from the list as it is now.
        needsLoad = true;
        loadAdapter();
    }

    public final void loadBeans() {
        beans.clear();
        titleMap.clear();
        String response = WallpaperUtils.readConfig();
        // A null or empty config leaves beans empty.
        if (!(response == null || response.length() == 0)) {
            beans.addAll(WallpaperUtils.parseWallpapers(response));
        }

        Iterator iterator = beans.iterator();
        while (iterator.hasNext()) {
            IconItem wallpapermode =
                    (IconItem) iterator.next();
            if (!wallpapermode.isLatest) {
                iterator.remove();
            }
        }

        // The empty view is hidden once there are beans, and this method never makes it visible
        // again.
        if (!beans.isEmpty()) {
            binding.emptyView.setVisibility(View.GONE);
        }

        Iterator iterator1 = beans.iterator();
        while (iterator1.hasNext()) {
            IconItem wallpapermode =
                    (IconItem) iterator1.next();
            titleMap.put(wallpapermode.versionCode, wallpapermode.category);
        }

    }

    // even positions hold the section titles
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // Position parity marks title rows; clicking one makes it unclickable and disabled, while
        // list rows are left as they are.
        if (i % 2 == 0) {
            view.setClickable(false);
            view.setEnabled(false);
        }
    }
}
