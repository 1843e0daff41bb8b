/*
 * Supplies a new AdSourceWrapper on each get call. Each one is built from the shared
 * Schedulers.DEFAULT_CONFIG, the Context of the given ContextSource and the constant 1.
 */
package unnamed;

import android.content.Context;
import java.util.Objects;

public final class ServiceContextSupplier implements LazyHolder {
   public final ConfigProvider contextProvider;

   public ServiceContextSupplier(ContextSource contextSource) {
      this.contextProvider = contextSource;
   }

   @Override
   public final AdSourceWrapper get() {
      return createManager();
   }

   public final AdSourceWrapper createManager() {
      Config config = Schedulers.DEFAULT_CONFIG;
      // Fails fast with a NullPointerException if the default config is null.
      Objects.requireNonNull(config);
      // The cast holds because the constructor only accepts a ContextSource.
      Context context = ((ContextSource) this.contextProvider).getContext();
      AdSourceWrapper wrapper = new AdSourceWrapper(config, context, 1);
      return wrapper;
   }
}
