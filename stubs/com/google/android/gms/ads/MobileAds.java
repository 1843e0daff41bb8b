// Stand-in for the public Google Mobile Ads API (play-services-ads-api), which no registry here
// serves. Ads never load in this build: every load reports "no fill" and no ad is ever shown.
package com.google.android.gms.ads;

import android.app.UiModeManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.internal.zzv;

import java.util.Collections;
import java.util.Map;

import unnamed.DeviceServices;

/**
 * Starts the SDK. Here initialization ends at once, on the main thread, with the SDK itself not
 * ready and no mediation adapters.
 */
public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        zzv.zzb().a(context);
        DeviceServices.uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        AdapterStatus sdk = new AdapterStatus() {
            @Override
            public String toString() {
                return "not ready: ads are not part of this build";
            }
        };
        Map<String, AdapterStatus> statuses = Collections.singletonMap(MobileAds.class.getName(), sdk);
        InitializationStatus status = () -> statuses;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
        }
    }
}
