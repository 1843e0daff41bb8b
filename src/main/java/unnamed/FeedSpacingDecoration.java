package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.welrovan.theme.store.view.ThemeFeedView;

public final class FeedSpacingDecoration extends RecyclerView.ItemDecoration {

    public final ThemeFeedAdapter layoutConfig;
    public final ThemeFeedView feedView;

    public FeedSpacingDecoration(ThemeFeedAdapter adapter, ThemeFeedView feedView) {
        super();
        this.layoutConfig = adapter;
        this.feedView = feedView;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.getClass();
        view.getClass();
        state.getClass();
        super.getItemOffsets(outRect, view, parent, state);

        int spanIndex = parent.getChildAdapterPosition(view) % layoutConfig.gridSpan;
        if(parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {

            ViewGroup.LayoutParams tParams = view.getLayoutParams();
            tParams.getClass();
            spanIndex = ((StaggeredGridLayoutManager.LayoutParams)tParams).getSpanIndex();
        }

        if(spanIndex == feedView.themeDataList.size()) {
            return;
        }

        int itemSpacing = feedView.itemPadding;
        int halfPadding = this.feedView.itemPadding / 2;

        if(spanIndex % 2 == 0) {
            int padTop = (spanIndex >= this.feedView.spanCount) ? halfPadding : 0;
            outRect.set(itemSpacing, padTop, halfPadding, halfPadding);
        } else {
            int padTop = (spanIndex >= this.feedView.spanCount) ? halfPadding : 0;
            outRect.set(halfPadding, padTop, itemSpacing, halfPadding);
        }
    }
}
