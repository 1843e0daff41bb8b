// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, obfuscated name as the app
// calls it), which no registry here serves. Ads never load in this build; this is the error parcel.
package com.google.android.gms.ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The parcel form of an ad error: code (zza), message (zzb), domain (zzc) and cause (zzd).
 */
public final class zze implements Parcelable {
    public final int zza;
    public final String zzb;
    public final String zzc;
    public final zze zzd;

    public zze(int code, String message, String domain, zze cause) {
        this.zza = code;
        this.zzb = message;
        this.zzc = domain;
        this.zzd = cause;
    }

    public static final Creator<zze> CREATOR = new Creator<zze>() {
        @Override
        public zze createFromParcel(Parcel in) {
            int code = in.readInt();
            String message = in.readString();
            String domain = in.readString();
            zze cause = in.readInt() != 0 ? createFromParcel(in) : null;
            return new zze(code, message, domain, cause);
        }

        @Override
        public zze[] newArray(int size) {
            return new zze[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(zza);
        dest.writeString(zzb);
        dest.writeString(zzc);
        dest.writeInt(zzd != null ? 1 : 0);
        if (zzd != null) {
            zzd.writeToParcel(dest, flags);
        }
    }
}
