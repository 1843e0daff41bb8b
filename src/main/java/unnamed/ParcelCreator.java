/*
 * Serves as one Parcelable.Creator for thirty types, with kind choosing the type that both
 * createFromParcel and newArray handle. Most kinds hand the parcel to the type's own CREATOR or
 * parcel constructor. Kinds 8, 9, 10, 14, 20 and 23 read fields themselves, so their read order
 * must mirror the order the matching writer used. Both switches share one kind-to-type mapping, so
 * arrays from newArray hold the type that createFromParcel returns.
 */
package unnamed;

import android.os.Parcel;
import android.support.v4.media.RatingCompat;
import android.support.v4.os.ResultReceiver;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import androidx.databinding.ObservableByte;
import androidx.databinding.ObservableChar;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ObservableShort;
import androidx.media3.exoplayer.scheduler.Requirements;
import androidx.media3.extractor.metadata.flac.PictureFrame;
import androidx.media3.extractor.metadata.id3.PrivFrame;
import androidx.media3.extractor.metadata.mp4.SmtaMetadataEntry;
import androidx.media3.extractor.metadata.scte35.PrivateCommand;
import androidx.media3.extractor.metadata.scte35.SpliceInsertCommand;
import androidx.media3.extractor.metadata.scte35.SpliceNullCommand;
import androidx.media3.extractor.metadata.scte35.SpliceScheduleCommand;

import com.google.android.material.datepicker.RangeDateSelector;
import com.google.android.material.datepicker.SingleDateSelector;
import com.google.android.material.internal.ParcelableSparseBooleanArray;
import com.google.android.material.internal.ParcelableSparseIntArray;
import com.tortadex.particle.PictureParticleItem;
import com.tortadex.rgbLight.RGBLightItem;

import launcher.novel.launcher.app.dragndrop.PinWidgetFlowHandler;
import launcher.novel.launcher.app.util.ParcelableSparseArray;
import launcher.novel.launcher.app.util.PendingRequestArgs;

