// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, obfuscated name as the app
// calls it), which no registry here serves. Ads never load in this build.
package com.google.android.gms.ads.internal.util;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.View;

/**
 * View and device checks of the SDK.
 */
public final class zzs {
    /** The handler of the main thread, where the SDK's views live. */
    public static final Handler zza = new Handler(Looper.getMainLooper());

    /** Whether the user is present: set on USER_PRESENT, cleared when the screen goes off. */
    public boolean e;

    public zzs() {
    }

    /** Whether a request's query is missing (null or empty), so that it cannot be answered. */
    public static boolean zzD(String query) {
        return TextUtils.isEmpty(query);
    }

    /**
     * Whether view can be seen: it is shown, the screen is on and the device is not locked.
     */
    public static boolean zzX(View view, Context context) {
        if (!view.isShown()) {
            return false;
        }
        PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (power != null && !power.isInteractive()) {
            return false;
        }
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguard == null || !keyguard.isKeyguardLocked();
    }
}
