/*
 * A SizeNode with a fixed size. Its range, bounds, flag and option methods ignore their arguments
 * and return this same node, so the size never changes after construction.
 */
package unnamed;

import java.util.Comparator;

public final class SingleSizeNode extends SizeNode {
   public final int size;

   public SingleSizeNode(int size) {
      this.size = size;
   }

   @Override
   public final int size() {
      return this.size;
   }

   @Override
   public final SizeNode withRange(int start, int end) {
      return this;
   }

   @Override
   public final SizeNode withBounds(Object lower, Object upper, Comparator comparator) {
      return this;
   }

   @Override
   public final SizeNode withFlags(boolean first, boolean second) {
      return this;
   }

   @Override
   public final SizeNode withOptions(boolean first, boolean second) {
      return this;
   }
}
