package unnamed;

import java.util.AbstractCollection;

/**
 * Base of the keyed and counted collection views; size, iterator and remove come from the
 * subclass or from AbstractCollection.
 */
public abstract class BaseCollection extends AbstractCollection {
}
