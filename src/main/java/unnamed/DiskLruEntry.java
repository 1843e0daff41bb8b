/*
 * Tracks one disk cache entry: its key, two value slots with clean and temporary files, their
 * lengths, and edit and read state. The constructor builds the file names once. snapshot opens a
 * read view of the clean files, unless the entry is unreadable or being edited while locks are
 * honoured. A missing file makes the entry be removed from its DiskCache.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Logger;

public final class DiskLruEntry {
    public final ArrayList cleanFiles;
    public final DiskCache cache;
    public final long[] lengths;
    public final String key;
    public final ArrayList dirtyFiles;
    public boolean readable;
    public CacheEditor currentEditor;
    public long sequenceNumber;
    public boolean writable;
    public int successCount;

    public DiskLruEntry(DiskCache j, String str) {
        this.cache = j;
        this.key = str;
        this.lengths = new long[2];
        this.cleanFiles = new ArrayList();
        this.dirtyFiles = new ArrayList();
        // For key "abc", the clean files are abc.0 and abc.1, and the temporary files are
        // abc.0.tmp and abc.1.tmp. setLength cuts the name back to "abc." before each index.
        StringBuilder sb = new StringBuilder(str);
        sb.append('.');
        int length = sb.length();
        for (int i = 0; i < 2; i++) {
            sb.append(i);
            this.cleanFiles.add(new File(this.cache.directory, sb.toString()));
            sb.append(".tmp");
            this.dirtyFiles.add(new File(this.cache.directory, sb.toString()));
            sb.setLength(length);
        }
    }

    public final CacheSnapshot snapshot() throws CloneNotSupportedException {
        byte[] emptyBytes = IoUtils.EMPTY_BYTES;
        // Returns null until the entry has been marked readable.
        if (!this.readable) {
            return null;
        }
        DiskCache diskCache = this.cache;
        // While an editor or write is active, no snapshot is given, unless the cache ignores
        // locks.
        if (!diskCache.ignoreLocks && (this.currentEditor != null || this.writable)) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        // A copy, so later edits to lengths do not change a snapshot already handed out.
        long[] lengthsCopy = (long[]) this.lengths.clone();
        int i = 0;
        try {
            for (; i < 2; i++) {
                File file = (File) this.cleanFiles.get(i);
                Logger logger = StreamFactory.logger;
                FileStreamSource fileSource = new FileStreamSource(new FileInputStream(file), 1, IoTimeout.DISABLED);
                Object source = fileSource;
                if (!diskCache.ignoreLocks) {
                    // Counted once per wrapped source, and ReleasingSource receives the cache and
                    // this entry.
                    this.successCount++;
                    source = new ReleasingSource(fileSource, diskCache, this);
                }
                arrayList.add(source);
            }
            return new CacheSnapshot(this.cache, this.key, this.sequenceNumber, arrayList, lengthsCopy);
        } catch (FileNotFoundException unused) {
            for (DataSource source : (ArrayList<DataSource>) arrayList) {
                IoUtils.closeQuietly(source);
            }
            try {
                diskCache.removeEntry(this);
                return null;
            } catch (IOException unused2) {
                return null;
            }
        }
    }
}
