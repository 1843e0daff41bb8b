/*
 * Connects a compat media browser service to the platform: onCreate builds a platform service
 * around this object and the compat service, stores it in the inherited field m, and starts it.
 */
package unnamed;

import android.service.media.MediaBrowserService;

import androidx.media.MediaBrowserServiceCompat;

public class MediaBrowserServiceImpl extends NotificationBuilderState {
    public final MediaBrowserServiceCompat service;

    public MediaBrowserServiceImpl(MediaBrowserServiceCompat mediaBrowserServiceCompat) {
        super(mediaBrowserServiceCompat);
        this.service = mediaBrowserServiceCompat;
    }

    @Override
    public void onCreate() {
        MediaBrowserService platformService = new PlatformBrowserService(this, this.service);
        this.m = platformService;
        platformService.onCreate();
    }
}
