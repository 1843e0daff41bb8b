/*
 * Adapts a stored source to an iterator, chosen by kind: 0 a boolean array, 1 a List, 2 a
 * SourceIterator over this adapter.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class IterableAdapter2 implements ItemSource {
    public final int kind;
    public final Object source;

    public IterableAdapter2(int n, Object object) {
        this.kind = n;
        this.source = object;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new ArrayIterator(1, (boolean[]) this.source);
            case 1:
                return ((List) this.source).iterator();
            case 2:
                return new SourceIterator(this);
            default:
                // Any other kind returns the stored iterator itself, so repeated calls share one
                // position.
                return (Iterator) this.source;
        }
    }
}
