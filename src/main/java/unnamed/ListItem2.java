package unnamed;

/**
 * One row of the badge app list: its view type (1000 master switch, 1001 style settings, 1002
 * and 1003 headers, 1004 recommended app, 1005 common app) and, for an app row, the app's index
 * in its own list.
 */
public final class ListItem2 {
    public int type;
    /**
     * Both fields stay 0 until the list sets them.
     */
    public int index;
}
