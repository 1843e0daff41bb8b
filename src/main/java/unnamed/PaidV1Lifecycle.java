/*
 * Provides a lazily created single instance of a LifecycleBase configured with fixed id and
 * timestamp field names and a log tag. getInstance, findRecord and reset all hold the
 * PaidV1Lifecycle class lock, so these calls never overlap.
 */
package unnamed;

import android.content.Context;

public final class PaidV1Lifecycle extends LifecycleBase {
    public static PaidV1Lifecycle sInstance;

    public static final PaidV1Lifecycle getInstance(Context context) {
        PaidV1Lifecycle paidV1Lifecycle;
        synchronized (PaidV1Lifecycle.class) {
            if (sInstance == null) {
                // Only the first caller's context is used. Later calls get the stored instance and
                // ignore their own context.
                sInstance = new PaidV1Lifecycle(context, "paidv1_id", "paidv1_creation_time", "PaidV1LifecycleImpl");
            }
            paidV1Lifecycle = sInstance;
        }
        return paidV1Lifecycle;
    }

    public PaidV1Lifecycle(Context context, String idField, String creationTimestampField, String logTag) {
        super(context, idField, creationTimestampField, logTag);
    }

    public final LifecycleRecord findRecord(long firstActiveAtMs, boolean shouldCreateIfNonexistent) {
        LifecycleRecord lifecycleRecord;
        synchronized (PaidV1Lifecycle.class) {
            // The first two arguments are always null here. Only the time and the create flag come
            // from the caller.
            lifecycleRecord = getOrCreateRecord(null, null, firstActiveAtMs, shouldCreateIfNonexistent);
        }
        return lifecycleRecord;
    }

    public final void reset() {
        synchronized (PaidV1Lifecycle.class) {
            clearRecord(false);
        }
    }
}
