package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.tortadex.wallpaper.WallpaperItem;
import com.welrovan.theme.store.config.StoreServer;

import java.io.File;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the live wallpaper catalog from the store's resource server, keeps a copy in the app's
 * files, and hands the wallpapers and categories it lists to its listener. Without a network the
 * last copy is used.
 */
public class WallpaperJsonTask extends AsyncTask<Void, Void, Boolean> {
    /** Where the catalog is published (a placeholder host that the store's server setting replaces). */
    public static final String CATALOG_URL = "https://resources.example/live_wallpaper/live_wallpaper_cfg.json";
    /** Types of wallpaper this version can show; others ask for a newer version. */
    public static final int[] SUPPORTED_TYPES = {0, 1, 2, 3, 4, 5, 7};

    /** Told on the main thread once the catalog is loaded. */
    public interface OnLoadedListener {
        /**
         * Receives the task's own lists even when parsing failed; they may then be empty or partly
         * filled.
         */
        void onLoaded(ArrayList wallpapers, ArrayList categories);
    }

    public final Context context;
    /**
     * Set it before execute; without one the result is dropped.
     */
    public OnLoadedListener callback;
    public final ArrayList wallpapers = new ArrayList();
    public final ArrayList categories = new ArrayList();

    public WallpaperJsonTask(Context context) {
        // The application context, since the task may outlive the screen that started it.
        this.context = context.getApplicationContext();
    }

    public static File getCacheFile(Context context) {
        File dir = new File(context.getFilesDir(), "live_wallpaper");
        if (!dir.exists()) {
            // Creates the folder on first use so the copy can be written there.
            dir.mkdirs();
        }
        return new File(dir, "live_wallpaper_cfg.json");
    }

    /** The last catalog fetched, or an empty catalog. */
    public static String loadJson(Context context) {
        File file = getCacheFile(context);
        if (file.exists()) {
            String text = FileUtils.readText(file.getAbsolutePath());
            // An empty stored copy counts as none.
            if (!TextUtils.isEmpty(text)) {
                return text;
            }
        }
        // An empty catalog parses to no wallpapers and no categories instead of failing.
        return "{\"wallpapers\":[]}";
    }

    public static boolean isSupported(int type) {
        for (int supported : SUPPORTED_TYPES) {
            if (supported == type) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the catalog's wallpapers into loaded; wallpapers of a type this version cannot show go
     * to pending. The prime flag is read from each entry.
     */
    public static void parseJson(JSONObject json, ArrayList loaded, ArrayList pending) throws JSONException {
        // A catalog without a wallpapers array adds nothing.
        if (!json.has("wallpapers")) {
            return;
        }
        // The raw array is read again for the prime flag, matched by index. parsed must not be
        // longer than raw, or getJSONObject throws.
        ArrayList parsed = LiveEffectUtils.parseWallpapers(json.toString());
        JSONArray raw = json.getJSONArray("wallpapers");
        for (int i = 0; i < parsed.size(); i++) {
            WallpaperItem item = (WallpaperItem) parsed.get(i);
            item.prime = raw.getJSONObject(i).optBoolean("prime", false);
            if (isSupported(item.type)) {
                loaded.add(item);
            } else if (pending != null) {
                pending.add(item);
            }
        }
    }

    /** Reads the catalog's categories: key, title, Chinese title and the wallpapers of each. */
    public static void parseCategories(JSONObject json, ArrayList wallpapers, ArrayList categories) {
        JSONArray array = json.optJSONArray("categories");
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            if (object == null) {
                continue;
            }
            WallpaperCategory category = new WallpaperCategory();
            // optString gives "" for a missing key, which then matches wallpapers whose category
            // is "".
            category.key = object.optString("key");
            category.title = object.optString("title", category.key);
            category.titleCn = object.optString("title_cn", "");
            // Holds the image URL string here, or "" when it is absent.
            category.categoryData = object.optString("image_url", "");
            category.wallpapers = new ArrayList();
            // Matches by exact, case-sensitive key. Each wallpaper lands in at most one category,
            // and every category scans the whole list.
            for (Object o : wallpapers) {
                WallpaperItem item = (WallpaperItem) o;
                if (TextUtils.equals(category.key, item.category)) {
                    category.wallpapers.add(item);
                }
            }
            // Categories that matched no wallpapers are kept too.
            categories.add(category);
        }
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        String json = null;
        try {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder().url(StoreServer.resolve(context, CATALOG_URL)).build();
            try (Response response = client.newCall(request).execute()) {
                // Only a successful response with a body replaces the stored copy. The body is
                // written before any parse.
                if (response.isSuccessful() && response.body() != null) {
                    json = response.body().string();
                    FileUtils.writeString(getCacheFile(context).getAbsolutePath(), json);
                }
            }
        } catch (Exception e) {
            // A failure before the body is read falls back to the stored copy. A failed write
            // still keeps the fresh body.
            Log.w("WallpaperJsonTask", "catalog not fetched: " + e);
        }
        if (json == null) {
            json = loadJson(context);
        }
        try {
            JSONObject object = new JSONObject(json);
            // Only supported wallpapers are kept, and categories are built from them, so
            // unsupported ones appear in no category.
            parseJson(object, wallpapers, null);
            parseCategories(object, wallpapers, categories);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            // A catalog that does not parse gives false, but the listener is still called.
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean loaded) {
        if (callback != null) {
            callback.onLoaded(wallpapers, categories);
        }
    }
}
