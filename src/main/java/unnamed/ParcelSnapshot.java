/*
 * Rebuilds a snapshot from a Parcel by reading fields in one fixed order; the reads must match the
 * writer's order exactly, or every later field is misread.
 */
package unnamed;

import android.os.Parcel;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.List;

public final class ParcelSnapshot {
    public final List entries;
    public final boolean flagFour;
    public final long duration;
    public final boolean flagThree;
    public final long offset;
    public final boolean flagTwo;
    public final int width;
    public final int height;
    public final long timestamp;
    public final boolean flagOne;
    public final int depth;

    public ParcelSnapshot(Parcel parcel) {
        this.timestamp = parcel.readLong();
        // Booleans arrive as bytes, and only the value 1 counts as true.
        this.flagOne = parcel.readByte() == 1;
        this.flagTwo = parcel.readByte() == 1;
        this.flagThree = parcel.readByte() == 1;
        // A count prefix is followed by that many int and long pairs; a negative count makes the
        // ArrayList constructor throw IllegalArgumentException.
        int readInt = parcel.readInt();
        ArrayList arrayList = new ArrayList(readInt);
        for (int i = 0; i < readInt; i++) {
            arrayList.add(new SnapshotEntry(parcel.readInt(), parcel.readLong()));
        }
        // Wrapped so the entries cannot be changed after reading.
        this.entries = DesugarCollections.unmodifiableList(arrayList);
        this.duration = parcel.readLong();
        this.flagFour = parcel.readByte() == 1;
        this.offset = parcel.readLong();
        this.width = parcel.readInt();
        this.height = parcel.readInt();
        this.depth = parcel.readInt();
    }
}
