/*
 * Adapts an ItemSource to Iterable; each iterator() call wraps the same source in a new
 * ItemSourceIterator.
 */
package unnamed;

import java.util.Iterator;

public final class IterableAdapter implements Iterable, MappedMarker {
   public final ItemSource source;

   public IterableAdapter(ItemSource source) {
      this.source = source;
   }

   @Override
   public final Iterator iterator() {
      return new ItemSourceIterator(this.source);
   }
}
