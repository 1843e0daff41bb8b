// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The executors the ads SDK runs its work on.
 */
public final class Schedulers {
    /** The SDK's main pool: up to four threads, each ending after ten idle seconds. */
    public static final ListeningExecutorService primary = pool("AdWorker(Default) #%d");

    /** One thread that runs the SDK's tasks one after another, in order. */
    public static final ListeningExecutorService secondary = MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor(new ThreadFactoryBuilder().setNameFormat("AdWorker(Serial) #%d").build()));

    /** The pool for the SDK's background work (file and network reads). */
    public static final ListeningExecutorService BACKGROUND = pool("AdWorker(Background) #%d");

    /** Runs each task at once on the thread that hands it over. */
    public static final Executor DIRECT = MoreExecutors.directExecutor();

    private Schedulers() {
    }

    private static ListeningExecutorService pool(String nameFormat) {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(4, 4, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), new ThreadFactoryBuilder().setNameFormat(nameFormat).build());
        executor.allowCoreThreadTimeOut(true);
        return MoreExecutors.listeningDecorator(executor);
    }
}
