// Stand-in for an interface of the Google Mobile Ads SDK (play-services-ads, obfuscated name as
// the app calls it), which no registry here serves. Ads never load in this build.
package com.google.android.gms.ads.internal;

/**
 * Told when the ad's host pauses (zzdg) and resumes (zzdh), so that timed ad work can stop and
 * go on.
 */
public interface zzn {
    void zzdg();

    void zzdh();
}
