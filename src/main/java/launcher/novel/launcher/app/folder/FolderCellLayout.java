/*
 * Lays out a folder's item views as one scrolling grid that is resized to fit its items. When
 * items are added, bound or rearranged, updateGridSize picks the column and row counts, and
 * rebuildChildren re-adds the views in list order, so position t lands in column t % countX and
 * row t / countX. During a drag, findNearestRank maps a point to a rank, and realTimeReorder
 * slides the views between two ranks one cell along with staggered animations. Most methods do
 * nothing, or return 0 or null, until setFolder has given the grid a folder. cellPosition is a
 * per-instance scratch cell, and tempPosition is a static scratch cell shared by every instance.
 */
package launcher.novel.launcher.app.folder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.regex.Pattern;

import launcher.novel.launcher.app.BubbleTextView;
import launcher.novel.launcher.app.CellContainerLayout;
import launcher.novel.launcher.app.CellLayout;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.v2.R;

import unnamed.CellMetrics;
import unnamed.FolderCellHost;
import unnamed.ItemOperator;
import unnamed.ResourceReader;
import unnamed.ItemInfo;
import unnamed.CellItem;
import unnamed.IdMap;
import unnamed.FolderWindowConfig;
import unnamed.DensityUtils;
import launcher.novel.launcher.app.touch.ItemClickHandler;

public final class FolderCellLayout extends CellLayout implements FolderCellHost {
    /**
     * Scratch cell for findNearestRank; each call overwrites it, and all instances share it.
     */
    public static final int[] tempPosition = new int[2];
    /**
     * Scratch cell that createAndAddViewForRank, rebuildChildren and addViewForRank reuse; it
     * holds only the latest computed cell.
     */
    public final int[] cellPosition = new int[2];
    public Folder folder;
    public int widthGap;
    public int heightGap;
    /**
     * A value of -1 means no fixed size; onMeasure forces exact sizes only when both the width and
     * the height are positive.
     */
    public int fixedWidth = -1;
    public int fixedHeight = -1;

    public FolderCellLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FolderCellLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final String getPageDescription() {
        return "";
    }

    @Override
    public final int allocateRankForNewItem() {
        Folder folder = this.folder;
        if (folder != null) {
            ArrayList<View> list = folder.getItemViews();
            int idx = list.size();
            list.add(idx, null);
            updateGridSize(list.size());
            rebuildChildren(list.size(), list, false);
            return idx;
        }
        return 0;
    }

    @Override
    public final View createAndAddViewForRank(CellItem cellItem, int idx) {
        int[] gridPos = cellPosition;
        if (gridPos == null) {
            gridPos = new int[2];
        }

        // These coordinates use the column count from before the resize below. createItemView
        // later recomputes them through addViewForRank with the new count. With 3 columns, rank 7
        // is first set to (1,2).
        int coordX = idx % countX;
        int coordY = idx / countX;
        gridPos[0] = coordX;
        gridPos[1] = coordY;
        cellItem.cellX = coordX;
        cellItem.cellY = coordY;
        cellItem.rank = idx;

        if (folder != null) {
            ArrayList<View> list = new ArrayList<>(folder.getItemViews());
            // The placeholder goes into a copy, clamped to the end of the list, so it only affects
            // how the grid is sized.
            list.add(Math.min(idx, list.size()), null);
            updateGridSize(list.size());
            rebuildChildren(list.size(), list, false);
            return createItemView(cellItem, idx);
        }
        return null;
    }

    @Override
    public final int findNearestRank(int coordX, int coordY) {
        int[] cellPos = tempPosition;
        // The rank under the point, taken or not: the items make way for the dragged one.
        findNearestArea(coordX, coordY, 1, 1, 1, 1, true, cellPos, null);
        // Mirrors the column for right-to-left layouts: with 4 columns, column 0 becomes 3.
        if (folder != null && folder.getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
            cellPos[0] = countX - cellPos[0] - 1;
        }
        // The rank is column + countX * row, clamped to the last cell. On a 4x3 grid, cell (2,1)
        // gives 6, and any point beyond the grid gives 11.
        return Math.min(countX * countY - 1, cellPos[0] + countX * cellPos[1]);
    }

