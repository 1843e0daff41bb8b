/*
 * Holds one untyped, mutable list in a public field, with no logic.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemListHolder2 {

    public ArrayList items;
}
