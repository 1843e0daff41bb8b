// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, obfuscated name as the app
// calls it), which no registry here serves. Ads never load in this build.
package com.google.android.gms.ads.internal.util;

/**
 * A signal that runs its listener when it is raised; the listener is set once with zzb.
 */
public final class zzby {
    private Runnable listener;
    private boolean raised;

    public synchronized void zzb(Runnable listener) {
        this.listener = listener;
        if (raised) {
            listener.run();
        }
    }

    /** Raises the signal. */
    public void zza() {
        Runnable current;
        synchronized (this) {
            raised = true;
            current = listener;
        }
        if (current != null) {
            current.run();
        }
    }
}
