/*
 * When run, passes the listener an initialization result that DynamicLoaderFactory builds from the
 * stored error.
 */
package unnamed;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;

public final class InitCallbackRunnable implements Runnable {
	public final AudienceNetworkAds.InitListener listener;

	public final Throwable error;

	public InitCallbackRunnable(final AudienceNetworkAds.InitListener listener, final Throwable error) {
		this.listener = listener;
		this.error = error;
	}

	@Override
	public final void run() {
		this.listener.onInitialized(DynamicLoaderFactory.createErrorInitResult(this.error));
	}
}
