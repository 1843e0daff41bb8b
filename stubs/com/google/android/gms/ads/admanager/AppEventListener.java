// Stand-in for com.google.android.gms.ads.admanager.AppEventListener of the Google Mobile Ads SDK
// (play-services-ads), which no registry here serves. Ads never load in this build, so no app event
// ever comes.
package com.google.android.gms.ads.admanager;

/**
 * Told of the app events an ad sends: their name and data.
 */
public interface AppEventListener {
    void onAppEvent(String name, String data);
}
