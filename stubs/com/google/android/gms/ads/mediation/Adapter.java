// Stand-in for the public Google Mobile Ads API (play-services-ads-api), which no registry here
// serves. Ads never load in this build: nothing calls these callbacks but the app's own code.
package com.google.android.gms.ads.mediation;

/**
 * The base of a mediation adapter for one ad network.
 */
public abstract class Adapter {
}
