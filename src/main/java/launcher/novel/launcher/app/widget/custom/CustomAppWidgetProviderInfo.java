package launcher.novel.launcher.app.widget.custom;

import android.os.Parcel;
import android.os.Parcelable;

import launcher.novel.launcher.app.LauncherAppWidgetProviderInfo;

import unnamed.MultiTypeParcelCreator;

/**
 * Provider info of one of the launcher's own widgets as it comes back from a parcel: the system
 * fields, then the flag, priority and spans the launcher adds.
 */
public class CustomAppWidgetProviderInfo extends LauncherAppWidgetProviderInfo implements Parcelable {

    public static final Parcelable.Creator<CustomAppWidgetProviderInfo> CREATOR = new MultiTypeParcelCreator(19);

    public CustomAppWidgetProviderInfo(Parcel parcel) {
        super(parcel);
        // Read in exactly the order writeToParcel writes, after the system fields; changing one
        // order without the other misreads every later field.
        isCustomWidget = parcel.readInt() != 0;
        priority = parcel.readInt();
        spanX = parcel.readInt();
        spanY = parcel.readInt();
        minSpanX = parcel.readInt();
        minSpanY = parcel.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // The flag travels as an int, and any nonzero value reads back as true.
        out.writeInt(isCustomWidget ? 1 : 0);
        out.writeInt(priority);
        out.writeInt(spanX);
        out.writeInt(spanY);
        out.writeInt(minSpanX);
        out.writeInt(minSpanY);
    }
}
