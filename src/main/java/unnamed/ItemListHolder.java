/*
 * Adds four public ArrayList fields to ListBase; each starts null until assigned.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ItemListHolder extends ListBase {
    public ArrayList primaryItems;
    public ArrayList secondaryItems;
    public ArrayList tertiaryItems;
    public ArrayList quaternaryItems;
}
