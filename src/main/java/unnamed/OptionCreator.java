package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.model.decorator.IconMarkBean;
import com.android.customization.model.iconback.IconBackOption;
import com.android.customization.model.mask.IconMaskOption;
import com.android.customization.model.shadow.IconShadowOption;
import com.android.customization.model.shape.IconShapeOption;
import com.android.customization.model.stroke.IconStrokeOption;

/**
 * The parcel creator shared by the icon customization options; kind picks the class: 0 icon back,
 * 1 decoration, 2 mark, 3 mask, 4 shadow, 5 shape, 6 stroke.
 */
public final class OptionCreator implements Parcelable.Creator {
    public final int kind;

    public OptionCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Any kind outside 0 to 5 builds a stroke option, so a new kind needs its own case here.
        switch (this.kind) {
            case 0:
                return new IconBackOption(parcel);
            case 1:
                return new IconDecOption(parcel);
            case 2:
                return new IconMarkBean(parcel);
            case 3:
                return new IconMaskOption(parcel);
            case 4:
                return new IconShadowOption(parcel);
            case 5:
                return new IconShapeOption(parcel);
            default:
                return new IconStrokeOption(parcel);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // For each kind this must build arrays of the same class that createFromParcel builds, or
        // typed arrays read from a parcel will not match their elements.
        switch (this.kind) {
            case 0:
                return new IconBackOption[size];
            case 1:
                return new IconDecOption[size];
            case 2:
                return new IconMarkBean[size];
            case 3:
                return new IconMaskOption[size];
            case 4:
                return new IconShadowOption[size];
            case 5:
                return new IconShapeOption[size];
            default:
                return new IconStrokeOption[size];
        }
    }
}
