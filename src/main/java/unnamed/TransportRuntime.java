/*
 * Holds the clocks, config and work scheduler used to send events, and builds the request object
 * for a destination. initialize must run with a context before getInstance, which hands out the
 * runtime from the component created there. Constructing a runtime also submits a task built from
 * the Lock argument to that lock's executor.
 */
package unnamed;

import android.content.Context;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public final class TransportRuntime {
    public static volatile TransportComponent instance;
    public final Clock eventClock;
    public final Clock uptimeClock;
    public final TransportConfig config;
    public final SchedulerInterface workScheduler;

    public TransportRuntime(Clock clock, Clock clock2, TransportConfig adapterInitializerExecutorConstraints, SchedulerInterface workScheduler, Lock compareTask) {
        this.eventClock = clock;
        this.uptimeClock = clock2;
        this.config = adapterInitializerExecutorConstraints;
        this.workScheduler = workScheduler;
        ((Executor) compareTask.executor).execute(new TaskDispatcher(10, compareTask));
    }

    public final EventRequest newTransport(TransportDestination builder) {
        Set unmodifiableSet;
        if (builder instanceof TransportDestination) {
            unmodifiableSet = Collections.unmodifiableSet(TransportDestination.SUPPORTED_ENCODINGS);
        } else {
            unmodifiableSet = Collections.singleton(new EncodingName("proto"));
        }
        EventRequest EventRequestBuilder = EventBuilder.builder();
        builder.getClass();
        EventRequestBuilder.setBackendName("");
        String str = builder.endPoint;
        String str2 = builder.apiKey;
        // A null apiKey is replaced before joining so the concatenation does not insert the text
        // null.
        if (str2 == null) {
            str2 = "";
        }
        // endPoint and apiKey follow a fixed prefix with a single backslash between them and are
        // stored as UTF-8 bytes. For endPoint "e" and apiKey "k" the text is 1$e\k.
        byte[] bytes = ("1$" + str + "\\" + str2).getBytes(Charset.forName("UTF-8"));
        EventRequestBuilder.extra = bytes;
        return new EventRequest(unmodifiableSet, EventRequestBuilder.build(), this, 22);
    }

    /**
     * 获取单例实例
     */
    public static TransportRuntime getInstance() {
        // The volatile field is read once into a local so the null check and the use see the same
        // component.
        TransportComponent component = instance;
        if (component != null) {
            return (TransportRuntime) component.runtimeProvider.get();
        }
        Logger2.throwIllegalState("Not initialized!");
        return null;
    }

    /**
     * 初始化组件
     *
     * @param context 上下文
     */
    public static void initialize(Context context) {
        // Later calls, and a second thread that loses the race inside the lock, leave the first
        // component in place and ignore their context.
        if (instance == null) {
            synchronized (TransportRuntime.class) {
                if (instance == null) {
                    // getClass makes a null context fail with a NullPointerException before the
                    // component is built.
                    context.getClass();
                    instance = new TransportComponent(context);
                }
            }
            return;
        }
    }

}