public final class ParcelCreator implements android.os.Parcelable.Creator {
    /**
     * Chooses the type: values 0 to 28 map to distinct types, and any other value, including
     * negatives, falls to the SpliceScheduleCommand default branch in both methods.
     */
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Loop counter for the hand-written reads of kinds 8, 9 and 10; it starts at 0 on every
        // call.
        int i = 0;
        switch (kind) {
            case 0:
                // These plain cases hand the whole parcel to the type's own CREATOR, which decides
                // how much it reads.
                return ObservableByte.CREATOR.createFromParcel(parcel);
            case 1:
                return ObservableChar.CREATOR.createFromParcel(parcel);
            case 2:
                return ObservableDouble.CREATOR.createFromParcel(parcel);
            case 3:
                return ObservableFloat.CREATOR.createFromParcel(parcel);
            case 4:
                return ObservableInt.CREATOR.createFromParcel(parcel);
            case 5:
                return ObservableLong.CREATOR.createFromParcel(parcel);
            case 6:
                return ObservableShort.CREATOR.createFromParcel(parcel);
            case 7:
                return androidx.versionedparcelable.ParcelImpl.CREATOR.createFromParcel(parcel);
            case 8:
                ParcelableSparseArray parcelableSparseArray = new ParcelableSparseArray();
                // Parcelable values are loaded with ParcelableSparseArray's class loader, so their
                // classes must be visible to it.
                ClassLoader classLoader = ParcelableSparseArray.class.getClassLoader();
                // The stream holds a count followed by that many key and Parcelable pairs; a count
                // of 2 reads int, parcelable, int, parcelable, while a count of 0 or below yields
                // an empty array and reads nothing more.
                int readInt3 = parcel.readInt();
                while (i < readInt3) {
                    // A repeated key keeps the later Parcelable, since put replaces an existing
                    // entry.
                    parcelableSparseArray.put(parcel.readInt(), parcel.readParcelable(classLoader));
                    i++;
                }
                return parcelableSparseArray;
            case 9:
                // Reads a size and then whole key and value arrays rather than pairs; for size 2,
                // keys {5, 7} and values {true, false} give 5 mapped to true and 7 to false.
                int readInt4 = parcel.readInt();
                SparseBooleanArray parcelableSparseBooleanArray = new ParcelableSparseBooleanArray(readInt4);
                int[] iArr = new int[readInt4];
                boolean[] zArr = new boolean[readInt4];
                // The stored arrays must have the same length as the size read above, because the
                // arrays passed in are sized from it.
                parcel.readIntArray(iArr);
                parcel.readBooleanArray(zArr);
                while (i < readInt4) {
                    // Entries are put in stream order, so a key repeated in the key array keeps
                    // its last value.
                    parcelableSparseBooleanArray.put(iArr[i], zArr[i]);
                    i++;
                }
                return parcelableSparseBooleanArray;
            case 10:
                // Same layout as kind 9 but with int values: a size, a key array, then a value
                // array of equal length.
                int readInt5 = parcel.readInt();
                SparseIntArray parcelableSparseIntArray = new ParcelableSparseIntArray(readInt5);
                int[] iArr2 = new int[readInt5];
                int[] iArr3 = new int[readInt5];
                parcel.readIntArray(iArr2);
                parcel.readIntArray(iArr3);
                while (i < readInt5) {
                    parcelableSparseIntArray.put(iArr2[i], iArr3[i]);
                    i++;
                }
                return parcelableSparseIntArray;
            case 11:
                return android.support.v4.media.session.ParcelableVolumeInfo.CREATOR.createFromParcel(parcel);
            case 12:
                // Kinds 12, 15 and 19 build their objects through the type's parcel constructor
                // rather than a CREATOR.
                return new PendingRequestArgs(parcel);
            case 13:
                return PictureFrame.CREATOR.createFromParcel(parcel);
            case 14:
                PictureParticleItem pictureParticleItem = new PictureParticleItem(parcel);
                pictureParticleItem.fadeEnabled = false;
                // Reads continue from where the PictureParticleItem parcel constructor stopped, in
                // the fixed order count, rotate flag, speed, fade flag, minimum size, maximum
                // size, image path; flags are bytes where any non-zero value means true.
                pictureParticleItem.picCount = parcel.readInt();
                pictureParticleItem.rotateEnabled = parcel.readByte() != 0;
                pictureParticleItem.speed = parcel.readFloat();
                pictureParticleItem.fadeEnabled = parcel.readByte() != 0;
                pictureParticleItem.minSize = parcel.readInt();
                pictureParticleItem.maxSize = parcel.readInt();
                pictureParticleItem.imagePath = parcel.readString();
                return pictureParticleItem;
            case 15:
                return new PinWidgetFlowHandler(parcel);
            case 16:
                return android.support.v4.media.session.PlaybackStateCompat.CREATOR.createFromParcel(parcel);
            case 17:
                return PrivFrame.CREATOR.createFromParcel(parcel);
            case 18:
                return PrivateCommand.CREATOR.createFromParcel(parcel);
            case 19:
                return new com.midelor.clean.model.ProcFile(parcel);
            case 20:
                RGBLightItem rGBLightItem = new RGBLightItem(parcel);
                // Each preset below is replaced by a read further down, so the item ends with the
                // parcel's values.
                rGBLightItem.borderWidth = 30;
                rGBLightItem.topRadius = 30;
                rGBLightItem.bottomRadius = 20;
                rGBLightItem.enableNotch = false;
                rGBLightItem.notchTopWidth = 300;
                rGBLightItem.notchBottomWidth = 300;
                rGBLightItem.notchHeight = 100;
                rGBLightItem.notchTopRadius = 50;
                rGBLightItem.notchBottomRadius = 50;
                // After the parcel constructor, the stream must supply border type, a
                // length-prefixed color array for createIntArray, cycle time, the three border
                // measures, a notch flag byte, the five notch measures and a preferences flag
                // byte, in that order.
                rGBLightItem.borderType = parcel.readInt();
                rGBLightItem.colors = parcel.createIntArray();
                rGBLightItem.cycleTime = parcel.readInt();
                rGBLightItem.borderWidth = parcel.readInt();
                rGBLightItem.topRadius = parcel.readInt();
                rGBLightItem.bottomRadius = parcel.readInt();
                rGBLightItem.enableNotch = parcel.readByte() != 0;
                rGBLightItem.notchTopWidth = parcel.readInt();
                rGBLightItem.notchBottomWidth = parcel.readInt();
                rGBLightItem.notchHeight = parcel.readInt();
                rGBLightItem.notchTopRadius = parcel.readInt();
                rGBLightItem.notchBottomRadius = parcel.readInt();
                rGBLightItem.usePrefs = parcel.readByte() != 0;
                return rGBLightItem;
            case 21:
                return RangeDateSelector.CREATOR.createFromParcel(parcel);
            case 22:
                return RatingCompat.CREATOR.createFromParcel(parcel);
            case 23:
                // Requirements is rebuilt from a single int read from the stream.
                int readInt7 = parcel.readInt();
                return new Requirements(readInt7);

            case 24:
                return ResultReceiver.CREATOR.createFromParcel(parcel);
            case 25:
                return SingleDateSelector.CREATOR.createFromParcel(parcel);
            case 26:
                return SmtaMetadataEntry.CREATOR.createFromParcel(parcel);
            case 27:
                return SpliceInsertCommand.CREATOR.createFromParcel(parcel);
            case 28:
                return SpliceNullCommand.CREATOR.createFromParcel(parcel);
            default:
                return SpliceScheduleCommand.CREATOR.createFromParcel(parcel);
        }
    }

    /**
     * Must keep the same kind-to-type mapping as createFromParcel; the returned array has length i
     * with every slot null.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (kind) {
            case 0:
                return new ObservableByte[i];
            case 1:
                return new ObservableChar[i];
            case 2:
                return new ObservableDouble[i];
            case 3:
                return new ObservableFloat[i];
            case 4:
                return new ObservableInt[i];
            case 5:
                return new ObservableLong[i];
            case 6:
                return new ObservableShort[i];
            case 7:
                return new androidx.versionedparcelable.ParcelImpl[i];
            case 8:
                return new ParcelableSparseArray[i];
            case 9:
                return new ParcelableSparseBooleanArray[i];
            case 10:
                return new ParcelableSparseIntArray[i];
            case 11:
                return new android.support.v4.media.session.ParcelableVolumeInfo[i];
            case 12:
                return new PendingRequestArgs[i];
            case 13:
                return new PictureFrame[i];
            case 14:
                return new PictureParticleItem[i];
            case 15:
                return new PinWidgetFlowHandler[i];
            case 16:
                return new android.support.v4.media.session.PlaybackStateCompat[i];
            case 17:
                return new PrivFrame[i];
            case 18:
                return new PrivateCommand[i];
            case 19:
                return new com.midelor.clean.model.ProcFile[i];
            case 20:
                return new RGBLightItem[i];
            case 21:
                return new com.google.android.material.datepicker.RangeDateSelector[i];
            case 22:
                return new RatingCompat[i];
            case 23:
                return new Requirements[i];
            case 24:
                return new android.support.v4.os.ResultReceiver[i];
            case 25:
                return new com.google.android.material.datepicker.SingleDateSelector[i];
            case 26:
                return new SmtaMetadataEntry[i];
            case 27:
                return new SpliceInsertCommand[i];
            case 28:
                return new SpliceNullCommand[i];
            default:
                return new SpliceScheduleCommand[i];
        }
    }
}
