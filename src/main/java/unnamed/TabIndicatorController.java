/*
 * Drives the indicator of a sliding tab strip. setScrollPosition blends the indicator between the
 * selected tab and its neighbour, scrolls scrollTarget to centre it, refreshes tab selection and
 * redraws the strip. When fadeMode is 3, the strip's alpha is animated: it fades out a second
 * after scrolling settles and fades back in while it moves. Clicking a tab snaps pagedView to that
 * tab's page. tabContainer must be assigned before setScrollPosition or updateSelectedIndex runs,
 * and pagedView before any click.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import java.util.WeakHashMap;

import launcher.novel.launcher.app.widget.PagedViewSimple;
import launcher.novel.launcher.app.widget.SlidingTabIndicatorScrollView;
import launcher.novel.launcher.app.widget.SpinnerTabView;

public final class TabIndicatorController implements View.OnClickListener {

    /**
     * Task posted on the strip's handler by fadeOut with a delay; it is removed whenever the
     * indicator moves or a fade starts directly.
     */
    public final TaskDispatcher hideTask = new TaskDispatcher(12, this);

    // mode 3 lets the indicator fade out while idle
    public int fadeMode = 4;

    public final AccelerateInterpolator interpolator = new AccelerateInterpolator();

    public int indicatorAlpha = 255;

    public final Paint paint = new Paint();

    /**
     * Last offset passed to setScrollPosition, clamped to the range 0 to 1, as the fraction of the
     * way from the selected tab toward the next.
     */
    public float positionOffset;

    /**
     * Running fade to alpha 0 started by fadeOut(0); null when none is running. fadeIn cancels and
     * clears it.
     */
    public ObjectAnimator objectAnimator;

    /**
     * Fade to alpha 1 started by fadeIn. It stays set until fadeOut(0) cancels and clears it, so
     * repeated fadeIn calls do not restart it.
     */
    public ObjectAnimator fadeOutAnimator;

    public PagedViewSimple pagedView;

    public int selectedIndex = 0;

    public ViewGroup tabContainer;

    /**
     * Read from attribute index 2 of the typed array, with a default of 6 pixels.
     */
    public final int thickness;

    public int[] tabColors;

    /**
     * Read from attribute index 1, or -1 when the attribute is absent.
     */
    public int indicatorHeight;

    /**
     * True measures tabs by top and bottom against the strip's height; false measures by left and
     * right against its width.
     */
    public boolean vertical = true;

    /**
     * View scrolled so the indicator stays centred; while it is null, no scrolling happens.
     */
    public View scrollTarget;


    public final SlidingTabIndicatorScrollView scrollView;

    public final float[] hsv = new float[3];

    public TabIndicatorController(SlidingTabIndicatorScrollView slidingTabIndicatorScrollView, TypedArray typedArray) {
        int[] colors = {-1};

        int[] colors2 = {-1};

        int[][] states = {new int[0]};
        new ColorStateList(states, colors);

        int[][] states2 = {new int[0]};
        new ColorStateList(states2, colors2);

        this.indicatorHeight = -1;
        this.tabColors = null;

        this.objectAnimator = null;

        this.fadeOutAnimator = null;

        this.scrollView = slidingTabIndicatorScrollView;
        this.thickness = typedArray.getDimensionPixelSize(2, 6);
        this.indicatorHeight = typedArray.getDimensionPixelSize(1, -1);
    }

    /**
     * Returns the neighbour on the leading side: selectedIndex + 1 in right-to-left layout (layout
     * direction 1), else selectedIndex - 1. Selected 2 in left-to-right gives 1. The result may be
     * -1 or past the last child, and ViewGroup.getChildAt returns null for such indices.
     */
    public final int getStartIndex() {
        boolean z = this.tabContainer.getLayoutDirection() == 1;
        int selecteTabIndex = this.selectedIndex;
        return z ? selecteTabIndex + 1 : selecteTabIndex - 1;
    }

    /**
     * Mirror of getStartIndex: selected 2 gives 3 in left-to-right layout and 1 in right-to-left.
     */
    public final int getEndIndex() {
        boolean z = this.tabContainer.getLayoutDirection() == 1;
        int selecteTabIndex = this.selectedIndex;
        return z ? selecteTabIndex - 1 : selecteTabIndex + 1;
    }

    /**
     * A null view counts as position 0. getEndPosition has no such guard, so callers must pass a
     * non-null view to it.
     */
    public final int getStartPosition(View view) {
        if (view == null) {
            return 0;
        }
        return this.vertical ? view.getTop() : view.getLeft();
    }

    public final int getEndPosition(View view) {
        return this.vertical ? view.getBottom() : view.getRight();
    }

    /**
     * Only SpinnerTabView children are marked, each selected exactly when its child index equals
     * selectedIndex. Other children keep their state.
     */
    public final void updateSelectedIndex() {
        for (int index = 0; index < this.tabContainer.getChildCount(); index++) {
            View childAt = this.tabContainer.getChildAt(index);
            if (childAt instanceof SpinnerTabView) {
                childAt.setSelected(this.selectedIndex == index);
            }
        }
    }

    /**
     * start and end run along the tab axis, while crossStart and crossEnd run across it. In
     * vertical mode their roles in the rectangle swap, and the far edge comes from
     * MathHelper.scaledOffset.
     */
    public final void drawIndicator(float start, float crossStart, float end, float crossEnd, Canvas canvas, Paint paint) {
        if (this.vertical) {
            canvas.drawRect(crossStart, start, crossEnd, MathHelper.scaledOffset(end, start, 2.0f, start), paint);
        } else {
            canvas.drawRect(start, crossStart, end, MathHelper.scaledOffset(crossEnd, crossStart, 2.0f, crossStart), paint);
        }
    }

    /**
     * tabColors, when set, is indexed with no bounds check. Otherwise indices 0 to 4 get fixed
     * fallback values and every other index gets -1.
     */
    public final int getTabColor(int index) {
        int[] tabColors = this.tabColors;
        if (tabColors != null) {
            return tabColors[index];
        }
        switch (index) {
            case 0:
                return -16750900;
            case 1:
                return -30720;
            case 2:
                return -10053376;
            case 3:
                return -6736948;
            case 4:
                return -3407872;
            default:
                return -1;
        }
    }

    /**
     * Does nothing unless fadeMode is 3. It cancels a pending hide and any running fade to 0, then
     * animates the strip's alpha to 1 over 60 ms.
     */
    public final void fadeIn() {
        if (this.fadeMode != 3) {
            return;
        }
        SlidingTabIndicatorScrollView slidingTabIndicatorScrollView = this.scrollView;
        Handler handler = slidingTabIndicatorScrollView.getHandler();
        if (handler != null) {
            handler.removeCallbacks(this.hideTask);
        }
        // The fade to 0 is cancelled first so two alpha animations never fight over the same
        // property.
        ObjectAnimator objectAnimator = this.objectAnimator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
            this.objectAnimator = null;
        }
        if (this.fadeOutAnimator == null) {
            float[] values = {1.0f};
            WeakHashMap cache = AnimationHelper.cache;
            ObjectAnimator ofFloat = new ObjectAnimator();
            ofFloat.setTarget(slidingTabIndicatorScrollView);
            ofFloat.setPropertyName("alpha");
            ofFloat.setFloatValues(values);
            ofFloat.addListener(AnimationHelper.endAnimListener);
            new AnimatorBinder(ofFloat, slidingTabIndicatorScrollView);
            ofFloat.setDuration(60L);
            this.fadeOutAnimator = ofFloat;
            ofFloat.start();
        }
    }

    /**
     * Does nothing unless fadeMode is 3. A delay of 0 fades out at once. Any other delay reposts
     * hideTask after that many milliseconds, replacing a pending one.
     */
    public final void fadeOut(int delay) {
        if (this.fadeMode != 3) {
            return;
        }
        SlidingTabIndicatorScrollView slidingTabIndicatorScrollView = this.scrollView;
        if (delay == 0) {
            Handler handler = slidingTabIndicatorScrollView.getHandler();
            if (handler != null) {
                handler.removeCallbacks(this.hideTask);
            }
            // Cancels any fade-in so the 200 ms fade to alpha 0 is not overridden.
            ObjectAnimator objectAnimator = this.fadeOutAnimator;
            if (objectAnimator != null) {
                objectAnimator.cancel();
                this.fadeOutAnimator = null;
            }
            // A fade to 0 already running is left alone rather than restarted.
            if (this.objectAnimator == null) {
                float[] values = {0.0f};
                WeakHashMap cache = AnimationHelper.cache;
                ObjectAnimator ofFloat = new ObjectAnimator();
                ofFloat.setTarget(slidingTabIndicatorScrollView);
                ofFloat.setPropertyName("alpha");
                ofFloat.setFloatValues(values);
                ofFloat.addListener(AnimationHelper.endAnimListener);
                new AnimatorBinder(ofFloat, slidingTabIndicatorScrollView);
                ofFloat.setDuration(200L);
                this.objectAnimator = ofFloat;
                ofFloat.start();
                return;
            }
            return;
        }
        // getHandler is null while the strip is detached, and then nothing is scheduled.
        Handler handler2 = slidingTabIndicatorScrollView.getHandler();
        if (handler2 != null) {
            handler2.removeCallbacks(this.hideTask);
            handler2.postDelayed(this.hideTask, delay);
        }
    }

    /**
     * Takes the page position and the fraction of the way to the next page, and derives the
     * indicator's pixel midpoint from them.
     */
    public final void setScrollPosition(float offset, int position) {
        View view;
        View childAt;
        float fraction;
        int start;
        int end;
        int nextStart;
        int nextEnd;
        // Clamps the offset, so 1.3 becomes 1 and -0.2 becomes 0.
        float max = Math.max(0.0f, Math.min(offset, 1.0f));
        // Repeated calls with the same index and offset return early, skipping the scroll and
        // redraw.
        if (position != this.selectedIndex || this.positionOffset != max) {
            this.selectedIndex = position;
            this.positionOffset = max;
            if (this.tabContainer.getChildCount() > 0) {
                if (this.positionOffset < 0.0f) {
                    view = this.tabContainer.getChildAt(getStartIndex());
                    childAt = this.tabContainer.getChildAt(this.selectedIndex);
                    fraction = this.positionOffset + 1.0f;
                } else {
                    view = this.tabContainer.getChildAt(this.selectedIndex);
                    childAt = this.tabContainer.getChildAt(getEndIndex());
                    fraction = this.positionOffset;
                }
                // When neither tab exists, position keeps the value passed in.
                if (view != null || childAt != null) {
                    ViewGroup tabContainer2 = this.tabContainer;
                    tabContainer2.getChildAt(tabContainer2.getChildCount() - 1);
                    ViewGroup tabContainer3 = this.tabContainer;
                    tabContainer3.getChildAt(0);
                    if (view != null) {
                        start = getStartPosition(view);
                        end = getEndPosition(view);
                    } else {
                        boolean z = this.tabContainer.getLayoutDirection() == 1;
                        if (z) {
                            start = getEndPosition(childAt);
                        } else {
                            start = 0;
                        }
                        end = start;
                    }
                    if (childAt != null) {
                        nextStart = getStartPosition(childAt);
                        nextEnd = getEndPosition(childAt);
                    } else {
                        boolean z2 = this.tabContainer.getLayoutDirection() == 1;
                        if (z2) {
                            nextStart = this.vertical ? this.tabContainer.getHeight() : this.tabContainer.getWidth();
                        } else {
                            nextStart = getEndPosition(view);
                        }
                        nextEnd = nextStart;
                    }

                    // Linear blend of both edges. With tabs at 100–200 and 200–300 and fraction
                    // 0.25, startPosition is 125 and endPosition is 225.
                    float remaining = 1.0f - fraction;
                    int startPosition = MathHelper.roundToInt(nextStart * fraction + start * remaining);
                    int endPosition = MathHelper.roundToInt(nextEnd * fraction + end * remaining);
                    // position is reused to hold the pixel midpoint, 175 in that example.
                    position = (endPosition + startPosition) / 2;

                }
            } else {
                // -1 marks an empty container so the scroll step is skipped.
                position = -1;
            }
            SlidingTabIndicatorScrollView slidingTabIndicatorScrollView = this.scrollView;
            if (!(position == -1 || this.scrollTarget == null)) {
                // Centres the midpoint in the space after the target's start. A 400 px wide strip,
                // a target at left 0 and position 175 scroll to -25.
                int slidbeLength = (this.vertical ? slidingTabIndicatorScrollView.getHeight() : slidingTabIndicatorScrollView.getWidth()) - getStartPosition(this.scrollTarget);
                int startIndex1 = position - (slidbeLength / 2);
                if (this.vertical) {
                    this.scrollTarget.scrollTo(0, startIndex1);
                } else {
                    this.scrollTarget.scrollTo(startIndex1, 0);
                }
            }
            updateSelectedIndex();
            slidingTabIndicatorScrollView.invalidate();
            // A settled offset of 0 in fade mode schedules a hide after one second. Any other
            // state cancels the hide and restores full alpha.
            if (this.fadeMode == 3 && max == 0.0f) {
                fadeOut(1000);
                return;
            }
            Handler handler = slidingTabIndicatorScrollView.getHandler();
            if (handler != null) {
                handler.removeCallbacks(this.hideTask);
            }
            if (slidingTabIndicatorScrollView.getAlpha() != 1.0f) {
                fadeIn();
            }
        }
    }

    @Override
    public final void onClick(View view) {
        // indexOfChild gives the tab's page number, and the paged view only snaps when that page
        // differs from its current one.
        int indexOfViewInList = this.tabContainer.indexOfChild(view);
        if (indexOfViewInList != this.pagedView.currentPage) {
            this.pagedView.snapToPage(indexOfViewInList);
        }
    }

}
