package unnamed;

import androidx.work.impl.model.WorkSpec;

import java.util.Set;
import java.util.UUID;

/**
 * Only passes its arguments on to WorkRequestBase.
 */
public final class WorkSpecRunnable extends WorkRequestBase {
    public WorkSpecRunnable(UUID uuid, WorkSpec workSpec, Set<String> set) {
        super(uuid, workSpec, set);
    }
}
