package launcher.novel.launcher.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import unnamed.SlidingTabStrip;

/**
 * Horizontal scroll view that hosts a tab strip.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    public SlidingTabLayout(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(final Context context, AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        // Filling the viewport stretches the strip when its tabs are narrower than this view.
        setHorizontalScrollBarEnabled(false);
        // Make sure that the Tab Strip fills this View
        setFillViewport(true);
        final float density = getResources().getDisplayMetrics().density;
        // Create the tab strip
        addView(new SlidingTabStrip(context), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }
}
