/*
 * Keeps the theme store's configuration files up to date on a background worker.
 * requestThemeConfig queues a request, and onHandleIntent resolves the config zip URL, downloads
 * the zip into the cache directory and extracts the matching text entry. It then writes that text
 * to the config path, records its version and broadcasts an update. The zip URL is cached in the
 * store_pref_file preferences for 48 hours and refetched through fetchConfigUrls. Finally the
 * service fetches the label config from the tab config URL and replaces the local label file only
 * when the remote version is newer. getThemeConfigUrl and getTabConfigUrl share one timestamp, so
 * a refresh by the first usually lets the second reuse the stored URL.
 */
package com.welrovan.theme.store.config;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.welrovan.theme.store.fragment.ThemeFragment;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdIdHelper;
import unnamed.BootStateHelper;
import unnamed.FileSizeTask;
import unnamed.FileUtils2;
import unnamed.ZipPathValidator;

public class ThemeConfigService extends IntentService {

    /**
     * onHandleIntent handles only intents carrying this action.
     */
    private static final String ACTION_GET_THEME_CONFIG = "com.welrovan.theme.ACTION_GET_THEME_CONFIG";
    /**
     * Preference key for the last stored theme config version, also used as the intent extra name.
     */
    private static final String EXTRA_THEME_VERSION = "extra_theme_version";
    private static final String EXTRA_THEME_LABEL_VERSION = "extra_theme_label_version";

    public ThemeConfigService() {
        super(ThemeConfigService.class.getSimpleName());
    }

