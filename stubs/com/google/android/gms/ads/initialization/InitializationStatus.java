// Stand-in for the public Google Mobile Ads API (play-services-ads-api), which no registry here
// serves. Ads never load in this build: every load reports "no fill" and no ad is ever shown.
package com.google.android.gms.ads.initialization;

import java.util.Map;

/**
 * The state of each mediation adapter once the SDK has initialized.
 */
public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
