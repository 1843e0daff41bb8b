package unnamed;

import androidx.slice.SliceItem;

/**
 * Decides whether a slice item matches.
 */
public interface SliceFilter {
    boolean matchesSlice(SliceItem item);
}
