// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, obfuscated name as the app
// calls it), which no registry here serves. Ads never load in this build.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A request to the ad-shield service: two format versions, the protocol version, the session and
 * the request tag.
 */
public final class zzfpx implements Parcelable {
    public final int version;
    public final int format;
    public final int protocolVersion;
    public final String sessionId;
    public final String requestTag;

    public zzfpx(int version, int format, int protocolVersion, String sessionId, String requestTag) {
        this.version = version;
        this.format = format;
        this.protocolVersion = protocolVersion;
        this.sessionId = sessionId;
        this.requestTag = requestTag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(version);
        dest.writeInt(format);
        dest.writeInt(protocolVersion);
        dest.writeString(sessionId);
        dest.writeString(requestTag);
    }
}
