package unnamed;

import android.content.SharedPreferences;

import com.example.feedback_client.GetFeedBackService;
import com.example.feedback_client.MainActivity;

import java.util.List;

import org.json.JSONArray;

/**
 * Stores the feedback conversation. Kind 1 (target: the feedback screen) saves the screen's
 * messages as it stops. Kind 0 (target: the reply service's handler) adds the replies the service
 * fetched to the stored conversation, keeps the time of the newest for the next request, and
 * stops the service.
 */
public final class SaveRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SaveRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        if (this.kind == 1) {
            MainActivity activity = (MainActivity) this.target;
            // With no cached messages an empty array is stored, which replaces anything saved
            // earlier.
            JSONArray messages = activity.cachedMessages != null ? activity.cachedMessages : new JSONArray();
            // commit writes synchronously on the calling thread, and its result is ignored.
            activity.cacheEditor.putString(MessageLoader.KEY_MESSAGES, messages.toString()).commit();
            return;
        }
        GetFeedBackService service = (GetFeedBackService) ((MultiTypeHandler) this.target).target;
        SharedPreferences prefs = service.getSharedPreferences("cache", 0);
        List<RecordInfo> stored = FileUtils.parseRecords(prefs.getString(MessageLoader.KEY_MESSAGES, ""));
        List<RecordInfo> replies = FileUtils.parseRecords(service.reply);
        // Replies go first, as the screen shows the newest at the top.
        stored.addAll(0, replies);
        // The saved time only moves forward: replies older than it leave it unchanged.
        long latest = prefs.getLong("time", 0L);
        for (RecordInfo record : replies) {
            // Example: a saved time of 100 with reply timestamps 90 and 120 stores 120.
            latest = Math.max(latest, record.timestamp);
        }
        prefs.edit().putString(MessageLoader.KEY_MESSAGES, FileUtils.toJsonArray(stored).toString()).putLong("time", latest).commit();
        service.stopSelf();
    }
}
