package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.UUID;

/**
 * A posted step for one of several owners; kind says what the step does. Kind 7 answers an app
 * set ID request: it reads the stored ID (making and storing a new one the first time), marks it
 * used now, and completes the task with it, or with the error when it cannot be stored.
 */
public final class ConnectedTask implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object value;

    public ConnectedTask(Object owner, int kind, Object value) {
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 7: {
                Context context = (Context) ((Track) this.owner).firstValue;
                TaskCompletionSource completionSource = (TaskCompletionSource) this.value;
                SharedPreferences preferences = Track.getAppSetIdPreferences(context);
                // Null means no ID has been stored yet.
                String id = preferences.getString("app_set_id", null);
                try {
                    if (id == null) {
                        id = UUID.randomUUID().toString();
                        // commit is synchronous and reports failure as false; apply would give no
                        // result to check.
                        if (!preferences.edit().putString("app_set_id", id).commit()) {
                            throw new AppSetIdException("Failed to store the app set ID.");
                        }
                    }
                    // Reached for a fresh and an old ID alike, so each request counts as use.
                    Track.updateLastUsedTime(context);
                    completionSource.setResult(id);
                } catch (AppSetIdException e) {
                    // The task fails instead of throwing, so the caller learns of it through the
                    // task.
                    completionSource.setException(e);
                }
                return;
            }
            default:
                return;
        }
    }
}
