package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;
import androidx.preference.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * App-wide static helpers: typed access to the default shared preferences (the file the settings
 * screens and the launcher both read), small file and JSON helpers, and a few system checks.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** The default shared preferences of the app, which hold the launcher's UI settings. */
    public static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The default comes before the key here, unlike the other getters.
     */
    public static int getInt(Context context, int defaultValue, String key) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static float getFloat(Context context, String key, float defaultValue) {
        return prefs(context).getFloat(key, defaultValue);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    /**
     * The value comes before the key here, unlike the other setters.
     */
    public static void putInt(Context context, int value, String key) {
        // apply writes to disk in the background. A read right after already sees the new value in
        // memory.
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void putFloat(Context context, String key, float value) {
        prefs(context).edit().putFloat(key, value).apply();
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * Desktop padding in pixels as {horizontal, top}. "pref_desktop_padding" holds the two level
     * indexes as "X x Y" (one digit each, as the grid settings screen writes it); each level adds
     * 8dp.
     */
    public static int[] getDesktopPadding(Context context) {
        String padding = getString(context, "pref_desktop_padding", "0 x 0");
        int levelX = 0;
        int levelY = 0;
        if (!TextUtils.isEmpty(padding)) {
            // Only the first and last characters are read, so "2 x 3" gives levels 2 and 3. A
            // non-digit gives -1, which the max below turns into 0.
            levelX = Character.digit(padding.charAt(0), 10);
            levelY = Character.digit(padding.charAt(padding.length() - 1), 10);
        }
        // For example, at density 3 one level is 24 px, so level 2 gives 48 px.
        float step = 8f * context.getResources().getDisplayMetrics().density;
        // The cast truncates: at density 1.5 one level is exactly 12 px, and a fraction would be
        // dropped.
        return new int[]{(int) (Math.max(levelX, 0) * step), (int) (Math.max(levelY, 0) * step)};
    }

    /** A stable id of this device for this app (the secure ANDROID_ID), or "" if it is not set. */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // An unset id becomes "", so callers never get null.
        return id == null ? "" : id;
    }

    /**
     * Writes feedback records as a JSON array; {@link #parseRecords} reads the same form back. Each
     * record keeps its kind ("id": 0 sent by the user, 1 a reply), text ("title"), shown time
     * ("path"), "timestamp" and read flag ("selected").
     */
    public static JSONArray toJsonArray(List messages) {
        JSONArray array = new JSONArray();
        if (messages == null) {
            return array;
        }
        for (Object item : messages) {
            // Every element must be a RecordInfo, or the cast throws ClassCastException.
            RecordInfo record = (RecordInfo) item;
            JSONObject object = new JSONObject();
            try {
                object.put("id", record.id);
                object.put("title", record.title);
                object.put("path", record.path);
                object.put("timestamp", record.timestamp);
                object.put("selected", record.selected);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            array.put(object);
        }
        return array;
    }

    /** Parses a JSON array of feedback records (see {@link #toJsonArray}); bad input gives none. */
    public static List<RecordInfo> parseRecords(String json) {
        List<RecordInfo> records = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return records;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                // Entries that are not objects are skipped.
                JSONObject object = array.optJSONObject(i);
                if (object == null) {
                    continue;
                }
                RecordInfo record = new RecordInfo();
                // A record without an id reads as 1, a reply.
                record.id = object.optInt("id", 1);
                record.title = object.optString("title", "");
                record.path = object.optString("path", "");
                record.timestamp = object.optLong("timestamp", 0L);
                record.selected = object.optBoolean("selected", false);
                records.add(record);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return records;
    }

    /** Reads a whole UTF-8 text file; a missing or unreadable file gives "". */
    public static String readText(String path) {
        File file = new File(path);
        // A missing path or a folder gives "".
        if (!file.isFile()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // The bytes are decoded once at the end, so a multibyte character split across two
            // reads still decodes whole.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /** Writes text to a file as UTF-8, creating its folder if needed. */
    public static void writeString(String path, String text) {
        File file = new File(path);
        File parent = file.getParentFile();
        // The result of mkdirs is not checked. A folder that could not be made shows up as the
        // IOException caught below.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // Any existing content is replaced. Errors are only logged, so the caller cannot tell
        // whether the write happened.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Opens the store page of a package: the market app when there is one, else the web page. */
    public static void openAppStore(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // NEW_TASK lets a context that is not an activity start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent web = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(web);
            } catch (ActivityNotFoundException ignored) {
                // No store and no browser: nothing can show the page.
            }
        }
    }

    /** True when this app's notification listener is enabled in the system settings. */
    public static boolean isNotificationListenerEnabled(Context context) {
        // Matches by package name, so any enabled listener of this app counts.
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    /**
     * A long system property within [min, max], or the default when it is not set. A value that is
     * not a number or lies outside the range is an error.
     */
    public static long systemProp(String name, long defaultValue, long min, long max) {
        String value;
        try {
            // A read the security manager forbids counts as unset.
            value = System.getProperty(name);
        } catch (SecurityException e) {
            value = null;
        }
        if (value == null) {
            return defaultValue;
        }
        long parsed;
        try {
            parsed = Long.parseLong(value);
        } catch (NumberFormatException e) {
            // A bad value throws instead of falling back to the default; for example "abc" fails
            // here.
            throw new IllegalStateException("System property '" + name + "' has unrecognized value '" + value + "'");
        }
        if (parsed < min || parsed > max) {
            // The bounds are inclusive: with min 1 and max 10, both 1 and 10 pass and 0 throws.
            throw new IllegalStateException("System property '" + name + "' should be in range " + min + ".." + max + ", but is '" + parsed + "'");
        }
        return parsed;
    }

    /**
     * The value of a future that has completed, waiting through interrupts. It fails when the
     * future is not done yet.
     */
    public static Object getDone(Future future) throws ExecutionException {
        // Checked first, so get below never blocks.
        if (!future.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + future);
        }
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    // An interrupt is remembered and the get retried until it returns or throws
                    // ExecutionException.
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                // Restores the interrupt the loop swallowed, so the caller still sees it.
                Thread.currentThread().interrupt();
            }
        }
    }
}
