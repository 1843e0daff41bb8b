/*
 * Lets the dock's one-row cell layout lose or gain a column at runtime. shrinkLayout drops one
 * column and slides each view after an empty cell into the gap; expandLayout opens a column at the
 * cell centre nearest a touch x and shifts the views at or after it one cell right. Both recompute
 * the cell width from the padded width, rebuild the occupancy grids, and work out each child's new
 * place with lp.setup. They then animate each view from its old place over 200 ms and save the new
 * column count under the key that Hotseat.resetLayout also writes.
 */
package launcher.novel.launcher.app;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

import unnamed.AnimatorBinder;
import unnamed.AnimationHelper;
import unnamed.CellOccupancy;
import unnamed.ItemInfo;
import unnamed.PreferenceHelper;

public class HotseatCellLayout extends CellLayout {

    public HotseatCellLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HotseatCellLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void shrinkLayout() {
        int targetCount = countX - 1;
        int originalCount = countX;

        int cellIndex = -1;

        // countX of 0 makes targetCount -1 and ends here, so the layout never drops below zero
        // columns.
        if (countY < 0 || countX < 0 || targetCount < 0) return;
        int width = getMeasuredWidth() - (getPaddingLeft() + getPaddingRight());
        // Zero columns give a cell width of 0 instead of dividing by zero.
        int cellWidth = targetCount == 0 ? targetCount : width / targetCount;
        countX = targetCount;
        this.cellWidth = cellWidth;

        int cellHeight = this.cellHeight;
        CellContainerLayout layout = childContainer;
        layout.setCellCoordinates(cellWidth, cellHeight, countX);

        // Fresh empty occupancy grids; markCellsForView fills them back in as each view is placed.
        occupied = new CellOccupancy(countX, countY);
        tmpOccupied = new CellOccupancy(countX, countY);

        // Scans row 0 only; cellIndex holds the last empty cell seen. With 4 columns and cell 1
        // empty, the view at 2 moves to 1 and cellIndex becomes 2, then the view at 3 moves to 2.
        // Views before any gap keep their cell because cellIndex stays -1.
        for (int i = 0; i < originalCount; i++) {
            View childAt = layout.findViewAtCell(i, 0);
            if (childAt == null) {
                cellIndex = i;
                continue;
            }
            ItemInfo itemInfo = (ItemInfo) childAt.getTag();
            if (childAt.getLayoutParams() instanceof LayoutParams) {
                LayoutParams lp = (LayoutParams) childAt.getLayoutParams();

                int currentX = lp.x;
                int currentY = lp.y;

                // Move the view into the empty cell; its old cell becomes the next empty one
                int previousCell;
                if (cellIndex >= 0) {
                    previousCell = lp.cellX;

                    lp.cellX = cellIndex;
                    itemInfo.cellX = cellIndex;
                } else {
                    previousCell = cellIndex;
                }

                // setup is run with grid locking on and tmp coordinates off to get the pixel
                // target; the previous flags are restored afterwards.
                lp.tmpCellX = lp.cellX;
                lp.tmpCellY = lp.cellY;
                lp.isLockedToGrid = true;
                boolean oldUseTmpVal = lp.useTmpCoords;
                lp.useTmpCoords = false;
                lp.setup(cellWidth, cellHeight, false, targetCount, 1f, 1f);
                lp.isLockedToGrid = false;
                lp.useTmpCoords = oldUseTmpVal;
                int newX = lp.x;
                int newY = lp.y;
                // Puts back the old pixel place so the view stays still until the animation moves
                // it.
                lp.setX(currentX);
                lp.setY(currentY);
                markCellsForView(childAt);

                markCellsForView(childAt);
                // The 0 to 1 values serve only as progress for the update listener, which is given
                // both the old and the new coordinates; reorderAnimators keys the animator by the
                // view's params.
                ObjectAnimator anim0 = ObjectAnimator.ofFloat(childAt,
                        TRANSLATION_X, 0f, 1f);
                anim0.addListener(AnimationHelper.endAnimListener);
                AnimatorBinder binder = new AnimatorBinder(anim0, childAt);
                anim0.setDuration(200);
                anim0.setInterpolator(new LinearInterpolator());
                reorderAnimators.put(lp, anim0);
                anim0.addUpdateListener(new CellRemovalUpdateListener(lp,
                        currentX, newX, currentY, newY, childAt));
                anim0.addListener(new CellRemovalAnimatorListener(this, lp, childAt));
                anim0.start();
                // The cell this view just left becomes the next gap to fill.
                cellIndex = previousCell;
            }
        }

        int icons = countX;
        Context context = getContext();
        PreferenceHelper.getInstance(context)
                .putInt(icons, PreferenceHelper.getPrefsName(context), "pref_hotseat_icon_numbs");
    }

