/*
 * A reflective task that calls the static method set up by the base class with the holder's
 * context and enabled option, then stores the returned long as a timestamp in the callback's
 * config builder.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class TimestampSyncTask extends unnamed.ReflectiveTask {
    public final boolean enabled;

    public TimestampSyncTask(AdIdHolder holder, unnamed.SyncCallback syncCallback, int i) {
        super(holder, "jIv42z2v6FXxayFh75bTXtsxRSsCK/ciQjkFKmgks8cLq7HP+HDebRZyGvyOBC97", "2wHbvH170oRSgA6rj2BMxMfMsZs+WbUtizDquheRwWE=", syncCallback, i, 61);
        // Captured at construction, so later changes to the holder's options do not reach this
        // task.
        this.enabled = holder.options.enabled;
    }

    @Override
    public final void invokeMethod() throws IllegalAccessException, InvocationTargetException {
        // The null receiver means the target method is static. Its result is unboxed to long, so a
        // null return would throw a NullPointerException.
        long longValue = (Long) this.method.invoke((Object) null, new Object[]{this.target.context, Boolean.valueOf(this.enabled)});
        unnamed.BaseBuilder builder = this.callback;
        // Locking the builder keeps copyOnWrite and the timestamp write together against other
        // code that synchronizes on the same builder.
        synchronized (builder) {
            builder.copyOnWrite();
            unnamed.ConfigStore.setTimestamp((unnamed.ConfigStore) builder.instance, longValue);
        }
    }
}
