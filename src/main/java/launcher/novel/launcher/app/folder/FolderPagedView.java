package launcher.novel.launcher.app.folder;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import launcher.novel.launcher.app.BubbleTextView;
import launcher.novel.launcher.app.CellLayout;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.PagedView;
import launcher.novel.launcher.app.pageindicators.PageIndicatorDots;
import launcher.novel.launcher.app.touch.ItemClickHandler;
import launcher.novel.launcher.app.v2.R;

import unnamed.CellItem;
import unnamed.CellMetrics;
import unnamed.FolderCellHost;
import unnamed.FolderIconRemovalTask;
import unnamed.FolderWindowConfig;
import unnamed.IdMap;
import unnamed.ItemInfo;
import unnamed.ItemOperator;
import unnamed.PageScroller;

/**
 * The content of a horizontal folder window: pages of grids, swiped sideways. Items fill the
 * pages by rank: with a 4 x 4 grid, rank 17 is on page 1 at cell (1, 0). The grid of a folder with
 * few items shrinks to fit them.
 */
public class FolderPagedView extends PagedView<PageIndicatorDots> implements FolderCellHost {

    public static final int REORDER_ANIMATION_DURATION = 230;
    public static final int START_VIEW_REORDER_DELAY = 30;
    public static final float VIEW_REORDER_DELAY_FACTOR = 0.9f;

    /**
     * Shared scratch array, only valid right after it is filled.
     */
    public static final int[] tempArray = new int[2];

    /**
     * Views moving to another page, with what finishes the move.
     */
    public final HashMap<View, Runnable> pendingAnimations = new HashMap<>();
    /**
     * Scroll used for the hint nudge toward the next page while an item is dragged at an edge.
     */
    public final PageScroller scroller = new PageScroller();
    public final LayoutInflater inflater;

    public int maxCountX = 4;
    public int maxCountY = 4;
    public int maxItemsPerPage = 16;
    public int allocatedContentSize;
    public int gridCountX;
    public int gridCountY;
    public int cellWidth;
    public int cellHeight;
    public int widthGap;
    public int heightGap;
    public int fixedWidth = -1;
    public int fixedHeight = -1;
    public CellMetrics cellMetrics;
    public Folder folder;

