/*
 * Scroll listener base that serves both RecyclerView and plain View scroll callbacks; the View
 * callback is final and does nothing.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractScrollListener extends RecyclerView.OnScrollListener implements View.OnScrollChangeListener {
    public int[] scrollPositions;

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    }
}
