// Stand-in for the parcel helpers of Google Play services (play-services-basement internal, renamed
// in this code; their real class is not public), used by Google Mobile Ads roles of the app's code.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes and reads a nullable parcelable: a 0 or 1 marker, then the object.
 */
public final class ParcelUtils {
    private ParcelUtils() {
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        value.writeToParcel(parcel, 0);
    }

    public static Parcelable readParcelable(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(parcel);
    }
}
