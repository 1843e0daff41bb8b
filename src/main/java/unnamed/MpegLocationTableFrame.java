/*
 * Metadata frame with the ID MLLT that carries the byte and millisecond spacing between
 * references, a deviation bit width, and per-reference byte and millisecond arrays; equality and
 * hashing compare the array contents rather than array identity.
 */
package unnamed;

import java.util.Arrays;

public final class MpegLocationTableFrame extends MetadataFrame {
    public final int bitsForBytesDeviation;
    public final int bytesBetweenReferences;
    public final int[] referenceBytes;
    public final int[] referenceMillis;
    public final int millisecondsBetweenReferences;

    public MpegLocationTableFrame(int bytesBetweenReferences, int millisecondsBetweenReferences, int bitsForBytesDeviation, int[] referenceBytes, int[] referenceMillis) {
        super("MLLT");
        this.bytesBetweenReferences = bytesBetweenReferences;
        this.millisecondsBetweenReferences = millisecondsBetweenReferences;
        this.bitsForBytesDeviation = bitsForBytesDeviation;
        // The arrays are stored as given, so any later change the caller makes to them shows in
        // equals and hashCode.
        this.referenceBytes = referenceBytes;
        this.referenceMillis = referenceMillis;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Requires an exact class match, so an object of another class is never equal even if
            // it holds the same values.
            if (obj != null && MpegLocationTableFrame.class == obj.getClass()) {
                MpegLocationTableFrame mpegLocationTableFrame = (MpegLocationTableFrame) obj;
                if (this.bytesBetweenReferences == mpegLocationTableFrame.bytesBetweenReferences && this.millisecondsBetweenReferences == mpegLocationTableFrame.millisecondsBetweenReferences && this.bitsForBytesDeviation == mpegLocationTableFrame.bitsForBytesDeviation && Arrays.equals(this.referenceBytes, mpegLocationTableFrame.referenceBytes) && Arrays.equals(this.referenceMillis, mpegLocationTableFrame.referenceMillis)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A 31-multiplier chain seeded at 17 (17 * 31 = 527) runs over the three ints, then folds
        // in the bytes array hash, then the millis array hash, which matches the fields compared
        // in equals.
        return Arrays.hashCode(this.referenceMillis) + ((Arrays.hashCode(this.referenceBytes) + ((((((this.bytesBetweenReferences + 527) * 31) + this.millisecondsBetweenReferences) * 31) + this.bitsForBytesDeviation) * 31)) * 31);
    }
}
