/*
 * Holds per-instance state: a fixed ResourceSource, an index that starts at 0 and a fresh
 * ArrayQueue. POOL, built with 5, is a single static instance shared by every StateHolder.
 */
package unnamed;

public final class StateHolder {
   public final ResourceSource config;
   public int index;
   public final ArrayQueue queue;
   public static final Pool POOL = new Pool(5);

   public StateHolder(ResourceSource config) {
      super();
      this.index = 0;
      this.queue = new ArrayQueue();
      this.config = config;
   }
}
