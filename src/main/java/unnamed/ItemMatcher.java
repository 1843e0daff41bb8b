package unnamed;

import android.view.View;

/**
 * Finds the view of one item while a page or folder walks its item views. Kind 11 matches the
 * view whose item is the given object itself.
 */
public final class ItemMatcher implements ItemOperator {
    public final int kind;
    public final Object item;

    public ItemMatcher(int kind, Object item) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final boolean evaluate(ItemInfo info, View view) {
        // Matches by identity, so an equal-looking copy of the item does not match.
        return info == item;
    }
}
