package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;
import okio.Path;

/**
 * Reading a zip's central directory: one entry at a time, and the index of all entries by path.
 */
public final class ZipSupport {
    /** Signature of a central directory file header, 0x02014b50. */
    private static final int CENTRAL_FILE_HEADER_SIGNATURE = 0x02014b50;
    /** Extra field of the zip64 sizes and offset. */
    private static final int HEADER_ID_ZIP64 = 0x0001;
    /** The 32-bit value that says "the real value is in the zip64 extra field". */
    private static final long ZIP64_SENTINEL = 0xffffffffL;

    private ZipSupport() {
    }

    /** The value in hexadecimal with a "0x" prefix, for error messages. */
    public static String toHex(int value) {
        return "0x" + Integer.toHexString(value);
    }

    /**
     * Reads one central directory file header, with its name, extra field and comment, so that the
     * source stands at the next header. Encrypted entries are rejected.
     */
    public static LocalHeader readEntry(BufferedSource source) throws IOException {
        int signature = source.readIntLe();
        if (signature != CENTRAL_FILE_HEADER_SIGNATURE) {
            throw new IOException("bad zip: expected " + toHex(CENTRAL_FILE_HEADER_SIGNATURE)
                    + " but was " + toHex(signature));
        }
        // Version made by and version needed to extract.
        source.skip(4L);
        int bitFlag = source.readShortLe() & 0xffff;
        if ((bitFlag & 1) != 0) {
            throw new IOException("unsupported zip: general purpose bit flag=" + toHex(bitFlag));
        }
        // Compression method, modification time and date, CRC-32.
        source.skip(10L);
        long compressedSize = source.readIntLe() & 0xffffffffL;
        long size = source.readIntLe() & 0xffffffffL;
        int nameSize = source.readShortLe() & 0xffff;
        int extraSize = source.readShortLe() & 0xffff;
        int commentSize = source.readShortLe() & 0xffff;
        // Disk number start, internal and external file attributes.
        source.skip(8L);
        long offset = source.readIntLe() & 0xffffffffL;
        String name = source.readUtf8(nameSize);
        if (name.indexOf('\u0000') != -1) {
            throw new IOException("bad zip: filename contains 0x00");
        }

        long remaining = extraSize;
        while (remaining >= 4L) {
            int headerId = source.readShortLe() & 0xffff;
            int dataSize = source.readShortLe() & 0xffff;
            remaining -= 4L + dataSize;
            if (remaining < 0L) {
                throw new IOException("bad zip: truncated extra field");
            }
            long dataLeft = dataSize;
            if (headerId == HEADER_ID_ZIP64) {
                // Only the values whose 32-bit field holds the sentinel are present, in this order.
                if (size == ZIP64_SENTINEL && dataLeft >= 8L) {
                    size = source.readLongLe();
                    dataLeft -= 8L;
                }
                if (compressedSize == ZIP64_SENTINEL && dataLeft >= 8L) {
                    compressedSize = source.readLongLe();
                    dataLeft -= 8L;
                }
                if (offset == ZIP64_SENTINEL) {
                    if (dataLeft < 8L) {
                        throw new IOException("bad zip: zip64 extra too short");
                    }
                    offset = source.readLongLe();
                    dataLeft -= 8L;
                }
            }
            source.skip(dataLeft);
        }
        source.skip(remaining);
        source.skip(commentSize);

        return new LocalHeader(ClassPathScanner.ROOT.resolve(name), name.endsWith("/"), offset);
    }

    /**
     * The entries by path, in path order, under a root directory entry. A directory that has no
     * entry of its own gets one; each directory lists its children.
     */
    public static Map<Path, LocalHeader> buildIndex(List<LocalHeader> entries) {
        Map<Path, LocalHeader> result = new LinkedHashMap<>();
        result.put(ClassPathScanner.ROOT, new LocalHeader(ClassPathScanner.ROOT, true, -1L));
        List<LocalHeader> sorted = new ArrayList<>(entries);
        Collections.sort(sorted, (a, b) -> a.fileName.compareTo(b.fileName));
        for (LocalHeader entry : sorted) {
            if (result.put(entry.fileName, entry) != null) {
                continue;
            }
            LocalHeader child = entry;
            while (true) {
                Path parentPath = child.fileName.parent();
                if (parentPath == null) {
                    break;
                }
                LocalHeader parent = result.get(parentPath);
                if (parent != null) {
                    parent.children.add(child.fileName);
                    break;
                }
                parent = new LocalHeader(parentPath, true, -1L);
                result.put(parentPath, parent);
                parent.children.add(child.fileName);
                child = parent;
            }
        }
        return result;
    }
}
