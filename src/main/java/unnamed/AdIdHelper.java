package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * The Google advertising id that the store sends with its requests (votes, config). It is read
 * once per process on a worker thread, as Play services require, and kept in the default
 * preferences; until it is known, or where Play services give none, it is "".
 */
public final class AdIdHelper {
    /**
     * Stores one serialized offline signal record of the ads SDK with the time its collection
     * started (EventLogger's signal role, inside the SDK's database transaction).
     */
    public static void insertOfflineSignal(SQLiteDatabase db, long timestamp, byte[] data) {
        // The keys must match the column names of offline_signal_contents.
        ContentValues values = new ContentValues();
        values.put("timestamp", timestamp);
        values.put("serialized_proto_data", data);
        db.insert("offline_signal_contents", null, values);
    }

    public static final String PREF_GAID = "pref_gaid";
    public static volatile String advertisingId;
    public static volatile boolean requested;
    /** Follows the device's networks for the ads; set once the ad manager is made. */
    public static NetworkMonitor networkMonitor;

    private AdIdHelper() {
    }

    /** Starts reading the advertising id in the background, once per process. */
    public static void init(Context context) {
        // Set before the thread starts and never cleared: a failed read is not retried in this
        // process.
        if (requested) {
            return;
        }
        requested = true;
        final Context appContext = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // This call blocks, and Play services reject it on the main thread, hence the
                    // worker thread.
                    AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(appContext);
                    String id = info != null ? info.getId() : null;
                    // Only a real id is kept. An empty answer leaves any id stored by an earlier
                    // run in place.
                    if (!TextUtils.isEmpty(id)) {
                        advertisingId = id;
                        PreferenceManager.getDefaultSharedPreferences(appContext).edit().putString(PREF_GAID, id).apply();
                    }
                } catch (Throwable e) {
                    // No Play services (or the user limited ad tracking): the id stays unknown.
                }
            }
        }, "AdIdHelper").start();
    }

    /** The advertising id read so far, else the one kept from an earlier run, else "". */
    public static String getAdvertisingId(Context context) {
        String id = advertisingId;
        if (TextUtils.isEmpty(id)) {
            // Falls back to the id kept from an earlier run. When that is "" too, later calls read
            // the preferences again.
            id = PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_GAID, "");
            advertisingId = id;
        }
        return id;
    }

    /**
     * True when the device has a network that is up (the feedback screen sends only then); false
     * before the app's context is known.
     */
    public static boolean isNetworkAvailable() {
        // Null until the launcher's application has set its context.
        Context context = launcher.novel.launcher.app.LauncherApplication.appContext;
        if (context == null) {
            return false;
        }
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null when there is no default network.
        android.net.NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /** True while the ads' network monitor knows of a network that is up. */
    public static boolean isConnected() {
        return networkMonitor != null && networkMonitor.isConnected();
    }

    /**
     * Decodes a drawable resource sampled down by powers of two while it stays at least
     * reqWidth x reqHeight; null for id 0 or a resource that is no bitmap.
     */
    public static Bitmap decodeResource(Resources resources, int id, int reqWidth, int reqHeight) {
        // A resource id of 0 names no resource.
        if (id == 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the size; it decodes no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, id, options);
        int sampleSize = 1;
        // A size that could not be read leaves the sample at 1.
        if (options.outWidth > 0 && options.outHeight > 0) {
            // Example: 400x400 asked for at 100x100: 200 fits, so 2; 100 fits, so 4; 50 does not,
            // so stop. The result is decoded at 100x100.
            while (options.outWidth / (sampleSize * 2) >= reqWidth
                    && options.outHeight / (sampleSize * 2) >= reqHeight) {
                sampleSize *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeResource(resources, id, options);
    }

    /**
     * The icon shape a style names ("none", "circle", "squircle", "ios_roundsq", "teardrop",
     * "heart", "star", "hexagon", "shape1" ... "shape15" ...), or null for a name no shape has.
     */
    public static IconShape shapeFromName(String name) {
        // A switch on a null String would throw.
        if (name == null) {
            return null;
        }
        switch (name) {
            case "none": return IconShape.NONE;
            case "circle": return IconShape.CIRCLE;
            case "squircle": return IconShape.SQUIRCLE;
            case "ios_roundsq": return IconShape.IOS_SQUARE;
            case "round_square": return IconShape.ROUNDED_SQUARE;
            case "square": return IconShape.SQUARE;
            case "teardrop": return IconShape.TEARDROP;
            case "hexagon": return IconShape.ICON_SHAPE_HEXAGON;
            case "amber": return IconShape.ICON_SHAPE_AMBER;
            case "stamp": return IconShape.ICON_SHAPE_STAMP;
            case "octagon": return IconShape.ICON_SHAPE_OCTAGON;
            case "lemon": return IconShape.ICON_SHAPE_LEMON;
            case "hive": return IconShape.ICON_SHAPE_HIVE;
            case "round_pentagon": return IconShape.ICON_SHAPE_ROUND_PENTAGON;
            case "round_rectangle": return IconShape.ICON_SHAPE_ROUND_RECTANGLE;
            case "heart": return IconShape.ICON_SHAPE_HEART;
            case "star": return IconShape.ICON_SHAPE_STAR;
            case "shape1": return IconShape.ICON_SHAPE_1;
            case "shape2": return IconShape.ICON_SHAPE_2;
            case "shape3": return IconShape.ICON_SHAPE_3;
            case "shape4": return IconShape.ICON_SHAPE_4;
            case "shape5": return IconShape.ICON_SHAPE_5;
            case "shape6": return IconShape.ICON_SHAPE_6;
            case "shape7": return IconShape.ICON_SHAPE_7;
            case "shape8": return IconShape.ICON_SHAPE_8;
            case "shape9": return IconShape.ICON_SHAPE_9;
            case "shape10": return IconShape.ICON_SHAPE_10;
            case "shape11": return IconShape.ICON_SHAPE_11;
            case "shape12": return IconShape.ICON_SHAPE_12;
            case "shape13": return IconShape.ICON_SHAPE_13;
            case "shape14": return IconShape.ICON_SHAPE_14;
            case "shape15": return IconShape.ICON_SHAPE_15;
            default: return null;
        }
    }

    /**
     * The name {@link #shapeFromName} reads back for a shape, or "none" for a shape that has no
     * name there (a theme's own or a custom shape).
     */
    public static String getShapeKey(IconShape shape) {
        // "none" is left out of the list: NONE, a shape with no name here, and null all fall
        // through to "none" below.
        String[] names = {"circle", "squircle", "ios_roundsq", "round_square", "square", "teardrop",
                "hexagon", "amber", "stamp", "octagon", "lemon", "hive", "round_pentagon",
                "round_rectangle", "heart", "star", "shape1", "shape2", "shape3", "shape4", "shape5",
                "shape6", "shape7", "shape8", "shape9", "shape10", "shape11", "shape12", "shape13",
                "shape14", "shape15"};
        for (String name : names) {
            // shapeFromName never returns null for these names, so a null shape matches none of
            // them.
            if (shapeFromName(name) == shape) {
                return name;
            }
        }
        return "none";
    }
}
