package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.wallpaper.util.WallpaperColorWrap;

import launcher.novel.launcher.app.widget.WidgetAddFlowHandler;

/**
 * Parcelable creator shared by several classes; {@code kind} picks the class it builds.
 */
public final class ParcelCreatorFactory implements Parcelable.Creator {
    public final int kind;

    public ParcelCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Kind 9 builds WallpaperColorWrap; every other kind builds WidgetAddFlowHandler.
        switch (kind) {
            case 9:
                return new WallpaperColorWrap(parcel);
            default:
                return new WidgetAddFlowHandler(parcel);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Must make the same choice as createFromParcel, so arrays hold the class that is built.
        switch (kind) {
            case 9:
                return new WallpaperColorWrap[size];
            default:
                return new WidgetAddFlowHandler[size];
        }
    }
}
