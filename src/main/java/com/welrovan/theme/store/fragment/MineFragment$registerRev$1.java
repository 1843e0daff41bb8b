/*
 * Broadcast receiver that MineFragment registers for its whole life; it saves wallpaper data
 * carried by data-change broadcasts and reloads the fragment's list page for one of them.
 */
package com.welrovan.theme.store.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.tortadex.wallpaper.MineWallpaperRecyclerView;

import unnamed.PrefsHelper;

public final class MineFragment$registerRev$1 extends BroadcastReceiver {
    /**
     * The fragment whose wallpaper recycler is reloaded, held for as long as the receiver is
     * registered.
     */
    public final MineFragment fragment;

    public MineFragment$registerRev$1(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        context.getClass();
        intent.getClass();
        String action = intent.getAction();
        // The download-and-apply action does nothing here; only the two data-change actions do
        // work.
        if (!TextUtils.equals(action, "action_download_and_apply_theme")) {
            String wallpaperData;
            if (TextUtils.equals(action, "action_mine_data_change")) {
                wallpaperData = intent.getStringExtra("extra_wallpaper_data");
                Log.d("MineTabActivity", "onReceive: ACTION_MINE_DATA_CHANGE");
                // The extra is null if the sender left it out, and it is passed to PrefsHelper as
                // it is.
                PrefsHelper.saveMineData(context, wallpaperData, false);
                // Only the mine change reloads the list page. A favorite change is saved, but
                // nothing on screen is refreshed here.
                MineWallpaperRecyclerView recycler = fragment.wallpaperRecycler;
                if (recycler != null) {
                    recycler.reloadWallpapers();
                }
            } else if (TextUtils.equals(action, "action_favorite_data_change")) {
                wallpaperData = intent.getStringExtra("extra_wallpaper_data");
                Log.d("MineTabActivity", "onReceive: ACTION_FAVORITE_DATA_CHANGE");
                PrefsHelper.saveFavoriteData(context, wallpaperData, false);
            }
        }

    }
}