    @Override
    public final void realTimeReorder(int from,  int to) {
        int[] prevPos = getCellForRank(null, from);
        int[] nextPos = getCellForRank(null, to);

        // If either rank falls outside the grid, nothing moves.
        if (prevPos[0] >= countX || prevPos[1] >= countY || nextPos[0] >= countX || nextPos[1] >= countY) {
            return;
        }

        CellContainerLayout layout = childContainer;
        float animationDelay = 30;
        int duration = 150;
        // Forward walk. With 4 columns, from 2 (2,0) and to 5 (1,1), the views at ranks 3, 4 and 5
        // shift to ranks 2, 3 and 4.
        if (nextPos[1] > prevPos[1] || (nextPos[1] == prevPos[1] && nextPos[0] > prevPos[0])) {
            // When from sits in the last column, the walk starts at column 0 of the next row.
            int startRow = prevPos[0] >= (countX - 1) ? prevPos[1] + 1 : prevPos[1];
            int startColumn;
            int delay = 0;

            for (int r = startRow; r <= nextPos[1]; ++r) {
                startColumn = r == prevPos[1] ? prevPos[0] + 1 : 0;

                int endXCellIndex = r < nextPos[1] ? countX - 1 : nextPos[0];
                for (int c = startColumn; c <= endXCellIndex; ++c) {
                    View viewAtCell = getChildAtCell(c, r);
                    // If the move is not made, prevPos stays as it is, and the next view is sent
                    // to the same gap.
                    if (animateChildToPosition(viewAtCell, prevPos[0], prevPos[1], duration, delay, true, true)) {
                        prevPos[0] = c;
                        prevPos[1] = r;
                        delay += (int) animationDelay;
                        animationDelay *= 0.9f;
                    }
                }

                if (r == nextPos[1]) {
                    return;
                }
            }
        } else {
            // Backward walk, the mirror of the forward one: columns run right to left, and the
            // walk starts on the previous row when from is in column 0.
            int startRow = prevPos[0] == 0 ? prevPos[1] - 1 : prevPos[1];
            int delay = 0;
            int startColumn;

            for (int r = startRow; r >= nextPos[1]; --r) {
                startColumn = r == prevPos[1] ? prevPos[0] - 1 : countX - 1;

                int endXCellIndex = r > nextPos[1] ? 0 : nextPos[0];
                for (int c = startColumn; c >= endXCellIndex; --c) {
                    View viewAtCell = getChildAtCell(c, r);
                    if (animateChildToPosition(viewAtCell, prevPos[0], prevPos[1], duration, delay, true, true)) {
                        prevPos[0] = c;
                        prevPos[1] = r;
                        delay += (int) animationDelay;
                        animationDelay *= 0.9f;
                    }
                }

                if (r == nextPos[1]) {
                    return;
                }
            }
        }
    }

    @Override
    public final void completePendingPageChanges() {

    }

    @Override
    public final int getItemCount() {
        // Counts only the views in the container, so placeholder ranks are not counted.
        return childContainer.getChildCount();
    }

    @Override
    public final void setItemTextColor(int textColor) {
        int childCount = childContainer.getChildCount();
        for (int t = 0; t < childCount; ++t) {
            View v = childContainer.getChildAt(t);
            if (v instanceof BubbleTextView) {
                ((BubbleTextView)v).setTextColor(textColor);
            }
        }
    }

    @Override
    public final View getFirstItem() {
        if (getChildCount() < 1) {
            return null;
        }
        CellContainerLayout layout = childContainer, currentLayout = layout;
        // With columns set, this returns the view at cell (0,0), which is null when that cell is
        // empty.
        return this.countX > 0 ? getChildAtCell(0, 0) : currentLayout.getChildAt(0);
    }

    @Override
    public final void setFolder(Folder folder) {
        this.folder = folder;
    }

    @Override
    public final void bindItems(ArrayList arrayList) {
        for (int t = 0; t < arrayList.size(); ++t) {
            // countX must be positive because it is used as a divisor. The cells are assigned
            // first, and createItemView then sets each item's rank through addViewForRank.
            ItemInfo item = (CellItem) arrayList.get(t);
            item.cellX = t % countX;
            item.cellY = t / countX;
        }
        for (int t = 0; t < arrayList.size(); ++t) {
            createItemView((CellItem) arrayList.get(t), t);
        }
    }

    @Override
    public final void removeItem(View v) {
        childContainer.removeView(v);
    }

