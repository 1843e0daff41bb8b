package com.android.customization.model.shadow;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@link IconShadowOption.ShadowConfig} from a parcel.
 */
public final class ShadowConfigCreator implements Parcelable.Creator<IconShadowOption.ShadowConfig> {
    @Override
    public IconShadowOption.ShadowConfig createFromParcel(Parcel parcel) {
        // All reading is done by the ShadowConfig constructor.
        return new IconShadowOption.ShadowConfig(parcel);
    }

    @Override
    public IconShadowOption.ShadowConfig[] newArray(int size) {
        // The slots start as null for the caller to fill.
        return new IconShadowOption.ShadowConfig[size];
    }
}
