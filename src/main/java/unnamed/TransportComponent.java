package unnamed;

import android.content.Context;
import android.os.SystemClock;

import java.util.concurrent.Executors;

/**
 * The event transport's object graph for the application: it makes the one TransportRuntime,
 * with the wall clock for events, the time since boot for uptime, and one thread for the work.
 * No uploader is connected in this app, so the runtime has no work scheduler.
 */
public final class TransportComponent {
    public final Context context;
    public final LazyHolder runtimeProvider;

    public TransportComponent(Context context) {
        this.context = context.getApplicationContext();
        this.runtimeProvider = new LazyHolder() {
            private TransportRuntime runtime;

            @Override
            public synchronized Object get() {
                if (runtime == null) {
                    TransportConfig config = new TransportConfig(Executors.newSingleThreadExecutor());
                    Lock initializer = new Lock(29);
                    initializer.executor = config.executor;
                    runtime = new TransportRuntime(System::currentTimeMillis, SystemClock::elapsedRealtime, config, null, initializer);
                }
                return runtime;
            }
        };
    }
}
