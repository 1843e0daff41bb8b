package unnamed;

/**
 * Only the icon is set when constructed; info stays null and value stays zero.
 */
public final class Item {

    public ItemInfo info;
    public String icon;

    public float value;

    /** Drawer fast-scroll sections: the first row of the section. */
    public AdapterRow fastScrollToItem;

    public Item(String str) {
        this.icon = str;
    }
}
