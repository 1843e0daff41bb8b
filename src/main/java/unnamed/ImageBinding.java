/*
 * Data binding for a layout whose root is a single ImageView with no bound variables. Its only
 * state is dirtyFlags: the root constructor sets it, and executeBindings clears it. So
 * hasPendingBindings reports true until the first bind has run.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

public final class ImageBinding extends ViewDataBinding {

    public long dirtyFlags;

    public final int variant;

    /**
     * Variant 1 skips view mapping and the initial rebind; both variants clear and test dirtyFlags
     * the same way.
     */
    public ImageBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        variant = 1;
    }

    public ImageBinding(View root) {
        super(null, root, 0);
        variant = 0;

        // With a count of 1, mapBindings collects the root as bindings[0]. Its tag is cleared, and
        // the root tag is set afterwards.
        Object[] bindings = ViewDataBinding.mapBindings(root, 1, null, null);
        View view0 = (ImageView) bindings[0];
        dirtyFlags = -1;
        view0.setTag(null);
        setRootTag(root);

        synchronized (this) {
            // Flag 1 marks the initial bind as pending before requestRebind schedules it.
            dirtyFlags = 1;
        }

        requestRebind();
    }

    private final void clearDirtyFlags() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    private final boolean hasPendingUpdates() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final void executeBindings() {
        switch (variant) {
            case 0:
                clearDirtyFlags();
                break;
            default:
                synchronized (this) {
                    dirtyFlags = 0;
                }
                break;
        };
    }

    @Override
    public final boolean hasPendingBindings() {
        switch (variant) {
            case 0:
                return hasPendingUpdates();
            default:
                synchronized (this) {
                    boolean hasPending = (dirtyFlags != 0);
                    return hasPending;
                }
        }
    }
}