    @Override
    public final boolean acceptsRank(int cellIndex) {
        // Returns true for every rank.
        boolean suggestionNoTouch = true;
        return suggestionNoTouch;
    }

    @Override
    public final void arrangeChildren(int defaultSize, ArrayList arrayList) {
        // The grid is sized from defaultSize, not from the list length, and passing true writes
        // every changed position to the database.
        updateGridSize(defaultSize);
        rebuildChildren(arrayList.size(), arrayList, true);
    }

    @Override
    public final int getContentHeight(int count) {
        // Adds the folder's top and bottom scroll padding to the parent's content height.
        int startingHa = super.getContentHeight(count);
        Resources r = getContext().getResources();
        int padFolderTop = r.getDimensionPixelSize(R.dimen.scroll_folder_padding_top);
        int padFolderBottom = getContext().getResources().getDimensionPixelSize(R.dimen.scroll_folder_padding_bottom);
        return startingHa + padFolderTop + padFolderBottom;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Stops touches from being split across children, so a second pointer goes to the view
        // that took the first one rather than pressing another item.
        childContainer.setMotionEventSplittingEnabled(false);
    }

    @Override
    public final void focusFirstItem() {
        View theChild = getChildAtCell(0, 0);
        if (theChild != null) {
            theChild.requestFocus();
        }
    }

    @Override
    public final void setCellMetrics(CellMetrics metrics) {
        this.cellMetrics = metrics;
    }

    @Override
    public final void setCellSize(int cellWidth, int cellHeight) {
        // Sets only the cell size; the gaps are kept in widthGap and heightGap and read only by
        // getHeightForRows and getWidthForColumns.
        setCellDimensions(cellWidth, cellHeight);
    }

    @Override
    public final void setGaps(int widthGap, int heightGap) {
        this.widthGap = widthGap;
        this.heightGap = heightGap;
    }

    /**
     * Starts with a one-cell grid; the folder sizes the grid to its items when it binds them.
     */
    @Override
    public final void initialize() {
        if (countX <= 0 || countY <= 0) {
            setGridSize(1, 1);
        }
    }

    /**
     * The grid is a single scrolling page, so every rank is on it.
     */
    @Override
    public final boolean rankOnCurrentPage(int rank) {
        return true;
    }

    @Override
    public final int getHeightForRows(int rows) {
        // Gaps fall only between rows. For 3 rows of 100 px with a 10 px gap and 8 px padding top
        // and bottom: 16 + 300 + 20 = 336. With 0 rows, the result is the padding alone.
        return getPaddingTop() + getPaddingBottom() + rows * cellHeight + Math.max(0, rows - 1) * heightGap;
    }

    @Override
    public final int getWidthForColumns(int columns) {
        return getPaddingLeft() + getPaddingRight() + columns * cellWidth + Math.max(0, columns - 1) * widthGap;
    }

    @Override
    public final void setFixedSize(int width, int height) {
        fixedWidth = width;
        fixedHeight = height;
        // Requests a new layout so that onMeasure applies the new size.
        requestLayout();
    }

