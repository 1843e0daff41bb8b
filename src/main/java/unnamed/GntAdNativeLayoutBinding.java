package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import launcher.novel.launcher.app.v2.R;

/**
 * Binding of the native ad container's layout (gnt_ad_native_layout): the place the ad is shown
 * in and its close button.
 */
public final class GntAdNativeLayoutBinding extends ViewDataBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final View adContainer;
    /** Closes the ad container. */
    public final TextView adClickView;
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.ad_container, 1);
        VIEW_IDS.put(R.id.ad_click_view, 2);
    }

    /**
     * roots must not be empty. roots[0] is the binding's root.
     */
    public GntAdNativeLayoutBinding(View[] roots) {
        super(null, roots[0], 0);
        // Three slots: the root plus the two views.
        Object[] views = mapBindings(roots, 3, null, VIEW_IDS);
        this.adContainer = (View) views[1];
        this.adClickView = (TextView) views[2];
        roots[0].setTag(null);
        setRootTag(roots);
        synchronized (this) {
            // One dirty bit schedules the first binding pass, which only clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }
}
