package unnamed;

/**
 * Only the icon is set when constructed; info stays null and value stays zero.
 */
public final class Item {

    public ItemInfo info;
    public String icon;

    public float value;

    public Item(String str) {
        this.icon = str;
    }
}
