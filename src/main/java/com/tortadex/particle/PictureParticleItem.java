package com.tortadex.particle;

import android.os.Parcel;

import com.tortadex.LiveEffectItem;

import unnamed.ParcelCreator;

/**
 * The user's own pictures flying as particles: their size and shape (picShape, picEdge for the
 * frame), how many are shown and whether they are picked at random, and how they move.
 */
public class PictureParticleItem extends LiveEffectItem {

    public static final Creator<PictureParticleItem> CREATOR = new ParcelCreator(14);

    public float picSize = 1.0f;
    public int picShape;
    public int picEdge;
    public int picCount = 1;
    public boolean picRandom;
    public boolean rotateEnabled;
    public float speed = 1.0f;
    public boolean fadeEnabled;
    public int minSize;
    public int maxSize;
    public String imagePath;

    public PictureParticleItem(int imageRes, int title, int picShape, String name) {
        super(imageRes, title, name);
        this.picShape = picShape;
    }

    public PictureParticleItem(String name) {
        super(name);
    }

    /** Reads this item's own part; the creator reads the movement settings that follow. */
    public PictureParticleItem(Parcel parcel) {
        super(parcel);
        picSize = parcel.readFloat();
        picShape = parcel.readInt();
        picEdge = parcel.readInt();
        // Reads the four fields in the order writeToParcel writes them. picCount through imagePath
        // are left in the parcel for the creator.
        picRandom = parcel.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeFloat(picSize);
        parcel.writeInt(picShape);
        parcel.writeInt(picEdge);
        // A boolean is written as one byte, 1 or 0, and read back as != 0.
        parcel.writeByte((byte) (picRandom ? 1 : 0));
        // The parcel constructor does not read from here on. The order must match what the creator
        // reads.
        parcel.writeInt(picCount);
        parcel.writeByte((byte) (rotateEnabled ? 1 : 0));
        parcel.writeFloat(speed);
        parcel.writeByte((byte) (fadeEnabled ? 1 : 0));
        parcel.writeInt(minSize);
        parcel.writeInt(maxSize);
        parcel.writeString(imagePath);
    }
}
