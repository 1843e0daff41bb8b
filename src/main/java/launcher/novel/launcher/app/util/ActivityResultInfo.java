package launcher.novel.launcher.app.util;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.MultiTypeParcelCreator;

/**
 * The result of an activity started by the launcher, kept across a restart of the launcher
 * until it can be handled.
 */
public class ActivityResultInfo implements Parcelable {

    /**
     * Parcel finds the creator through this public static field named CREATOR.
     */
    public static final Parcelable.Creator<ActivityResultInfo> CREATOR = new MultiTypeParcelCreator(2);

    public final int requestCode;
    public final int resultCode;
    public final Intent data;

    public ActivityResultInfo(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    /**
     * Reads what writeToParcel writes: the two codes, then a flag and the intent when present.
     */
    public ActivityResultInfo(Parcel parcel) {
        this.requestCode = parcel.readInt();
        this.resultCode = parcel.readInt();
        // A flag int precedes the intent, so a null intent takes one int and is read back as null.
        this.data = parcel.readInt() != 0 ? Intent.CREATOR.createFromParcel(parcel) : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor exactly: request code, result code, flag,
        // intent.
        dest.writeInt(requestCode);
        dest.writeInt(resultCode);
        if (data != null) {
            dest.writeInt(1);
            data.writeToParcel(dest, flags);
        } else {
            dest.writeInt(0);
        }
    }
}
