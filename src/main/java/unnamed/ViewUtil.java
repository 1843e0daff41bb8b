package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;

/**
 * View helpers of the tab indicator.
 */
public final class ViewUtil {

    /**
     * Whether the view scrolls its own content: a scroll view of either direction, a list, or a
     * view that scrolls through AndroidX (RecyclerView, NestedScrollView).
     */
    public static boolean isScrollingView(View view) {
        // ScrollingView covers AndroidX scrollers such as RecyclerView, which extend none of the
        // platform scroll classes.
        return view instanceof ScrollView || view instanceof HorizontalScrollView
                || view instanceof AbsListView || view instanceof ScrollingView;
    }
}
