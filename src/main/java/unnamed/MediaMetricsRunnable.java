/*
 * Sets up media metrics when run: it creates a collector for the context, registers it as an
 * analytics listener only if attachMetrics is set, then hands its session id to the consumer.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

public final class MediaMetricsRunnable implements Runnable {
	public final Context context;
	public final boolean attachMetrics;
	public final Flags metricsListener;
	public final LogSessionWrapper consumer;

	public MediaMetricsRunnable(Context context, boolean attachMetrics, Flags listener, LogSessionWrapper consumer) {
		this.context = context;
		this.attachMetrics = attachMetrics;
		this.metricsListener = listener;
		this.consumer = consumer;
	}

	@Override
	public final void run() {
		MediaMetricsCollector collector = MediaMetricsCollector.create(this.context);
		// Without a collector only a warning is logged, so the consumer never receives a session
		// id.
		if (collector == null) {
			Log.w("ExoPlayerImpl", "MediaMetricsService unavailable.");
			return;
		}
		if (this.attachMetrics) {
			this.metricsListener.addAnalyticsListener(collector);
		}
		this.consumer.setLogSessionId(collector.getSessionId());
	}
}
