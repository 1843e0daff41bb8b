/*
 * Accessibility support for a grid of cells, where each virtual view id is a cell index in
 * row-major order (index = y * countX + x). The host layout, the delegate's drag info and the
 * context are inherited; each method decodes the index, looks at the view in that cell and at the
 * dragged item, and answers with a description, a drop index, a result message or screen bounds.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import java.util.Iterator;

import launcher.novel.launcher.app.CellLayout;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.v2.R;
import launcher.novel.launcher.app.views.BaseDragLayer;

public final class CellLayoutAccessHelper extends AccessHelperBase {
    /**
     * Scratch objects overwritten on every onPopulateNodeForVirtualView call, so their contents
     * are only meaningful inside it.
     */
    public final Rect tempRect = new Rect();
    public final int[] tempLocation = new int[2];

    public CellLayoutAccessHelper(CellLayout cellLayout) {
        super(cellLayout);
    }

    /**
     * Returns "" when the view's tag is neither a CellItem nor a FolderInfo.
     */
    public static String getDropDescription(Context context, View view) {
        // The tag is cast without a check, so a tag that is not an ItemInfo throws
        // ClassCastException.
        ItemInfo itemInfo = (ItemInfo) view.getTag();
        if (itemInfo instanceof CellItem) {
            return context.getString(R.string.create_folder_with, itemInfo.title);
        } else if (itemInfo instanceof FolderInfo) {
            if (TextUtils.isEmpty(itemInfo.title)) {
                // An untitled folder is named after its lowest-rank item; on equal ranks the first
                // one met stays, and an empty folder falls through to the plain add_to_folder
                // text.
                ItemInfo firstItem = null;
                Iterator it = ((FolderInfo) itemInfo).contents.iterator();
                while (it.hasNext()) {
                    ItemInfo item = (CellItem) it.next();
                    if (firstItem == null || firstItem.rank > item.rank) {
                        firstItem = item;
                    }
                }
                if (firstItem != null) {
                    return context.getString(R.string.add_to_folder_with_app, firstItem.title);
                }
            }
            return context.getString(R.string.add_to_folder, itemInfo.title);
        }
        return "";
    }

    @Override
    public final String getItemDescription(int i) {
        CellLayout cellLayout = host;
        int countX = cellLayout.countX;
        // Example: with countX 4, index 9 gives x 1 and y 2.
        int x = i % countX;
        int y = i / countX;
        DragInfo dragInfo = delegate.dragInfo;
        View child = cellLayout.getChildAtCell(x, y);
        // An empty cell, or the cell still showing the dragged item itself, is described by its
        // location instead of by an item.
        if (child == null || child == dragInfo.itemView) {
            return cellLayout.getLocationDescription(x, y);
        }
        return getDropDescription(context, child);
    }

    @Override
    public final int findFreeCellIndex(int i) {
        CellLayout cellLayout = host;
        int countX = cellLayout.countX;
        int countY = cellLayout.countY;
        int x = i % countX;
        int y = i / countX;
        DragInfo dragInfo = delegate.dragInfo;
        int dragType = dragInfo.dragType;
        // Drag type 3 is only placed in a container of type 0; anywhere else the answer is -1.
        if (dragType != 3 || cellLayout.containerType == 0) {
            if (dragType != 3) {
                View child = cellLayout.getChildAtCell(x, y);
                if (child == null || child == dragInfo.itemView) {
                    return i;
                }
                int currentType = dragInfo.dragType;
                // Types other than 2 may drop onto an app, folder or CellItem to combine with it;
                // type 2 never drops onto an occupied cell.
                if (currentType != 2) {
                    ItemInfo itemInfo = (ItemInfo) child.getTag();
                    if (!(itemInfo instanceof AppInfo) && !(itemInfo instanceof FolderInfo) && !(itemInfo instanceof CellItem)) {
                        return -1;
                    }
                } else if (currentType == 2) {
                    return -1;
                }
                return i;
            }
            // Type 3 needs a free area of the item's span that includes the target cell.
            ItemInfo dragItem = (ItemInfo) dragInfo.info;
            int spanX = dragItem.spanX;
            int spanY = dragItem.spanY;
            // Try every placement of the dragged item's span that covers the target cell
            for (int offsetX = 0; offsetX < spanX; offsetX++) {
                for (int offsetY = 0; offsetY < spanY; offsetY++) {
                    int startX = x - offsetX;
                    int startY = y - offsetY;
                    if (startX >= 0 && startY >= 0) {
                        boolean fits = true;
                        // The inner break only leaves the y loop; the fits test in this loop's
                        // condition then ends the x loop too.
                        for (int cellX = startX; cellX < startX + spanX && fits; cellX++) {
                            for (int cellY = startY; cellY < startY + spanY; cellY++) {
                                // A cell past the grid edge or marked in the occupied grid,
                                // indexed [x][y], rejects this start.
                                if (cellX >= countX || cellY >= countY) {
                                    fits = false;
                                    break;
                                } else if (cellX >= cellLayout.countX || cellY >= cellLayout.countY ? true : cellLayout.occupied.occupied[cellX][cellY]) {
                                    fits = false;
                                    break;
                                }
                            }
                        }
                        if (fits) {
                            return (startY * countX) + startX;
                        }
                    }
                }
            }
        }
        return -1;
    }

    @Override
    public final void onPopulateNodeForVirtualView(int i, AccessibilityNodeInfoCompat nodeInfo) {
        super.onPopulateNodeForVirtualView(i, nodeInfo);
        View view = host;
        Launcher launcher = Launcher.getLauncher(view.getContext());
        BaseDragLayer baseDragLayer = launcher.dragLayer;
        int[] coords = this.tempLocation;
        coords[1] = 0;
        coords[0] = 0;
        // The point is reset to (0,0) first so the call yields the host's origin inside the drag
        // layer, plus the scale between them.
        float scale = baseDragLayer.getDescendantCoordRelativeToSelf(view, coords, false);
        Rect rect = this.tempRect;
        nodeInfo.getBoundsInParent(rect);
        // Each bound is scaled, then offset: left 10 at scale 0.5 with origin x 100 becomes 105.
        rect.left = coords[0] + ((int) (((float) rect.left) * scale));
        rect.right = coords[0] + ((int) (((float) rect.right) * scale));
        rect.top = coords[1] + ((int) (((float) rect.top) * scale));
        rect.bottom = coords[1] + ((int) (((float) rect.bottom) * scale));
        nodeInfo.setBoundsInScreen(rect);
    }

    @Override
    public final String getDropResultMessage(int i) {
        CellLayout cellLayout = host;
        int countX = cellLayout.countX;
        int x = i % countX;
        int y = i / countX;
        DragInfo dragInfo = delegate.dragInfo;
        View child = cellLayout.getChildAtCell(x, y);
        // Same cell rule as getItemDescription: an empty cell or the item's own cell means a plain
        // move.
        if (child == null || child == dragInfo.itemView) {
            return this.context.getString(R.string.item_moved);
        }
        ItemInfo itemInfo = (ItemInfo) child.getTag();
        // Dropping onto an app or CellItem reports a new folder, onto a folder an addition to it,
        // and any other tag gives "".
        if ((itemInfo instanceof AppInfo) || (itemInfo instanceof CellItem)) {
            return this.context.getString(R.string.folder_created);
        }
        if (itemInfo instanceof FolderInfo) {
            return this.context.getString(R.string.added_to_folder);
        }
        return "";
    }
}
