/*
 * Called once per zip extra field with the field's header id and data size, and writes its results
 * into the caller's holders. Id 1 (zip64) swaps 32-bit size and offset fields holding the
 * 0xFFFFFFFF marker for 64-bit values read from the input. Id 10 (NTFS) skips four reserved bytes
 * and passes the rest to ZipExtraReader, with an NtfsExtraHandler filling the three time holders.
 * It returns Unit after a handled field and null after a failed check.
 */
package unnamed;

import kotlin.Unit;

public final class ZipExtraHandler  implements CoroutineFunction {
    public final BooleanHolder header;
    public final long zip64MinLength;
    public final LongHolder uncompressedSize;
    public final ZipInput input;
    public final LongHolder compressedSize;
    public final LongHolder localOffset;
    public final ObjectHolder ntfsMtime;
    public final ObjectHolder ntfsAtime;
    public final ObjectHolder ntfsCtime;

    public ZipExtraHandler(BooleanHolder header, long zip64MinLength, LongHolder uncompressedSize, ZipInput input, LongHolder compressedSize, LongHolder localOffset, ObjectHolder ntfsMtime, ObjectHolder ntfsAtime, ObjectHolder ntfsCtime) {
        this.header = header;
        this.zip64MinLength = zip64MinLength;
        this.uncompressedSize = uncompressedSize;
        this.input = input;
        this.compressedSize = compressedSize;
        this.localOffset = localOffset;
        this.ntfsMtime = ntfsMtime;
        this.ntfsAtime = ntfsAtime;
        this.ntfsCtime = ntfsCtime;
    }

    @Override
    public final Object apply(Object p1, Object p2) {
        int type = ((Integer) p1).intValue();
        long size = ((Long) p2).longValue();
        ZipInput source = this.input;

        if (type == 1) {
            // The seen flag lives in a holder shared across calls, so a second zip64 field in the
            // same extra block is rejected.
            if (this.header.seen) {
                Assertions.fail("bad zip: zip64 extra repeated");
                return null;
            } else {
                this.header.seen = true;

                if (size < this.zip64MinLength) {
                    Assertions.fail("bad zip: zip64 extra too short");
                    return null;
                } else {
                    // Reads happen in the zip64 field order, and only fields holding the marker
                    // consume eight bytes. Example: uncompressedSize 0xFFFFFFFF takes the next
                    // long, while a value of 500 is kept and reads nothing.
                    this.uncompressedSize.element = this.uncompressedSize.element == 0xFFFFFFFFL ? source.readLong() : this.uncompressedSize.element;
                    this.compressedSize.element = this.compressedSize.element == 0xFFFFFFFFL ? source.readLong() : 0;
                    this.localOffset.element = this.localOffset.element == 0xFFFFFFFFL ? source.readLong() : 0;
                }
            }
        }
        else if (type == 10) {
            if (size < 4) {
                Assertions.fail("bad zip: NTFS extra too short");
                return null;
            } else {
                // skip the reserved field, then read the NTFS attributes
                source.skip(4L);
                // Example: a size of 36 skips 4 bytes and lets the reader walk the remaining 32
                // bytes of NTFS attributes.
                ZipExtraReader.readExtra(source, (int) (size - 4L), new NtfsExtraHandler(this.ntfsMtime, source, this.ntfsAtime, this.ntfsCtime));
            }
        }

        // Header ids other than 1 and 10 reach this line without reading anything here.
        return Unit.INSTANCE;
    }
}
