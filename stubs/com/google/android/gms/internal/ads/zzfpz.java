// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, obfuscated name as the app
// calls it), which no registry here serves. Ads never load in this build.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The ad-shield service's reply; an empty one (status 0) stands for no reply.
 */
public final class zzfpz implements Parcelable {
    /** The reply's status. */
    public int m;

    public zzfpz() {
    }

    public static final Creator<zzfpz> CREATOR = new Creator<zzfpz>() {
        @Override
        public zzfpz createFromParcel(Parcel in) {
            zzfpz reply = new zzfpz();
            reply.m = in.readInt();
            return reply;
        }

        @Override
        public zzfpz[] newArray(int size) {
            return new zzfpz[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(m);
    }
}
