/*
 * Declares an asynchronous call that sets foreground info for a context and id.
 */
package unnamed;

import android.content.Context;

import java.util.UUID;

public interface ForegroundInfoUpdater {
    ResultFuture setForegroundAsync(Context context, UUID uuid, ih0 foregroundInfo);
}
