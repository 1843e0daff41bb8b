package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final int mode;
    public final ThreadFactory delegate;
    public final AtomicInteger threadCount;

    public NamedThreadFactory(int mode) {
        this.mode = mode;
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
