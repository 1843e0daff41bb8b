package unnamed;

import androidx.work.WorkRequest;
import androidx.work.impl.model.WorkSpec;

import java.util.Set;
import java.util.UUID;

/**
 * A one-time work request: its id, its work spec and its tags, as WorkRequest holds them.
 */
public final class WorkSpecRunnable extends WorkRequest {
    public WorkSpecRunnable(UUID uuid, WorkSpec workSpec, Set<String> set) {
        super(uuid, workSpec, set);
    }
}
