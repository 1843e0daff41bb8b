package com.tortadex.wallpaper;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One live wallpaper of the catalog or of the user's own: its name (also the folder it is unpacked
 * to), download and preview addresses, kind (type: 0 effects, 1 and 4 parallax, 2 video, 3
 * picture motion, 5 3-D parallax, 7 combined), likes and downloads, and its tabs and category.
 */
public class WallpaperItem implements Parcelable {

    /**
     * Parcelable requires this CREATOR to rebuild items from a Parcel, for example from intent
     * extras.
     */
    public static final Creator<WallpaperItem> CREATOR = new Creator<WallpaperItem>() {
        @Override
        public WallpaperItem createFromParcel(Parcel parcel) {
            return new WallpaperItem(parcel);
        }

        @Override
        public WallpaperItem[] newArray(int size) {
            return new WallpaperItem[size];
        }
    };

    public String name;
    public String url;
    public String preview;
    public String thumbUrl;
    public int version;
    public long size;
    public int likes;
    public int downloads;
    public int type;
    public String category;
    public String categoryCn;
    public String hdWallpaperUrl;
    public long hdWallpaperSize;
    public boolean isDiy;
    public boolean isHdWallpaper;
    public String[] tabs;
    public String[] tabsCn;
    public long modifyTime;
    /** Only for prime users. */
    public boolean prime;
    /** The folder it is unpacked to, once downloaded. */
    public String path;
    /** Set once its files are downloaded and unpacked. */
    public boolean ready;

    public WallpaperItem() {
    }

    public WallpaperItem(String name) {
        this.name = name;
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them. A field added to one must go
     * in the same place in the other, or every later field is read wrongly.
     */
    public WallpaperItem(Parcel parcel) {
        name = parcel.readString();
        url = parcel.readString();
        preview = parcel.readString();
        thumbUrl = parcel.readString();
        version = parcel.readInt();
        size = parcel.readLong();
        likes = parcel.readInt();
        downloads = parcel.readInt();
        type = parcel.readInt();
        category = parcel.readString();
        categoryCn = parcel.readString();
        hdWallpaperUrl = parcel.readString();
        hdWallpaperSize = parcel.readLong();
        // Booleans travel as one byte, 1 for true and 0 for false; any nonzero byte reads as true.
        isDiy = parcel.readByte() != 0;
        isHdWallpaper = parcel.readByte() != 0;
        // A null array written by writeStringArray comes back as null, not as an empty array.
        tabs = parcel.createStringArray();
        tabsCn = parcel.createStringArray();
        modifyTime = parcel.readLong();
        prime = parcel.readByte() != 0;
        // path and ready are parcelled too, so a downloaded item keeps its folder and state when
        // passed to another screen.
        path = parcel.readString();
        ready = parcel.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so there are no special contents to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        parcel.writeString(url);
        parcel.writeString(preview);
        parcel.writeString(thumbUrl);
        parcel.writeInt(version);
        parcel.writeLong(size);
        parcel.writeInt(likes);
        parcel.writeInt(downloads);
        parcel.writeInt(type);
        parcel.writeString(category);
        parcel.writeString(categoryCn);
        parcel.writeString(hdWallpaperUrl);
        parcel.writeLong(hdWallpaperSize);
        parcel.writeByte((byte) (isDiy ? 1 : 0));
        parcel.writeByte((byte) (isHdWallpaper ? 1 : 0));
        parcel.writeStringArray(tabs);
        parcel.writeStringArray(tabsCn);
        parcel.writeLong(modifyTime);
        parcel.writeByte((byte) (prime ? 1 : 0));
        parcel.writeString(path);
        parcel.writeByte((byte) (ready ? 1 : 0));
    }
}
