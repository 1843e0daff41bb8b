package unnamed;

import androidx.slice.SliceItem;

/**
 * Tells which slice items a slice search keeps.
 */
public interface SliceItemFilter {
    boolean matches(SliceItem item);
}
