package unnamed;

/**
 * Told when the drawer's icon scale is changed (in percent).
 */
public interface DrawerScaleListener {
    /**
     * scale is in percent, so 100 means the icons' full size.
     */
    void onScaleChanged(int scale);
}
