/*
 * Forwards hidden and visible events to a platform SliceMetrics object built for a given context
 * and slice URI.
 */
package unnamed;

import android.app.slice.SliceMetrics;
import android.content.Context;
import android.net.Uri;

public final class SliceMetricsLogger extends BaseSliceMetrics {
    public final SliceMetrics metrics;

    public final void logHidden() {
        this.metrics.logHidden();
    }

    public final void logVisible() {
        this.metrics.logVisible();
    }

    public SliceMetricsLogger(Context context, Uri uri) {
        // Built once at construction and reused for every log call.
        this.metrics = SliceMetricsFactory.create(context, uri);
    }
}
