package launcher.novel.launcher.app.pageindicators;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import launcher.novel.launcher.app.CellLayout;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.v2.R;

import unnamed.DeviceProfile;
import unnamed.Insettable;
import unnamed.ViewPropertyAccessor;

/**
 * A line above the dock that shows where the pages are while they scroll: its width is one page
 * of all, its place the scroll. It fades in while the pages move and out a moment after.
 */
public class WorkspacePageIndicator extends View implements Insettable, PageIndicator {

    public static final int LINE_ANIMATE_DURATION = ViewConfiguration.getScrollBarFadeDuration();
    public static final int LINE_FADE_DELAY = ViewConfiguration.getScrollDefaultDelay();
    /**
     * 0.70 * 255 = 178.5, which the cast truncates to 178.
     */
    public static final int WHITE_ALPHA = (int) (0.70f * 255);

    /**
     * Each index names one slot in animators; a slot holds at most one running animator of its
     * kind.
     */
    public static final int LINE_ALPHA_ANIMATOR_INDEX = 0;
    public static final int NUM_PAGES_ANIMATOR_INDEX = 1;
    public static final int TOTAL_SCROLL_ANIMATOR_INDEX = 2;
    public static final int ANIMATOR_COUNT = 3;

    public static final ViewPropertyAccessor PAINT_ALPHA = new ViewPropertyAccessor(14, Integer.class, "paint_alpha");
    public static final ViewPropertyAccessor NUM_PAGES = new ViewPropertyAccessor(15, Float.class, "num_pages");
    public static final ViewPropertyAccessor TOTAL_SCROLL = new ViewPropertyAccessor(16, Integer.class, "total_scroll");

    public final ValueAnimator[] animators = new ValueAnimator[ANIMATOR_COUNT];
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Launcher launcher;

    public boolean autoHide = true;
    // The alpha of the line when it is showing.
    public int activeAlpha;
    // The alpha that the line is being animated to or already at (either 0 or activeAlpha).
    public int toAlpha;
    // A float value representing the number of pages, to allow for an animation when it changes.
    public float pageCount;
    public int currentScroll;
    public int totalScroll;
    public final Paint linePaint;
    public final int lineHeight;

    /**
     * Posted by hideAfterDelay; it fades the line out while leaving its position as it is.
     */
    public final Runnable hideLineRunnable = new Runnable() {
        @Override
        public void run() {
            animateLineToAlpha(0);
        }
    };

    public WorkspacePageIndicator(Context context) {
        this(context, null);
    }

    public WorkspacePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkspacePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        Resources res = context.getResources();
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setAlpha(0);

        launcher = CellLayout.findLauncher(context);
        lineHeight = res.getDimensionPixelSize(R.dimen.dynamic_grid_page_indicator_line_height);

        activeAlpha = WHITE_ALPHA;
        linePaint.setColor(Color.WHITE);
        // setColor also sets the paint's alpha from the opaque colour, so alpha is cleared again
        // here; the line starts invisible, which matches toAlpha's initial 0.
        linePaint.setAlpha(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Avoids a division by zero; nothing is drawn until both the scroll range and the page
        // count are known.
        if (totalScroll == 0 || pageCount == 0) {
            return;
        }

        // Compute and draw line rect.
        float progress = Math.max(0f, Math.min(((float) currentScroll) / totalScroll, 1f));
        int availableWidth = getWidth();
        // pageCount is a float so the width changes smoothly while the count animates. Width 1000
        // with 4 pages gives 250; at progress 0.5 the left edge is 0.5 * 750 = 375 and the right
        // edge is 625.
        int lineWidth = (int) (availableWidth / pageCount);
        int lineLeft = (int) (progress * (availableWidth - lineWidth));
        int lineRight = lineLeft + lineWidth;

        // The line is centred vertically, and a corner radius of lineHeight gives it rounded ends.
        canvas.drawRoundRect(lineLeft, getHeight() / 2 - lineHeight / 2, lineRight,
                getHeight() / 2 + lineHeight / 2, lineHeight, lineHeight, linePaint);
    }

