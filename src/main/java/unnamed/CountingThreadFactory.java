/*
 * Lets the platform's default thread factory make each thread, then renames it with a prefix
 * chosen by mode and a number from a counter kept per factory.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names each thread it makes with a running count: mode 0 for the Play Billing library
 * ("PlayBillingLibrary-1", ...), any other mode for the ads SDK ("gads-1", ...).
 */
public final class CountingThreadFactory implements ThreadFactory {
    public final int mode;
    public final ThreadFactory delegate;
    /**
     * Starts at 1 and is read with getAndIncrement, so the first thread gets suffix 1 and the
     * second gets 2; the atomic read keeps concurrent calls from sharing a number.
     */
    public final AtomicInteger threadCount;

    public CountingThreadFactory(int mode) {
        this.mode = mode;
        // Both branches build the same delegate and counter, so mode only matters in newThread.
        switch (mode) {
            case 1:
                delegate = Executors.defaultThreadFactory();
                threadCount = new AtomicInteger(1);
                break;
            default:
                delegate = Executors.defaultThreadFactory();
                threadCount = new AtomicInteger(1);
                break;
        }
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        int mode = this.mode;
        ThreadFactory factory = this.delegate;
        AtomicInteger count = this.threadCount;
        // Mode 0 takes the first prefix; every other mode, 1 included, takes the second.
        switch (mode) {
            case 0:
                Thread thread = factory.newThread(runnable);
                thread.setName("PlayBillingLibrary-" + count.getAndIncrement());
                return thread;
            default:
                Thread thread2 = factory.newThread(runnable);
                thread2.setName("gads-" + count.getAndIncrement());
                return thread2;
        }
    }
}
