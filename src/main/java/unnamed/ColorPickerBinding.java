/*
 * View binding for a layout whose root LinearLayout holds the views at hue_seekbar and
 * alpha_seekbar; it has no bound variables and only tracks whether a rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.android.customization.model.color.ColorPickHueView;
import com.android.customization.model.color.ColorPickSatView;

import launcher.novel.launcher.app.v2.R;

public final class ColorPickerBinding extends ViewDataBinding {
    /**
     * Maps view ids to slots in the bindings array; slot 0 holds the root, cast below.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdIndexes.put(R.id.hue_seekbar, 1);
        viewIdIndexes.put(R.id.alpha_seekbar, 2);
    }

    public ColorPickerBinding(View v) {
        super(null, v, 0);
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(v, 3, null, viewIdIndexes);
        ColorPickSatView satView = (ColorPickSatView) bindings[2];
        ColorPickHueView hueView = (ColorPickHueView) bindings[1];
        ((LinearLayout) bindings[0]).setTag((Object) null);
        this.setRootTag(v);
        // Setting the flags to 1 makes hasPendingBindings report true until the first
        // executeBindings call clears them.
        synchronized(this){this.dirtyFlags = 1L;}

        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }
}
