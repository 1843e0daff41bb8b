package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The recommended apps of the house ad: items holds those last read (BackgroundTask task 3 reads
 * them from recommend_data.json in the data directory's da_cache folder).
 */
public final class RecommendStore {
    public static final ArrayList items = new ArrayList();

    private RecommendStore() {
    }

    /** Turns a response (a JSON array of apps) into the stored form: {"recommend_data": [...]}. */
    public static String prepare(Context context, String response) throws JSONException {
        JSONObject data = new JSONObject();
        // Throws JSONException when the response is not a JSON array, before anything is written.
        data.put("recommend_data", new JSONArray(response));
        return data.toString();
    }

    /** Writes the prepared data where task 3 reads it. */
    public static void save(Context context, String prepared) throws IOException {
        String dataDir = ActionBarHelper.getDataDir(context);
        // With no data directory, nothing is written and no error is raised.
        if (TextUtils.isEmpty(dataDir)) {
            return;
        }
        File dir = new File(dataDir, "da_cache");
        // If the folder cannot be made, the file is not written.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        // FileWriter replaces any earlier file, and the try closes it even when the write fails.
        try (Writer writer = new FileWriter(new File(dir, "recommend_data.json"))) {
            writer.write(prepared);
        }
    }
}
