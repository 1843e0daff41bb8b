/*
 * The constructor registers for scroll, recycling and layout changes and posts a DelayedTask.
 * Every layout change posts another one, and every scroll checks the visible range. A highlight
 * happens at most once: on the first hit, the scroll and layout listeners are removed and
 * highlightPosition becomes -1. The original background is kept in a view tag, and unhighlight
 * restores it when the view goes to the scrap heap. The recycler listener stays registered after a
 * hit.
 */
package unnamed;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import launcher.novel.launcher.app.v2.R;
import androidx.core.graphics.ColorUtils;

/** Highlights the list item at the given position once it is laid out or scrolled into view. */
public final class ListHighlighter implements AbsListView.OnScrollListener, AbsListView.RecyclerListener, View.OnLayoutChangeListener {
    public final ListView listView;
    public int highlightPosition;
    /**
     * After the first animated highlight this stays true. Any later highlight gets a static tinted
     * background, because nothing here resets the flag.
     */
    public boolean animating = false;

    public ListHighlighter(ListView listView, int highlightPosition) {
        this.listView = listView;
        this.highlightPosition = highlightPosition;
        listView.setOnScrollListener(this);
        listView.setRecyclerListener(this);
        listView.addOnLayoutChangeListener(this);
        listView.post(new DelayedTask(25, this));
    }

    /**
     * Clears both tags, so calling it again on the same view does nothing.
     */
    public static void unhighlight(View child) {
        if (Boolean.TRUE.equals(child.getTag(R.id.view_highlighted))) {
            Object bg = child.getTag(R.id.view_unhighlight_background);
            if (bg instanceof Drawable) {
                child.setBackground((Drawable) bg);
            }
            child.setTag(R.id.view_unhighlight_background, null);
            child.setTag(R.id.view_highlighted, Boolean.FALSE);
        }
    }

    public final boolean highlightIfVisible(int first, int last) {
        // A negative position means no highlight is pending, as after a successful one.
        if (highlightPosition < 0) return false;
        if (listView.getChildCount() == 0) return false;
        if (first <= highlightPosition && highlightPosition <= last) {
            Context context = listView.getContext();
            // The child index is relative to the first visible row: with first 10 and target 12,
            // child 2 is used.
            View child = listView.getChildAt(highlightPosition - first);
            // Alpha 26 out of 255 gives a faint accent tint.
            int alpha = 26;
            // A view that is already highlighted is not tagged again, so its saved original
            // background is not overwritten with the highlight.
            if (!Boolean.TRUE.equals(child.getTag(R.id.view_highlighted))) {
                child.setTag(R.id.view_highlighted, Boolean.TRUE);
                child.setTag(R.id.view_unhighlight_background, child.getBackground());

                int highlightColor = ComponentFilter.getAttrColor(context, android.R.attr.colorAccent);
                highlightColor = ColorUtils.setAlphaComponent(highlightColor, alpha);
                Drawable background;
                if (animating) {
                    background = new ColorDrawable(highlightColor);
                } else {
                    animating = true;
                    background = new ColorDrawable(Color.WHITE);
                    // The repeat count of 4 in reverse mode gives five 200 ms runs. They go white,
                    // tint, white, tint, white, tint, so the animation ends on the tint after 1000
                    // ms.
                    ObjectAnimator animator = ObjectAnimator.ofInt(background, "color", Color.WHITE, highlightColor);
                    animator.setEvaluator(new ArgbEvaluator());
                    animator.setDuration(200);
                    animator.setRepeatMode(ValueAnimator.REVERSE);
                    animator.setRepeatCount(4);
                    animator.start();
                }
                child.setBackground(background);
                child.postDelayed(new ViewRunnable(this, child), 15000);
            }
            // The listeners are removed even when the child was already highlighted, which makes
            // the search end on any hit.
            listView.setOnScrollListener(null);
            listView.removeOnLayoutChangeListener(this);
            highlightPosition = -1;
            return true;
        }
        return false;
    }

    @Override public final void onLayoutChange(View view, int a, int b, int aa, int ab, int c, int ca, int cb, int cc) {
        listView.post(new DelayedTask(25, this));
    }

    @Override public final void onMovedToScrapHeap(View view) {
        unhighlight(view);
    }

    @Override public final void onScroll(AbsListView a, int first, int visible, int c) {
        // The last visible position is first + visible - 1; for example, first 4 with 6 visible
        // checks 4 through 9.
        highlightIfVisible(first, first + visible - 1);
    }

    @Override public final void onScrollStateChanged(AbsListView a, int b) {

    }
}
