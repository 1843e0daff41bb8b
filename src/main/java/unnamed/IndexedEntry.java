/*
 * Holds a fixed integer index for an IndexedValue and produces its string form through
 * LambdaFormatter.
 */
package unnamed;

import java.io.Serializable;

public abstract class IndexedEntry implements IndexedValue, Serializable {
    public final int index;

    public IndexedEntry(int i) {
        this.index = i;
    }

    @Override  // java.lang.Object
    public final String toString() {
        // null check on the shared factory before rendering
        LambdaReflection.factory.getClass();
        return LambdaFormatter.render(this);
    }

    @Override
    public final int getIndex() {
        return this.index;
    }
}
