/*
 * Matches launcher items by their own id or by the desktop page they sit on, depending on the type
 * given at construction.
 */
package unnamed;

import android.content.ComponentName;

/**
 * component 的 id 过滤器
 */
public final class ComponentIdFilter extends ComponentFilter {

    public final int type;

    public final long itemId;

    public ComponentIdFilter(long itemId, int i) {
        this.type = i;
        this.itemId = itemId;
    }

    @Override
    public final boolean matches(ItemInfo itemInfo, ComponentName cn) {
        boolean z;
        int i = this.type;
        long j = this.itemId;
        boolean z2 = false;
        // Type 0 compares the item id. Any other type keeps only items whose container is the
        // desktop and whose screenId equals itemId, so items in other containers never match. The
        // ComponentName argument is not used.
        switch (i) {
            case 0:
                if (itemInfo.id == j) {
                    z = true;
                } else {
                    z = false;
                }
                return z;
            default:
                // The items on the desktop page j.
                if (itemInfo.container == ItemInfo.CONTAINER_DESKTOP && itemInfo.screenId == j) {
                    z2 = true;
                }
                return z2;
        }
    }
}
