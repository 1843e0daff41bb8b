/*
 * On API 26 and 27 only, passes an uncaught throwable to the thread pre-handler returned by
 * Thread's getUncaughtExceptionPreHandler. That method is found by reflection on the first call
 * and cached in _preHandler. On other API levels, or when no handler is found, the call does
 * nothing. An InvocationTargetException from the reflective call propagates to the caller.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class UncaughtFallbackHandler
extends ContextElement
implements ThrowableHandler {
    // Holds `this` until the pre-handler lookup has run, then the found Method or null.
    private volatile Object _preHandler;

    public UncaughtFallbackHandler() {
        super(ResultHolder.HANDLER_KEY);
        this._preHandler = this;
    }

    @Override
    public final void handleUncaught(Throwable throwable) throws IllegalAccessException, InvocationTargetException {
        int sdk;
        // The range covers API levels 26 and 27; 28 is excluded.
        if (26 <= (sdk = Build.VERSION.SDK_INT) && sdk < 28) {
            Object cached = this._preHandler;
            Thread.UncaughtExceptionHandler handler = null;
            Method method = null;
            if (cached != this) {
                method = (Method)cached;
            } else {
                try {
                    Method candidate = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
                    // Only a public static method is kept, because it is invoked with a null
                    // receiver.
                    if (!Modifier.isPublic((int)candidate.getModifiers()) || !Modifier.isStatic((int)candidate.getModifiers())) {
                        candidate = null;
                    }
                    method = candidate;
                }
                catch (Throwable ignored) {}
                // A failed lookup stores null, so later calls skip reflection instead of retrying
                // it.
                this._preHandler = method;
            }
            // The method is invoked on every call; a result that is not an
            // UncaughtExceptionHandler is ignored.
            if ((cached = method != null ? method.invoke(null, new Object[0]) : null) instanceof Thread.UncaughtExceptionHandler) {
                handler = (Thread.UncaughtExceptionHandler)cached;
            }
            if (handler == null) return;
            {
                handler.uncaughtException(Thread.currentThread(), throwable);
                return;
            }
        }
    }
}