    public final void expandLayout(float lastDownX) {
        // Growth stops at 7 columns or 7 rows.
        if (countX >= 7 || countY >= 7) return;

        CellContainerLayout layout = childContainer;
        int count = layout.getChildCount();
        int targetCount = countX + 1;

        // At most one empty cell is allowed: with 4 children, 4 columns may grow to 5, but 5
        // columns may not grow to 6.
        if (!(targetCount <= count + 1)) return;

        intersectingViews.clear();

        int width = getMeasuredWidth() - (getPaddingLeft() + getPaddingRight());
        int cellWidth = targetCount == 0 ? targetCount : width / targetCount;
        int closestCellIndex = 0;
        int[] pos = new int[]{0, 0};

        int minimumDiff = Integer.MAX_VALUE;
        // Picks the new cell whose centre is nearest lastDownX, measured from 0 without the left
        // padding: width 500 and 5 cells give centres 50, 150, 250..., so x 260 picks index 2.
        for (int i = 0; i < targetCount; i++) {
            int centerX = 0 + i * cellWidth + (cellWidth / 2);
            float diff = lastDownX - centerX;
            if (Math.abs(diff) < minimumDiff) {
                minimumDiff = (int) Math.abs(diff);
                closestCellIndex = i;
            }
        }

        pos[0] = closestCellIndex;
        int[] newPos = pos;

        countX = targetCount;
        this.cellWidth = cellWidth;

        int cellHeight = this.cellHeight;
        layout.setCellCoordinates(cellWidth, cellHeight, countX);

        occupied = new CellOccupancy(countX, countY);
        tmpOccupied = new CellOccupancy(countX, countY);

        int count2 = layout.getChildCount();
        for (int i = 0; i < count2; i++) {
            View childAt = layout.getChildAt(i);

            if (childAt.getLayoutParams() instanceof LayoutParams) {
                ItemInfo itemInfo = (ItemInfo) childAt.getTag();
                LayoutParams lp = (LayoutParams) childAt.getLayoutParams();
                int currentX = lp.x;
                int currentY = lp.y;

                int col = lp.cellX;
                int row = lp.cellY;

                // Views at or right of the chosen column move one cell right, leaving that column
                // empty for the insert.
                if (col >= newPos[0]) {
                    col += 1;
                    lp.cellX = col;
                    itemInfo.cellX += 1;
                }

                lp.tmpCellX = lp.cellX;
                lp.tmpCellY = row;
                lp.isLockedToGrid = true;
                boolean oldUseTmpVal = lp.useTmpCoords;
                lp.useTmpCoords = false;
                lp.setup(cellWidth, cellHeight, false, targetCount, 1f, 1f);
                lp.useTmpCoords = oldUseTmpVal;
                lp.isLockedToGrid = false;
                int newX = lp.x;
                int newY = lp.y;
                lp.setX(currentX);
                lp.setY(currentY);

                Log.i("测试", " expandLayout oldX " + currentX + "  newX:" + newX);

                ObjectAnimator anim = ObjectAnimator.ofFloat(childAt,
                        TRANSLATION_X, 0f, 1f);
                anim.addListener(AnimationHelper.endAnimListener);
                AnimatorBinder binder = new AnimatorBinder(anim, childAt);
                anim.setDuration(200);
                anim.setInterpolator(new LinearInterpolator());
                reorderAnimators.put(lp, anim);
                anim.addUpdateListener(new CellInsertUpdateListener( lp,
                        currentX, newX, currentY, newY, childAt));
                anim.addListener(new CellInsertAnimatorListener(this, lp,childAt));
                anim.start();

                markCellsForView(childAt);
            }
        }

        int icons = countX;
        Context context = getContext();
        PreferenceHelper.getInstance(context)
                .putInt(icons, PreferenceHelper.getPrefsName(context), "pref_hotseat_icon_numbs");
    }

}
