/*
 * Mutable record of one item's position, name and enabled flag.
 */
package unnamed;

public final class ItemState {
    public int position;
    public String name;
    public boolean enabled;
}
