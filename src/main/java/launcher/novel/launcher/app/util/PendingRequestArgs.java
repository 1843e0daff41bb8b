package launcher.novel.launcher.app.util;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import launcher.novel.launcher.app.widget.WidgetAddFlowHandler;

import unnamed.ItemInfo;
import unnamed.ParcelCreator;

/**
 * A request the launcher sent to another activity (a widget bind or configure, or an intent) and
 * the item it is for, kept until the result comes back, also across a restart of the launcher.
 */
public class PendingRequestArgs implements Parcelable {

    public static final Parcelable.Creator<PendingRequestArgs> CREATOR = new ParcelCreator(12);

    /**
     * The type decides how object is read back and which getters answer. Any type other than an
     * intent reads its object as a widget handler.
     */
    private static final int TYPE_NONE = 0;
    private static final int TYPE_INTENT = 1;
    private static final int TYPE_APP_WIDGET = 2;

    /** The widget id for a widget request, the request code for an intent. */
    public final int arg1;
    public final int objectType;
    public final Parcelable object;

    /** Where the requested item goes: container, screen and cell. */
    public long container = -1;
    /**
     * Until setItem is called the position is -1 and the span is 1 by 1.
     */
    public long screenId = -1;
    public int cellX = -1;
    public int cellY = -1;
    public int spanX = 1;
    public int spanY = 1;
    public int itemType;

    public PendingRequestArgs(int arg1, int objectType, Parcelable object) {
        this.arg1 = arg1;
        this.objectType = objectType;
        this.object = object;
    }

    /**
     * The fields are read in exactly the order writeToParcel writes them; a change must be made to
     * both.
     */
    public PendingRequestArgs(Parcel parcel) {
        this.container = parcel.readLong();
        this.screenId = parcel.readLong();
        this.cellX = parcel.readInt();
        this.cellY = parcel.readInt();
        this.spanX = parcel.readInt();
        this.spanY = parcel.readInt();
        this.itemType = parcel.readInt();
        this.arg1 = parcel.readInt();
        this.objectType = parcel.readInt();
        if (parcel.readInt() != 0) {
            this.object = objectType == TYPE_INTENT
                    ? Intent.CREATOR.createFromParcel(parcel)
                    : new WidgetAddFlowHandler(parcel);
        } else {
            this.object = null;
        }
    }

    /**
     * Takes the position of the item the request is for.
     */
    public void setItem(ItemInfo info) {
        this.container = info.container;
        this.screenId = info.screenId;
        this.cellX = info.cellX;
        this.cellY = info.cellY;
        this.spanX = info.spanX;
        this.spanY = info.spanY;
        this.itemType = info.itemType;
    }

    public WidgetAddFlowHandler getWidgetHandler() {
        // Each getter answers only for its own type and otherwise returns null or 0.
        return objectType == TYPE_APP_WIDGET ? (WidgetAddFlowHandler) object : null;
    }

    public int getWidgetId() {
        return objectType == TYPE_APP_WIDGET ? arg1 : 0;
    }

    public Intent getPendingIntent() {
        return objectType == TYPE_INTENT ? (Intent) object : null;
    }

    public int getRequestCode() {
        return objectType == TYPE_INTENT ? arg1 : 0;
    }

    /**
     * The request code goes into arg1. The item's position is copied now, and later changes to the
     * item are not picked up.
     */
    public static PendingRequestArgs forIntent(int requestCode, Intent intent, ItemInfo info) {
        PendingRequestArgs args = new PendingRequestArgs(requestCode, TYPE_INTENT, intent);
        args.setItem(info);
        return args;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(container);
        dest.writeLong(screenId);
        dest.writeInt(cellX);
        dest.writeInt(cellY);
        dest.writeInt(spanX);
        dest.writeInt(spanY);
        dest.writeInt(itemType);
        dest.writeInt(arg1);
        dest.writeInt(objectType);
        // A presence flag precedes the object, so a null object round-trips as null.
        if (object != null) {
            dest.writeInt(1);
            object.writeToParcel(dest, flags);
        } else {
            dest.writeInt(0);
        }
    }
}
