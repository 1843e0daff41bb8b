package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;

/**
 * One class for several small buffer roles; kind picks the role.
 * Kind 0 is a pool of byte arrays of at most 4096 bytes in all: acquireBuffer hands out the
 * smallest pooled array that is large enough, or a new one, and releaseBuffer takes arrays back,
 * dropping the least recently used ones when the pool grows past its limit.
 */
public class SampleBuffer {
    /**
     * Orders arrays by length. The subtraction cannot overflow, because lengths are never
     * negative.
     */
    private static final Comparator<byte[]> BY_LENGTH = new Comparator<byte[]>() {
        @Override
        public int compare(byte[] a, byte[] b) {
            return a.length - b.length;
        }
    };

    public final int kind;
    /** The factory and holder of the state that StateObserver roles create from this buffer. */
    public Object factory;
    public Object holder;
    /** The ads SDK's content role: results waiting to be sent, oldest first, under lock. */
    public final Object lock = new Object();
    public final LinkedList items = new LinkedList();
    private final ArrayList<byte[]> buffersByLastUse = new ArrayList<>();
    /**
     * Kept sorted by length, so the first fit in acquireBuffer is the smallest array that fits.
     */
    private final ArrayList<byte[]> buffersBySize = new ArrayList<>(64);
    private int currentSize;
    private final int sizeLimit;

    /**
     * The byte only selects this overload.
     */
    public SampleBuffer(int kind, byte unused) {
        this.kind = kind;
        this.sizeLimit = 4096;
    }

    public synchronized byte[] acquireBuffer(int len) {
        // Scans in rising length. The array returned can be longer than len.
        for (int i = 0; i < buffersBySize.size(); i++) {
            byte[] buf = buffersBySize.get(i);
            if (buf.length >= len) {
                currentSize -= buf.length;
                buffersBySize.remove(i);
                buffersByLastUse.remove(buf);
                return buf;
            }
        }
        // A new array only counts toward currentSize once it is released.
        return new byte[len];
    }

    /**
     * Null and arrays larger than the whole pool are ignored.
     */
    public synchronized void releaseBuffer(byte[] buf) {
        if (buf == null || buf.length > sizeLimit) {
            return;
        }
        buffersByLastUse.add(buf);
        // For equal lengths the search may hit an existing index. Inserting there still keeps the
        // order.
        int pos = Collections.binarySearch(buffersBySize, buf, BY_LENGTH);
        if (pos < 0) {
            pos = -pos - 1;
        }
        buffersBySize.add(pos, buf);
        currentSize += buf.length;
        // Evicts the earliest released arrays first. Because buf is no larger than sizeLimit, the
        // array just added is never evicted.
        while (currentSize > sizeLimit) {
            byte[] oldest = buffersByLastUse.remove(0);
            // remove(Object) compares arrays by identity, so this exact array is removed.
            buffersBySize.remove(oldest);
            currentSize -= oldest.length;
        }
    }

    /** Queues a content result of the ads SDK, keeping the newest ten. */
    public void add(Object result) {
        synchronized (lock) {
            // Drops the oldest entry once ten are queued, so at most ten are ever kept.
            if (items.size() >= 10) {
                items.removeFirst();
            }
            items.add(result);
        }
    }
}
