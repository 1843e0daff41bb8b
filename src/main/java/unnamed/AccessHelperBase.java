package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import java.util.List;

import launcher.novel.launcher.app.CellLayout;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.v2.R;

/**
 * Lets accessibility services see the cells of a cell layout as virtual views while an item is
 * moved through accessibility: each cell the item may go to can be focused and clicked to drop
 * the item there.
 */
public abstract class AccessHelperBase extends ExploreByTouchHelper implements View.OnClickListener {

    public static final int INVALID_POSITION = -1;

    public final CellLayout host;
    public final Context context;
    public final AccessibilityHostSupportDelegate delegate;
    public final Rect tempBounds = new Rect();
    public final int[] tempCell = new int[2];

    public AccessHelperBase(CellLayout forView) {
        super(forView);
        this.host = forView;
        this.context = forView.getContext();
        this.delegate = Launcher.getLauncher(context).accessibilityDelegate;
    }

    /** The description of the cell with the index (row-major). */
    public abstract String getItemDescription(int index);

    /** The cell index the item may be dropped at for the cell, or -1. */
    public abstract int findFreeCellIndex(int index);

    /** What is announced after a drop on the cell. */
    public abstract String getDropResultMessage(int index);

    @Override
    protected int getVirtualViewAt(float x, float y) {
        // Touches outside the layout hit no cell.
        if (x < 0 || y < 0 || x > host.getMeasuredWidth() || y > host.getMeasuredHeight()) {
            return INVALID_ID;
        }
        host.pointToCellExact((int) x, (int) y, tempCell);
        // Row-major index: with countX = 4, cell (1, 2) is 1 + 2 * 4 = 9.
        int index = tempCell[0] + tempCell[1] * host.countX;
        int target = findFreeCellIndex(index);
        // A touch on a cell the item can't take lands on the cell findFreeCellIndex offers
        // instead; -1 means there is none.
        return target == INVALID_POSITION ? INVALID_ID : target;
    }

    @Override
    protected void getVisibleVirtualViews(List<Integer> virtualViews) {
        int cells = host.countX * host.countY;
        for (int i = 0; i < cells; i++) {
            // Only cells that are their own free target are listed, so each drop spot appears
            // once.
            if (findFreeCellIndex(i) == i) {
                virtualViews.add(i);
            }
        }
    }

    @Override
    protected boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
        // Only clicks are handled; every other action is refused.
        if (action == AccessibilityNodeInfoCompat.ACTION_CLICK && virtualViewId != INVALID_ID) {
            delegate.handleAccessibleDrop(host, getItemBounds(virtualViewId), getDropResultMessage(virtualViewId));
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // A click on the host acts on the focused cell; with no focused cell the id is INVALID_ID
        // and nothing happens.
        onPerformActionForVirtualView(getFocusedVirtualView(), AccessibilityNodeInfoCompat.ACTION_CLICK, null);
    }

    @Override
    protected void onPopulateEventForVirtualView(int virtualViewId, AccessibilityEvent event) {
        if (virtualViewId == INVALID_ID) {
            throw new IllegalArgumentException("Invalid virtual view id");
        }
        event.setContentDescription(context.getString(R.string.action_move_here));
    }

    @Override
    protected void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
        if (virtualViewId == INVALID_ID) {
            throw new IllegalArgumentException("Invalid virtual view id");
        }
        node.setContentDescription(getItemDescription(virtualViewId));
        node.setBoundsInParent(getItemBounds(virtualViewId));
        node.addAction(AccessibilityNodeInfoCompat.ACTION_CLICK);
        node.setClickable(true);
        node.setFocusable(true);
    }

    /**
     * The bounds of the cells the dragged item covers when it goes to the cell.
     */
    public Rect getItemBounds(int index) {
        int cellX = index % host.countX;
        int cellY = index / host.countX;
        // Needs an accessible drag in progress, since the span comes from the dragged item.
        // Example: a 2x2 item at index 9 with countX = 4 covers cells (1, 2) to (2, 3).
        ItemInfo item = (ItemInfo) delegate.dragInfo.info;
        host.cellToRect(cellX, cellY, item.spanX, item.spanY, tempBounds);
        return tempBounds;
    }
}
