package launcher.novel.launcher.app.folder;

import android.content.ComponentName;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.MultiTypeParcelCreator;

/**
 * An app placed at a free position of a folder: the app's component and its position, -1 when it
 * has none yet. Parcelable, so a list of them can be passed between screens.
 */
public final class FreeStyleAppInfo implements Parcelable {
    public static final Parcelable.Creator<FreeStyleAppInfo> CREATOR = new MultiTypeParcelCreator(27);

    /**
     * -1 marks an app with no position yet, so readers must treat a negative position as unplaced.
     */
    public int position = -1;
    public ComponentName componentName;

    @Override
    public final int describeContents() {
        // Nothing here holds a file descriptor, so there are no content flags to report.
        return 0;
    }

    /**
     * Writes the position first, then the component; the creator reads them in that order.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        dest.writeParcelable(componentName, flags);
    }
}
