/*
 * Core ChaCha20 primitives on a 16-word int state. quarterRound mixes four words with add, xor and
 * rotate steps, and doubleRound applies twenty rounds in place. hChaCha20 fills a state from the
 * constant, an 8-word key and a 4-word nonce, mixes it and returns eight words.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.util.Arrays;

public abstract class ChaCha20 {
    public static final int[] SIGMA;

    static {
        SIGMA = toIntArrayLittleEndian(new byte[] { 101, 120, 112, 97, 110, 100, 32, 51, 50, 45, 98, 121, 116, 101, 32, 107 });
    }

    public static int[] hChaCha20(final int[] array, final int[] array2) {
        int[] original = new int[16];
        final int[] sigma = ChaCha20.SIGMA;
        System.arraycopy(sigma, 0, original, 0, sigma.length);
        // Key words fill slots 4 to 11 and the nonce fills 12 to 15, so the key needs at least 8
        // ints and the nonce at least 4.
        System.arraycopy(array, 0, original, sigma.length, 8);
        original[12] = array2[0];
        original[13] = array2[1];
        original[14] = array2[2];
        original[15] = array2[3];
        doubleRound(original);
        // The result is words 0 to 3 followed by words 12 to 15, with no input words added back;
        // moving 12 to 15 into 4 to 7 lets copyOf take the first eight.
        original[4] = original[12];
        original[5] = original[13];
        original[6] = original[14];
        original[7] = original[15];
        return Arrays.copyOf(original, 8);
    }

    public static void doubleRound(final int[] array) {
        int i = 0;
        // Each pass runs four column rounds and then four diagonal rounds, so ten passes give
        // twenty rounds.
        while (i < 10) {
            quarterRound(0, 4, 8, 12, array);
            quarterRound(1, 5, 9, 13, array);
            quarterRound(2, 6, 10, 14, array);
            quarterRound(3, 7, 11, 15, array);
            quarterRound(0, 5, 10, 15, array);
            quarterRound(1, 6, 11, 12, array);
            quarterRound(2, 7, 8, 13, array);
            quarterRound(3, 4, 9, 14, array);
            ++i;
        }
    }

    public static void quarterRound(final int index, final int index2, final int index3, final int index4, final int[] array) {
        array[index] += array[index2];
        // Each OR of a left shift and an unsigned right shift that add up to 32 bits is a 32-bit
        // left rotate, by 16, 12, 8 and then 7.
        array[index4] = (array[index] ^ array[index4]) << 16 | (array[index] ^ array[index4]) >>> 16;
        array[index3] += array[index4];
        array[index2] = (array[index3] ^ array[index2]) << 12 | (array[index3] ^ array[index2]) >>> 20;
        array[index] += array[index2];
        array[index4] = (array[index] ^ array[index4]) << 8 | (array[index] ^ array[index4]) >>> 24;
        array[index3] += array[index4];
        array[index2] = (array[index3] ^ array[index2]) << 7 | (array[index3] ^ array[index2]) >>> 25;
    }

    public static int[] toIntArrayLittleEndian(final byte[] array) {
        if ((array.length & 0x3) != 0x0) {
            Logger2.throwIllegalArgument("invalid input length");
            return null;
        }
        // For example, 16 input bytes become four ints, each read with its first byte as the least
        // significant.
        final IntBuffer asIntBuffer = ByteBuffer.wrap(array).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer();
        final int[] array2 = new int[asIntBuffer.remaining()];
        asIntBuffer.get(array2);
        return array2;
    }
}
