// Stand-in for the filter list of com.daasuu.mp4compose (Mp4Composer-android, renamed in this code),
// which no registry here serves.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters drawn one after another on each frame.
 */
public final class FilterList {
    public final List filters = new ArrayList();

    @Override
    public String toString() {
        return "FilterList" + filters;
    }
}
