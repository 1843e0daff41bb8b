/*
 * Subclasses supply only onChanged(). The range methods are final, so their positions, counts and
 * payloads are dropped and each change becomes one full onChanged call.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter observer that sends every kind of change notification to the single method onChanged().
 */
public abstract class SimpleAdapterObserver
extends RecyclerView.AdapterDataObserver {
    @Override
    public abstract void onChanged();

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int count) {
        this.onChanged();
    }

    @Override
    public final void onItemRangeChanged(int start, int count, Object payload) {
        this.onChanged();
    }

    @Override
    public final void onItemRangeChanged(int start, int count) {
        this.onChanged();
    }

    @Override
    public final void onItemRangeInserted(int start, int count) {
        this.onChanged();
    }

    @Override
    public final void onItemRangeRemoved(int start, int count) {
        this.onChanged();
    }
}
