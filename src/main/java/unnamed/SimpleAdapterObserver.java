package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter observer that sends every kind of change notification to the single method a().
 */
public abstract class SimpleAdapterObserver
extends RecyclerView.AdapterDataObserver {
    @Override
    public abstract void a();

    @Override
    public final void b() {
        this.a();
    }

    @Override
    public final void c(int start, int count, Object payload) {
        this.a();
    }

    @Override
    public final void d(int start, int count) {
        this.a();
    }

    @Override
    public final void e(int start, int count) {
        this.a();
    }

    @Override
    public final void f(int start, int count) {
        this.a();
    }
}
