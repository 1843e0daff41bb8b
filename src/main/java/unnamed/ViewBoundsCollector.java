/*
 * Computes the cell-space bounding box of a list of views, using the CellInfo that viewInfos maps
 * each view to.
 */
package unnamed;

import android.graphics.Rect;
import android.util.ArrayMap;
import android.view.View;

import java.util.ArrayList;

public final class ViewBoundsCollector extends CellInfo {
    public ArrayList orderedViews;
    public boolean enabled = false;
    public final ArrayMap viewInfos = new ArrayMap();
    public final ArrayMap viewNames = new ArrayMap();
    public final ArrayList sharedElements = new ArrayList();

    /**
     * Iterates the parameter viewNames, a list of views, not the field. The first view sets
     * outRect and later ones grow it: cells (0,0) span 2x1 and (3,2) span 1x1 give (0,0,4,3). An
     * empty list leaves outRect unchanged, and each view needs an entry in viewInfos.
     */
    public final void unionBounds(ArrayList viewNames, Rect outRect) {
        boolean started = true;
        for (View view : (ArrayList<View>) viewNames) {
            CellInfo cellInfo = (CellInfo) this.viewInfos.get(view);
            if (started) {
                int node = cellInfo.cellX;
                int node2 = cellInfo.cellY;
                outRect.set(node, node2, cellInfo.spanX + node, cellInfo.spanY + node2);
                started = false;
            } else {
                int node3 = cellInfo.cellX;
                int node4 = cellInfo.cellY;
                outRect.union(node3, node4, cellInfo.spanX + node3, cellInfo.spanY + node4);
            }
        }
    }
}
