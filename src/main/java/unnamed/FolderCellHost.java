package unnamed;

import android.view.View;

import java.util.ArrayList;

import launcher.novel.launcher.app.folder.Folder;

/**
 * The content of a folder window that holds the item views by rank: a single scrolling grid
 * (FolderCellLayout) or pages of grids (FolderPagedView). rank = index of the item in the
 * folder's reading order.
 */
public interface FolderCellHost {
    /**
     * The folder whose items these views show.
     */
    void setFolder(Folder folder);

    void setCellMetrics(CellMetrics metrics);

    /**
     * Pixel size of one cell.
     */
    void setCellSize(int cellWidth, int cellHeight);

    /**
     * Space in pixels between neighbouring cells.
     */
    void setGaps(int widthGap, int heightGap);

    /**
     * Called once the folder has handed its cell sizes over.
     */
    void initialize();

    /**
     * countX columns by countY rows, which is the number of places in one grid.
     */
    void setGridSize(int countX, int countY);

    /**
     * Creates the views of the items, in this order.
     */
    void bindItems(ArrayList items);

    /**
     * Makes room at rank, then creates and places the item's view there.
     */
    View createAndAddViewForRank(CellItem item, int rank);

    /**
     * Places an existing view of the item at rank.
     */
    View addViewForRank(View view, CellItem item, int rank);

    /**
     * Makes room for one more item at the end and returns its rank.
     */
    int allocateRankForNewItem();

    void removeItem(View view);

    int getItemCount();

    /**
     * Lays the views of list out by rank over at least itemCount places; a null entry leaves its
     * place empty. Moved items are stored.
     */
    void arrangeChildren(int itemCount, ArrayList list);

    /**
     * Moves the views between rank empty and rank target one place over, so target becomes free.
     */
    void realTimeReorder(int empty, int target);

    /**
     * Ends the reorder animations still running.
     */
    void completePendingPageChanges();

    /**
     * Whether rank falls on the page that is shown now.
     */
    boolean rankOnCurrentPage(int rank);

    /**
     * The rank nearest to the point, in the content's coordinates.
     */
    int findNearestRank(int pixelX, int pixelY);

    int getDesiredWidth();

    int getDesiredHeight();

    /**
     * Pixel height that this many rows of cells need.
     */
    int getHeightForRows(int rows);

    /**
     * Pixel width that this many columns of cells need.
     */
    int getWidthForColumns(int columns);

    /**
     * Pins the content to this pixel size.
     */
    void setFixedSize(int width, int height);

    /**
     * Walks the item views in rank order and returns the first one op accepts, or null.
     */
    View iterateOverItems(ItemOperator op);

    View getFirstItem();

    View getLastItem();

    String getAccessibilityDescription();

    void setItemTextColor(int textColor);

    /**
     * Whether rank names a place this content can hold.
     */
    boolean acceptsRank(int rank);

    void focusFirstItem();
}
