package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A posted step for one of several owners; kind says what the step does. Kind 23 is the daily
 * app set ID check: an ID unused for 13 months is dropped, so the next request makes a new one.
 */
public final class IndexedRunnable implements Runnable {
    /** 390 days, in milliseconds. */
    public static final long APP_SET_ID_LIFETIME_MS = 33696000000L;

    public final int kind;
    public final Object owner;

    public IndexedRunnable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 23: {
                Context context = (Context) ((Track) this.owner).firstValue;
                SharedPreferences preferences = Track.getAppSetIdPreferences(context);
                // -1 means no use was ever recorded, and such an ID is kept.
                long lastUsed = preferences.getLong("app_set_id_last_used_time", -1L);
                // With a last use at time T, the ID is dropped at any check later than T plus 390
                // days.
                if (lastUsed != -1L && System.currentTimeMillis() > lastUsed + APP_SET_ID_LIFETIME_MS) {
                    // The ID and its time go together. commit writes at once, so the next request
                    // finds no ID.
                    preferences.edit().remove("app_set_id").remove("app_set_id_last_used_time").commit();
                }
                return;
            }
            // Other kinds have no step here.
            default:
                return;
        }
    }
}
