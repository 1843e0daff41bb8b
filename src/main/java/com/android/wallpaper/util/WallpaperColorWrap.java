/*
 * Reads and writes wallpaper color data through a Parcel in a layout chosen by the running SDK
 * level. On API 31 and up a class-name string comes first; then a color count with ARGB ints, a
 * count of key/value int pairs for colorMap, and hints. Below API 26 the colors go into
 * legacyColors as plain Integers, because Color.valueOf and toArgb need API 26. Reader and writer
 * must keep this exact order, or every later int lands in the wrong field.
 */
package com.android.wallpaper.util;

import android.graphics.Color;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ColorUtils;
import unnamed.ParcelCreatorFactory;

public class WallpaperColorWrap implements Parcelable {
    public static final Creator<WallpaperColorWrap> CREATOR = new ParcelCreatorFactory(9);
    public ArrayList colors = new ArrayList();
    public ArrayList legacyColors = new ArrayList();
    
    public int hints;
    
    public HashMap colorMap = new HashMap();

    public WallpaperColorWrap(Parcel parcel) {
        String string;
        if (Build.VERSION.SDK_INT >= 31) {
            string = parcel.readString();
            // On API 31 and up everything rests on this header: a null string or one lacking
            // WallpaperColors leaves the lists and map empty and hints at 0. The
            // android.app.WallpaperColors header written by writeToParcel passes this check.
            if (string != null && string.contains("WallpaperColors")) {
                int i3 = parcel.readInt();
                for (int i4 = 0; i4 < i3; i4++) {
                    colors.add(Color.valueOf(parcel.readInt()));
                }
                int i5 = parcel.readInt();

                for (int i = 0; i < i5; i++) {
                    int keyId = parcel.readInt();
                    int width2 = parcel.readInt();
                    colorMap.put(keyId, width2);
                }
                hints = parcel.readInt();
            }
        } else {
            colors = new ArrayList();
            legacyColors = new ArrayList();
            colorMap = new HashMap();
            if (Build.VERSION.SDK_INT >= 26) {
                int i5 = parcel.readInt();
                for (int i = 0; i < i5; i++) {
                    colors.add(Color.valueOf(parcel.readInt()));
                }
            } else {
                int i4 = parcel.readInt();
                for (int i = 0; i < i4; i++) {
                    legacyColors.add(parcel.readInt());
                }
            }
            int i3 = parcel.readInt();
            for (int i = 0; i < i3; i++) {
                int keyId = parcel.readInt();
                int width2 = parcel.readInt();
                colorMap.put(keyId, width2);
            }
            hints = parcel.readInt();
        }

        Log.i("测试", "WallpaperColorWrap: " + colorMap.size());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality is identity only, which matches the inherited hashCode.
        return this == obj;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        if (Build.VERSION.SDK_INT >= 31) {
            parcel.writeString("android.app.WallpaperColors");
        }
        if (Build.VERSION.SDK_INT >= 26) {
            // Colors go out as ARGB ints, the form that Color.valueOf(int) turns back into Color
            // objects when read.
            List list = java.util.Collections.unmodifiableList(this.colors);
            int size = list.size();
            parcel.writeInt(size);
            for (int i5 = 0; i5 < size; i5++) {
                parcel.writeInt(((Color) list.get(i5)).toArgb());
            }
        } else {
            int size2 = this.legacyColors.size();
            parcel.writeInt(size2);
            int i4 = 0 ;
            while (i4 < size2) {
                parcel.writeInt((Integer) this.legacyColors.get(i4));
                i4++;
            }
        }

        HashMap colorMap = this.colorMap;

        // The count is written before the pairs, mirroring the reader, which loops that many
        // times, reading a key and then a value.
        int i3 = colorMap.size();
        
        parcel.writeInt(i3);
        for (Object obj : colorMap.entrySet()) {
            Integer key = (Integer) ((Map.Entry)obj).getKey();
            if (key != null) {
                parcel.writeInt(key);
                Integer value = (Integer) ((Map.Entry)obj).getValue();
                // A null value is written as 0, so each pair still takes two ints.
                parcel.writeInt(value != null ? value : 0);
            }
        }
        parcel.writeInt(hints);
    }
}
