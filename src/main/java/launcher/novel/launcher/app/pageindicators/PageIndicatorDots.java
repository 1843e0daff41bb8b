package launcher.novel.launcher.app.pageindicators;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;

import launcher.novel.launcher.app.v2.R;

import unnamed.AnimatedProperty;
import unnamed.IndexCallback;
import unnamed.PageIndicatorUpdateListener;

/**
 * A page indicator of one dot per page; the dot of the current page is drawn in the active
 * colour and stretches to the next dot as the pages scroll.
 */
public class PageIndicatorDots extends View implements PageIndicator, IndexCallback {

    /**
     * Each animation step moves the active dot half a page: first stretching over the next dot,
     * then leaving the old one.
     */
    public static final float SHIFT_PER_ANIMATION = 0.5f;
    /**
     * A scroll within a tenth of a page counts as on that page, and a position that close to its
     * target snaps to it.
     */
    public static final float SHIFT_THRESHOLD = 0.1f;
    public static final long ANIMATION_DURATION = 150;

    public static final int ENTER_ANIMATION_START_DELAY = 300;
    public static final int ENTER_ANIMATION_STAGGERED_DELAY = 150;
    public static final int ENTER_ANIMATION_DURATION = 400;

    // This value approximately overshoots to 1.5 times the original size.
    public static final float ENTER_ANIMATION_OVERSHOOT_TENSION = 4.9f;

    /**
     * Shared by every instance. getActiveRect returns this same object, so its values must be used
     * before the next call.
     */
    public static final RectF tempRect = new RectF();

    /** The position of the active dot, animated. */
    public static final AnimatedProperty CURRENT_POSITION = new AnimatedProperty(29, Float.class, "current_position");

    public final Paint circlePaint;
    public final float dotRadius;
    public int activeColor;
    public int inactiveColor;
    public final boolean isRtl;

    public int pageCount;
    public int activePage;

    /**
     * The current position of the active dot including the animation progress.
     * For ex:
     *   0.0  => Active dot is at position 0
     *   0.33 => Active dot is at position 0 and is moving towards 1
     *   0.50 => Active dot is at position [0, 1]
     *   0.77 => Active dot has left position 0 and is collapsing towards position 1
     *   1.0  => Active dot is at position 1
     */
    public float currentPosition;
    public float finalPosition;
    public Animator animator;

    /** The size of each dot while the dots grow in, 0 to 1; null when they do not. */
    public float[] entryRadii;

    public PageIndicatorDots(Context context) {
        this(context, null);
    }

    public PageIndicatorDots(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorDots(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStyle(Paint.Style.FILL);
        // The dimension is the diameter.
        dotRadius = getResources().getDimension(R.dimen.page_indicator_dot_size) / 2;
        setOutlineProvider(new DotsOutlineProvider());

        TypedArray ta = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent,
                android.R.attr.colorControlHighlight});
        // Fallbacks: opaque white, and white with 0x66 alpha.
        activeColor = ta.getColor(0, 0xFFFFFFFF);
        inactiveColor = ta.getColor(1, 0x66FFFFFF);
        ta.recycle();

        // Read once, so a later change of layout direction is not followed.
        isRtl = getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public void setActiveColor(int color) {
        activeColor = color;
        invalidate();
    }

    public void setInactiveColor(int color) {
        inactiveColor = color;
        invalidate();
    }

