package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import launcher.novel.launcher.app.v2.R;

/**
 * Picks the dialog theme that matches the launcher's night mode; also writes optional parcelables
 * and lists enum constants.
 */
public final class ThemeUtils {

    private ThemeUtils() {
    }

    /** The dark alert dialog theme in night mode, else the light one. */
    public static int getDialogTheme(Context context) {
        // Returns a style resource id, to be passed wherever a dialog theme is expected.
        return ContextUtils.isBlackTheme(context)
                ? R.style.Theme_MaterialComponents_Dialog_Alert
                : R.style.Theme_MaterialComponents_Light_Dialog_Alert;
    }

    /** Writes a flag and, when the value is not null, the value itself, as AIDL stubs do. */
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value != null) {
            // The reader must read this int first and read the value only when it is 1. Flags 0
            // asks for no special handling of the written value.
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
    }

    /** The constants of an enum as a list. */
    public static <E extends Enum<E>> EnumEntries<E> createEntries(E[] values) {
        // Wraps the given array as a list of the enum's constants.
        return EnumEntriesKt.enumEntries(values);
    }
}
