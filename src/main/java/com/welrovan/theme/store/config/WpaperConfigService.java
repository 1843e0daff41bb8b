package com.welrovan.theme.store.config;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.lib.request.PrefUtils;
import com.welrovan.theme.store.fragment.WallpaperFragment;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BootStateHelper;
import unnamed.FileUtils2;
import unnamed.WallpaperUtils;

/**
 * Keeps the store's wallpaper list and wallpaper labels up to date, in the background: it reads
 * their addresses from the store's config reply (kept by {@link ThemeConfigService}), downloads
 * both and tells the wallpaper screens that the online wallpapers changed
 * ("com.welrovan.theme_WALLPAPER_ONLINE_ACTION"). In test mode the test list is left as it is.
 */
public class WpaperConfigService extends IntentService {
    private static final String ACTION_GET_WALLPAPER_CONFIG = "com.welrovan.theme.ACTION_GET_WALLPAPER_CONFIG";
    public static final String ACTION_WALLPAPER_ONLINE = "com.welrovan.theme_WALLPAPER_ONLINE_ACTION";

    public WpaperConfigService() {
        super(WpaperConfigService.class.getSimpleName());
    }

    /** Asks the service to refresh the wallpaper list and labels. */
    public static void requestWallpaperConfig(Context context) {
        Intent intent = new Intent(context, WpaperConfigService.class);
        intent.setAction(ACTION_GET_WALLPAPER_CONFIG);
        try {
            // startService can throw, for example an IllegalStateException when the app is in the
            // background on newer Android. The refresh is then skipped rather than crashing the
            // caller.
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Where the wallpaper labels ({"data":{category,Style,Color,Festival,Other}}) are kept. */
    public static String getWallpaperLabelPath() {
        return FileUtils2.themePlayDir.concat("wallpaper_label_config");
    }

    /** The wallpaper labels as last downloaded, or null when there are none yet. */
    public static String readWallpaperConfigFile() throws IOException {
        File file = new File(getWallpaperLabelPath());
        if (!file.exists()) {
            return null;
        }
        return PrefUtils.Companion.readFileToString(file);
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        // Only the refresh action is handled. A null or other intent is ignored.
        if (intent == null || !ACTION_GET_WALLPAPER_CONFIG.equals(intent.getAction())) {
            return;
        }
        // MODE_MULTI_PROCESS makes the file be read again if another process changed it.
        SharedPreferences sp = getSharedPreferences("store_pref_file", Context.MODE_MULTI_PROCESS);
        String listUrl = sp.getString("wallpaper_cfg_url", "");
        String labelUrl = sp.getString("wallpaper_tag_cfg_url", "");
        // The config reply is fetched only when no list address is stored. Its slots are 0 theme,
        // 1 wallpaper list, 2 tab and 3 wallpaper label addresses, as saved below.
        if (TextUtils.isEmpty(listUrl)) {
            String[] urls = ThemeConfigService.fetchConfigUrls(getApplicationContext());
            listUrl = urls[1];
            labelUrl = urls[3];
            // Saved only when the theme address came back, so a failed fetch is tried again on the
            // next request. commit blocks, which is fine on the service's worker thread.
            if (!TextUtils.isEmpty(urls[0])) {
                sp.edit().putString("theme_cfg_url", urls[0])
                        .putString("wallpaper_cfg_url", urls[1])
                        .putString("tab_cfg_url", urls[2])
                        .putString("wallpaper_tag_cfg_url", urls[3])
                        .putLong("last_req_service_cfg", System.currentTimeMillis())
                        .commit();
            }
        }
        boolean changed = false;
        // Test mode skips only the list. Labels are still downloaded.
        if (!WallpaperFragment.testMode && !TextUtils.isEmpty(listUrl)) {
            changed = download(listUrl, new File(WallpaperUtils.getConfigPath()), "wallpapers");
        }
        if (!TextUtils.isEmpty(labelUrl)) {
            // download runs even if the list already changed, and either change is enough to
            // broadcast.
            changed |= download(labelUrl, new File(getWallpaperLabelPath()), "data");
        }
        if (changed) {
            Intent update = new Intent(ACTION_WALLPAPER_ONLINE);
            // setPackage keeps the broadcast inside this app.
            update.setPackage(getPackageName());
            sendBroadcast(update);
        }
    }

    /** Downloads a JSON file and keeps it when it holds {@code key}; true when it was kept. */
    public final boolean download(String url, File target, String key) {
        try {
            String json = BootStateHelper.fetchWithParams(url, new Bundle());
            // A reply without the expected key, or one that is not a JSON object (a
            // JSONException), is not written, so the last good file stays.
            if (!new JSONObject(json).has(key)) {
                return false;
            }
            // The store directory may not exist yet on first download.
            target.getParentFile().mkdirs();
            ThemeConfigService.writeFile(target, json);
            return true;
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            return false;
        }
    }
}
