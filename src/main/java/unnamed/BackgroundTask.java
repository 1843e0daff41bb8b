/*
 * Runs one of several small background jobs, chosen by the task id given to the constructor and
 * switched on in run. These jobs cover the installer check, a one-time application-locale
 * migration, fetching and caching a recommendation list, loading and refreshing a cached
 * configuration string, and profile installation. The jobs share state through static fields on
 * other classes (EventLogger flags, RecommendStore.items, AdUtils.adConfig). Job 2 queues job 3
 * once a fetch attempt ends without an exception, and job 6 runs job 7 on a fresh executor. Every
 * job catches its own failures and returns without rethrowing.
 */
package unnamed;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.profileinstaller.ProfileInstaller;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BackgroundTask implements Runnable {
    public final int taskId;
    public final Context context;

    /**
     * i selects the branch in run; values other than 0 to 8 fall to the default branch.
     */
    public BackgroundTask(Context context, int i) {
        this.taskId = i;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                Context context = this.context;
                try {
                    // On an exception the previous value of installedFromStore is kept.
                    EventLogger.installedFromStore = TextUtils.equals(context.getPackageManager().getInstallerPackageName(context.getPackageName()), "com.android.vending");
                } catch (Exception unused) {
                } finally {
                    // Set in finally, so readers can tell the check ran even when the installer
                    // lookup threw.
                    EventLogger.installerChecked = true;
                }
                return;
            case 1:
                Context context2 = this.context;
                int sdkInt = Build.VERSION.SDK_INT;
                // Only runs on API 33 and above.
                if (sdkInt >= 33) {
                    ComponentName componentName = new ComponentName(context2, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // Enabled state 1 marks the migration as done, so this block runs again only
                    // until the component is enabled at the end.
                    if (context2.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                        // The locales the framework has for the app (on API 33 read through the
                        // locale service).
                        LocaleListCompat localeSet = AppCompatDelegate.getApplicationLocales();
                        // Stored locales are applied only when the framework has none, so a locale
                        // the user already set is not overwritten.
                        if (localeSet.isEmpty()) {
                            String D = readStoredLocales(context2);
                            if (context2.getSystemService(Context.LOCALE_SERVICE) != null) {
                                AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(D));
                            }
                        }
                        // Flag 1 enables the component without killing the app, and is reached
                        // whether or not locales were copied.
                        context2.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                    }
                }
                return;
            case 2:
                Context context3 = this.context;
                int logLevel = AdConstants.logLevel;
                Log.i("AppRecommendHelper", "tryReqData");
                Context applicationContext = context3.getApplicationContext();
                SharedPreferences prefs;
                try {
                    prefs = context3.getSharedPreferences("mix_ad_pref", 0);
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
                // -1 when no request has been recorded, which makes the elapsed time larger than
                // any threshold.
                long lastReqTime = prefs.getLong("last_req_times", -1L);
                String dataDir = ActionBarHelper.getDataDir(context3);
                if (!TextUtils.isEmpty(dataDir)
                        && (!new File(dataDir, "recommend_data.json").exists() || System.currentTimeMillis() - lastReqTime > 43200000)
                        && !TextUtils.isEmpty("https://config.example/personal/config.php")) {
                    SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("mix_ad_pref", 0);
                    long currentTimeMillis = System.currentTimeMillis();
                    // The 12-hour gap is checked again here, so a missing data file alone does not
                    // send a request before 12 hours have passed. For example, a last request 5
                    // hours ago gives 18,000,000 ms, which is below 43,200,000, so nothing is
                    // sent.
                    if (currentTimeMillis - sharedPreferences.getLong("last_req_times", -1L) >= 43200000) {
                        try {
                            Bundle bundle = new Bundle();
                            String gaid = AdIdHelper.getAdvertisingId(applicationContext);
                            bundle.putString("application", "appName");
                            bundle.putString("app_name", "");
                            bundle.putString("placement_id", "recommend");
                            bundle.putString("gaid", gaid);
                            String q = null;
                            byte[] response = AdUtils.postRequest(bundle);
                            if (response != null) {
                                q = new String(response, StandardCharsets.UTF_8);
                            }
                            // An empty body or a literal empty JSON array leaves the stored data
                            // and timestamp unchanged, so the next run retries.
                            if (!TextUtils.isEmpty(q) && !TextUtils.equals("[]", q)) {
                                String prepared = RecommendStore.prepare(applicationContext, q);
                                // The timestamp and the old cached keys are committed before the
                                // new data is saved.
                                sharedPreferences.edit().putLong("last_req_times", currentTimeMillis).remove("recents").remove("recommend_data").commit();
                                RecommendStore.save(applicationContext, prepared);
                            }
                            // Job 3 is queued even when the response was empty, so the in-memory
                            // list is reloaded from whatever is on disk.
                            BackgroundExecutor.execute(new BackgroundTask(applicationContext, 3));
                            ArrayList items = RecommendStore.items;
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }
                return;
            case 3:
                Context context4 = this.context;
                StringBuilder sb = new StringBuilder();
                String x = ActionBarHelper.getDataDir(context4);
                if (!TextUtils.isEmpty(x)) {
                    // Reads from the da_cache subfolder of the data directory.
                    File file = new File(new File(x, "da_cache"), "recommend_data.json");
                    if (file.exists() && file.length() > 0) {
                        try (BufferedReader bufferedReader = new BufferedReader(new FileReader(file))) {
                            while (true) {
                                String readLine = bufferedReader.readLine();
                                // readLine returns null at end of file, and TextUtils.isEmpty
                                // treats null as empty, so reading also stops at the first blank
                                // line.
                                if (TextUtils.isEmpty(readLine)) {
                                    break;
                                }
                                sb.append(readLine);
                            }
                        } catch (IOException e4) {
                            e4.printStackTrace();
                        }
                    }
                }
                JSONObject dataObject = null;
                try {
                    String sb2 = sb.toString();
                    if (!TextUtils.isEmpty(sb2)) {
                        // Malformed JSON is logged, and dataObject stays null, which yields an
                        // empty list.
                        dataObject = new JSONObject(sb2);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ArrayList arrayList = new ArrayList();
                if (dataObject != null) {
                    JSONArray optJSONArray = dataObject.optJSONArray("recommend_data");
                    if (optJSONArray != null) {
                        for (int i = 0; i < optJSONArray.length(); i++) {
                            JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                            if (optJSONObject != null) {
                                String optString = optJSONObject.optString("appname");
                                String optString2 = optJSONObject.optString("pkgname");
                                String optString3 = optJSONObject.optString("app_description");
                                String optString4 = optJSONObject.optString("icon");
                                String optString5 = optJSONObject.optString("big_resource");
                                optJSONObject.optString("tracklink");
                                optJSONObject.optInt("ad_interval_min");
                                // An entry is kept unless its package has a launch intent, so apps
                                // already installed are dropped. A blank package name, or a failed
                                // lookup, keeps the entry.
                                boolean z2 = true;
                                try {
                                    if (!TextUtils.isEmpty(optString2)) {
                                        if (context4.getPackageManager().getLaunchIntentForPackage(optString2) != null) {
                                            z2 = false;
                                        }
                                    }
                                } catch (Exception unused) {
                                }
                                if (!z2) {
                                    continue;
                                } else {
                                    arrayList.add(new RecommendAd(optString, optString4, optString2, optString3, optString5));
                                }
                            }
                        }
                    }
                }
                // The shared list is replaced only when at least one entry survived. An empty
                // result keeps the previous list.
                if (CollectionUtils.isNotEmpty(arrayList)) {
                    ArrayList arrayList2 = RecommendStore.items;
                    // Held while clearing and refilling, so other code that locks the same list
                    // never sees it half replaced.
                    synchronized (arrayList2) {
                        arrayList2.clear();
                        arrayList2.addAll(arrayList);
                    }
                    return;
                }
                return;
            case 4:
                StringBuilder sb3 = new StringBuilder();
                // getExternalCacheDir can return null, and then the config is set to an empty
                // string.
                File cacheDir = this.context.getExternalCacheDir();
                if (cacheDir != null) {
                    File file2 = new File(new File(cacheDir, "da_cache"), "da_mix.json");
                    if (file2.exists() && file2.length() > 0) {
                        try (BufferedReader bufferedReader2 = new BufferedReader(new FileReader(file2))) {
                            while (true) {
                                String readLine2 = bufferedReader2.readLine();
                                if (TextUtils.isEmpty(readLine2)) {
                                    break;
                                }
                                sb3.append(readLine2);
                            }
                        } catch (IOException e5) {
                            e5.printStackTrace();
                        }
                    }
                }
                // Written under configLock, so readers holding the same lock see either the old or
                // the new whole string.
                synchronized (AdUtils.configLock) {
                    AdUtils.adConfig = sb3.toString();
                }
                return;
            case 5:
                Context context5 = this.context;
                int logLevel2 = AdConstants.logLevel;
                if (TextUtils.isEmpty(AdUtils.configUrl)) {
                    return;
                }
                SharedPreferences sharedPreferences2 = context5.getSharedPreferences("damixgg_pref", 0);
                long currentTimeMillis2 = System.currentTimeMillis();
                // Same 12-hour throttle as job 2, but kept in a separate preferences file.
                if (currentTimeMillis2 - sharedPreferences2.getLong("last_req_times", -1L) >= 43200000) {
                    try {
                        String h = AdUtils.requestMixData(AdUtils.configUrl, new Bundle());
                        Log.i("DaMixggService", "onHandleIntent: " + h);
                        AdUtils.saveMixData(context5, h);
                        // The timestamp is written only after saveMixData returns, so a failed
                        // request or save is retried on the next run.
                        sharedPreferences2.edit().putLong("last_req_times", currentTimeMillis2).commit();
                        return;
                    } catch (Exception e6) {
                        e6.printStackTrace();
                        return;
                    }
                }
                return;
            case 6:
                // A pool with no core threads and at most one thread, so its worker ends once task
                // 7 finishes.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new BackgroundTask(this.context, 7));
                return;
            case 7:
                ProfileInstaller.writeProfile(this.context);
                return;
            case 8:
                Context context6 = this.context;
                try {
                    // The result is discarded, and any exception is swallowed.
                    WallpaperManager.getInstance(context6).getWallpaperInfo();
                } catch (Exception unused2) {
                }
                return;
            default:
                Context context7 = this.context;
                try {
                    WallpaperManager.getInstance(context7).getWallpaperInfo();
                } catch (Exception unused3) {
                }
                return;
        }
    }

    /**
     * The locales AppCompat stored for the app (its "application_locales" record file), or ""
     * when there is none.
     */
    private static String readStoredLocales(Context context) {
        String locales = "";
        try (java.io.FileInputStream in = context.openFileInput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")) {
            org.xmlpull.v1.XmlPullParser parser = android.util.Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            int type;
            // Stops at the first locales tag even when it lacks the attribute, and then returns
            // the empty default.
            while ((type = parser.next()) != org.xmlpull.v1.XmlPullParser.END_DOCUMENT) {
                if (type == org.xmlpull.v1.XmlPullParser.START_TAG && "locales".equals(parser.getName())) {
                    String value = parser.getAttributeValue(null, "application_locales");
                    if (value != null) {
                        locales = value;
                    }
                    break;
                }
            }
        } catch (IOException | org.xmlpull.v1.XmlPullParserException e) {
            // No stored locales.
        }
        return locales;
    }
}
