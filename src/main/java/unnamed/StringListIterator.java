/*
 * Read-only ListIterator over the list inside a ReadOnlyStringList, starting at the given index.
 * Navigation and index queries pass straight to the inner iterator, and each element is cast to
 * String. add, set and remove always throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class StringListIterator implements ListIterator {
   public final ListIterator delegate;

   public StringListIterator(ReadOnlyStringList list, int index) {
      this.delegate = list.list.listIterator(index);
   }

   @Override
   public final void add(Object obj) {
      // The String cast runs first, so a non-String argument throws ClassCastException instead of
      // UnsupportedOperationException.
      String value = (String)obj;
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean hasNext() {
      return this.delegate.hasNext();
   }

   @Override
   public final boolean hasPrevious() {
      return this.delegate.hasPrevious();
   }

   @Override
   public final Object next() {
      return (String)this.delegate.next();
   }

   @Override
   public final int nextIndex() {
      return this.delegate.nextIndex();
   }

   @Override
   public final Object previous() {
      return (String)this.delegate.previous();
   }

   @Override
   public final int previousIndex() {
      return this.delegate.previousIndex();
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void set(Object obj) {
      String value = (String)obj;
      throw new UnsupportedOperationException();
   }
}
