/*
 * Turns a byte array into an EncryptedPayload. The input is cut into chunks of up to 255 bytes,
 * and each chunk becomes one 256-byte output: a framed block run through twelve table transforms
 * and, when the key is non-empty, a keystream XOR. A digest of the whole input is attached as the
 * hash. computeDigest starts the worker thread at most once and uses the shared static digest only
 * after the digestReady latch opens within two seconds; digestLock serializes every use of it.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public abstract class PacketEncoder {
    /**
     * Set once under startLock, so at most one worker thread is started.
     */
    public static boolean started;
    public static MessageDigest digest;
    public static final Object digestLock = new Object();
    public static final Object startLock = new Object();
    public static final CountDownLatch digestReady = new CountDownLatch(1);

    public static PayloadBuilder encodeChunks(String key, byte[] input) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        Vector<byte[]> chunks = null;
        int inputLength = input.length;
        if (inputLength > 0) {
            // Ceiling division: 600 bytes gives (600 + 254) / 255 = 3 chunks, covering 0-255,
            // 255-510 and 510-600.
            int numChunks = (inputLength + 254) / 255;
            chunks = new Vector<>();
            for (int i = 0; i < numChunks; i++) {
                int start = i * 255;
                try {
                    byte[] chunk = Arrays.copyOfRange(input, start,
                            input.length - start > 255 ? start + 255 : input.length);
                    chunks.add(chunk);
                } catch (IndexOutOfBoundsException ignored) {
                    chunks = null;
                    break;
                }
            }
        }

        // Empty input yields no chunks and a null result rather than an empty payload.
        if (chunks == null || chunks.isEmpty()) {
            return null;
        }

        PayloadBuilder builder = EncryptedPayload.newBuilder();
        for (int i = 0; i < chunks.size(); i++) {
            // Chunks are encrypted without the embedded hash, so each fits a 255-byte block, and
            // every result is exactly 256 bytes.
            ByteString encryptedChunk = ByteStrings.copyFrom(encrypt(chunks.get(i), key, false), 0, 256);
            builder.copyOnWrite();
            EncryptedPayload.addChunk((EncryptedPayload) builder.instance, encryptedChunk);
        }

        // The hash covers the whole unencrypted input, not the individual chunks.
        byte[] digestBytes = computeDigest(input);
        ByteString hashStr = ByteStrings.copyFrom(digestBytes, 0, digestBytes.length);
        builder.copyOnWrite();
        EncryptedPayload.setHash((EncryptedPayload) builder.instance, hashStr);
        return builder;
    }

    public static void ensureDigestWorker() {
        synchronized (startLock) {
            if (!started) {
                started = true;
                new Thread(new IntCallback(6)).start();
            }
        }
    }

    public static byte[] computeDigest(byte[] data) throws NoSuchAlgorithmException {
        synchronized (digestLock) {
            ensureDigestWorker();
            MessageDigest md = null;
            try {
                // Waits at most two seconds for digestReady; on a timeout or an interruption md
                // stays null and the call fails.
                if (digestReady.await(2L, TimeUnit.SECONDS)) {
                    md = digest;
                }
            } catch (InterruptedException ignored) {
            }
            if (md == null) {
                throw new NoSuchAlgorithmException("Cannot compute hash");
            }
            // Reset first because the digest object is shared between calls.
            md.reset();
            md.update(data);
            return digest.digest();
        }
    }

    public static byte[] encrypt(byte[] input, String key, boolean withHash) throws UnsupportedEncodingException,
            NoSuchAlgorithmException {
        // With a hash, the data area shrinks to 239 bytes, so the 240-byte framed block leaves 16
        // bytes of the 256-byte result for the hash.
        int blockSize = withHash ? 239 : 255;
        // Input that does not fit in one block is replaced by a status message
        if (input.length > blockSize) {
            // The replacement carries the value 4096 in place of the original data.
            MessageBuilder statusBuilder = StatusMessage.newBuilder();
            statusBuilder.copyOnWrite();
            StatusMessage.setValue((StatusMessage) statusBuilder.instance, 4096L);
            input = ((StatusMessage) statusBuilder.build()).toByteArray();
        }
        int bufferSize = blockSize + 1;
        int dataLength = input.length;
        // The length goes into a single byte: 255 casts to a negative byte, but its low 8 bits are
        // kept.
        byte lengthByte = (byte) dataLength;
        byte[] block;
        if (dataLength < blockSize) {
            // Short input is padded with random bytes, so the same data gives a different block on
            // every call.
            byte[] padding = new byte[blockSize - dataLength];
            new SecureRandom().nextBytes(padding);
            block = ByteBuffer.allocate(bufferSize).put(lengthByte).put(input).put(padding).array();
        } else {
            block = ByteBuffer.allocate(bufferSize).put(lengthByte).put(input).array();
        }
        if (withHash) {
            byte[] hash = computeDigest(block);
            block = ByteBuffer.allocate(256).put(hash).put(block).array();
        }
        byte[] output = new byte[256];
        TransformTable table = new TransformTable();
        int pos = 0;
        // Each of the twelve transforms from TransformTable reads block and writes into output.
        for (int round = 0; round < 12; round++) {
            table.transforms[round].apply(block, output);
        }
        if (key != null && key.length() > 0) {
            // The key is cut to 32 characters before UTF-8 encoding, so a non-ASCII key can give
            // more than 32 bytes.
            byte[] keyBytes = (key.length() > 32 ? key.substring(0, 32) : key).getBytes("UTF-8");
            CipherState cipher = new CipherState(keyBytes);
            int x = 0;
            int y = 0;
            // Stream cipher pass over the output using the key-derived state
            for (; pos < 256; pos++) {
                byte[] sbox = (byte[]) cipher.sbox;
                // For each byte: advance x, add sbox[x] into y, swap the two entries, then XOR the
                // output byte with sbox[(new sbox[x] + old sbox[x]) & 0xff]. Masking with 0xff
                // keeps indexes in 0-255 even though the byte values are signed.
                x = x + 1 & 0xff;
                byte sx = sbox[x];
                y = y + sx & 0xff;
                sbox[x] = sbox[y];
                sbox[y] = sx;
                byte current = output[pos];
                output[pos] = (byte) (sbox[sbox[x] + sx & 0xff] ^ current);
            }
        }
        return output;
    }
}
