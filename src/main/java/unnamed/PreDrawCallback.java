package unnamed;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.ThemeDownloadActivity;

/**
 * Sizes the preview pages of the theme download screen once the pager is laid out: each preview
 * is as tall as the pager and 9:16 wide, centred in its page.
 */
public final class PreDrawCallback implements ViewTreeObserver.OnPreDrawListener {
    public final ThemeDownloadActivity activity;
    public final RecyclerView recyclerView;
    public final ThemeImageAdapter adapter;

    public PreDrawCallback(ThemeDownloadActivity activity, RecyclerView recyclerView, ThemeImageAdapter adapter) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
    }

    @Override
    public final boolean onPreDraw() {
        int height = recyclerView.getMeasuredHeight();
        // Before layout the height is 0; the listener stays registered and the frame is still
        // drawn.
        if (height <= 0) {
            return true;
        }
        // Removed once a real height is known, so the pages are sized only once.
        recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
        adapter.itemHeight = height;
        // The width is 9/16 of the height but never wider than the pager; a height of 1600 gives
        // 900.
        adapter.itemWidth = Math.min(recyclerView.getMeasuredWidth(), height * 9 / 16);
        adapter.notifyDataSetChanged();
        return true;
    }
}
