package unnamed;

/**
 * Direction in which the pages of a folder window scroll.
 */
public enum FolderOrientation {
    /**
     * Pages move sideways.
     */
    HORIZONTAL,
    /**
     * Pages move up and down.
     */
    VERTICAL
}
