/*
 * Callable that looks up a method on the target by name and parameter-type string, runs it through
 * the subclass's invokeMethod, and reports the elapsed time. The found Method is stored in the
 * method field for invokeMethod to use, so the lookup has to come before invocation, as it does in
 * call. call returns null on every path.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

public abstract class ReflectiveTask implements Callable {
    public final String methodName;
    public final String parameterTypes;
    public final int eventType;
    public final int logId;
    public Method method;
    public final SyncCallback callback;
    public final AdIdHolder target;

    public abstract void invokeMethod() throws IllegalAccessException, InvocationTargetException;

    public ReflectiveTask(
            final AdIdHolder target,
            final String methodName,
            final String parameterTypes,
            final SyncCallback callback,
            final int logId,
            final int eventType) {
        this.target = target;
        this.methodName = methodName;
        this.parameterTypes = parameterTypes;
        this.callback = callback;
        this.logId = logId;
        this.eventType = eventType;
    }

    @Override
    public final Object call() {
        try {
            // This holds nanoseconds; dividing the difference by 1000 logs microseconds, so
            // 2,500,000 ns is logged as 2500.
            long timeMs = System.nanoTime();
            this.method = this.target.findMethod(this.methodName, this.parameterTypes);
            if (this.method != null) {
                this.invokeMethod();
                ShieldGate reporter = this.target.reporter;
                // Timing is not reported when there is no reporter or when logId is
                // Integer.MIN_VALUE.
                if (reporter != null && this.logId != Integer.MIN_VALUE) {
                    reporter.logEvent(this.eventType, this.logId, (System.nanoTime() - timeMs) / 1000L, null, null);
                }
            }
        } catch (IllegalAccessException ignored) {
        } catch (InvocationTargetException ignored) {
        }

        return null;
    }
}