    @Override
    public void setScroll(int currentScroll, int totalScroll) {
        // With one page or none there is nothing to track.
        if (pageCount > 1) {
            if (isRtl) {
                // Mirrored so that in RTL the first page sits at the right.
                currentScroll = totalScroll - currentScroll;
            }
            // Integer division; e.g. a total of 3000 over 4 pages gives 1000 per page.
            int scrollPerPage = totalScroll / (pageCount - 1);
            if (scrollPerPage <= 0) {
                return;
            }
            // e.g. scroll 1450 at 1000 per page: left page 1, bounds 1000 and 2000, threshold 100.
            // 1450 lies between 1100 and 1900, so the target is 1.5.
            int pageToLeft = currentScroll / scrollPerPage;
            int pageToLeftScroll = pageToLeft * scrollPerPage;
            int pageToRightScroll = pageToLeftScroll + scrollPerPage;

            float scrollThreshold = SHIFT_THRESHOLD * scrollPerPage;
            if (currentScroll < pageToLeftScroll + scrollThreshold) {
                // scroll is within the left page's threshold
                animateToPosition(pageToLeft);
            } else if (currentScroll > pageToRightScroll - scrollThreshold) {
                // scroll is far enough from left page to go to the right page
                animateToPosition(pageToLeft + 1);
            } else {
                // scroll is between left and right page
                animateToPosition(pageToLeft + SHIFT_PER_ANIMATION);
            }
        }
    }

    public void animateToPosition(float position) {
        finalPosition = position;
        if (Math.abs(currentPosition - finalPosition) < SHIFT_THRESHOLD) {
            currentPosition = finalPosition;
        }
        // Only one step runs at a time. A running step picks up the new finalPosition when it
        // ends.
        if (animator == null && Float.compare(currentPosition, finalPosition) != 0) {
            // One half-page step toward the target; e.g. going from 0 to 2 passes 0.5, 1 and 1.5.
            float positionForThisAnim = currentPosition > finalPosition
                    ? currentPosition - SHIFT_PER_ANIMATION : currentPosition + SHIFT_PER_ANIMATION;
            ObjectAnimator anim = ObjectAnimator.ofFloat(this, CURRENT_POSITION, positionForThisAnim);
            anim.addListener(new AnimationCycleListener());
            anim.setDuration(ANIMATION_DURATION);
            animator = anim;
            anim.start();
        }
    }

