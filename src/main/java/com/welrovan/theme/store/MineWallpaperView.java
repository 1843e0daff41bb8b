/*
 * Lists the user's wallpapers: one item per thumbnail path from WallpaperUtils, followed by two
 * entries of types "Local" and "Other". onCreate registers a receiver for the theme install update
 * action, starts a background thread, builds the items, and attaches the adapter's layout manager
 * and decoration to the binding's RecyclerView. onDetach unregisters that receiver once.
 * handleActivityResult passes a picked image to WallpaperSetActivity.
 */
package com.welrovan.theme.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;

import unnamed.DataBindingUtil;
import unnamed.ReceiverCompat;
import unnamed.SwitchingReceiver;
import unnamed.TaskRunnable2;
import unnamed.ThemeFeedViewBinding;
import unnamed.WallpaperItem;
import unnamed.WallpaperListAdapter;
import unnamed.WallpaperUtils;

public class MineWallpaperView extends TabView {

    /**
     * The constructor casts its context to Activity, so this view must be inflated with an
     * Activity context.
     */
    public final Activity activity;

    public final ThemeFeedViewBinding activityMineWallpaperBinding;
    public ArrayList wallpaperList;
    public ArrayList<String> wallpaperPaths;
    public ColorDrawable placeholderDrawable;
    public WallpaperListAdapter wallpaperAdapter;
    public ArrayList<WallpaperItem> localWallpapers = new ArrayList<>();
    public SwitchingReceiver installReceiver = new SwitchingReceiver(12, this);

    public MineWallpaperView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineWallpaperView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.activity = (Activity) context;
        // The layout is inflated and attached to this view, and its placeholder is hidden from the
        // start.
        this.activityMineWallpaperBinding =
                (ThemeFeedViewBinding) DataBindingUtil.inflate(
                        LayoutInflater.from(this.activity), R.layout.theme_feed_view,
                        this, true);
        this.activityMineWallpaperBinding.placeholderView.setVisibility(View.GONE);
    }

    /**
     * Each path becomes a "normal" item named after the file name with ".png" removed, so
     * "/a/sea.png" gives "sea". The two fixed entries always come last, so an empty input yields
     * exactly those two.
     */
    public static ArrayList buildWallpaperItems(ArrayList list) {

        ArrayList<WallpaperItem> arrayList = new ArrayList<>();

        for (Object elem : list) {

            WallpaperItem item = new WallpaperItem();
            item.path = (String) elem;

            String string = item.path;
            File file = new File(string);
            String name = file.getName();
            name = name.replace(".png", "");
            item.type = "normal";
            item.name = name;

            arrayList.add(item);

        }

        WallpaperItem localItem = new WallpaperItem();
        localItem.type = "Local";
        WallpaperItem otherItem = new WallpaperItem();
        otherItem.type = "Other";
        arrayList.add(localItem);
        arrayList.add(otherItem);

        return arrayList;
    }

    @Override
    public final void handleActivityResult(int requestCode, int resultCode, Intent data) {

        // Only request code 1 with an OK result and non-null data is handled.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {

            Uri uri = data.getData();
            Activity activity = this.activity;
            // A single picked URI is forwarded directly, starting WallpaperSetActivity with
            // request code 1.
            if (uri != null) {
                Intent intent = new Intent(activity, WallpaperSetActivity.class);
                intent.setData(data.getData());
                activity.startActivityForResult(intent, 1);
                return;
            }
            // When the picker returns only ClipData, the URI is cut out of ClipData.toString() by
            // removing the fixed text around it. Any other text format leaves extra characters in
            // the parsed URI.
            if (data.getData() == null && data.getClipData() != null) {
                // take the uri out of the ClipData's string form
                String string = data.getClipData().toString();
                string = string.replace("ClipData { image/* text/uri-list \"data\" {U:", "");
                string = string.replace("} }", "");
                Intent intent = new Intent(activity, WallpaperSetActivity.class);
                intent.setData(Uri.parse(string));
                activity.startActivityForResult(intent, 1);
            }
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        SwitchingReceiver receiver = this.installReceiver;
        IntentFilter filter = new IntentFilter("action_theme_install_update");
        Activity activity = this.activity;
        // Registered on the activity; onDetach unregisters it from the same activity.
        ReceiverCompat.registerReceiver(activity, receiver, filter, null, 4);

        Thread thread = new Thread(new TaskRunnable2(12, this));
        thread.start();

        // wallpaperPaths keeps the raw thumbnail paths, while localWallpapers holds the items
        // built from them.
        localWallpapers = buildWallpaperItems(wallpaperPaths = WallpaperUtils.listThumbnails());
        // A grey with alpha 0x55, partly transparent.
        placeholderDrawable = new ColorDrawable(Color.parseColor("#55666666"));

        WallpaperListAdapter adapter = wallpaperAdapter = new WallpaperListAdapter(this, activity);
        ThemeFeedViewBinding binding = this.activityMineWallpaperBinding;
        binding.recyclerView.setAdapter(adapter);
        RecyclerView recycler = binding.recyclerView;
        recycler.setLayoutManager(wallpaperAdapter.layoutManager);
        recycler.addItemDecoration(wallpaperAdapter.itemDecoration);

    }

    @Override
    public final void onDetach() {
        SwitchingReceiver receiver = this.installReceiver;
        // The null check and the reset below make a second onDetach a no-op instead of a second
        // unregister.
        if (receiver != null) {
            activity.unregisterReceiver(receiver);
            this.installReceiver = null;
        }
    }
}
