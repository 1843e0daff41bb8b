/*
 * Immutable holder pairing a frame's bytes with its index and a force-encode flag; the array is
 * not copied.
 */
package unnamed;

public final class EncodedFrame {
    public final byte[] data;
    public final boolean forceEncode;
    public final int index;

    public EncodedFrame(int index, boolean forceEncode, byte[] data) {
        this.index = index;
        this.data = data;
        this.forceEncode = forceEncode;
    }
}