    /**
     * Returns the text of the config entry in the zip, or an empty string on any failure. Every
     * non-directory entry is first checked to resolve inside the zip's parent folder, and if that
     * check throws, the whole method returns empty. Entries whose names start or end with either
     * config file name are read with their newlines dropped. If several entries match, the last
     * one read wins.
     */
    public static String unzipThemeConfig(File downloadZip) {
        Log.i("ThemeConfigService", "onHandleIntent: downloadZip= unzip ");
        ZipFile zipFile = null;
        String themeTxt = "";
        try {
            zipFile = new ZipFile(downloadZip);

            for (Enumeration entries = zipFile.entries(); entries.hasMoreElements(); ) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                if (entry.isDirectory()) {
                    continue;
                }

                String fileName = entry.getName();
                try {
                    String directory = downloadZip.getParentFile().getCanonicalPath();
                    File outFile = new File(directory, fileName);
                    ZipPathValidator.checkInside(outFile, directory);
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
                if (fileName.endsWith("Themes_cfg_foreign.txt")
                        || fileName.endsWith("Themes_cfg_cn.txt")
                        || fileName.startsWith("Themes_cfg_foreign")
                        || fileName.startsWith("Themes_cfg_cn")) {
                    final InputStream entryIs = zipFile.getInputStream(entry);
                    if (entryIs != null) {
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(entryIs, "UTF-8"));
                        String line;
                        StringBuffer stringBuffer = new StringBuffer();
                        while ((line = bufferedReader.readLine()) != null) {
                            stringBuffer.append(line);
                        }
                        themeTxt = stringBuffer.toString();
                    }
                }
            }
        } catch (ZipException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The zip is closed on every path, including the early empty return.
            try {
                if (zipFile != null) {
                    zipFile.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return themeTxt;
    }

    /**
     * startService may throw when the system refuses the start; the exception is logged and the
     * request is dropped.
     */
    public static void requestThemeConfig(Context context) {
        int version = PreferenceManager.getDefaultSharedPreferences(context)
                .getInt(EXTRA_THEME_VERSION, 0);
        final Intent intent = new Intent(context, ThemeConfigService.class);
        intent.setAction(ACTION_GET_THEME_CONFIG);
        intent.putExtra(EXTRA_THEME_VERSION, version);
        try {
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies in 8192-byte chunks and closes both streams on every path. A read or write error is
     * logged, and whatever was written so far stays in the output.
     */
    public static void copyStream(InputStream is, FileOutputStream os) {
        byte[] buffer = new byte[8192];
        int count;
        BufferedInputStream bufferedInputStream = new BufferedInputStream(is, 8192);
        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(os, 8192);

        try {
            try {
                while ((count = bufferedInputStream.read(buffer, 0, 8192)) != -1) {
                    bufferedOutputStream.write(buffer, 0, count);
                }
                bufferedOutputStream.flush();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            try {
                bufferedOutputStream.close();
                bufferedInputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Test mode uses a separate file, so test and normal configs do not overwrite each other.
     */
    public static String getThemeConfigPath() {
        if (ThemeFragment.testModeChecked) {
            return FileUtils2.themePlayDir.concat("theme_config_test");
        }
        return FileUtils2.themePlayDir.concat("theme_config_new2");
    }

    /**
     * Returns null when the file is missing, and otherwise its whole content.
     */
    public static String readThemeConfigFile() throws IOException {
        final String configPath = getThemeConfigPath();
        File f = new File(configPath);
        if (!f.exists()) {
            return null;
        }
        Reader reader = null;
        try {
            reader = new BufferedReader(new FileReader(f));
            StringBuilder builder = new StringBuilder();
            int read = 0;
            char[] buffer = new char[4096];
            while ((read = reader.read(buffer, 0, 4096)) > 0) {
                builder.append(buffer, 0, read);
            }
            return builder.toString();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException ex) {
            }
        }
    }

    /**
     * Returns only the first line of the label file, or null if the file is missing; callers parse
     * that line as JSON.
     */
    public static String readThemeLabelConfig() throws IOException {
        final String configPath = FileUtils2.themePlayDir.concat("theme_label_config");
        File f = new File(configPath);
        if (!f.exists()) {
            return null;
        }
        Reader reader = null;
        try {
            reader = new BufferedReader(new FileReader(f));
            return ((BufferedReader) reader).readLine();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException ex) {
            }
        }
    }

    public static void writeFile(File file, String content) throws IOException {
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new FileWriter(file));
            writer.write(content);
            writer.flush();
        } finally {
            // The writer is null when the file could not be opened.
            if (writer != null) {
                writer.close();
            }
        }
    }

    /**
     * Asks the server for the config URLs. The result always has four entries, in the order theme,
     * wallpaper, tab and wallpaper tag. All four are null when the request or JSON parsing fails,
     * and a key missing from the response yields an empty string.
     */
    public static String[] fetchConfigUrls(Context context) {
        String themeCfg = null;
        String wallpaperCfg = null;
        String tabConfig = null;
        String wallpaperTagConfig = null;
        try {
            Bundle data = new Bundle();
            data.putString("gaid", AdIdHelper.getAdvertisingId(context));
            data.putString("country", "");
            data.putString("type", "");
            final String json = BootStateHelper.fetchWithParams(
                    StoreServer.resolve(context, "https://api.example/get_themecfg_zip.php"), data);
            final JSONObject response = new JSONObject(json);
            themeCfg = response.optString("theme_cfg");
            wallpaperCfg = response.optString("wallpaper_cfg");
            tabConfig = response.optString("theme_tag_cfg");
            wallpaperTagConfig = response.optString("wallpaper_tag_cfg", "");
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new String[]{themeCfg, wallpaperCfg, tabConfig, wallpaperTagConfig};
    }

    /**
     * commit writes before returning; this runs on the service worker thread.
     */
    public static void saveLabelVersion(ThemeConfigService context, int version) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt(EXTRA_THEME_LABEL_VERSION, version).commit();
    }

    /**
     * Returns the stored theme config URL while it is less than 48 hours (172800000 ms) old, and
     * otherwise refetches all four URLs. A missing timestamp defaults to -1, which makes the age
     * huge and forces a refetch. Example: stored at hour 0 and asked at hour 50, the age exceeds
     * 48 hours and a fetch runs. Fetched values are saved only when the theme URL is non-empty,
     * and the returned value may be null or empty.
     */
    public final String getThemeConfigUrl() {
        SharedPreferences sp = getSharedPreferences("store_pref_file", Context.MODE_MULTI_PROCESS);
        String themeCfgUrl = sp.getString("theme_cfg_url", "");
        Log.i("ThemeConfigService", "getThemeConfigUrl: " + themeCfgUrl);

        if (!TextUtils.isEmpty(themeCfgUrl)) {
            boolean needUpdate = System.currentTimeMillis()
                    - sp.getLong("last_req_service_cfg", -1) >= 172800000L;
            if (!needUpdate) {
                return themeCfgUrl;
            }
            themeCfgUrl = null;
        }

        // Always true at this point, because both an empty URL and a stale one end up empty.
        if (TextUtils.isEmpty(themeCfgUrl)) {
            final String[] configUrls = fetchConfigUrls(getApplicationContext());
            final String themeCfg = configUrls[0];
            final String wallpaperCfg = configUrls[1];
            final String tabCfg = configUrls[2];
            final String wallpaperTagCfg = configUrls[3];
            if (!TextUtils.isEmpty(themeCfg)) {
                sp.edit().putString("theme_cfg_url", themeCfg)
                        .putString("wallpaper_cfg_url", wallpaperCfg)
                        .putString("tab_cfg_url", tabCfg)
                        .putString("wallpaper_tag_cfg_url", wallpaperTagCfg)
                        .putLong("last_req_service_cfg", System.currentTimeMillis())
                        .commit();
            }
            return themeCfg;
        }
        return themeCfgUrl;
    }

    /**
     * Uses the same cache rule and shared timestamp as getThemeConfigUrl. A refetch here stores
     * all four values and a new timestamp even when they are empty, and putString with null
     * removes that key.
     */
    public final String getTabConfigUrl() {
        SharedPreferences sp = getSharedPreferences("store_pref_file", Context.MODE_MULTI_PROCESS);
        String tabCfgUrl = sp.getString("tab_cfg_url", "");
        if (!TextUtils.isEmpty(tabCfgUrl)) {
            boolean needUpdate = System.currentTimeMillis()
                    - sp.getLong("last_req_service_cfg", -1) >= 172800000L;
            if (!needUpdate) {
                return tabCfgUrl;
            }
            tabCfgUrl = null;
        }

        if (TextUtils.isEmpty(tabCfgUrl)) {
            final String[] configUrls = fetchConfigUrls(getApplicationContext());
            final String themeCfg = configUrls[0];
            final String wallpaperCfg = configUrls[1];
            final String tabCfg = configUrls[2];
            final String wallpaperTagCfg = configUrls[3];
            sp.edit().putString("theme_cfg_url", themeCfg)
                    .putString("wallpaper_cfg_url", wallpaperCfg)
                    .putString("tab_cfg_url", tabCfg)
                    .putString("wallpaper_tag_cfg_url", wallpaperTagCfg)
                    .putLong("last_req_service_cfg", System.currentTimeMillis())
                    .commit();
            return tabCfg;
        }
        return tabCfgUrl;
    }

    /**
     * Downloads the label JSON and stores it only when it is newer. The four label arrays under
     * data must exist; otherwise a JSONException ends the method before anything is written.
     */
    public final void downloadLabelConfig(Context context, String url) {
        try {
            final String response = BootStateHelper.fetchWithParams(url, new Bundle());
            JSONObject root = new JSONObject(response);
            JSONObject data = root.getJSONObject("data");
            // Throws a JSONException when a label group is missing.
            data.getJSONArray("Style");
            data.getJSONArray("Shape");
            data.getJSONArray("Color");
            data.getJSONArray("Life");

            // A missing version reads as 0.
            int version = root.optInt("config_version");
            int localVersion = 0;
            boolean localFileExists;
            File f = new File(FileUtils2.themePlayDir.concat("theme_label_config"));
            if (f.exists()) {
                localFileExists = true;
                String json = null;
                try {
                    json = readThemeLabelConfig();
                } catch (Exception e) {
                }
                if (!TextUtils.isEmpty(json)) {
                    try {
                        localVersion = new JSONObject(json).optInt("config_version");
                    } catch (Exception e) {
                    }
                }
            } else {
                // A file that did not exist before this call is created empty and is always
                // overwritten, whatever the versions.
                localFileExists = false;
                localVersion = 0;
                f.getParentFile().mkdirs();
                f.createNewFile();
            }
            // Example: local version 3 and remote version 3 returns here, while remote version 4
            // writes the file, saves 4 and broadcasts. A local file that cannot be parsed counts
            // as version 0.
            if (localVersion >= version && localFileExists) {
                return;
            }
            writeFile(f, response);
            saveLabelVersion(this, version);
            broadcastLabelDownload(context);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The action name is built from the app's package, and the intent is limited to that package.
     */
    public final void broadcastLabelDownload(Context context) {
        final Intent intent = new Intent();
        intent.setAction(context.getPackageName() + ".action_theme_download_label");
        intent.setPackage(context.getPackageName());
        getApplication().sendBroadcast(intent);
    }

    /**
     * Runs on the service worker thread. Any exception thrown in the try block stops the remaining
     * steps, and it is only logged.
     */
    @Override
    public final void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        final String action = intent.getAction();
        if (!ACTION_GET_THEME_CONFIG.equals(action)) {
            return;
        }
        try {
            String urlStr = getThemeConfigUrl();
            // Test mode stops before any download, but the URL lookup above has already run and
            // may have refreshed the stored URLs.
            if (ThemeFragment.testModeChecked) {
                return;
            }

            // Falls back to a fixed zip URL when no URL was obtained.
            if (TextUtils.isEmpty(urlStr)) {
                urlStr = "https://bucket.example/theme_wallpaper/Themes_cfg_cn.zip";
            }
            urlStr = StoreServer.resolve(this, urlStr);
            Log.i("ThemeConfigService", "onHandleIntent: url= " + urlStr);
            String configZipJsonDecodeStr = "";
            URL url = new URL(urlStr);
            try {
                URLConnection conn = url.openConnection();
                // The zip is cached under a fixed name and reused across runs.
                final File downloadZip = new File(getCacheDir() + File.separator + "theme.zip");
                if (conn != null) {
                    final int length = conn.getContentLength();
                    // The file is created here, so the next check downloads only when its size
                    // differs from the reported content length. Example: a cached 1000-byte zip
                    // with a reported length of 1000 is reused without downloading.
                    if (!downloadZip.exists()) {
                        downloadZip.createNewFile();
                    }
                    Log.i("ThemeConfigService", "onHandleIntent: downloadZip=1 "
                            + downloadZip.getAbsolutePath() + " " + FileSizeTask.getFileSize(downloadZip));
                    if (!downloadZip.exists() || FileSizeTask.getFileSize(downloadZip) != length) {
                        FileOutputStream outputStream = new FileOutputStream(downloadZip);
                        Log.i("ThemeConfigService", "onHandleIntent: downloadZip=2 "
                                + downloadZip.getAbsolutePath());
                        copyStream(conn.getInputStream(), outputStream);
                        if ((long) 0 != length && length != -1) {
                            Log.e("ThemeConfigService",
                                    "Download incomplete bytesCopied="
                                            + 0 + ", length" + length);
                        }
                        outputStream.close();
                    }
                }
                configZipJsonDecodeStr = unzipThemeConfig(downloadZip);
            } catch (Exception e) {
                e.printStackTrace();
            }
            File f = null;
            // Empty or invalid text throws here, which skips the write, the broadcast and the
            // label step.
            int version = new JSONObject(configZipJsonDecodeStr)
                    .optInt("config_version");
            int localVersion = 0;
            String configPath = getThemeConfigPath();
            f = new File(configPath);
            if (!f.exists()) {
                f.getParentFile().mkdirs();
                f.createNewFile();
            } else {
                String localThemeConfig = null;
                try {
                    localThemeConfig = readThemeConfigFile();
                } catch (Exception e) {
                }
                if (!TextUtils.isEmpty(localThemeConfig)) {
                    try {
                        final JSONObject localJson = new JSONObject(localThemeConfig);
                        localVersion = localJson.optInt("config_version");
                    } catch (Exception e) {
                    }
                }
            }
            // THEME_NEW is set to true on every run that gets this far.
            getSharedPreferences("store_pref_file", Context.MODE_MULTI_PROCESS)
                    .edit().putBoolean("THEME_NEW", true).commit();
            writeFile(f, configZipJsonDecodeStr);
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putInt(EXTRA_THEME_VERSION, version).commit();
            // The update broadcast is limited to this app's package.
            Intent updateBroadcast = new Intent();
            updateBroadcast.setAction("com.welrovan.themeaction_uninstalled_theme");
            updateBroadcast.setPackage(getApplication().getPackageName());
            getApplication().sendBroadcast(updateBroadcast);
            // getTabConfigUrl usually reuses the URLs that getThemeConfigUrl just stored, because
            // both check the same timestamp.
            downloadLabelConfig(getApplicationContext(), getTabConfigUrl());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
