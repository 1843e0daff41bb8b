/*
 * Exposes one shared DefaultSingleton through INSTANCE.
 */
package unnamed;

public final class DefaultSingleton extends SingletonBase {
   public static final DefaultSingleton INSTANCE = new DefaultSingleton();
}
