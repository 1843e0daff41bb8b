/*
 * Rebuilds many unrelated parcelable types, from media metadata frames to wallpaper, process and
 * launcher records, behind one Parcelable.Creator whose integer index, fixed at construction,
 * picks the type. createFromParcel and newArray switch on the same index with the same numbering,
 * so index 5 always yields ApicFrame objects and ApicFrame arrays. Indexes 0 to 28 are listed, and
 * every other value, negative ones included, falls through to GifAnimationMetaData. Some cases
 * hand off to the type's own CREATOR or parcel constructor, while others read fields here in a
 * fixed order that must mirror the order that type wrote them in.
 */
package unnamed;

import android.content.ComponentName;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ActivityResult;
import androidx.databinding.ObservableParcelable;
import androidx.media3.common.DrmInitData;
import androidx.media3.exoplayer.offline.DownloadRequest;
import androidx.media3.extractor.metadata.dvbsi.AppInfoTable;
import androidx.media3.extractor.metadata.emsg.EventMessage;
import androidx.media3.extractor.metadata.id3.ApicFrame;
import androidx.media3.extractor.metadata.id3.BinaryFrame;
import androidx.media3.extractor.metadata.id3.ChapterFrame;
import androidx.media3.extractor.metadata.id3.ChapterTocFrame;
import androidx.media3.extractor.metadata.id3.CommentFrame;
import androidx.media3.extractor.metadata.id3.GeobFrame;

import com.android.wallpaper.model.AppResourceWallpaperInfo;
import com.android.wallpaper.model.CurrentWallpaperInfoVN;
import com.android.wallpaper.model.DefaultWallpaperInfo;
import com.daasuu.mp4compose.FillModeCustomItem;
import com.gallery.imageselector.CropBitmapItem;
import com.google.android.material.badge.BadgeState;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.midelor.clean.model.AndroidAppProcess;
import com.midelor.clean.model.AndroidProcess;
import com.midelor.clean.model.Cgroup;
import com.midelor.clean.model.ControlGroup;
import com.tortadex.rgbLight.BreathLightItem;

import java.util.ArrayList;
import java.util.Locale;

import launcher.novel.launcher.app.folder.FreeStyleAppInfo;
import launcher.novel.launcher.app.util.ActivityResultInfo;
import launcher.novel.launcher.app.widget.custom.CustomAppWidgetProviderInfo;

import pl.droidsonroids.gif.GifAnimationMetaData;

/**
 * A {@link Parcelable.Creator} shared by several parcelable types; the type index given at
 * construction selects which type is created.
 */
public final class MultiTypeParcelCreator implements Parcelable.Creator {
    /**
     * The index never changes after construction, so one instance always produces one type, and
     * renumbering the cases would change what every existing instance creates.
     */
    public final int type;

