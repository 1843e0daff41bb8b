package unnamed;

/**
 * One row of the drawer's flat list: a header, a predicted or alphabetical app, a drawer folder,
 * a divider or a search row. viewType is one of the ClickHandlerHolder view types.
 */
public final class AdapterRow {
    public int position;
    public int viewType;
    /**
     * Starts as "" rather than null.
     */
    public String sectionName = "";
    /** Index of this row's app among all item rows, or -1 for rows without an item. */
    public int appIndex = -1;
    public AppInfo appInfo;
    public FolderInfo extraItem;
    /** Grid row of this item, counted over the whole list. */
    public int rowIndex;
    /** Column of this item within its grid row. */
    public int rowAppIndex;
}
