/*
 * Shows the locally saved wallpaper thumbnails in a grid and hands picked images on to
 * WallpaperSetActivity. onCreate registers themeReceiver for "action_theme_install_update", starts
 * a background TaskRunnable, loads the thumbnail list and wires the grid to its adapter and click
 * listeners. onDetach unregisters the receiver. handleActivityResult acts only on a successful
 * request-code-1 result and forwards the returned image uri through the hosting activity.
 * addResolvedPackages merges resolved activities into entries by package name.
 */
package com.welrovan.theme.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import launcher.novel.launcher.app.v2.R;

import unnamed.ItemClickDispatcher;
import unnamed.LongClickDispatcher;
import unnamed.ProtoUtil;
import unnamed.ReceiverCompat;
import unnamed.SwitchingReceiver;
import unnamed.TaskRunnable;
import unnamed.ThemeItem;
import unnamed.WallpaperGridAdapter;
import unnamed.WallpaperUtils;

public class WallpaperLocalView extends TabView {

    /**
     * Built at construction with this view; onCreate attaches it to the grid.
     */
    public final ItemClickDispatcher itemClickListener = new ItemClickDispatcher(3, this);
    public GridView gridView;
    public WallpaperGridAdapter adapter;
    /**
     * Filled in onCreate from WallpaperUtils.listThumbnails(); null until then.
     */
    public ArrayList wallpapers;
    /**
     * Gray with alpha 0x55 in the ARGB form Color.parseColor reads, so it is mostly transparent.
     */
    public ColorDrawable placeholderDrawable;
    /**
     * Not assigned in this class; it must hold a list before addResolvedPackages runs, since that
     * method both iterates it and adds to it.
     */
    public ArrayList entries;
    /**
     * Both constructors cast the context, so this view can only be built with an Activity context;
     * any other context throws ClassCastException.
     */
    public final Activity activity;
    /**
     * onDetach sets this to null, and its null check then keeps a second onDetach from
     * unregistering again.
     */
    public SwitchingReceiver themeReceiver = new SwitchingReceiver(19, this);
    public final LongClickDispatcher itemLongClickListener = new LongClickDispatcher(this);

    public WallpaperLocalView(Context context, AttributeSet set) {
        super(context, set);
        this.activity = (Activity) context;
        LayoutInflater.from((Context) this.activity).inflate(R.layout.play_wallpaper_online_view, this, true);
    }

    public WallpaperLocalView(Context context, AttributeSet set, int n) {
        super(context, set, n);
        this.activity = (Activity) context;
        LayoutInflater.from((Context) this.activity).inflate(R.layout.play_wallpaper_online_view, this, true);
    }

    @Override
    public final void handleActivityResult(int n, int n2, Intent intent) {
        // -1 is Activity.RESULT_OK; canceled results, other request codes and a null intent are
        // ignored.
        if (n == 1 && n2 == -1 && intent != null) {
            if (intent.getData() != null) {
                Intent setIntent = new Intent(this.activity, WallpaperSetActivity.class);
                setIntent.setData(intent.getData());
                // Returning here keeps the ClipData branch from also starting the activity when
                // the intent carries both.
                this.activity.startActivityForResult(setIntent, 1);
                return;
            }
            // Some pickers return only ClipData; the uri is then taken from its first item.
            if (intent.getData() == null && intent.getClipData() != null) {
                String clipText = intent.getClipData().toString();
                // Takes the image uri from the first ClipData item
                Uri clipUri = intent.getClipData().getItemAt(0).getUri();
                Log.d("devlog", clipText);
                Log.d("devlog", "" + clipUri);
                Intent setIntent = new Intent(this.activity, WallpaperSetActivity.class);
                setIntent.setData(clipUri);
                // Same request code 1 as the single-uri path, started from the hosting activity so
                // the result goes to it.
                this.activity.startActivityForResult(setIntent, 1);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Paired with the unregister in onDetach.
        ReceiverCompat.registerReceiver(this.activity, this.themeReceiver, new IntentFilter("action_theme_install_update"), null, 4);
        // Runs on its own thread while the grid below is set up.
        new Thread(new TaskRunnable(15, this)).start();
        this.wallpapers = WallpaperUtils.listThumbnails();
        this.placeholderDrawable = new ColorDrawable(Color.parseColor("#55666666"));
        this.gridView = findViewById(R.id.photo_grid);
        this.adapter = new WallpaperGridAdapter(this);
        this.gridView.setAdapter(this.adapter);
        this.gridView.setOnItemClickListener(this.itemClickListener);
        this.gridView.setOnItemLongClickListener(this.itemLongClickListener);
    }

    @Override
    public final void onDetach() {
        if (this.themeReceiver != null) {
            activity.unregisterReceiver(this.themeReceiver);
            this.themeReceiver = null;
        }
    }

    /**
     * For each ResolveInfo, scans entries linearly for an item with the same package name
     * (TextUtils.equals, which also treats two nulls as equal) and appends a new ThemeItem only
     * when none is found. New items join entries at once, so repeats inside list collapse: with
     * entries [a] and list [a, b, b], one b is added.
     */
    public final void addResolvedPackages(PackageManager packageManager, List list) {
        for (int i = 0; i < list.size(); ++i) {
            ResolveInfo info = (ResolveInfo) list.get(i);
            String packageName = info.activityInfo.packageName;
            Iterator<ThemeItem> iterator = entries.iterator();
            boolean found = false;
            while (iterator.hasNext()) {
                if (TextUtils.equals(iterator.next().packageName, packageName)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                ThemeItem item = new ThemeItem();
                item.name = info.activityInfo.loadLabel(packageManager).toString();
                item.packageName = info.activityInfo.packageName;
                // The cache path is built from WallpaperUtils.baseDir, "Cache/", the loaded label
                // and ".jpg", so it follows the label rather than the package name.
                item.path = ProtoUtil.appendToString(new StringBuilder().append(WallpaperUtils.baseDir).append("Cache/"), item.name, ".jpg");
                entries.add(item);
            }
        }
    }
}