    @Override
    public void setScroll(int currentScroll, int totalScroll) {
        // While the whole view is transparent, scroll updates are dropped, currentScroll included.
        if (getAlpha() == 0) {
            return;
        }
        animateLineToAlpha(activeAlpha);

        this.currentScroll = currentScroll;
        // The first range is taken as is; a later change is animated rather than jumping.
        if (this.totalScroll == 0) {
            this.totalScroll = totalScroll;
        } else if (this.totalScroll != totalScroll) {
            animateToTotalScroll(totalScroll);
        } else {
            invalidate();
        }

        if (autoHide) {
            hideAfterDelay();
        }
    }

    public void hideAfterDelay() {
        // This removes every pending post on this handler, so each call pushes the fade back by
        // LINE_FADE_DELAY and only the last timer fires.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(hideLineRunnable, LINE_FADE_DELAY);
    }

    @Override
    public void setActiveMarker(int activePage) {
    }

    @Override
    public void setMarkersCount(int numMarkers) {
        if (Float.compare(numMarkers, pageCount) != 0) {
            setupAndRunAnimation(ObjectAnimator.ofFloat(this, NUM_PAGES, (float) numMarkers),
                    NUM_PAGES_ANIMATOR_INDEX);
        } else {
            // When the count already matches, any running count animation is stopped so it cannot
            // move pageCount away from that value.
            if (animators[NUM_PAGES_ANIMATOR_INDEX] != null) {
                animators[NUM_PAGES_ANIMATOR_INDEX].cancel();
                animators[NUM_PAGES_ANIMATOR_INDEX] = null;
            }
        }
    }

    public void setShouldAutoHide(boolean shouldAutoHide) {
        autoHide = shouldAutoHide;
        // The hide timer restarts only while the line shows; turning auto-hide off drops a pending
        // hide, so the line stays.
        if (shouldAutoHide && linePaint.getAlpha() > 0) {
            hideAfterDelay();
        } else if (!shouldAutoHide) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void animateLineToAlpha(int alpha) {
        if (alpha == toAlpha) {
            // Ignore the new animation if it is going to the same alpha as the current animation.
            return;
        }
        toAlpha = alpha;
        setupAndRunAnimation(ObjectAnimator.ofInt(this, PAINT_ALPHA, alpha),
                LINE_ALPHA_ANIMATOR_INDEX);
    }

    public void animateToTotalScroll(int totalScroll) {
        setupAndRunAnimation(ObjectAnimator.ofInt(this, TOTAL_SCROLL, totalScroll),
                TOTAL_SCROLL_ANIMATOR_INDEX);
    }

    /**
     * Starts the given animator and stores it in the provided index in animators.
     */
    public void setupAndRunAnimation(ValueAnimator animator, final int animatorIndex) {
        // cancel() runs the old animator's end listener, which nulls this slot. That is why the
        // new animator is stored only afterwards; in the reverse order the new one would be wiped.
        if (animators[animatorIndex] != null) {
            animators[animatorIndex].cancel();
        }
        animators[animatorIndex] = animator;
        animators[animatorIndex].addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animators[animatorIndex] = null;
            }
        });
        animators[animatorIndex].setDuration(LINE_ANIMATE_DURATION);
        animators[animatorIndex].start();
    }

    @Override
    public void setInsets(Rect insets) {
        if (launcher == null || launcher.deviceProfile == null
                || !(getLayoutParams() instanceof FrameLayout.LayoutParams)) {
            return;
        }
        DeviceProfile grid = launcher.deviceProfile;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();

        // Transposed layout: the margins follow the hotseat bounds plus cell padding, and the
        // gravity is left as it is.
        if (grid.isTransposed()) {
            Rect padding = grid.hotseatBounds;
            lp.leftMargin = padding.left + grid.cellLayoutPaddingPx;
            lp.rightMargin = padding.right + grid.cellLayoutPaddingPx;
            lp.bottomMargin = padding.bottom;
        } else {
            lp.leftMargin = lp.rightMargin = grid.edgeMarginPx;
            lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            // This keeps the line just above the hotseat. For example, 300 px hotseat + 48 px
            // inset = 348 px.
            lp.bottomMargin = grid.hotseatSizePx + insets.bottom;
        }
        setLayoutParams(lp);
    }
}