    /**
     * Once the folder has fixed the content's size, the grid measures to exactly that size.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (fixedWidth > 0 && fixedHeight > 0) {
            super.onMeasure(MeasureSpec.makeMeasureSpec(fixedWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(fixedHeight, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public final View iterateOverItems(ItemOperator op) {
        // Scans in reading order, so the lowest-ranked match is returned. Empty cells are skipped,
        // and each view's tag is cast to ItemInfo.
        for (int j = 0; j < countY; j++) {
            for (int i = 0; i < countX; i++) {
                View v = getChildAtCell(i, j);
                if (v != null && op.evaluate((ItemInfo) v.getTag(), v)) {
                    return v;
                }
            }
        }
        return null;
    }

    @Override
    public final String getAccessibilityDescription() {
        // The formatted description includes the current column and row counts.
        return getContext().getString(R.string.folder_opened, countX, countY);
    }

    public final View createItemView(CellItem item, int index) {
        if (folder != null) {
            Launcher launcher = folder.launcher;
            if (launcher != null) {
                // Inflated without attaching, because addViewForRank sets the id and cell before
                // the view is added.
                BubbleTextView textView = (BubbleTextView) LayoutInflater.from(getContext()).inflate(R.layout.folder_application, this, false);

                textView.applyItemInfo(item, false);
                textView.setOnClickListener(ItemClickHandler.INSTANCE);
                textView.setOnClickListener(ItemClickHandler.INSTANCE);
                textView.setOnLongClickListener(folder);
                textView.setOnFocusChangeListener(folder.focusIndicator);
                // Returns null when there is no folder, no launcher, or the item cannot be placed.
                return addViewForRank(textView, item, index);
            }
        }
        return null;
    }

    /**
     * Starting from the current grid, each pass changes one dimension until a pass makes no
     * change, and the item count is treated as at least 1. From 1x1 with 5 items and a 4-column
     * limit, the grid goes 2x1, 2x2, then 3x2 and stops there. From 4x4 with 3 items, it goes 4x3,
     * 3x3, 3x2, then 2x2.
     */
    public final void updateGridSize(int itemCount) {
        if (folder != null) {

            int sizeCal = Math.max(1, itemCount);
            int cellCountXLayout = this.countX;
            int cellCountYLayout = this.countY;

            Context context = getContext();
            Pattern pattern = DensityUtils.PATTERN;
            // Orientation 2 is the Android landscape constant.
            boolean islandscape = context.getResources().getConfiguration().orientation == 2;

            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // The usable width is the shorter screen side in portrait and the longer side in
            // landscape.
            int usableWidth = !islandscape ? (Math.min(metrics.widthPixels, metrics.heightPixels)) : (Math.max(metrics.widthPixels, metrics.heightPixels));

            Rect paddingRect = new Rect();
            Drawable background = folder.getBackground();
            // The background's padding is subtracted from the width before the column limit is
            // computed.
            if (background != null) background.getPadding(paddingRect);
            // Most columns that fit across the screen
            int cellCountXMax = (usableWidth - paddingRect.left - paddingRect.right) / this.cellMetrics.cellWidth;

            FolderWindowConfig config = folder.folderStyle;
            boolean grid = false;
            int cellCountX = cellCountXLayout;
            int cellCountY = cellCountYLayout;

            // Style 2 uses the configured column count and at least the configured rows. With 4
            // columns, 3 rows and 13 items, this gives ceil(3.25) = 4 rows.
            if (config.style != 2) {
                while (!grid) {
                    int newCellCountX = cellCountX;
                    int newCellCountY = cellCountY;
                    // Growing: a wide grid gains a row; otherwise it gains a column until the
                    // column limit is reached, and after that a row.
                    if ((cellCountX * cellCountY) < sizeCal) {
                        if (cellCountX > cellCountY && cellCountY != Integer.MAX_VALUE) {
                            if (cellCountY < Integer.MAX_VALUE) newCellCountY++;

                        } else if (cellCountX < cellCountXMax) {
                            newCellCountX++;
                        } else if (cellCountY < Integer.MAX_VALUE) {
                            newCellCountY++;
                        }

                        if (newCellCountY == 0) {
                            newCellCountY++;
                        }
                    } else {
                        // Shrinking: a row is dropped when the other rows still hold every item
                        // and the grid is at least as tall as it is wide; otherwise a column is
                        // dropped if the remaining columns hold every item.
                        if (((cellCountY - 1) * cellCountX) >= sizeCal && cellCountY >= cellCountX) {
                            newCellCountY = Math.max(0, cellCountY - 1);
                        } else {
                            newCellCountX = (((cellCountX - 1) * cellCountY) >= sizeCal) ? Math.max(0, cellCountX - 1) : cellCountX;
                        }
                    }
                    // The loop stops on the first pass that leaves both counts unchanged.
                    grid = (newCellCountX == cellCountX && newCellCountY == cellCountY);
                    cellCountX = newCellCountX;
                    cellCountY = newCellCountY;
                }
            } else {
                cellCountX = config.cols;
                cellCountY = (int)Math.max(Math.ceil(sizeCal * 1f / cellCountX), config.rows);
            }

            setCellDimensions(cellMetrics.cellWidth, cellMetrics.cellHeight);
            setGridSize(cellCountX, cellCountY);
        }
    }

