/*
 * Binds a layout whose root holds a top container and a RecyclerView: the static id map places the
 * views into a three-slot array, and a synchronized state flag tracks whether the holder is still
 * bound.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import launcher.novel.launcher.app.v2.R;

public final class TopContainerRecyclerHolder extends RecyclerListBinding {
    /**
     * Maps each view id to its slot in the array filled by mapBindings; slot 0 is taken by the
     * root, so three slots are requested.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * -1 before the constructor finishes, 1 once built, 0 after release; isBound is true for any
     * value but 0.
     */
    public long lifecycleState = -1;

    static {
        viewIdMap.put(R.id.top_container, 1);
        viewIdMap.put(R.id.rv, 2);
    }

    public TopContainerRecyclerHolder(View view) {
        this(view, ViewDataBinding.mapBindings(view, 3, null, viewIdMap));
    }

    // views: [0] 根布局, [1] top_container, [2] rv
    private TopContainerRecyclerHolder(View view, Object[] views) {
        super(null, view, (RecyclerView) views[2]);
        LinearLayout linearLayout = (LinearLayout) views[1];
        ViewGroup root = (ConstraintLayout) views[0];
        root.setTag(null);
        setRootTag(view);
        // Written under the same lock that release and isBound use, so each of them sees a
        // consistent value.
        synchronized (this) {
            lifecycleState = 1;
        }
        invalidateAll();
    }


    @Override
    public final void release() {
        synchronized (this) {
            lifecycleState = 0;
        }
    }


    @Override
    public final boolean isBound() {
        synchronized (this) {
            return lifecycleState != 0;
        }
    }
}
