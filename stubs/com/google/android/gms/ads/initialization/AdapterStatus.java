// Stand-in for the public Google Mobile Ads API (play-services-ads-api), which no registry here
// serves. Ads never load in this build: every load reports "no fill" and no ad is ever shown.
package com.google.android.gms.ads.initialization;

/**
 * The initialization state of one mediation adapter.
 */
public interface AdapterStatus {
}