    public void stopAllAnimations() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Jumps to the selected page without animation.
        finalPosition = activePage;
        CURRENT_POSITION.set(this, finalPosition);
    }

    /**
     * Sets up up the page indicator to play the entry animation.
     * {@link #playEntryAnimation()} must be called after this.
     */
    public void prepareEntryAnimation() {
        // Sized to the page count at this moment, and all zeros, so the dots stay invisible until
        // playEntryAnimation grows them.
        entryRadii = new float[pageCount];
        invalidate();
    }

    public void playEntryAnimation() {
        // Without a prepared array, or with no pages, the dots appear at full size at once.
        int count = entryRadii == null ? 0 : entryRadii.length;
        if (count == 0) {
            entryRadii = null;
            invalidate();
            return;
        }

        Interpolator interpolator = new OvershootInterpolator(ENTER_ANIMATION_OVERSHOOT_TENSION);
        AnimatorSet animSet = new AnimatorSet();
        for (int i = 0; i < count; i++) {
            ValueAnimator anim = ValueAnimator.ofFloat(0, 1).setDuration(ENTER_ANIMATION_DURATION);
            anim.addUpdateListener(new PageIndicatorUpdateListener(i, 1, this));
            anim.setInterpolator(interpolator);
            // Staggered: dot i starts after 300 + 150 * i ms, e.g. the third dot at 600 ms, and
            // each grows for 400 ms.
            anim.setStartDelay(ENTER_ANIMATION_START_DELAY + ENTER_ANIMATION_STAGGERED_DELAY * i);
            animSet.play(anim);
        }

        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                entryRadii = null;
                // No outline is set while the dots grow, so it is rebuilt once the active dot is
                // drawn again.
                invalidateOutline();
                invalidate();
            }
        });
        animSet.start();
    }

    @Override
    public void setActiveMarker(int activePage) {
        // Only stores the page and does not redraw. The dot moves through setScroll or
        // stopAllAnimations.
        if (this.activePage != activePage) {
            this.activePage = activePage;
        }
    }

    @Override
    public void setMarkersCount(int numMarkers) {
        pageCount = numMarkers;
        // The measured width depends on the page count.
        requestLayout();
    }

    // ---- the same as a page index callback ----

    @Override
    public void onPageScrolled(int currentScroll, int totalScroll) {
        setScroll(currentScroll, totalScroll);
    }

    @Override
    public void onPageSelected(int index) {
        setActiveMarker(index);
    }

    @Override
    public void onPageReleased(int index) {
        stopAllAnimations();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Add extra spacing of dotRadius on all sides so than entry animation could be run.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(widthMeasureSpec) : (int) ((pageCount * 3 + 2) * dotRadius);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : (int) (4 * dotRadius);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draw all page indicators;
        float circleGap = 3 * dotRadius;
        // Centres the row of dots, which spans 3r * pageCount - r; e.g. width 56, 4 dots, r = 4:
        // span 44, startX 6, first centre 10.
        float startX = (getWidth() - pageCount * circleGap + dotRadius) / 2;

        float x = startX + dotRadius;
        float y = getHeight() / 2;

        if (entryRadii != null) {
            // During entry animation, only draw the circles
            if (isRtl) {
                // Starts from the right and steps leftwards, so dot 0 is the rightmost.
                x = getWidth() - x;
                circleGap = -circleGap;
            }
            for (int i = 0; i < entryRadii.length; i++) {
                circlePaint.setColor(i == activePage ? activeColor : inactiveColor);
                canvas.drawCircle(x, y, dotRadius * entryRadii[i], circlePaint);
                x += circleGap;
            }
        } else {
            circlePaint.setColor(inactiveColor);
            for (int i = 0; i < pageCount; i++) {
                canvas.drawCircle(x, y, dotRadius, circlePaint);
                x += circleGap;
            }

            circlePaint.setColor(activeColor);
            // Drawn last, so it covers the inactive dot beneath it.
            canvas.drawRoundRect(getActiveRect(), dotRadius, dotRadius, circlePaint);
        }
    }

    public RectF getActiveRect() {
        float startCircle = (int) currentPosition;
        float delta = currentPosition - startCircle;
        float diameter = 2 * dotRadius;
        float circleGap = 3 * dotRadius;
        float startX = (getWidth() - pageCount * circleGap + dotRadius) / 2;

        tempRect.top = getHeight() * 0.5f - dotRadius;
        tempRect.bottom = getHeight() * 0.5f + dotRadius;
        tempRect.left = startX + startCircle * circleGap;
        tempRect.right = tempRect.left + diameter;

        // e.g. r = 4 (gap 12) at position 1.25: the left edge is at dot 1, and the right edge
        // grows by 0.25 * 24 = 6. At 1.5 it spans both dots; past that, the left edge follows.
        if (delta < SHIFT_PER_ANIMATION) {
            // dot is capturing the right circle.
            tempRect.right += delta * circleGap * 2;
        } else {
            // Dot is leaving the left circle.
            tempRect.right += circleGap;

            delta -= SHIFT_PER_ANIMATION;
            tempRect.left += delta * circleGap * 2;
        }

        // Mirrored while the width is kept.
        if (isRtl) {
            float rectWidth = tempRect.width();
            tempRect.right = getWidth() - tempRect.left;
            tempRect.left = tempRect.right - rectWidth;
        }
        return tempRect;
    }

    public class DotsOutlineProvider extends ViewOutlineProvider {

        @Override
        public void getOutline(View view, Outline outline) {
            // While the dots grow in, no outline is set.
            if (entryRadii == null) {
                RectF activeRect = getActiveRect();
                outline.setRoundRect(
                        (int) activeRect.left,
                        (int) activeRect.top,
                        (int) activeRect.right,
                        (int) activeRect.bottom,
                        dotRadius
                );
            }
        }
    }

    /**
     * Listener for keep running the animation until the final state is reached.
     */
    public class AnimationCycleListener extends AnimatorListenerAdapter {

        public boolean cancelled = false;

        @Override
        public void onAnimationCancel(Animator animation) {
            cancelled = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Cancel is also followed by onAnimationEnd. The flag stops a cancelled step from
            // starting the next one.
            if (!cancelled) {
                animator = null;
                // Chains half-page steps until currentPosition reaches finalPosition.
                animateToPosition(finalPosition);
            }
        }
    }
}
