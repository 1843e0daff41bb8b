package unnamed;

import java.util.concurrent.Executor;

/**
 * Holds a value and an Executor, both set once in the constructor.
 */
public final class ExecutorHolder {
    public final Object value;
    public final Executor executor;

    public ExecutorHolder(Object obj, Executor executor) {
        this.value = obj;
        this.executor = executor;
    }
}
