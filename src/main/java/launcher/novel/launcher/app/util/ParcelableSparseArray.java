package launcher.novel.launcher.app.util;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import unnamed.ParcelCreator;

/**
 * A SparseArray of Parcelables that can itself be put into a Parcel, for saving view state.
 */
public class ParcelableSparseArray extends SparseArray<Parcelable> implements Parcelable {

    public static final Parcelable.Creator<ParcelableSparseArray> CREATOR = new ParcelCreator(8);

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the size, then each key followed by its value; ParcelCreator kind 8 reads it back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // An empty array writes only the count 0. Each value is written with its class, so values
        // of different types can share one array.
        final int count = size();
        dest.writeInt(count);
        for (int i = 0; i < count; i++) {
            dest.writeInt(keyAt(i));
            dest.writeParcelable(valueAt(i), 0);
        }
    }
}
