package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * The content URI triggers a piece of work waits for, kept in a set; two trigger sets are equal
 * when they hold the same triggers.
 */
public final class ContentUriTriggers {
    public final Set triggers = new HashSet();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return this.triggers.equals(((ContentUriTriggers) o).triggers);
    }

    @Override
    public final int hashCode() {
        // The hash comes from the set alone, like equals, so equal trigger sets hash alike.
        return this.triggers.hashCode();
    }
}