    public FolderPagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
    }

    @Override
    public void setFolder(Folder folder) {
        this.folder = folder;
        FolderWindowConfig config = FolderWindowConfig.load(getContext());
        // At least one row and column, so divisions by maxItemsPerPage and gridCountX never get
        // zero.
        maxCountX = Math.max(1, config.cols);
        maxCountY = Math.max(1, config.rows);
        maxItemsPerPage = maxCountX * maxCountY;
        // Falls back to a second indicator id when the folder layout lacks the first.
        pageIndicator = folder.findViewById(R.id.folder_page_indicator);
        if (pageIndicator == null) {
            pageIndicator = folder.findViewById(R.id.indicator);
        }
    }

    @Override
    public void setCellMetrics(CellMetrics metrics) {
        cellMetrics = metrics;
    }

    @Override
    public void setCellSize(int cellWidth, int cellHeight) {
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
        for (int i = getChildCount() - 1; i >= 0; i--) {
            // Existing pages are updated here; new pages get the size in createAndAddNewPage.
            getPageAt(i).setCellDimensions(cellWidth, cellHeight);
        }
    }

    @Override
    public void setGaps(int widthGap, int heightGap) {
        this.widthGap = widthGap;
        this.heightGap = heightGap;
    }

    @Override
    public void initialize() {
        setupContentDimensions(0);
    }

    @Override
    public void setGridSize(int countX, int countY) {
        // Same lower bound as in setFolder.
        maxCountX = Math.max(1, countX);
        maxCountY = Math.max(1, countY);
        maxItemsPerPage = maxCountX * maxCountY;
        if (folder != null) {
            ArrayList<View> views = folder.getItemViews();
            // Regrids the current views without storing their new cells.
            arrangeChildren(views.size(), views, false);
        }
    }

    /**
     * Picks the grid for count items: the full grid from one page of items on, otherwise the
     * smallest grid that holds them, growing columns before rows.
     */
    public static void calculateGridSize(int count, int countX, int countY, int maxCountX,
            int maxCountY, int maxItemsPerPage, int[] out) {
        boolean done;
        int gridCountX = countX;
        int gridCountY = countY;
        if (count >= maxItemsPerPage) {
            gridCountX = maxCountX;
            gridCountY = maxCountY;
            done = true;
        } else {
            done = false;
        }
        while (!done) {
            int oldCountX = gridCountX;
            int oldCountY = gridCountY;
            if (gridCountX * gridCountY < count) {
                // The grid is too small: it grows.
                if ((gridCountX <= gridCountY || gridCountY == maxCountY) && gridCountX < maxCountX) {
                    gridCountX++;
                } else if (gridCountY < maxCountY) {
                    gridCountY++;
                }
                // With zero rows the product stays 0 whatever the columns, so a row is added here
                // to let the grid ever hold count items.
                if (gridCountY == 0) {
                    gridCountY++;
                }
            } else if ((gridCountY - 1) * gridCountX >= count && gridCountY >= gridCountX) {
                gridCountY = Math.max(0, gridCountY - 1);
            } else if ((gridCountX - 1) * gridCountY >= count) {
                gridCountX = Math.max(0, gridCountX - 1);
            }
            // The loop stops as soon as one pass changes nothing, including when the grid is full
            // and still too small.
            done = gridCountX == oldCountX && gridCountY == oldCountY;
        }
        out[0] = gridCountX;
        out[1] = gridCountY;
    }

    public final void setupContentDimensions(int count) {
        allocatedContentSize = count;
        // The current grid is the starting point, so the size changes step by step from what is
        // shown.
        calculateGridSize(count, gridCountX, gridCountY, maxCountX, maxCountY, maxItemsPerPage, tempArray);
        gridCountX = Math.max(1, tempArray[0]);
        gridCountY = Math.max(1, tempArray[1]);
        for (int i = getChildCount() - 1; i >= 0; i--) {
            getPageAt(i).setGridSize(gridCountX, gridCountY);
        }
    }

    @Override
    public void bindItems(ArrayList items) {
        ArrayList<View> icons = new ArrayList<>();
        for (Object item : items) {
            icons.add(createNewView((CellItem) item));
        }
        arrangeChildren(icons.size(), icons, false);
    }

    public final void allocateSpaceForRank(int rank) {
        ArrayList<View> views = new ArrayList<>(folder.getItemViews());
        // A null placeholder keeps the cell at rank empty and shifts later items one rank on; a
        // rank past the end is clamped to an append.
        views.add(Math.min(rank, views.size()), null);
        // Not saved: the placeholder is temporary and must not store shifted positions.
        arrangeChildren(views.size(), views, false);
    }

    @Override
    public int allocateRankForNewItem() {
        // A new item goes after the last one.
        int rank = getItemCount();
        allocateSpaceForRank(rank);
        // Shows the page that holds the new rank.
        setCurrentPage(rank / maxItemsPerPage);
        return rank;
    }

    @Override
    public View createAndAddViewForRank(CellItem item, int rank) {
        View icon = createNewView(item);
        allocateSpaceForRank(rank);
        addViewForRank(icon, item, rank);
        return icon;
    }

    @Override
    public View addViewForRank(View view, CellItem item, int rank) {
        // Example with a 4-wide grid and 16 items a page: rank 17 gives page 1, position 1, cell
        // (1, 0).
        int pagePos = rank % maxItemsPerPage;
        int pageNo = rank / maxItemsPerPage;
        item.rank = rank;
        item.cellX = pagePos % gridCountX;
        item.cellY = pagePos / gridCountX;
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) view.getLayoutParams();
        lp.cellX = item.cellX;
        lp.cellY = item.cellY;
        // Pages up to the item's page are created as needed.
        while (getChildCount() <= pageNo) {
            createAndAddNewPage();
        }
        getPageAt(pageNo).addViewToCellLayout(view, getViewIdForItem(item), lp, true);
        return view;
    }

    /**
     * One view id per item id, kept across rebinds so focus stays on the same item.
     */
    public final int getViewIdForItem(ItemInfo info) {
        Launcher launcher = folder.launcher;
        int itemId = (int) info.id;
        IdMap viewIds = launcher.viewIds;
        if (viewIds.containsKey(itemId)) {
            return (Integer) viewIds.get(itemId);
        }
        int viewId = View.generateViewId();
        viewIds.put(itemId, viewId);
        return viewId;
    }

    public final View createNewView(CellItem item) {
        BubbleTextView textView = (BubbleTextView) inflater.inflate(R.layout.folder_application, null, false);
        textView.applyItemInfo(item, false);
        textView.setHapticFeedbackEnabled(false);
        textView.setOnClickListener(ItemClickHandler.INSTANCE);
        textView.setOnLongClickListener(folder);
        textView.setOnFocusChangeListener(folder.focusIndicator);
        ViewGroup.LayoutParams params = textView.getLayoutParams();
        // The view is inflated with no parent, so it may carry no CellLayout params; then new ones
        // are made from the item.
        if (params instanceof CellLayout.LayoutParams) {
            CellLayout.LayoutParams lp = (CellLayout.LayoutParams) params;
            lp.cellX = item.cellX;
            lp.cellY = item.cellY;
            // An existing set of params is forced to a single cell.
            lp.cellHSpan = 1;
            lp.cellVSpan = 1;
        } else {
            textView.setLayoutParams(new CellLayout.LayoutParams(item.cellX, item.cellY, item.spanX, item.spanY));
        }
        return textView;
    }

    @Override
    public CellLayout getPageAt(int index) {
        return (CellLayout) getChildAt(index);
    }

    /**
     * The page shown, or the one being scrolled to.
     */
    public final CellLayout getPageLayout() {
        return getPageAt(getNextPage());
    }

    public final CellLayout createAndAddNewPage() {
        CellLayout page = (CellLayout) inflater.inflate(R.layout.folder_page, this, false);
        page.setCellDimensions(cellWidth, cellHeight);
        // Touch events are not split among item views, so only one item takes a gesture at a time.
        page.getShortcutsAndWidgets().setMotionEventSplittingEnabled(false);
        page.setGridSize(gridCountX, gridCountY);
        addView(page, -1, generateDefaultLayoutParams());
        return page;
    }

    /**
     * The pages measure to their grid of fixed cells, which gives the folder's size already.
     */
    @Override
    public void setFixedSize(int width, int height) {
        fixedWidth = width;
        fixedHeight = height;
        requestLayout();
    }

    @Override
    public void removeItem(View v) {
        // Every page is asked, as the view's page is not looked up.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            getPageAt(i).removeView(v);
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (pageIndicator != null) {
            ((PageIndicatorDots) pageIndicator).setScroll(l, maxScrollX);
        }
    }

    /**
     * Runs the edge hint scroll; the paged scroll of the base class goes on when it is done.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // While the hint scroll runs it owns the scroll position; the base scroll waits until
            // it ends.
            scrollTo(scroller.currX, getScrollY());
            postInvalidateOnAnimation();
            return;
        }
        super.computeScroll();
    }

    @Override
    public void arrangeChildren(int itemCount, ArrayList list) {
        arrangeChildren(itemCount, list, true);
    }

    /**
     * Puts the views of list on the pages by rank; a null entry leaves its cell empty. Pages are
     * added or removed as needed. With saveChanges, items whose place changed are stored.
     */
    public final void arrangeChildren(int itemCount, ArrayList list, boolean saveChanges) {
        ArrayList<CellLayout> pages = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            CellLayout page = (CellLayout) getChildAt(i);
            // All pages are emptied but kept, to be refilled in order before any new page is made.
            page.removeAllViews();
            pages.add(page);
        }
        // The grid is set before views are placed, as cells are computed from gridCountX.
        setupContentDimensions(itemCount);

        Iterator<CellLayout> pageItr = pages.iterator();
        CellLayout currentPage = null;
        int position = 0;
        int rank = 0;
        for (int i = 0; i < itemCount; i++) {
            // Entries missing from a list shorter than itemCount count as empty cells.
            View v = list.size() > i ? (View) list.get(i) : null;
            if (currentPage == null || position >= maxItemsPerPage) {
                // Next page
                if (pageItr.hasNext()) {
                    currentPage = pageItr.next();
                } else {
                    currentPage = createAndAddNewPage();
                }
                position = 0;
            }
            if (v != null) {
                CellLayout.LayoutParams lp = (CellLayout.LayoutParams) v.getLayoutParams();
                int newX = position % gridCountX;
                int newY = position / gridCountX;
                ItemInfo info = (ItemInfo) v.getTag();
                // Only items whose cell or rank changed are written, so an unchanged folder causes
                // no database writes.
                if (info.cellX != newX || info.cellY != newY || info.rank != rank) {
                    info.cellX = newX;
                    info.cellY = newY;
                    info.rank = rank;
                    if (saveChanges) {
                        folder.launcher.modelWriter.addOrMoveItemInDatabase(info, folder.folderInfo.id, 0L,
                                info.cellX, info.cellY);
                    }
                }
                lp.cellX = info.cellX;
                lp.cellY = info.cellY;
                currentPage.addViewToCellLayout(v, getViewIdForItem(info), lp, true);
            }
            // Ranks and positions also advance for empty cells, so items after a placeholder sit
            // one rank later.
            rank++;
            position++;
        }

        // Pages left over are removed.
        boolean removed = false;
        while (pageItr.hasNext()) {
            removeView(pageItr.next());
            removed = true;
        }
        if (removed) {
            // The current page may have been one of the removed pages.
            setCurrentPage(0);
        }

        if (pageIndicator != null) {
            pageIndicator.setVisibility(getChildCount() > 1 ? View.VISIBLE : View.GONE);
        }
        // With several pages the title sits at the start, over the pages' indicator.
        if (folder.folderNameEdit != null) {
            folder.folderNameEdit.setGravity(getChildCount() > 1
                    ? (isRtl ? Gravity.RIGHT : Gravity.LEFT) : Gravity.CENTER_HORIZONTAL);
        }
    }

    @Override
    public int getDesiredWidth() {
        // All pages share one grid and cell size, so the first page gives the size.
        return getChildCount() > 0 ? getPageAt(0).getDesiredWidth() + getPaddingLeft() + getPaddingRight() : 0;
    }

    @Override
    public int getDesiredHeight() {
        return getChildCount() > 0 ? getPageAt(0).getDesiredHeight() + getPaddingTop() + getPaddingBottom() : 0;
    }

    @Override
    public int getHeightForRows(int rows) {
        // Example: 3 rows of 100 px with a 10 px gap give 300 + 20 plus padding.
        return rows * cellHeight + Math.max(0, rows - 1) * heightGap + getPaddingTop() + getPaddingBottom();
    }

    @Override
    public int getWidthForColumns(int columns) {
        return columns * cellWidth + Math.max(0, columns - 1) * widthGap + getPaddingLeft() + getPaddingRight();
    }

    @Override
    public int getItemCount() {
        int lastPageIndex = getChildCount() - 1;
        if (lastPageIndex < 0) {
            // If there are no pages, nothing has yet been added to the folder.
            return 0;
        }
        // Every page but the last is taken as full: 3 pages of 16 with 5 on the last give 5 + 2 *
        // 16 = 37.
        return getPageAt(lastPageIndex).getShortcutsAndWidgets().getChildCount() + lastPageIndex * maxItemsPerPage;
    }

    @Override
    public int findNearestRank(int pixelX, int pixelY) {
        int pageIndex = getNextPage();
        CellLayout page = getPageAt(pageIndex);
        page.findNearestArea(pixelX, pixelY, 1, 1, 1, 1, true, tempArray, null);
        if (folder.getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
            // The column is mirrored so ranks run from the right in right-to-left layouts.
            tempArray[0] = page.countX - tempArray[0] - 1;
        }
        // Example with a 4 x 4 grid: page 1, cell (2, 1) gives 16 + 2 + 4 = 22. Ranks past the
        // last item are clamped to the last one; with no content the result is -1.
        return Math.min(allocatedContentSize - 1,
                pageIndex * maxItemsPerPage + tempArray[0] + tempArray[1] * gridCountX);
    }

    @Override
    public View getFirstItem() {
        if (getChildCount() < 1) {
            return null;
        }
        ViewGroup container = getPageAt(0).getShortcutsAndWidgets();
        // gridCountX is 0 until the first setupContentDimensions, so the first child is used then.
        return gridCountX > 0 ? getPageAt(0).getChildAtCell(0, 0) : container.getChildAt(0);
    }

    @Override
    public View getLastItem() {
        if (getChildCount() < 1) {
            return null;
        }
        CellLayout page = getPageAt(getChildCount() - 1);
        ViewGroup container = page.getShortcutsAndWidgets();
        // Items are packed from cell 0, so the child count gives the last position.
        int lastRank = container.getChildCount() - 1;
        return gridCountX > 0 ? page.getChildAtCell(lastRank % gridCountX, lastRank / gridCountX)
                : container.getChildAt(lastRank);
    }

    @Override
    public View iterateOverItems(ItemOperator op) {
        for (int k = 0; k < getChildCount(); k++) {
            CellLayout page = getPageAt(k);
            for (int j = 0; j < page.countY; j++) {
                // Row by row, page by page, so views are visited in rank order and the first match
                // wins.
                for (int i = 0; i < page.countX; i++) {
                    View v = page.getChildAtCell(i, j);
                    if (v != null && op.evaluate((ItemInfo) v.getTag(), v)) {
                        return v;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public String getAccessibilityDescription() {
        return getContext().getString(R.string.folder_opened, gridCountX, gridCountY);
    }

    @Override
    public void setItemTextColor(int textColor) {
        for (int k = 0; k < getChildCount(); k++) {
            ViewGroup container = getPageAt(k).getShortcutsAndWidgets();
            for (int i = 0; i < container.getChildCount(); i++) {
                View v = container.getChildAt(i);
                if (v instanceof BubbleTextView) {
                    ((BubbleTextView) v).setTextColor(textColor);
                }
            }
        }
    }

    @Override
    public boolean acceptsRank(int rank) {
        return true;
    }

    @Override
    public void focusFirstItem() {
        View firstItem = getFirstItem();
        if (firstItem != null) {
            firstItem.requestFocus();
        }
    }

    /**
     * Brings the page's item views up to date after a page switch during a drag.
     */
    public final void refreshPage(int page) {
        // Pages out of range are ignored.
        if (page >= 0 && page < getChildCount()) {
            getPageAt(page).invalidate();
        }
    }

    public final void snapToPageWithDuration(int whichPage, int duration, boolean immediate, TimeInterpolator interpolator) {
        snapToPage(whichPage, duration, immediate, interpolator);
    }

    @Override
    public void completePendingPageChanges() {
        if (!pendingAnimations.isEmpty()) {
            // The copy is iterated so the map can change while the end actions run.
            HashMap<View, Runnable> pendingViews = new HashMap<>(pendingAnimations);
            for (Map.Entry<View, Runnable> e : pendingViews.entrySet()) {
                // A ViewPropertyAnimator runs withEndAction only when the animation ends normally,
                // not on cancel, so the end action is run by hand after cancelling.
                e.getKey().animate().cancel();
                e.getValue().run();
            }
        }
    }

    @Override
    public boolean rankOnCurrentPage(int rank) {
        int p = rank / maxItemsPerPage;
        // Counts the page being scrolled to as current.
        return p == getNextPage();
    }

    /**
     * Moves the items between the empty rank and the target rank one place toward the empty one,
     * so the target is free. Only the current page animates; items of other pages jump, and an
     * item crossing onto the current page slides over its edge first.
     */
    @Override
    public void realTimeReorder(int empty, int target) {
        // Moves still sliding from an earlier reorder are finished first, so ranks and cells are
        // settled before new moves are worked out.
        completePendingPageChanges();
        int delay = 0;
        float delayAmount = START_VIEW_REORDER_DELAY;

        // Animation only happens on the current page.
        int pageToAnimate = getNextPage();

        int pagePosT = target % maxItemsPerPage;
        int pagePosE = empty % maxItemsPerPage;
        int pageE = empty / maxItemsPerPage;

        int startPos;
        int endPos;
        int moveStart;
        int moveEnd;
        int direction;

        if (target == empty) {
            // No animation
            return;
        } else if (target > empty) {
            // Items will move backwards to make room for the empty cell.
            direction = 1;

            // If empty cell is in a different page, move them instantly.
            if (pageE < pageToAnimate) {
                // Example with 16 items a page: empty 3 on page 0, target 20 while page 1 shows.
                // Ranks 4 to 16 each step back one place; rank 16 is on the shown page, so it
                // slides out over the edge and then lands at 15. The shown page then animates
                // positions 1 to 4 onto 0 to 3, which frees position 4, rank 20.
                moveStart = empty;
                // Instantly move the first item in the current page.
                moveEnd = pageToAnimate * maxItemsPerPage;
                // Animate the 2nd item in the current page, as the first item was already moved to
                // the last page.
                startPos = 0;
            } else {
                moveStart = moveEnd = -1;
                startPos = pagePosE;
            }
            endPos = pagePosT;
        } else {
            // The items will move forward.
            direction = -1;

            if (pageE > pageToAnimate) {
                // Move the items immediately.
                moveStart = empty;
                // Instantly move the last item in the current page.
                moveEnd = (pageToAnimate + 1) * maxItemsPerPage - 1;

                // Animations start with the second last item in the page
                startPos = maxItemsPerPage - 1;
            } else {
                moveStart = moveEnd = -1;
                startPos = pagePosE;
            }
            endPos = pagePosT;
        }

        // Instant moving views.
        while (moveStart != moveEnd) {
            int rankToMove = moveStart + direction;
            int p = rankToMove / maxItemsPerPage;
            int pagePos = rankToMove % maxItemsPerPage;
            int x = pagePos % gridCountX;
            int y = pagePos / gridCountX;

            final CellLayout page = getPageAt(p);
            final View v = page.getChildAtCell(x, y);
            if (v != null) {
                // Items of pages not on screen are taken out and re-added at the freed rank, with
                // no animation.
                if (pageToAnimate != p) {
                    page.removeView(v);
                    addViewForRank(v, (CellItem) v.getTag(), moveStart);
                } else {
                    // Do a fake animation before removing it.
                    final float oldTranslateX = v.getTranslationX();
                    // The end action places the view at its new rank; it is kept in
                    // pendingAnimations so a later reorder can finish it early.
                    Runnable endAction = new FolderIconRemovalTask(this, v, oldTranslateX, moveStart);
                    v.animate()
                            .translationXBy((direction > 0 ^ isRtl) ? -v.getWidth() : v.getWidth())
                            .setDuration(REORDER_ANIMATION_DURATION)
                            .setStartDelay(0)
                            .withEndAction(endAction);
                    pendingAnimations.put(v, endAction);
                }
            }
            moveStart = rankToMove;
        }

        // A product of zero or less means the target is not ahead of the start position in the
        // move direction, so nothing on the shown page shifts.
        if ((endPos - startPos) * direction <= 0) {
            // No animation
            return;
        }

        CellLayout page = getPageAt(pageToAnimate);
        for (int i = startPos; i != endPos; i += direction) {
            int nextPos = i + direction;
            View v = page.getChildAtCell(nextPos % gridCountX, nextPos / gridCountX);
            if (v != null) {
                ((ItemInfo) v.getTag()).rank -= direction;
            }
            if (page.animateChildToPosition(v, i % gridCountX, i / gridCountX,
                    REORDER_ANIMATION_DURATION, delay, true, true)) {
                // Each animated view starts a little later, with shrinking steps: delays 0, 30,
                // 57, 81 ms, as the int sum drops fractions.
                delay += delayAmount;
                delayAmount *= VIEW_REORDER_DELAY_FACTOR;
            }
        }
    }
}
