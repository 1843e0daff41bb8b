// Stand-in for com.google.android.gms.ads.internal.zzv of the Google Mobile Ads SDK
// (play-services-ads, obfuscated name as the app calls it), which no registry here serves: the
// SDK's registry of shared services. Ads never load in this build; only the services the app's
// code asks for are here.
package com.google.android.gms.ads.internal;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.android.gms.ads.internal.overlay.zzn;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import unnamed.AdInternalService;
import unnamed.TriState;

/**
 * The ads SDK's shared services.
 */
public final class zzv {
    private static final ExceptionReporter exceptionReporter = new ExceptionReporter();
    private static final zzs util = new zzs();
    private static final DeviceInfo deviceInfo = new DeviceInfo();
    private static final ContextHolder contextHolder = new ContextHolder();
    private static final zzn overlayLauncher = new zzn();
    private static final AdInternalService internalService = new AdInternalService();

    private zzv() {
    }

    /** The clock the SDK measures time with. */
    public static Clock zzD() {
        return DefaultClock.getInstance();
    }

    /** The context the SDK was started with. */
    public static ContextHolder zzb() {
        return contextHolder;
    }

    /** Opens the SDK's ad overlays. */
    public static zzn zzj() {
        return overlayLauncher;
    }

    /** The SDK's bridge to the app's measurement. */
    public static AdInternalService zzo() {
        return internalService;
    }

    /** The SDK's view and device checks. */
    public static zzs zzr() {
        return util;
    }

    /** Facts about the device the SDK reports. */
    public static DeviceInfo zzs() {
        return deviceInfo;
    }

    /** Where the SDK reports exceptions it caught. */
    public static ExceptionReporter zzp() {
        return exceptionReporter;
    }

    /**
     * Takes exceptions that the SDK caught and goes on from. Nothing is sent anywhere: each is
     * written to the log with the place it was caught.
     */
    public static final class ExceptionReporter {
        /** Reports an exception (sampled in the SDK). */
        public final void h(String where, Throwable error) {
            Log.w("Ads", where, error);
        }

        /** Reports an exception (always, in the SDK). */
        public final void i(String where, Throwable error) {
            Log.w("Ads", where, error);
        }
    }

    /**
     * Facts about the device.
     */
    public static final class DeviceInfo {
        /** Whether mobile data is turned on; unknown when the device has no telephony. */
        public final TriState zzg(Context context, TelephonyManager telephonyManager) {
            if (telephonyManager == null) {
                return TriState.ENUM_UNKNOWN;
            }
            return Settings.Global.getInt(context.getContentResolver(), "mobile_data", 1) != 0 ? TriState.ENUM_TRUE : TriState.ENUM_FALSE;
        }
    }

    /**
     * Holds the application context once the SDK has been started (MobileAds.initialize); null
     * before.
     */
    public static final class ContextHolder {
        private volatile Context context;

        public final void a(Context context) {
            this.context = context.getApplicationContext();
        }

        public final Context b() {
            return context;
        }
    }
}
