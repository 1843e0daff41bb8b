/*
 * Turns each scroll callback into onPositionChanged with the view's scroll position; a view other
 * than BaseRecyclerView throws ClassCastException.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import launcher.novel.launcher.app.BaseRecyclerView;

public abstract class ScrollPositionListener extends RecyclerView.OnScrollListener {
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        onPositionChanged(((BaseRecyclerView) recyclerView).getScrollPosition());
    }

    public abstract void onPositionChanged(int i);
}
