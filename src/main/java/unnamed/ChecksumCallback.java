/*
 * Receives the checksum list that the package manager reports for an APK and completes a result
 * future with the value of the first entry whose type is 8, as text. The constructor picks one of
 * two modes. With no argument it makes its own future, encodes through HexUtil, and falls back to
 * an empty string. Given a future, it writes two characters per byte from the HexChars table and
 * falls back to null. Each outcome sets the future: a null list, no matching entry, a match, or a
 * throwable while reading.
 */
package unnamed;

import android.content.pm.ApkChecksum;
import android.content.pm.PackageManager;

import java.util.List;

public final class ChecksumCallback
implements PackageManager.OnChecksumsReadyListener {
    /**
     * Set by the constructor: 0 when the callback makes its own future, 1 when one is passed in.
     * The switch sends any value other than 0 to the default branch.
     */
    public final int mode;
    public final SettableResultFuture resultFuture;

    public ChecksumCallback(SettableResultFuture resultFuture) {
        this.mode = 1;
        this.resultFuture = resultFuture;
    }

    public ChecksumCallback() {
        this.mode = 0;
        this.resultFuture = new SettableResultFuture();
    }

    @Override
    public final void onChecksumsReady(List list) {
        int mode = this.mode;
        int index = 0;
        switch (mode) {
            case 0:
                if (list == null) {
                    this.resultFuture.set("");
                } else {
                    try {
                        int size = list.size();
                        for (; index < size; index++) {
                            ApkChecksum apkChecksum = Platform.asApkChecksum(list.get(index));
                            if (apkChecksum.getType() == 8) {
                                ResultFuture future = this.resultFuture;
                                HexUtil encoding = HexUtil.DEFAULT.configured();
                                byte[] value = apkChecksum.getValue();
                                future.set(encoding.encode(value.length, value));
                                return;
                            }
                        }
                    } catch (Throwable throwable) {}
                    // Reached when no entry has type 8 or reading the list threw; mode 0 then
                    // answers with an empty string instead of failing.
                    this.resultFuture.set("");
                }
                return;
            default: {
                ResultFuture future = this.resultFuture;
                if (list == null) {
                    future.set(null);
                } else {
                    try {
                        int size = list.size();
                        for (int position = 0; position < size; position++) {
                            ApkChecksum apkChecksum = Platform.asApkChecksum(list.get(position));
                            if (apkChecksum.getType() == 8) {
                                byte[] value = apkChecksum.getValue();
                                char[] digits = HexChars.DIGITS;
                                int length = value.length;
                                // The output is twice the byte count, so a 32-byte value gives 64
                                // characters.
                                char[] chars = new char[length + length];
                                // Two hex characters per byte, high nibble first.
                                for (; index < value.length; index++) {
                                    byte current = value[index];
                                    char[] table = HexChars.DIGITS;
                                    // The & 0xff stops a negative byte from sign-extending. Byte
                                    // 0xAB is -85; masking gives 171, so >>> 4 yields index 10 and
                                    // the low nibble yields index 11, both below 16.
                                    char high = table[(current & 0xff) >>> 4];
                                    int offset = index + index;
                                    chars[offset] = high;
                                    chars[offset + 1] = table[current & 0xf];
                                }
                                future.set(new String(chars));
                                return;
                            }
                        }
                        // Mode 1 reports a null list, no matching checksum or a read failure as
                        // null rather than an empty string.
                        future.set(null);
                        return;
                    } catch (Throwable throwable) {
                        future.set(null);
                    }
                }
                return;
            }
        }
    }
}
