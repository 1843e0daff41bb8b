/*
 * Data binding for a page indicator layout with no bound variables: executing or invalidating
 * bindings only clears dirtyFlags under the instance lock, and pending bindings are reported only
 * while some flag is set. INDICATOR_IDS maps the indicator layout and the view pager ids to 1 and
 * 2.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import launcher.novel.launcher.app.v2.R;

public final class PageIndicatorBinding
        extends ViewDataBinding {
    public static final SparseIntArray INDICATOR_IDS = new SparseIntArray();

    static {
        INDICATOR_IDS.put(R.id.indicator_layout, 1);
        INDICATOR_IDS.put(R.id.viewpage, 2);
    }

    public long dirtyFlags;

    public PageIndicatorBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
