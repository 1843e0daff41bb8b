// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, obfuscated name as the app
// calls it), which no registry here serves. Ads never load in this build; this is the SDK's
// registry of broadcast receivers that share one system registration.
package com.google.android.gms.ads.internal.util;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The receivers registered through the SDK, each with the filter it was registered with.
 */
public final class zzci {
    public final Map b = new WeakHashMap();
}
