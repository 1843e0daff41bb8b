/*
 * Stateless shared provider whose createList returns a new ArrayList, initial capacity 2, on every
 * call.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class ListFactory implements Serializable, ObjectProvider {
    public static final ListFactory INSTANCE = new ListFactory();

    @Override
    public Object createList() {
        return new ArrayList(2);
    }
}