    public MultiTypeParcelCreator (int type) {
        this.type = type;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Each case must consume exactly the bytes its type wrote; reading one value too many or
        // too few leaves the parcel position wrong for whatever is read after this object.
        switch (this.type) {
            case 0:
                return ObservableParcelable.CREATOR.createFromParcel(parcel);
            case 1:
                return ActivityResult.CREATOR.createFromParcel(parcel);
            case 2:
                return new ActivityResultInfo(parcel);
            case 3:
                return new AndroidAppProcess(parcel);
            case 4:
                return new AndroidProcess(parcel);
            case 5:
                return ApicFrame.CREATOR.createFromParcel(parcel);
            case 6:
                // The key string is read before the int, yet the constructor takes the int first;
                // swapping the two reads would misparse the parcel.
                String key = parcel.readString();
                int n = parcel.readInt();
                return new AppInfoTable(n, key);
            case 7: {
                // The parcel constructor runs before the three reads below, so whatever it reads
                // comes first in the byte order, followed by the package name and the two resource
                // ids.
                AppResourceWallpaperInfo appResourceWallpaperInfo = new AppResourceWallpaperInfo(parcel);
                appResourceWallpaperInfo.packageName = parcel.readString();
                appResourceWallpaperInfo.thumbResId = parcel.readInt();
                appResourceWallpaperInfo.fullResId = parcel.readInt();
                return appResourceWallpaperInfo;
            }
            case 8:
                return BadgeState.State.CREATOR.createFromParcel(parcel);
            case 9:
                return BinaryFrame.CREATOR.createFromParcel(parcel);
            case 10: {
                BreathLightItem breathLightItem = new BreathLightItem(parcel);
                // These defaults are replaced by the width, height and cycle time read below, so
                // the values stored in the parcel always win.
                breathLightItem.cycleTime = 4000;
                breathLightItem.breathWidth = 32;
                breathLightItem.breathHeight = 0.8f;
                // The color array comes first, then width, height, cycle time and a byte flag in
                // which any non-zero value means the saved colours are used.
                int[] intArray = parcel.createIntArray();
                breathLightItem.colors = intArray;
                breathLightItem.breathWidth = parcel.readInt();
                breathLightItem.breathHeight = parcel.readFloat();
                breathLightItem.cycleTime = parcel.readInt();
                breathLightItem.usePrefs = parcel.readByte() != 0;
                return breathLightItem;
            }
            case 11:
                return new Cgroup(parcel);
            case 12:
                return ChapterFrame.CREATOR.createFromParcel(parcel);
            case 13:
                return ChapterTocFrame.CREATOR.createFromParcel(parcel);
            case 14:
                return CommentFrame.CREATOR.createFromParcel(parcel);
            case 15:
                return new ComponentKey(parcel);
            case 16:
                return new ControlGroup(parcel);
            case 17: {
                // Built with the no-argument constructor, then filled in order: source path,
                // cropped path, a cropped flag byte where any non-zero value means true, and the
                // URI.
                CropBitmapItem cropBitmapItem = new CropBitmapItem();
                cropBitmapItem.path = parcel.readString();
                cropBitmapItem.croppedPath = parcel.readString();
                cropBitmapItem.cropped = parcel.readByte() != 0;
                // A null class loader makes readParcelable use the default loader; the result is
                // null if a null Uri was written.
                cropBitmapItem.uri = (Uri) parcel.readParcelable(null);
                return cropBitmapItem;
            }
            case 18:
                // After the constructor's own reads, the attribution list, flag, action URL,
                // collection id and the two action resource ids follow in exactly this order.
                CurrentWallpaperInfoVN currentWallpaperInfoVN = new CurrentWallpaperInfoVN(parcel);
                // readStringList fills a list supplied by the caller, so an empty one is created
                // first.
                ArrayList list = new ArrayList();
                parcel.readStringList(list);
                currentWallpaperInfoVN.attributions = list;
                currentWallpaperInfoVN.wallpaperFlag = parcel.readInt();
                currentWallpaperInfoVN.actionUrl = parcel.readString();
                currentWallpaperInfoVN.collectionId = parcel.readString();
                currentWallpaperInfoVN.actionLabelRes = parcel.readInt();
                currentWallpaperInfoVN.actionIconRes = parcel.readInt();
                return currentWallpaperInfoVN;
            case 19:
                return new CustomAppWidgetProviderInfo(parcel);
            case 20:
                return DateValidatorPointBackward.CREATOR.createFromParcel(parcel);
            case 21:
                return DateValidatorPointForward.CREATOR.createFromParcel(parcel);
            case 22:
                return new DefaultWallpaperInfo(parcel);
            case 23:
                return DownloadRequest.CREATOR.createFromParcel(parcel);
            case 24:
                return DrmInitData.CREATOR.createFromParcel(parcel);
            case 25:
                return EventMessage.CREATOR.createFromParcel(parcel);
            case 26:
                return new FillModeCustomItem(parcel);
            case 27: {
                FreeStyleAppInfo freeStyleAppInfo = new FreeStyleAppInfo();
                // The -1 start is immediately replaced by the stored position, so every created
                // item carries the value from the parcel.
                freeStyleAppInfo.position = -1;
                freeStyleAppInfo.position = parcel.readInt();
                // ComponentName's own class loader is passed so the framework class can be
                // resolved.
                freeStyleAppInfo.componentName = (ComponentName) parcel.readParcelable(ComponentName.class.getClassLoader());
                return freeStyleAppInfo;
            }
            case 28:
                return GeobFrame.CREATOR.createFromParcel(parcel);
        }
        // Reached for index 29 and every unlisted index, so an unexpected value produces GIF
        // metadata instead of failing.
        return GifAnimationMetaData.CREATOR.createFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int n) {
        // Must map each index to the same type as createFromParcel, or callers get arrays of the
        // wrong element type; for example, index 10 gives BreathLightItem[n].
        switch (this.type) {
            case 0:
                return new ObservableParcelable[n];
            case 1:
                return new ActivityResult[n];
            case 2:
                return new ActivityResultInfo[n];
            case 3:
                return new AndroidAppProcess[n];
            case 4:
                return new AndroidProcess[n];
            case 5:
                return new ApicFrame[n];
            case 6:
                return new AppInfoTable[n];
            case 7:
                return new AppResourceWallpaperInfo[n];
            case 8:
                return new BadgeState.State[n];
            case 9:
                return new BinaryFrame[n];
            case 10:
                return new BreathLightItem[n];
            case 11:
                return new Cgroup[n];
            case 12:
                return new ChapterFrame[n];
            case 13:
                return new ChapterTocFrame[n];
            case 14:
                return new CommentFrame[n];
            case 15:
                return new ComponentKey[n];
            case 16:
                return new ControlGroup[n];
            case 17:
                return new CropBitmapItem[n];
            case 18:
                return new CurrentWallpaperInfoVN[n];
            case 19:
                return new CustomAppWidgetProviderInfo[n];
            case 20:
                return new DateValidatorPointBackward[n];
            case 21:
                return new DateValidatorPointForward[n];
            case 22:
                return new DefaultWallpaperInfo[n];
            case 23:
                return new DownloadRequest[n];
            case 24:
                return new DrmInitData[n];
            case 25:
                return new EventMessage[n];
            case 26:
                return new FillModeCustomItem[n];
            case 27:
                return new FreeStyleAppInfo[n];
            case 28:
                return new GeobFrame[n];
        }
        // Same fall-through as createFromParcel, so both methods agree for any unlisted index.
        return new GifAnimationMetaData[n];
    }
}