    @Override
    public final int getDesiredHeight() {
        int height = super.getDesiredHeight();
        Resources r = getContext().getResources();

        int dimensionPixelSize = r.getDimensionPixelSize(R.dimen.scroll_folder_padding_top);
        int dimensionPixelSize2 = getContext().getResources().getDimensionPixelSize(R.dimen.scroll_folder_padding_bottom);
        return height + dimensionPixelSize + dimensionPixelSize2;
    }

    /**
     * Removes every view and re-adds the non-null ones by list position. A null entry leaves its
     * cell empty, because t still advances past it.
     */
    public final void rebuildChildren(int itemCount, ArrayList childList, boolean putToDb) {
        if (folder != null) {
            int sub;
            removeAllViews();
            sub = -1;

            for (int t = 0; t < childList.size(); ++t) {
                View child = (View) childList.get(t);
                if (child != null) {
                    int[] scorePosition = cellPosition;

                    if (scorePosition == null) {
                        scorePosition = new int[2];
                    }

                    Launcher launcher;
                    // countX must be positive here because it is used as a divisor.
                    int coordX = t % countX;
                    int coordY = t / countX;

                    scorePosition[0] = coordX;
                    scorePosition[1] = coordY;
                    ItemInfo info;
                    float cellX = coordX;
                    float cellY = coordY;
                    CellLayout.LayoutParams lp = (CellLayout.LayoutParams) child.getLayoutParams();
                    if (lp != null) {
                        lp.cellX = coordX;
                        lp.cellY = coordY;

                        if (folder.launcher != null) {
                            Object tag = child.getTag();
                            if (tag != null) {
                                info = (ItemInfo) tag;
                                launcher = folder.launcher;
                                // When the folder has a launcher, the item's id becomes the view
                                // id. A child without a tag reuses the id held from an earlier
                                // child, which starts at -1.
                                sub = (int) info.id;

                                // The database write happens only when putToDb is set and the
                                // item's rank or cell actually changed.
                                if (putToDb && (info.rank != t || info.cellX != cellX || info.cellY != cellY)) {
                                    info.rank = t;
                                    info.cellX = (int) cellX;
                                    info.cellY = (int) cellY;
                                    launcher.modelWriter.moveItemInDatabase(info, folder.folderInfo.id, 0L, info.cellX, info.cellY);
                                }
                            }
                        } else {
                            sub = t;
                        }
                        // Views whose layout params are null are not re-added.
                        addViewToCellLayout(child, sub, lp, true);
                    }
                }
            }
        }
    }

    @Override
    public final View getLastItem() {
        if (getChildCount() < 1) {
            return null;
        }
        CellContainerLayout layout = childContainer;
        int childCount = layout.getChildCount() - 1;
        // The last child's index is mapped to a cell in reading order: with 7 children and 4
        // columns, index 6 gives (2,1).
        return this.countX > 0 ? getChildAtCell(childCount % countX, childCount / countX) : layout.getChildAt(childCount);
    }

    @Override
    public final View addViewForRank(View view, CellItem cellItem, int idx) {
        int[] cell = getCellForRank(cellPosition, idx);
        int coordX = cell[0], coordY = cell[1];
        cellItem.rank = idx;
        cellItem.cellX = coordX;
        cellItem.cellY = coordY;

        // Bounds are only checked when the target cell is empty
        if (getChildAtCell(coordX, coordY) == null
                && (cellItem.cellX < 0 || cellItem.cellY < 0 || cellItem.cellX >= this.countX || cellItem.cellY >= countY)) return null;
        // A view without layout params is not added, and the method returns null.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            return null;
        } else {
            CellLayout.LayoutParams params = (CellLayout.LayoutParams) lp;
            params.cellX = cellItem.cellX;
            params.cellY = cellItem.cellY;
            Launcher launcher = folder.launcher;
            int viewId;
            if (launcher != null) {
                // The launcher's map keeps one view id per item id, so a view rebuilt for the same
                // item gets the same id again. Without a launcher, every call generates a fresh
                // id.
                int itemId = (int) cellItem.id;
                IdMap viewIds = launcher.viewIds;
                if (viewIds.containsKey(itemId)) {
                    viewId = (Integer) viewIds.get(itemId);
                } else {
                    viewId = View.generateViewId();
                    viewIds.put(itemId, viewId);
                }
            } else {
                viewId = View.generateViewId();
            }
            addViewToCellLayout(view, viewId, params, true);
            return view;
        }
    }
}
