package launcher.novel.launcher.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The drawer's list: a RecyclerView that reports how far it is scrolled and can clear the
 * highlighted (activated) icon.
 */
public class BaseRecyclerView extends RecyclerView {

    public BaseRecyclerView(Context context) {
        this(context, null);
    }

    public BaseRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The scrolled distance from the top of the list, in pixels.
     */
    public int getScrollPosition() {
        return computeVerticalScrollOffset();
    }

    /**
     * Takes the keyboard highlight off every shown icon.
     */
    public void clearSelection() {
        // Reaches only the attached children. Views waiting in the recycler keep their activated
        // state until rebound.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BubbleTextView) {
                child.setActivated(false);
            }
        }
    }
}
