/*
 * Implements several unrelated roles in one class, and the constructor used picks the role; every
 * role shares five untyped fields (context, placeKey, adList, listener, ready) whose meaning
 * depends on that role. The main role is an ad manager: it parses an ad-mix JSON config into beans
 * grouped by placement, orders them by a preferred source, schedules staggered reloads on a
 * main-thread handler, picks and shows ads, and keeps daily counters in the "damixgg_pref"
 * preferences. Other roles keep downloaded creatives in a private cache directory with their
 * metadata in preferences, dispatch nested scrolling for a child ViewGroup, record HTTP exchange
 * failures on pooled connections, load launch statistics from a file, and serve as Mapper and
 * ValueConsumer callbacks. Each method casts the shared fields to its own role's types, so a
 * method only works on an instance built by the matching constructor. Process-wide ad state lives
 * in static fields.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.NestedScrollingParent3;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;

import com.da.config.activity.AppRecommendActivity;
import com.facebook.ads.InterstitialAd;
import com.google.common.collect.HashMultiset;
import com.google.common.collect.Multiset;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.internal.util.zzg;
import com.google.android.gms.ads.internal.zzv;
import com.welrovan.theme.store.SimpleStoreActivity;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.Set;

import launcher.novel.launcher.app.Launcher;

import okhttp3.Cache;
import okhttp3.internal.cache.DiskLruCache;
import okhttp3.internal.connection.ExchangeFinder;
import okhttp3.internal.http2.ConnectionShutdownException;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.StreamResetException;
import okio.Sink;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventLogger
        implements Mapper,
        ValueConsumer {

    /**
     * Holds a different object per role: in the manager role, a HashMap from ad_pid to the first
     * bean with that id; in the creative-cache role, the Context; in the nested-scroll role, the
     * accepted parent for touch (type 0) scrolls; in the exchange role, the HTTP call; in the
     * stats role, the monitor that loadStats and getAllStats lock on; for apply, a result whose
     * value is the signal collector; for accept, the holder of the period id.
     */
    public Object context;

    /**
     * In the manager role, a HashMap from ad_place to the list of beans for that place, and empty
     * means no config has been loaded yet. In the creative-cache role it is the String suffix for
     * keys and directories. In the nested-scroll role it is the child ViewGroup. In the exchange
     * role it is the StreamCodec. In the stats role it maps each ComponentKey to its last time. It
     * is the MediaLoadData for accept, the SignalInfo for apply and the creative kind in create.
     */
    public Object placeKey;

    /**
     * In the manager role, the ArrayList of all beans in priority order. In the creative-cache
     * role, the "pcvmspf" preferences. In the nested-scroll role, the accepted parent for
     * non-touch (type 1) scrolls. In the exchange role, the ExchangeFinder. In the stats role, the
     * Multiset of launch counts. It is the LoadEventInfo for accept, the signal list for apply and
     * the second session owner in create.
     */
    public Object adList;

    /**
     * In the manager role, the ad_priority_source string, which starts as "0" (no reordering). In
     * the creative-cache role, the EventTracker that receives event codes. In the nested-scroll
     * role, a reusable int[2] used when the caller passes no array. close() locks on it as a
     * Cache. It is the Launcher in the stats role, the IOException for accept and the RequestInfo
     * for apply.
     */
    public Object listener;

    /**
     * A per-role flag: in the manager role, whether this instance has called MobileAds.initialize;
     * in the cache role, which extension registry readSavedState uses; nested scrolling is
     * dispatched only while it is set; in close(), the already-closed mark; in the stats role,
     * whether loading has finished; trackFailure sets it; for accept it is the canceled flag and
     * for apply the success flag.
     */
    public boolean ready;

    public static boolean appOpenDisabled;
    /**
     * Single manager made lazily by getInstance and then reused.
     */
    public static EventLogger instance;
    /**
     * Main-looper handler made by each manager construction; staggered reload tasks are posted to
     * it, and it stays null until a manager exists.
     */
    public static Handler mainHandler;
    public static boolean adManagerReady;
    public static boolean initAdManagerCalled;
    /**
     * Daily caps read by the manager constructor from the stored "ad_req_max", "ad_show_max" and
     * "ad_click_max" values, or 200, 80 and 20 when a key is absent.
     */
    public static int maxAdRequests;
    public static int maxAdShows;
    public static int maxAdClicks;
    public static Application application;
    public static boolean adsEnabled = true;
    public static final DepthComparator comparator = new DepthComparator(18);
    /**
     * Monitor that serializes storeCreative and loadCreative across all instances, because both
     * rewrite the same files and preference keys.
     */
    public static final Object lock = new Object();

    /**
     * Value that ensureLoaded reports to its callers.
     */
    public static boolean dataReady;

    /**
     * While true, ensureLoaded starts no new load task.
     */
    public static boolean loading;

    public static boolean requestOnStartup = true;

    /** Set once the launcher has made the ad manager. */
    public static boolean sCreated;

    /** Whether the bundled asset "z" lists this app's package. */
    public static boolean sPackageListed;

    /** Whether the app was installed from Google Play; known once installerChecked is set. */
    public static boolean installedFromStore;

    public static boolean installerChecked;

    /** While set, no app-open ad is shown. */
    public static boolean suppressOpenAd;

    /** Whether an app-open ad is shown when the app comes to the foreground. */
    public static boolean openAdOnStart = true;

    /** Set when the screen was off as the app stopped. */
    public static boolean screenOff;

    public static void setScreenOff(boolean off) {
        screenOff = off;
    }

    /** Ads may be requested unless the user has bought their removal. */
    public static boolean canRequestAd(Context context) {
        return !AdUtils.isAdRemoved(context);
    }

    /** Logs an ad event (the ad sources found, the network state). */
    public static void logEvent(String event) {
        Log.i("AdBean", "event " + event);
    }

    /**
     * Starts loading the ad of every slot for the activity that is now in front. The manager
     * role only.
     */
    public void attach(Activity activity) {
        // Runs in list order, which is the priority order loadAdConfig set, so higher-priority
        // slots start loading first.
        for (Object bean : (ArrayList) adList) {
            ((AdBean3) bean).loadAd(activity);
        }
    }

    /**
     * Reads the current value from "damixgg_pref", defaulting to 0, and writes the value plus one
     * through PreferenceHelper; for example a stored 3 under "daily_show_ad" becomes 4. A null
     * application does nothing. The four daily keys are removed by the manager constructor when
     * the day changes.
     */
    public static void incrementCounter(Application application, String key) {
        if (application == null) {
            return;
        }
        SharedPreferences adPrefs = application.getSharedPreferences(
                "damixgg_pref", Context.MODE_PRIVATE);
        int newCount = adPrefs.getInt(key, 0) + 1;
        PreferenceHelper.getInstance(application).putInt(newCount, "damixgg_pref", key);
    }

    /**
     * Returns dataReady straight away. When called on the main thread the load runs later on the
     * executor, so the first call there can report the value from before that load. Off the main
     * thread the task runs before dataReady is read.
     */
    public static boolean ensureLoaded(Context context) {
        if (!loading) {
            BackgroundTask task = new BackgroundTask(context, 0);
            boolean strict = ThreadChecker.strict;
            // on the main thread the task is handed to the executor, elsewhere it runs directly
            if (Looper.myLooper() == Looper.getMainLooper()) {
                BackgroundExecutor.execute(task);
            } else {
                task.run();
            }
        }
        return dataReady;
    }

    /**
     * Returns the stored count, or 0 when the context is null or the key has never been written.
     */
    public static int getDailyCount(Context context, String key) {
        if (context == null)
            return 0;
        SharedPreferences adPrefs = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE);
        return adPrefs.getInt(key, 0);
    }

    /**
     * When initAdManagerCalled is false it logs the same error five times but does not stop. While
     * adManagerReady is false, or if construction throws, it returns a new NoOpAdManager on each
     * call, and that object is never cached. Otherwise it builds the manager once, with role code
     * 2, which takes the constructor's default branch.
     */
    public static EventLogger getInstance(Context context) {
        if (!initAdManagerCalled) {
            Log.e("AdBean", "需要先调用initAdManager方法");
            Log.e("AdBean", "需要先调用initAdManager方法");
            Log.e("AdBean", "需要先调用initAdManager方法");
            Log.e("AdBean", "需要先调用initAdManager方法");
            Log.e("AdBean", "需要先调用initAdManager方法");
        }
        if (!adManagerReady) {
            return new NoOpAdManager();
        }
        if (instance == null) {
            try {
                instance = new EventLogger(context, 2);
            } catch (Exception e) {
                return new NoOpAdManager();
            }
        }
        return instance;
    }

    public static void setAppOpenDisabled(boolean disabled) {
        String message = "setAppOpenDisable " + disabled;
        int level = AdConstants.logLevel;
        Log.i("AdBean", message);
        appOpenDisabled = disabled;
    }

    /**
     * Picks the role by byName: 6 and 9 only set context and adList, and every other value builds
     * the ad manager. The manager steps run in this order: capture the Application, maybe refresh
     * the cached config, create the handler, load the config into slots, register the network
     * monitor, roll over the daily counters, read the caps, start the data load, and only then set
     * adManagerReady.
     */
    public EventLogger(Context context, int byName) {
        switch (byName) {
            default:
                placeKey = new HashMap();
                this.context = new HashMap();
                adList = new ArrayList();
                listener = "0";
                new LinkedList<>();
                // The static application is filled only once, and only when the application
                // context really is an Application.
                if (application == null) {
                    Context appContext = context.getApplicationContext();
                    if (appContext instanceof Application) {
                        application = (Application) appContext;
                    }
                }
                int i = AdConstants.logLevel;
                Log.i("DaMixggService", "tryReqData");
                Context appContext = context.getApplicationContext();
                SharedPreferences sharedPreferences = context.getSharedPreferences(
                        "damixgg_pref", Context.MODE_PRIVATE);
                // A missing timestamp reads as -1, so the age check below always treats it as
                // stale and asks for a refresh.
                long long2 = sharedPreferences.getLong("last_req_times", -1L);
                // When there is no external cache directory, no refresh is started at all.
                File externalCacheDir = context.getExternalCacheDir();
                if (externalCacheDir != null) {
                    File file = new File(externalCacheDir, "da_cache");
                    // refresh the cached config when missing or older than 12 hours
                    if (!new File(file, "da_mix.json").exists()
                            || System.currentTimeMillis() - long2 > 43200000L) {
                        BackgroundExecutor.execute(new BackgroundTask(appContext, 5));
                    }
                }
                // Each manager construction replaces the static handler with a new one.
                mainHandler = new Handler(
                        Looper.getMainLooper());
                mainHandler.postDelayed(new IntCallback(0), 5000L);
                // placeKey was just created empty, so the config is always loaded here. A
                // JSONException is only printed, and it leaves whatever beans were added before
                // the bad entry.
                int size = ((HashMap) placeKey).size();
                if (size == 0) {
                    try {
                        loadAdConfig(context);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The monitor is made and registered once per process. If registration throws, the
                // monitor stays set, so no later construction tries again.
                if (AdIdHelper.networkMonitor == null) {
                    AdIdHelper.networkMonitor = new NetworkMonitor();
                    Context applicationContext2 = context.getApplicationContext();
                    AdIdHelper.networkMonitor.connectivityManager = (ConnectivityManager) applicationContext2
                            .getSystemService(Context.CONNECTIVITY_SERVICE);
                    if ((ConnectivityManager) AdIdHelper.networkMonitor.connectivityManager != null) {
                        NetworkRequest request = new NetworkRequest.Builder()
                                .build();
                        try {
                            ((ConnectivityManager) AdIdHelper.networkMonitor.connectivityManager)
                                    .registerNetworkCallback(request, AdIdHelper.networkMonitor.networkCallback);
                        } catch (Exception ignored) {

                        }
                    }
                }
                SharedPreferences sharedPreferences2 = context
                        .getSharedPreferences("damixgg_pref",
                                Context.MODE_PRIVATE);
                // The stored value is Calendar day-of-year, and 0 means it was never stored. For
                // example, stored 45 on day 46 logs the four counters, stores 46 and removes them;
                // stored 46 on day 46 does nothing.
                int int1 = sharedPreferences2.getInt("upload_current_day", 0);
                int i2 = Calendar.getInstance().get(6);
                if (int1 == 0) {
                    PreferenceHelper.getInstance(context).putInt(i2,
                            "damixgg_pref", "upload_current_day");
                } else if (i2 != int1) {
                    // a new day: report yesterday's counters, then reset them
                    logEvent(String.valueOf(sharedPreferences2
                            .getInt("daily_req_ad_filled", 0)));
                    logEvent(String.valueOf(sharedPreferences2
                            .getInt("daily_req_ad_no_filled", 0)));
                    logEvent(String.valueOf(sharedPreferences2
                            .getInt("daily_show_ad", 0)));
                    logEvent(String.valueOf(sharedPreferences2
                            .getInt("daily_click_ad", 0)));
                    PreferenceHelper helper = PreferenceHelper
                            .getInstance(context);
                    helper.putInt(i2,
                            "damixgg_pref", "upload_current_day");
                    helper.getEditor("damixgg_pref")
                            .remove("daily_click_ad");
                    helper.getEditor("damixgg_pref")
                            .remove("daily_show_ad");
                    helper.getEditor("damixgg_pref")
                            .remove("daily_req_ad_no_filled");
                    helper.getEditor("damixgg_pref")
                            .remove("daily_req_ad_filled");
                    helper.apply("damixgg_pref");
                }
                SharedPreferences sharedPreferences3 = context
                        .getSharedPreferences("damixgg_pref",
                                Context.MODE_PRIVATE);
                // A stored cap wins over the default even when it is 0.
                if (sharedPreferences3.contains("ad_req_max")) {
                    maxAdRequests = sharedPreferences3.getInt(
                            "ad_req_max", 200);
                } else {
                    maxAdRequests = 200;
                }
                SharedPreferences sharedPreferences4 = context
                        .getSharedPreferences("damixgg_pref",
                                Context.MODE_PRIVATE);
                if (sharedPreferences4.contains("ad_show_max")) {
                    maxAdShows = sharedPreferences4.getInt(
                            "ad_show_max", 80);
                } else {
                    maxAdShows = 80;
                }
                SharedPreferences sharedPreferences5 = context
                        .getSharedPreferences("damixgg_pref",
                                Context.MODE_PRIVATE);
                if (sharedPreferences5.contains("ad_click_max")) {
                    maxAdClicks = sharedPreferences5
                            .getInt("ad_click_max", 20);
                } else {
                    maxAdClicks = 20;
                }
                // adManagerReady is set last, so if an earlier step throws, the flag keeps its
                // previous value.
                ensureLoaded(context);
                adManagerReady = true;
                break;
            // Context-only roles; the ad-manager state is not set up for them.
            case 6:
                this.context = context;
                adList = new ComponentBuilder(context);
                break;
            case 9:
                this.context = context;
                adList = IntentParser.instance;
                break;
        }
    }

    /**
     * Builds the creative-cache role. The key is byName - 1 as text, so for example 3 gives "2",
     * which is both the subdirectory under "pccache" and the suffix of the "LATMTD"/"FBAMTD"
     * preference keys. The ready value chooses the extension registry that readSavedState parses
     * with.
     */
    public EventLogger(Context context, int byName, EventTracker tracker, boolean useCachedRegistry) {
        ready = false;
        this.context = context;
        placeKey = Integer.toString(byName - 1);
        adList = context.getSharedPreferences("pcvmspf", 0);
        listener = tracker;
        ready = useCachedRegistry;
    }

    /**
     * Builds the nested-scroll role. Only the child is stored, and startNestedScroll fills in the
     * parents later.
     */
    public EventLogger(ViewGroup view) {
        placeKey = view;
    }

    /**
     * Keeps a load error's data so that accept can later pass it to a listener.
     */
    public EventLogger(ScaleHelper ct, LoadEventInfo dataSpec, MediaLoadData loadInfo, IOException error, boolean canceled) {
        context = ct;
        adList = dataSpec;
        placeKey = loadInfo;
        listener = error;
        ready = canceled;
    }

    /**
     * Returns null and logs an error when the impression owner is NONE, or when either kind is
     * DEFINED_BY_JAVASCRIPT while the owner is NATIVE. Otherwise it packs the five values into the
     * fields of a new no-argument instance.
     */
    public static EventLogger create(CreativeKind et, ImpressionKind dt, SessionOwner ct, SessionOwner et2, boolean bl) {
        if (ct != SessionOwner.NONE) {
            if (et == CreativeKind.DEFINED_BY_JAVASCRIPT && ct == SessionOwner.NATIVE) {
                SessionLog.error("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
                return null;
            }
            if (dt == ImpressionKind.DEFINED_BY_JAVASCRIPT && ct == SessionOwner.NATIVE) {
                SessionLog.error("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
                return null;
            }
            EventLogger adSession = new EventLogger();
            adSession.placeKey = et;
            adSession.listener = dt;
            adSession.context = ct;
            adSession.adList = et2;
            adSession.ready = bl;
            return adSession;
        } else {
            SessionLog.error("Impression owner is none");
            return null;
        }
    }

    /**
     * Copies name, description, end time, duration and start time from the request metadata into a
     * TimingRecord. Each setter is preceded by copyOnWrite on the builder. The serialized bytes
     * are encoded with ReceiverCompat.encode into the string stored in preferences, and
     * readSavedState reverses this with decode and parseFrom.
     */
    public static String encodeStats(AdRequest adRequest) {
        BaseBuilder builder = TimingRecord.newBuilder();
        builder.copyOnWrite();
        TimingRecord.setName((TimingRecord) builder.instance, adRequest.getMetadata().getName());
        builder.copyOnWrite();
        TimingRecord.setDescription((TimingRecord) builder.instance, adRequest.getMetadata().getDescription());
        builder.copyOnWrite();
        TimingRecord.setEndTime((TimingRecord) builder.instance, adRequest.getMetadata().getEndTime());
        builder.copyOnWrite();
        TimingRecord.setDuration((TimingRecord) builder.instance, adRequest.getMetadata().getDuration());
        builder.copyOnWrite();
        TimingRecord.setStartTime((TimingRecord) builder.instance, adRequest.getMetadata().getStartTime());
        return ReceiverCompat.encode(((TimingRecord) builder.build())
                .toByteArray());
    }

    /**
     * Writes only the config bytes to "pcbc" in the creative's directory, then records the
     * metadata as the latest entry. Unlike loadCreative, it does not move the previous latest
     * entry to the fallback key. It reports 4020 if the file write fails, 4021 if the commit fails
     * and 5015 on success, all timed from the start of the call.
     */
    public boolean storeCreative(AdRequest adRequest) {
        long currentTimeMillis = System.currentTimeMillis();
        synchronized (EventLogger.lock) {
            if (BitmapUtils.writeBytes(new File(getCacheDir(
                    adRequest.getMetadata().getName()),
                    "pcbc"), adRequest.getConfigData().toByteArray())) {
                String encoded = encodeStats(adRequest);
                SharedPreferences.Editor edit =
                        ((SharedPreferences) adList).edit();
                edit.putString("LATMTD".concat(String.valueOf((String) placeKey)),
                        encoded);
                boolean commit = edit.commit();
                if (commit) {
                    reportEvent(5015, currentTimeMillis);
                    return commit;
                }
                reportEvent(4021, currentTimeMillis);
                return commit;
            }
            reportEvent(4020, currentTimeMillis);
            return false;
        }
    }

    /**
     * Installs a downloaded creative under the static lock. A request whose name matches the
     * current latest entry is refused with 4014. Otherwise it prepares the directory, writes
     * "pcam.jar" and "pcbc", optionally verifies the jar, and commits the metadata, rotating the
     * old latest entry to the fallback key. Only the latest and fallback directories are kept, and
     * each failure reports its own code and returns false.
     */
    public boolean loadCreative(AdRequest adRequest, ViewUtilsBase viewUtilsBase) {
        long currentTimeMillis = System.currentTimeMillis();
        synchronized (lock) {
            TimingRecord readSavedState
                    = readSavedState(1);
            String name = adRequest.getMetadata().getName();
            if (readSavedState != null && readSavedState.getName().equals(name)) {
                reportEvent(4014, currentTimeMillis);
                return false;
            } else {
                long currentTimeMillis1 = System.currentTimeMillis();
                File cacheDir = getCacheDir(name);
                // An existing path is reported with 4023, for example "d:1,f:0" for a directory,
                // and is then reused. When the path does not exist and mkdirs fails, the call
                // reports 4024 with the writable flag and stops.
                if (cacheDir.exists()) {
                    String str = "d:".concat(true != cacheDir
                            .isDirectory() ? "0" : "1");
                    str += ",f:".concat(true != cacheDir
                            .isFile() ? "0" : "1");
                    ((EventTracker) listener)
                            .logEventDetail(4023, str, currentTimeMillis1);
                    reportEvent(4015, currentTimeMillis1);
                } else if (!cacheDir.mkdirs()) {
                    ((EventTracker) listener)
                            .logEventDetail(4024, "cw:".concat(true != cacheDir
                                    .canWrite() ? "0" : "1"), currentTimeMillis1);
                    reportEvent(4015, currentTimeMillis1);
                    return false;
                }
                cacheDir = getCacheDir(name);
                File file = new File(cacheDir, "pcam.jar");
                File file2 = new File(cacheDir, "pcbc");
                if (!BitmapUtils.writeBytes(file,
                        adRequest.getJarData().toByteArray())) {
                    reportEvent(4016, currentTimeMillis);
                    return false;
                } else if (!BitmapUtils.writeBytes(file2,
                        adRequest.getConfigData().toByteArray())) {
                    reportEvent(4017, currentTimeMillis);
                    return false;
                } else {
                    // The signature check runs only when a viewUtilsBase is passed. A failed or
                    // throwing check deletes the whole creative directory.
                    if (viewUtilsBase != null) {
                        boolean verified;
                        try {
                            verified = ProtoUtil2.verifySignature(file);
                        } catch (GeneralSecurityException unused) {
                            verified = false;
                        }
                        if (!verified) {
                            reportEvent(4018, currentTimeMillis);
                            BitmapUtils.deleteRecursively(cacheDir);
                            return false;
                        }
                    }
                    String encodeStats = encodeStats(adRequest);
                    long currentTimeMillis2 = System.currentTimeMillis();
                    SharedPreferences sharedPreferences = (SharedPreferences) adList;
                    // The old latest value moves to the fallback key, so two generations are kept.
                    // For example, latest A followed by installing B leaves latest B and fallback
                    // A.
                    String string = sharedPreferences.getString("LATMTD".concat(String.valueOf((String) placeKey)), null);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("LATMTD".concat(String.valueOf((String) placeKey)), encodeStats);
                    if (string != null) {
                        edit.putString("FBAMTD".concat(String.valueOf((String) placeKey)), string);
                    }
                    if (edit.commit()) {
                        // keep only the latest and fallback entries in the cache
                        Set hashSet = new HashSet();
                        TimingRecord readSavedState2 = readSavedState(1);
                        if (readSavedState2 != null) {
                            hashSet.add(readSavedState2.getName());
                        }
                        readSavedState2 = readSavedState(2);
                        if (readSavedState2 != null) {
                            hashSet.add(readSavedState2.getName());
                        }
                        // Every sibling directory that is neither latest nor fallback is deleted.
                        // For example, with A, B and C present, latest B and fallback A, only C is
                        // removed.
                        for (File file3 : new File(((Context) context).getDir("pccache", 0), (String) placeKey).listFiles()) {
                            if (!hashSet.contains(file3.getName())) {
                                BitmapUtils.deleteRecursively(file3);
                            }
                        }
                        reportEvent(5014, currentTimeMillis);
                        return true;
                    }
                    // When the commit fails, the written files stay on disk and the preferences
                    // are unchanged.
                    reportEvent(4019, currentTimeMillis2);
                    return false;
                }
            }
        }
    }

    /**
     * Resolves to <app dir "pccache">/<placeKey>/<name>; getDir creates "pccache" if needed.
     */
    public File getCacheDir(String name) {
        File dir = ((Context) context).getDir("pccache", 0);
        String cacheDirName = (String) placeKey;
        return new File(new File(dir, cacheDirName), name);
    }

    /**
     * Forwards the event code and its start time to the tracker held in listener.
     */
    public void reportEvent(int I, long j) {
        ((EventTracker) listener).logEvent(I, j);
    }

    /**
     * An argument of 1 reads the latest entry and any other value reads the fallback entry. A
     * missing key returns null with no event. A malformed record returns null silently, a
     * NullPointerException reports 2029 and any other RuntimeException reports 2032.
     */
    public TimingRecord readSavedState(int i) {
        SharedPreferences sharedPreferences = (SharedPreferences) adList;
        String string = (String) placeKey;
        String string2 = i == 1 ? sharedPreferences.getString("LATMTD".concat(String.valueOf(string)), null) : sharedPreferences.getString("FBAMTD".concat(String.valueOf(string)), null);
        if (string2 != null) {
            long currentTimeMillis = System.currentTimeMillis();
            try {
                byte[] bArr = ReceiverCompat.decode(string2);
                ByteString bArr2 = ByteString.copyFrom(bArr, 0, bArr.length);
                SingletonHolder registry;
                if (ready) {
                    registry = SingletonHolder.getDefault();
                } else {
                    registry = SingletonHolder.getInstance();
                }
                return TimingRecord.parseFrom(bArr2, registry);
            } catch (InvalidProtocolException unused) {
                return null;
            } catch (NullPointerException unused2) {
                reportEvent(2029, currentTimeMillis);
                return null;
            } catch (RuntimeException unused3) {
                reportEvent(2032, currentTimeMillis);
                return null;
            }
        }
        return null;
    }

    /**
     * This is the closing role (an HTTP cache write being given up), where listener is the cache
     * and its monitor and ready means already closed. Only the first call closes the sink and
     * aborts the cache editor, and IOException from the abort is dropped.
     */
    public void close() {
        synchronized ((Cache) listener) {
            if (ready) {
                return;
            }
            ready = true;
        }
        // The flag is set inside the lock but the closing happens outside it, so a concurrent
        // second caller returns at once, even while the first is still closing.
        CloseUtils.closeQuietly((Sink) adList);
        try {
            ((DiskLruCache.Editor) context).abort();
        } catch (IOException ignored) {

        }
    }

    /**
     * A non-null exception is first recorded on the connection through trackFailure. The call's
     * messageDone then decides what to return, and it receives this exchange with the flags in the
     * order read, direction.
     */
    public IOException handleException(boolean direction, boolean read, IOException e) {
        HttpCall okhttpCall = (HttpCall) context;
        if (e != null) {
            trackFailure(e);
        }
        return okhttpCall.messageDone(this, read, direction, e);
    }

    /**
     * Blocks on the context monitor until loadStats sets ready and notifies. An interrupt does not
     * end the wait; the loop simply waits again.
     */
    public void awaitReady() {
        synchronized (context) {
            while (!ready) {
                try {
                    context.wait();
                } catch (InterruptedException ignored) {

                }
            }
        }
    }

    /**
     * Passes the fling only while ready is set and a touch-type parent has been accepted. A parent
     * without the method logs an error and the result is false.
     */
    public boolean dispatchNestedFling(float f, float f2, boolean z) {
        ViewParent parent;
        if (ready && (parent = getParent(0)) != null) {
            ViewGroup viewGroup = (ViewGroup) placeKey;
            try {
                return parent.onNestedFling(viewGroup, f, f2, z);
            } catch (AbstractMethodError e) {
                Log.e("ViewParentCompat", "ViewParent " + parent + " does not implement interface method onNestedFling", e);
                return false;
            }
        }
        return false;
    }

    /**
     * Follows the same rules as dispatchNestedFling, but lets the parent take the fling before the
     * child does.
     */
    public boolean dispatchNestedPreFling(float f, float f2) {
        ViewParent parent;
        if (ready && (parent = getParent(0)) != null) {
            ViewGroup viewGroup = (ViewGroup) placeKey;
            try {
                return parent.onNestedPreFling(viewGroup, f, f2);
            } catch (AbstractMethodError e) {
                Log.e("ViewParentCompat", "ViewParent " + parent + " does not implement interface method onNestedPreFling", e);
                return false;
            }
        }
        return false;
    }

    /**
     * Offers a scroll delta to the accepted parent of the given type before the child scrolls. It
     * returns true only when the delta is non-zero and the parent consumed part of it. The offset
     * array gets the view's window position after the call minus its position before; for example,
     * a view at y 100 that ends at 80 gives -20. Non-touch types reach only NestedScrollingParent2
     * parents.
     */
    public boolean dispatchNestedPreScroll(int i, int i2, int i3, int[] iArr, int[] iArr2) {
        ViewParent parent;
        ViewGroup view = (ViewGroup) placeKey;
        if (ready && (parent = getParent(i3)) != null) {
            int i4 = 0;
            // A zero delta skips the parent entirely and only clears the offset.
            if (!(i == 0 && i2 == 0)) {
                int i5;
                if (iArr2 != null) {
                    view.getLocationInWindow(iArr2);
                    i4 = iArr2[0];
                    i5 = iArr2[1];
                } else {
                    i5 = 0;
                }
                if (iArr == null) {
                    if (((int[]) listener) == null) {
                        listener = new int[2];
                    }
                    // When the caller passes no consumed array, the scratch array in listener is
                    // reused, so its contents are overwritten on every call.
                    iArr = (int[]) listener;
                }
                iArr[0] = 0;
                iArr[1] = 0;
                if (parent instanceof NestedScrollingParent2) {
                    ((NestedScrollingParent2) parent).onNestedPreScroll(view, i, i2, iArr, i3);
                } else if (i3 == 0) {
                    try {
                        parent.onNestedPreScroll(view, i, i2, iArr);
                    } catch (AbstractMethodError e) {
                        Log.e("ViewParentCompat", "ViewParent " + parent + " does not implement interface method onNestedPreScroll", e);
                    }
                }
                if (iArr2 != null) {
                    view.getLocationInWindow(iArr2);
                    iArr2[0] = iArr2[0] - i4;
                    iArr2[1] = iArr2[1] - i5;
                }
                if (!(iArr[0] == 0 && iArr[1] == 0)) {
                    return true;
                }
            } else if (iArr2 != null) {
                iArr2[0] = 0;
                iArr2[1] = 0;
            }
        }
        return false;
    }

    /**
     * Reports the child's consumed and unconsumed deltas to the parent. It returns true whenever
     * any delta is non-zero and a parent exists, whatever the parent did. A parent without
     * NestedScrollingParent3 is treated as taking all the unconsumed distance; for example,
     * unconsumed x of 5 adds 5 to consumed[0]. A consumed array passed by the caller is not
     * cleared first.
     */
    public boolean dispatchNestedScroll(int i, int i2, int i3, int i4, int[] iArr, int i5, int[] iArr2) {
        ViewParent parent;
        int i6 = 0;
        ViewGroup viewGroup = (ViewGroup) this.placeKey;
        if (this.ready && (parent = getParent(i5)) != null) {
            int i7;
            int[] iArr3;
            if (!(i == 0 && i2 == 0 && i3 == 0 && i4 == 0)) {
                if (iArr != null) {
                    viewGroup.getLocationInWindow(iArr);
                    i6 = iArr[0];
                    i7 = iArr[1];
                } else {
                    i7 = 0;
                }
                if (iArr2 == null) {
                    if (((int[]) listener) == null) {
                        listener = new int[2];
                    }
                    iArr2 = (int[]) listener;
                    iArr2[0] = 0;
                    iArr2[1] = 0;
                }
                if (parent instanceof NestedScrollingParent3) {
                    ((NestedScrollingParent3) parent).onNestedScroll(viewGroup, i, i2, i3, i4, i5, iArr2);
                } else {
                    iArr2[0] = iArr2[0] + i3;
                    iArr2[1] = iArr2[1] + i4;
                    if (parent instanceof NestedScrollingParent2) {
                        ((NestedScrollingParent2) parent).onNestedScroll(viewGroup, i, i2, i3, i4, i5);
                    } else if (i5 == 0) {
                        try {
                            parent.onNestedScroll(viewGroup, i, i2, i3, i4);
                        } catch (AbstractMethodError e) {
                            Log.e("ViewParentCompat", "ViewParent " + parent + " does not implement interface method onNestedScroll", e);
                        }
                    }
                }
                if (iArr != null) {
                    viewGroup.getLocationInWindow(iArr);
                    iArr3 = iArr;
                    iArr3[0] = iArr3[0] - i6;
                    iArr3[1] = iArr3[1] - i7;
                }
                return true;
            } else if (iArr != null) {
                iArr[0] = 0;
                iArr[1] = 0;
            }
        }
        return false;
    }

    /**
     * Looks only at interstitial beans for the "setting" place. The first available one is
     * returned. Each unavailable one gets a reload posted at 2, 4, 6 seconds and so on, and if
     * none is ready the result is null. It also returns null at once when the list is empty or
     * AdUtils.canShowAd refuses.
     */
    public AdBean3 getInterstitial(SimpleStoreActivity simpleStoreActivity) {
        AdBean3 adBean;
        ArrayList arrayList;
        arrayList = (ArrayList) adList;
        if (arrayList.size() == 0 || !AdUtils.canShowAd(simpleStoreActivity)) {
            return null;
        }
        int i = 1;
        Iterator iterator = arrayList.iterator();
        while (true) {
            adBean = null;
            if (!iterator.hasNext()) {
                break;
            }
            AdBean3 adBean2 = (AdBean3) iterator.next();
            if (TextUtils.equals(adBean2.type, "interstitial") && TextUtils.equals(adBean2.place, "setting")) {
                if (adBean2.isAvailable()) {
                    return adBean2;
                }
                if (mainHandler != null) {
                    Handler handler = mainHandler;
                    DeferredTask runnable = new DeferredTask(adBean2, 6, simpleStoreActivity);
                    handler.postDelayed(runnable, (long) (i * 2000));
                }
                i++;
            }
        }
        return adBean;
    }

    /**
     * Walks the list in priority order. An available "admob" or "fb" interstitial is returned at
     * once. A ready house ("zmob") bean is remembered. Every other bean gets a reload posted at 2
     * s times its position among the beans that are not remembered, and available admob/fb beans
     * that are not interstitials get one too. Example: [ready zmob, unready admob, ready fb
     * interstitial] schedules the admob bean at 2 s and returns the fb bean.
     */
    public AdBean3 pickAd(Activity activity) {
        ArrayList arrayList;
        arrayList = (ArrayList) adList;
        if (arrayList.size() > 0 && AdUtils.canShowAd(activity)) {
            AdBean3 adDataManager = null;
            int i = 1;
            int i3 = 0;
            while (i3 < arrayList.size()) {
                AdBean3 adDataMixBean = (AdBean3) arrayList.get(i3);
                if (TextUtils.equals(adDataMixBean.source, "zmob")) {
                    if (adDataMixBean.isAvailable()) {
                        adDataManager = adDataMixBean;
                        // a ready house ad takes no reload slot
                        i3++;
                        continue;
                    } else if (mainHandler != null) {
                        Handler handler = mainHandler;
                        ActivityTask runnable = new ActivityTask(adDataMixBean, activity, 0);
                        handler.postDelayed(runnable, (long) (i * 2000));
                    }
                } else if ((TextUtils.equals(adDataMixBean.source, "admob") || TextUtils.equals(adDataMixBean.source, "fb"))
                        && TextUtils.equals(adDataMixBean.type, "interstitial") && adDataMixBean.isAvailable()) {
                    return adDataMixBean;
                } else {
                    if (mainHandler != null) {
                        Handler handler = mainHandler;
                        ActivityTask runnable = new ActivityTask(adDataMixBean, activity, 1);
                        handler.postDelayed(runnable, (long) (i * 2000));
                    }
                }
                i3++;
                i++;
            }
            // When no network interstitial was ready, the house ad is returned with probability 1
            // in the stored factor (default 20). A factor of 0 or less never returns it.
            if (adDataManager != null) {
                int i2 = activity.getSharedPreferences("damixgg_pref", 0).getInt("ad_ourapp_showout_ramdon_factor", 20);
                if (i2 > 0 && new Random().nextInt(i2) == 0) {
                    return adDataManager;
                }
            }
        }
        return null;
    }

    /**
     * Waits for loadStats, then returns the element of each multiset entry, sorted with
     * DepthComparator(19). Any Throwable is printed and the partial list is returned. awaitReady
     * takes the same monitor again, which Java allows, and its wait releases it so that loadStats
     * can finish.
     */
    public ArrayList getAllStats() {
        ArrayList arrayList = new ArrayList();
        synchronized (context) {
            try {
                awaitReady();
                Set set = ((Multiset) adList).entrySet();
                Multiset.Entry[] emptyEntries = new Multiset.Entry[0];
                Multiset.Entry[] entries = (Multiset.Entry[]) ((AbstractCollection) set).toArray(emptyEntries);
                Arrays.sort(entries, new DepthComparator(19));
                for (Multiset.Entry entry : entries) {
                    arrayList.add((ComponentKey) entry.getElement());
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
            return arrayList;
        }
    }

    /**
     * Type 0 maps to context, type 1 to adList, and any other type has no parent.
     */
    public ViewParent getParent(int i) {
        if (i == 0) {
            return (ViewParent) context;
        }
        if (i != 1) {
            return null;
        }
        return (ViewParent) adList;
    }

    public boolean hasParent(int i) {
        return getParent(i) != null;
    }

    /**
     * Runs the config read task on the calling thread, then takes the JSON under
     * AdUtils.configLock. Beans are appended to the existing lists without clearing them, so
     * callers run it only while placeKey is empty. The ad array comes from the first non-empty of
     * "vo", "ads_v3", "ads_v2" and "ads"; if all are empty it returns early without any
     * reordering. MobileAds is initialized at most once per instance, and only when admobEnabled
     * is set.
     */
    public void loadAdConfig(Context context) throws JSONException {
        // The cached ad mix is read here, before its use below.
        new BackgroundTask(context, 4).run();
        String str;
        synchronized (AdUtils.configLock) {
            str = AdUtils.adConfig;
        }
        if (!ready && AdBean.admobEnabled) {
            MobileAds.initialize(context.getApplicationContext(), new AdInitializationLogger());
            ready = true;
        }
        JSONArray jSONArray;
        int i2;
        if (!TextUtils.isEmpty(str)) {
            Log.i("AdBean", "initAd: " + str);
            JSONObject jSONObject = new JSONObject(str);
            listener = jSONObject.optString("ad_priority_source");
            str = jSONObject.optString("vo");
            if (TextUtils.isEmpty(str)) {
                str = jSONObject.optString("ads_v3");
            }
            if (TextUtils.isEmpty(str)) {
                str = jSONObject.optString("ads_v2");
            }
            if (TextUtils.isEmpty(str)) {
                str = jSONObject.optString("ads");
            }
            if (TextUtils.isEmpty(str)) {
                return;
            }
            jSONArray = new JSONArray(str);
            for (int i = 0; i < jSONArray.length(); i++) {
                AdBean3 fbInterstitialAdBean;
                JSONObject jSONObject2 = jSONArray.optJSONObject(i);
                if (jSONObject2 != null) {
                    String optString = jSONObject2.optString("ad_place");
                    String optString2 = jSONObject2.optString("ad_source");
                    String optString3 = jSONObject2.optString("ad_type");
                    String optString4 = jSONObject2.optString("ad_pid");
                    jSONObject2.optInt("ad_req_tongyi", 1);
                    String optString5 = jSONObject2.optString("ad_pid_2");
                    // Admob ids store "/" as "_", so for example "a_b_c" becomes "a/b/c" for both
                    // the main and the second id.
                    if (TextUtils.equals(optString2, "admob")) {
                        optString4 = optString4.replace("_", "/");
                        optString5 = optString5.replace("_", "/");
                    }
                    fbInterstitialAdBean = null;
                    AdBean3 zmobAdBean;
                    if (TextUtils.equals(optString2, "zmob")) {
                        AdBean2 zmobBean = new AdBean2();
                        zmobAdBean = zmobBean;
                        zmobBean.count = 0;
                        zmobBean.ads = new ArrayList<>();
                        zmobAdBean.pid = optString4;
                        try {
                            zmobBean.count = Integer.parseInt(optString4);
                        } catch (Exception e) {
                            // an unparsable count drops this entry
                            continue;
                        }
                        fbInterstitialAdBean = zmobAdBean;
                        zmobAdBean.source = optString2;
                        zmobAdBean.place = optString;
                        zmobAdBean.type = optString3;
                    } else if (!TextUtils.isEmpty(optString2) && !TextUtils.isEmpty(optString4) && !TextUtils.isEmpty(optString) && !TextUtils.isEmpty(optString3) && !TextUtils.equals(optString4, "0")) {
                        if (TextUtils.equals(optString2, "admob")) {
                            zmobAdBean = new AdBean();
                        } else if (TextUtils.equals(optString2, "fb")) {
                            zmobAdBean = new InterstitialAdManager();
                        } else {
                            continue;
                        }
                        zmobAdBean.pid = optString4;
                        if (!TextUtils.isEmpty(optString5) && !TextUtils.equals(optString5, "0")) {
                            zmobAdBean.adUnit = optString5;
                        }
                        zmobAdBean.source = optString2;
                        zmobAdBean.place = optString;
                        zmobAdBean.setType(optString3);
                        fbInterstitialAdBean = zmobAdBean;
                    }
                    // Banner and native-banner entries are dropped, as are admob entries while
                    // admobEnabled is false.
                    if (fbInterstitialAdBean != null && !TextUtils.equals("banner", fbInterstitialAdBean.type) && !TextUtils.equals("native_banner", fbInterstitialAdBean.type) && (AdBean.admobEnabled || !TextUtils.equals("admob", fbInterstitialAdBean.source))) {
                        optString2 = context.getPackageName();
                        // An "fb" bean is dropped when the package is one of six fixed package
                        // names; beans from other sources are kept for every package.
                        if (!TextUtils.equals(optString2, "launcher.super.p.launcher")
                                && !TextUtils.equals(optString2, "com.s9launcher.galaxy.launcher")
                                && !TextUtils.equals(optString2, "com.s10launcher.galaxy.launcher")
                                && !TextUtils.equals(optString2, "com.model.x.launcher")
                                && !TextUtils.equals(optString2, "com.model.s10.launcher")
                                && !TextUtils.equals(optString2, "com.model.creative.launcher") || !TextUtils.equals("fb", fbInterstitialAdBean.source)) {
                            if (TextUtils.equals("app_open", fbInterstitialAdBean.type)) {
                                // app-open ads are only kept in the main process
                                try {
                                    // The process name is found by matching this pid among the
                                    // running processes, with the package name used when there is
                                    // no ActivityManager. If no process matches, the name stays
                                    // null and the bean is dropped. If the lookup throws, the bean
                                    // is kept.
                                    int pid = android.os.Process.myPid();
                                    String packageName = null;
                                    ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                                    if (activityManager == null) {
                                        packageName = context.getPackageName();
                                    } else {
                                        List<ActivityManager.RunningAppProcessInfo> list = activityManager.getRunningAppProcesses();
                                        if (list != null) {
                                            for (ActivityManager.RunningAppProcessInfo next : list) {
                                                if (next.pid == pid) {
                                                    packageName = next.processName;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    Log.i("AdBean", "initAd: process " + packageName);
                                    if (!TextUtils.equals(packageName, context.getPackageName())) {
                                        continue;
                                    }
                                } catch (Exception ignored) {

                                }
                            }
                            ((ArrayList) adList).add(fbInterstitialAdBean);
                            List list2;
                            // Beans that share a pid are linked to the first one stored in the
                            // map. For example, with three beans for pid P, the second and third
                            // both get next set to the first.
                            AdBean3 adMixBean = ((AdBean3) ((HashMap) this.context).get(fbInterstitialAdBean.pid));
                            if (adMixBean != null) {
                                fbInterstitialAdBean.next = adMixBean;
                            } else {
                                ((HashMap) this.context).put(fbInterstitialAdBean.pid, fbInterstitialAdBean);
                            }
                            // Groups beans by ad_place, creating the list for a place on first
                            // use.
                            list2 = ((ArrayList) ((HashMap) placeKey).get(optString));
                            if (list2 == null) {
                                list2 = new ArrayList();
                                ((HashMap) placeKey).put(optString, list2);
                            }
                            list2.add(fbInterstitialAdBean);
                        }
                    }
                }
            }
        }
        // With one bean, or a priority of "0", the config order stays. A missing priority key
        // reads as an empty string, which matches no case, so the order also stays.
        if (((ArrayList) adList).size() > 1 && !TextUtils.equals((String) listener, "0")) {
            if (TextUtils.equals((String) listener, "admob") || TextUtils.equals((String) listener, "fb")) {
                Collections.sort((ArrayList) adList, new SortComparator(0, this));
            } else if (TextUtils.equals((String) listener, "admob_fb") || TextUtils.equals((String) listener, "fb_admob")) {
                // interleave admob and fb ads in the preferred order, other sources last
                boolean equals = TextUtils.equals((String) listener, "admob_fb");
                ArrayList<AdBean3> arrayList3 = new ArrayList<>();
                ArrayList<AdBean3> arrayList4 = new ArrayList<>();
                ArrayList<AdBean3> arrayList2 = new ArrayList<>();
                int i = 0;
                ArrayList allAds;
                while (true) {
                    allAds = (ArrayList) adList;
                    if (i >= allAds.size()) {
                        break;
                    }
                    AdBean3 bean = (AdBean3) allAds.get(i);
                    if (TextUtils.equals("fb", bean.source)) {
                        arrayList4.add(bean);
                    } else if (TextUtils.equals("admob", bean.source)) {
                        arrayList3.add(bean);
                    } else {
                        arrayList2.add(bean);
                    }
                    i++;
                }
                allAds.clear();
                // The loop runs to the longer of the two lists. For example, admob [A1, A2], fb
                // [F1] and other [Z] with "admob_fb" give A1, F1, A2, Z.
                for (i2 = 0; i2 < Math.max(arrayList3.size(), arrayList4.size()); i2++) {
                    if (equals) {
                        if (i2 < arrayList3.size()) {
                            ((ArrayList) adList).add(arrayList3.get(i2));
                        }
                        if (i2 < arrayList4.size()) {
                            ((ArrayList) adList).add(arrayList4.get(i2));
                        }
                    } else {
                        if (i2 < arrayList4.size()) {
                            ((ArrayList) adList).add(arrayList4.get(i2));
                        }
                        if (i2 < arrayList3.size()) {
                            ((ArrayList) adList).add(arrayList3.get(i2));
                        }
                    }
                }
                ((ArrayList) adList).addAll(arrayList2);
            }
        }
    }

    /**
     * Resets the counts and times, then reads "stats.log": an int version that must be 2, an entry
     * count, and then for each entry a UTF key, an int count and a long time. Any exception, a
     * missing file included, stops reading but keeps the entries read so far. Another version
     * leaves the stats empty.
     */
    public void loadStats() throws IOException {
        synchronized (context) {
            adList = HashMultiset.create();
            placeKey = new HashMap(100);
            DataInputStream dataInputStream = null;
            try {
                dataInputStream = new DataInputStream(((Launcher) listener).openFileInput("stats.log"));
                if (dataInputStream.readInt() == 2) {
                    int readInt = dataInputStream.readInt();
                    long currentTimeMillis = System.currentTimeMillis();
                    for (int i = 0; i < readInt; i++) {
                        String readUTF = dataInputStream.readUTF();
                        int readInt2 = dataInputStream.readInt();
                        // A stored time later than now is clamped to now, so it counts as fresh.
                        long min = Math.min(dataInputStream.readLong(), currentTimeMillis);
                        ComponentKey fromString = ComponentKey.fromString((Launcher) listener, readUTF);
                        // entries older than a week are dropped
                        if (fromString != null && 604800000L + min >= currentTimeMillis) {
                            ((Multiset) adList).add(fromString, readInt2);
                            ((HashMap) placeKey).put(fromString, Long.valueOf(min));
                        }
                    }
                }
                dataInputStream.close();
            } catch (Exception e) {
                if (dataInputStream != null) {
                    dataInputStream.close();
                }
            }
            // Set even after a failure, so that awaitReady callers are released whether or not the
            // file could be read.
            ready = true;
            context.notifyAll();
        }
    }

    /**
     * Asks the codec for response headers and gives a non-null result a back-reference to this
     * exchange; a null result is returned as it is. An IOException is recorded through
     * trackFailure and then rethrown.
     */
    public AdConnection openConnection(boolean z) throws IOException {
        try {
            AdConnection exchange = ((StreamCodec) placeKey).readResponseHeaders(z);
            if (exchange != null) {
                exchange.exchange = this;
                return exchange;
            }
            return exchange;
        } catch (IOException ex) {
            trackFailure(ex);
            throw ex;
        }
    }

    /**
     * With no bean given, one is chosen with pickAd. The bean's source must not be null, since a
     * switch on a null String throws NullPointerException. The show is counted with recordAdShown
     * only when an ad was actually shown; the fb and admob paths break to the count, and every
     * other path returns.
     */
    public void showAd(AdBean3 adMixBean, Activity activity, ViewGroup viewGroup) {
        if (adMixBean == null) {
            adMixBean = pickAd(activity);
        }
        Log.i("Launcher", "showCPAd: " + adMixBean);
        if (adMixBean != null) {
            String str = adMixBean.source;
            switch (str) {
                case "fb":
                    if (TextUtils.equals("interstitial", adMixBean.type)) {
                        Object adRaw = adMixBean.getAd();
                        if (adRaw instanceof InterstitialAd) {
                            ((InterstitialAd) adRaw).show();
                            break;
                        }
                    }
                    return;
                case "zmob": {
                    AdBean2 zmobAdBean = (AdBean2) adMixBean;
                    if (viewGroup == null) {
                        return;
                    }
                    ArrayList<RecommendAd> arrayList = zmobAdBean.ads;
                    // The house ad picks at random from the first min(count, size) entries; for
                    // example, count 3 with 5 ads picks index 0 to 2. An empty list, a count of 0
                    // or an empty id shows nothing.
                    if (arrayList.size() > 0 && zmobAdBean.count > 0) {
                        int nextInt = new Random().nextInt(Math.min(zmobAdBean.count, arrayList.size()));
                        RecommendAd zmobAd;
                        if (nextInt < arrayList.size()) {
                            zmobAd = arrayList.get(nextInt);
                        } else {
                            zmobAd = arrayList.get(0);
                        }
                        if (!TextUtils.isEmpty(zmobAd.id)) {
                            int flags = AppRecommendActivity.FLAGS;
                            Intent intent = new Intent(activity, AppRecommendActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("extra_data", zmobAd);
                            activity.startActivity(intent);
                            AdUtils.recordAdShown(activity);
                            return;
                        }
                    }
                    return;
                }
                case "admob":
                    // Shows only an interstitial whose loaded ad object is present; a missing ad
                    // is not counted.
                    if ("interstitial".equals(adMixBean.type)) {
                        com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = (com.google.android.gms.ads.interstitial.InterstitialAd) adMixBean.getAd();
                        if (interstitialAd != null) {
                            interstitialAd.show(activity);
                            break;
                        }
                    }
                    return;
                default:
                    return;
            }
            AdUtils.recordAdShown(activity);
        }
    }

    /**
     * Returns true at once if a parent of this type was already accepted. Otherwise, while ready
     * is set, it walks up the ancestors asking each to start, and it passes the direct child under
     * that ancestor as well as the scrolling view. Example: for view V in B in A, if B declines, A
     * is asked with child B. The first parent that accepts is stored by type and told it was
     * accepted. It returns false when no ancestor accepts or when ready is clear.
     */
    public boolean startNestedScroll(int i, int i2) {
        boolean z = false;
        View view = (ViewGroup) this.placeKey;
        if (hasParent(i2)) {
            z = true;
        } else if (this.ready) {
            ViewParent parent = view.getParent();
            View view2 = view;
            while (parent != null) {
                boolean onStartNestedScroll;
                if (parent instanceof NestedScrollingParent2) {
                    onStartNestedScroll = ((NestedScrollingParent2) parent).onStartNestedScroll(view2, view, i, i2);
                } else if (i2 == 0) {
                    try {
                        onStartNestedScroll = parent.onStartNestedScroll(view2, view, i);
                    } catch (AbstractMethodError e) {
                        Log.e("ViewParentCompat", "ViewParent " + parent + " does not implement interface method onStartNestedScroll", e);
                        onStartNestedScroll = false;
                    }
                } else {
                    onStartNestedScroll = false;
                }
                if (onStartNestedScroll) {
                    if (i2 == 0) {
                        context = parent;
                    } else if (i2 == 1) {
                        adList = parent;
                    }
                    if (parent instanceof NestedScrollingParent2) {
                        ((NestedScrollingParent2) parent).onNestedScrollAccepted(view2, view, i, i2);
                    } else if (i2 == 0) {
                        try {
                            parent.onNestedScrollAccepted(view2, view, i);
                        } catch (AbstractMethodError e2) {
                            Log.e("ViewParentCompat", "ViewParent " + parent + " does not implement interface method onNestedScrollAccepted", e2);
                        }
                    }
                    return true;
                }
                // A parent that is not a View leaves the child reference unchanged.
                if (parent instanceof View) {
                    view2 = (View) parent;
                }
                parent = parent.getParent();
            }
            return false;
        }
        return z;
    }

    /**
     * Tells the stored parent of this type that the scroll has ended, then forgets it so that a
     * new start walks the ancestors again. When no parent is stored, it does nothing.
     */
    public void stopNestedScroll(int i) {
        ViewParent parent = getParent(i);
        if (parent != null) {
            View viewGroup = (ViewGroup) placeKey;
            if (parent instanceof NestedScrollingParent2) {
                ((NestedScrollingParent2) parent).onStopNestedScroll(viewGroup, i);
            } else if (i == 0) {
                try {
                    parent.onStopNestedScroll(viewGroup);
                } catch (AbstractMethodError e) {
                    Log.e("ViewParentCompat", "ViewParent " + parent + " does not implement interface method onStopNestedScroll", e);
                }
            }
            if (i == 0) {
                context = null;
            } else if (i == 1) {
                adList = null;
            }
        }
    }

    /**
     * Sets ready to mark that a failure was seen and reports the error to the ExchangeFinder. It
     * then updates the connection's state while holding the connection's lock.
     */
    public void trackFailure(IOException exception) {
        ready = true;
        ((ExchangeFinder) adList).trackFailure(exception);
        PooledConnection connection2 = ((StreamCodec) placeKey).getConnection();
        HttpCall okhttpCall = (HttpCall) context;
        synchronized (connection2) {
            if (exception instanceof StreamResetException) {
                // A refused stream is tolerated once per connection. From the second one on, the
                // connection takes no new exchanges and counts a route failure.
                if (((StreamResetException) exception).errorCode == ErrorCode.REFUSED_STREAM) {
                    connection2.refusedStreamCount++;
                    if (connection2.refusedStreamCount > 1) {
                        connection2.noNewExchanges = true;
                        connection2.routeFailureCount++;
                    }
                } else if (((StreamResetException) exception).errorCode != ErrorCode.CANCEL || !okhttpCall.canceled) {
                    connection2.noNewExchanges = true;
                    connection2.routeFailureCount++;
                }
            } else if ((connection2.http2Connection != null ? 1 : 0) == 0 || exception instanceof ConnectionShutdownException) {
                connection2.noNewExchanges = true;
                if (connection2.successCount == 0) {
                    PooledConnection.connectFailed(okhttpCall.client, connection2.route, exception);
                    connection2.routeFailureCount++;
                }
            }
        }
    }

    /**
     * Loads the config first when no placements exist. Each bean that is not available gets a
     * reload posted at 0, 2, 4 seconds and so on, counting only those beans. mainHandler must
     * already exist, since it is not checked for null here.
     */
    public void preloadAds(Context context) {
        ArrayList arrayList;
        arrayList = (ArrayList) adList;
        if (((HashMap) placeKey).isEmpty()) {
            try {
                loadAdConfig(context);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (arrayList.isEmpty()) {
            return;
        }
        int i = 0;
        for (int i2 = 0; i2 < arrayList.size(); i2++) {
            AdBean3 adMixBean = (AdBean3) arrayList.get(i2);
            if (!adMixBean.isAvailable()) {
                mainHandler.postDelayed(new DeferredTask(adMixBean, 5, context), i * 2000);
                i++;
            }
        }
    }

    /**
     * Loads the config if needed, then preloads unless "request_ad_at_startup_f" is stored as
     * false; when the key is absent, the preload runs.
     */
    public void onAppStart(Context context) {
        if (((HashMap) placeKey).size() == 0) {
            try {
                loadAdConfig(context);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        SharedPreferences spf = context.getSharedPreferences("damixgg_pref", 0);
        if (spf.contains("request_ad_at_startup_f") ? spf.getBoolean("request_ad_at_startup_f", true) : true) {
            Log.i("AdBean", "updateOnStart: ");
            preloadAds(context);
        }
    }

    /**
     * Does nothing and returns null when the check on the collector's adsUtil is true. Otherwise
     * it builds a SignalRecord from the stored signals, request and signal info, the device state
     * and the collector's timing stats. It then increments completed_requests, and failed_requests
     * too when ready is false, and inserts the record keyed by the stats start time. It always
     * returns null.
     */
    @Override
    public Object apply(Object obj) {
        SignalCollector collector = (SignalCollector) ((DefaultResult) context).value;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        if (!((zzg) collector.adsUtil).zzN()) {
            RequestInfo requestInfo = (RequestInfo) listener;
            SignalInfo signalInfo = (SignalInfo) placeKey;
            ArrayList signals = (ArrayList) adList;
            boolean z = ready;
            SparseArray sparseArray = SignalCollector.NETWORK_TYPES;
            BaseBuilder builder = SignalRecord.newBuilder();
            builder.copyOnWrite();
            SignalRecord.addAllSignals((SignalRecord) builder.instance, signals);
            Context appContext = collector.context;
            // Reads the global setting with a default of 0, so an absent setting counts as off;
            // wifi is read the same way below.
            TriState airplaneMode = Settings.Global.getInt(appContext.getContentResolver(), "airplane_mode_on", 0) != 0 ? TriState.ENUM_TRUE : TriState.ENUM_FALSE;
            builder.copyOnWrite();
            SignalRecord.setAirplaneMode((SignalRecord) builder.instance, airplaneMode);
            TelephonyManager telephonyManager = collector.telephonyManager;
            TriState cellularData = zzv.zzs().zzg(appContext, telephonyManager);
            builder.copyOnWrite();
            SignalRecord.setCellularData((SignalRecord) builder.instance, cellularData);
            SignalStats stats = collector.stats;
            long createdTime;
            synchronized (stats.createdLock) {
                createdTime = stats.createdTime;
            }
            builder.copyOnWrite();
            SignalRecord.setCreatedTime((SignalRecord) builder.instance, createdTime);
            long lastEventTime = stats.getLastEventTime();
            builder.copyOnWrite();
            SignalRecord.setLastEventTime((SignalRecord) builder.instance, lastEventTime);
            int batchSize = stats.getBatchSize();
            builder.copyOnWrite();
            SignalRecord.setBatchSize((SignalRecord) builder.instance, batchSize);
            builder.copyOnWrite();
            SignalRecord.setRequestInfo((SignalRecord) builder.instance, requestInfo);
            builder.copyOnWrite();
            SignalRecord.setSignalInfo((SignalRecord) builder.instance, signalInfo);
            TriState networkType = collector.networkType;
            builder.copyOnWrite();
            SignalRecord.setNetworkType((SignalRecord) builder.instance, networkType);
            TriState success = z ? TriState.ENUM_TRUE : TriState.ENUM_FALSE;
            builder.copyOnWrite();
            SignalRecord.setSuccess((SignalRecord) builder.instance, success);
            long startTime = stats.getStartTime();
            builder.copyOnWrite();
            SignalRecord.setStartTime((SignalRecord) builder.instance, startTime);
            zzv.zzD().getClass();
            long currentTimeMillis = System.currentTimeMillis();
            builder.copyOnWrite();
            SignalRecord.setTimestamp((SignalRecord) builder.instance, currentTimeMillis);
            TriState wifiEnabled = Settings.Global.getInt(appContext.getContentResolver(), "wifi_on", 0) != 0 ? TriState.ENUM_TRUE : TriState.ENUM_FALSE;
            builder.copyOnWrite();
            SignalRecord.setWifiEnabled((SignalRecord) builder.instance, wifiEnabled);
            byte[] bArr = ((SignalRecord) builder.build())
                    .toByteArray();
            // The counters are updated in the database passed in, so they commit or roll back with
            // the signal insert in the same transaction, if the caller opened one.
            sQLiteDatabase.execSQL("UPDATE offline_signal_statistics SET value = value+1 WHERE statistic_name = 'completed_requests'");
            if (!z) {
                sQLiteDatabase.execSQL(
                        "UPDATE offline_signal_statistics SET value = value+1 WHERE statistic_name = 'failed_requests'");
            }
            AdIdHelper.insertOfflineSignal(sQLiteDatabase, collector.stats.getStartTime(), bArr);
        }
        return null;
    }

    /**
     * Passes the stored load data to the given listener's onLoadError, with window index 0, the
     * stored period id, and ready as the canceled flag.
     */
    @Override
    public void accept(Object cls) {
        MediaSource.MediaPeriodId windowRange = (MediaSource.MediaPeriodId) ((ScaleHelper) context).periodId;
        LoadEventInfo loadDataSpec = (LoadEventInfo) adList;
        MediaLoadData info = (MediaLoadData) placeKey;
        IOException iOException = (IOException) listener;
        boolean z = ready;
        LoadEventListener listenerEventDispatcher = (LoadEventListener) cls;
        listenerEventDispatcher.onLoadError(0, windowRange, loadDataSpec, info, iOException, z);
    }

    /**
     * Leaves every field null or false; create fills in the fields it needs.
     */
    public EventLogger() {}
}
