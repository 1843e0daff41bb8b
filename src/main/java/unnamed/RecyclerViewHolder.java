/*
 * Binds a view whose only mapped child is a RecyclerView and tracks whether a rebind is still due.
 * The constructor leaves a rebind pending, and executeBindings clears it.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewHolder extends ViewDataBinding {
    /**
     * Holds -1 while the constructor runs, 1 once a rebind is pending, and 0 after
     * executeBindings; hasPendingBindings treats every nonzero value as pending.
     */
    public long bindState;
    public final RecyclerView recyclerView;

    public RecyclerViewHolder(View view) {
        super(null, view, 0);
        this.bindState = -1L;
        RecyclerView recyclerView = (RecyclerView) ViewDataBinding.mapBindings(view, 1, null, null)[0];
        this.recyclerView = recyclerView;
        recyclerView.setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.bindState = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.bindState = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.bindState == 0) {
                return false;
            }
            return true;
        }
    }
}
