/*
 * Supplies a context-derived object on each get. Type 0 returns the context's package name, and
 * any other type builds an EventDatabaseHelper for a fixed database name and DATABASE_VERSION. The
 * context is fetched from the wrapped provider at every call and is not cached.
 */
package unnamed;

import android.content.Context;

public final class ContextBoundProvider implements Listener {
    public final int type;
    public final ValueProvider contextProvider;

    public ContextBoundProvider(ValueProvider contextProvider, int type) {
        this.type = type;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        int type = this.type;
        ValueProvider contextProvider = this.contextProvider;
        switch (type) {
            case 0:
                String packageName = ((Context) contextProvider.get()).getPackageName();
                // A null package name goes to Assertions.fail rather than being returned; null
                // comes back only if that call returns.
                if (packageName != null) {
                    return packageName;
                }
                Assertions.fail("Cannot return null from a non-@Nullable @Provides method");
                return null;
            default:
                Context context = (Context) contextProvider.get();
                int schemaVersion = Integer.valueOf(EventDatabaseHelper.DATABASE_VERSION);
                // Each call builds a fresh helper instance.
                return new EventDatabaseHelper(context, "com.google.android.datatransport.events", schemaVersion);
        }
    }
}
