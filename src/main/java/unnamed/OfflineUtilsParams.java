/*
 * A value holding an activity, an ad overlay and two strings in final fields, compared and hashed
 * by all four. equals and hashCode use the same fields and treat two null overlays, names or uris
 * as matching, so equal objects get equal hashes. The activity is dereferenced without a null
 * check in equals, hashCode and toString, so it must be non-null.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.internal.overlay.zzm;

public final class OfflineUtilsParams extends OverlayParamsBase {
    public final Activity activity;
    public final zzm adOverlay;
    public final String name;
    public final String uri;

    public OfflineUtilsParams(Activity activity, zzm adOverlay, String str, String str2) {
        this.activity = activity;
        this.adOverlay = adOverlay;
        this.name = str;
        this.uri = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof OfflineUtilsParams) {
            OfflineUtilsParams offlineUtilsParams = (OfflineUtilsParams) obj;
            // Fields are compared in the order activity, overlay, name, uri, and the comparison
            // stops at the first mismatch.
            if (this.activity.equals(offlineUtilsParams.activity)) {
                zzm otherOverlay = offlineUtilsParams.adOverlay;
                zzm overlay = this.adOverlay;
                if (overlay == null ? otherOverlay == null : overlay.equals(otherOverlay)) {
                    String str2 = offlineUtilsParams.name;
                    String str3 = this.name;
                    if (str3 == null ? str2 == null : str3.equals(str2)) {
                        String str4 = offlineUtilsParams.uri;
                        String str5 = this.uri;
                        if (str5 == null ? str4 == null : str5.equals(str4)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i;
        // Each step multiplies the running value by 1000003 and XORs in the next field's hash,
        // with null fields adding 0. For example, an activity hash of 1 with the other three
        // fields null gives (1 ^ 1000003) = 1000002. The method then returns 1000002 times 1000003
        // cubed, wrapped to 32 bits.
        int hashCode = (this.activity.hashCode() ^ 1000003) * 1000003;
        zzm overlay = this.adOverlay;
        int i2 = 0;
        int hashCode2 = (overlay == null ? 0 : overlay.hashCode()) ^ hashCode;
        String str = this.name;
        if (str == null) {
            i = 0;
        } else {
            i = str.hashCode();
        }
        int i3 = (hashCode2 * 1000003) ^ i;
        String str2 = this.uri;
        if (str2 != null) {
            i2 = str2.hashCode();
        }
        return (i3 * 1000003) ^ i2;
    }

    @Override
    public final String toString() {
        // The last part, the uri and the closing brace, is passed to ProtoUtil.appendToString, and
        // its result is the returned text.
        String str = this.uri;
        StringBuilder sb = new StringBuilder();
        sb.append("OfflineUtilsParams{activity=");
        sb.append(this.activity.toString());
        sb.append(", adOverlay=");
        sb.append(this.adOverlay);
        sb.append("");
        sb.append(this.name);
        sb.append(", uri=");
        return ProtoUtil.appendToString(sb, str, "}");
    }
}
