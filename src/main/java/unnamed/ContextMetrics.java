/*
 * Declares two ways to get a grid column count for a Context.
 */
package unnamed;

import android.content.Context;

public interface ContextMetrics {
    int getGridColumns(Context target);
    int getGridColumnsFor(Context target, boolean register);
}
