package unnamed;

/**
 * Told which item of a {@link QuickMenu} was picked.
 */
public interface QuickMenuListener {

    /**
     * Gets the id that was passed to addItem, called after the menu has closed.
     */
    void onMenuItemSelected(int itemId);
}
