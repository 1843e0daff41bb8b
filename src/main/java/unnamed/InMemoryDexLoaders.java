/*
 * Static helpers: one creates an InMemoryDexClassLoader from a buffer and a parent loader, the
 * other does nothing.
 */
package unnamed;

import dalvik.system.InMemoryDexClassLoader;

import java.nio.ByteBuffer;

public abstract class InMemoryDexLoaders {
   public static InMemoryDexClassLoader createInMemoryLoader(ByteBuffer buffer, ClassLoader parent) {
      return new InMemoryDexClassLoader(buffer, parent);
   }

   public static void noop() {
   }
}
