/*
 * Draws a highlight that tracks keyboard focus. It is registered as a focus listener: when a view
 * gains focus, it computes a scale and translation that make this view cover the focused view,
 * then fades in, or slides there if it is already showing. When the tracked view loses focus, it
 * fades out. Its own offset within its parent is computed once, lazily. A focus event that arrives
 * before this view has a size is stored, then replayed from onDraw after an invalidate; a later
 * size change re-queues the current focused view the same way.
 */
package launcher.novel.launcher.app;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;

import launcher.novel.launcher.app.v2.R;

import unnamed.AnimationHelper;
import unnamed.BinderUtil;
import unnamed.FocusTransform;

public class FocusIndicatorView extends View implements View.OnFocusChangeListener {

    /**
     * This view's own position inside its parent, filled once on the first sized focus event while
     * offsetsComputed is false.
     */
    public final int[] rootOffset = new int[2];
    /**
     * Scratch buffer, overwritten with the focused view's offset on each focus gain.
     */
    public final int[] childOffset = new int[2];

    public boolean offsetsComputed;

    public View focusedChild;
    public ObjectAnimator animator;

    /**
     * Focus event held until this view has a non-zero width; onDraw replays it.
     */
    public Pair<View, Boolean> pendingFocus;

    /**
     * Target of the running move animation, applied at once if that animation is cancelled so the
     * next move starts from the final place rather than mid-flight.
     */
    public FocusTransform savedTransform;

    public FocusIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts fully transparent; only a focus gain makes it visible.
        setAlpha(0);
        setBackgroundColor(getResources().getColor(R.color.focused_background));
    }

    /**
     * Sums left/top positions up to the ancestor, then corrects each axis with
     * BinderUtil.scaleAndOffset from (1 - scale), the unscaled size and 2, so a scaled descendant
     * is measured where it appears.
     */
    public static void getDescendantOffset(View descendant, View ancestor, int[] offset) {
        int xy[] = {0, 0};
        xy[0] = xy[1] = 0;
        accumulateOffset(descendant, ancestor, xy);

        xy[0] = (int) BinderUtil.scaleAndOffset((1 - descendant.getScaleX()), (float) descendant.getWidth(), 2, (float) xy[0]);
        xy[1] = (int) BinderUtil.scaleAndOffset((1 - descendant.getScaleY()), (float) descendant.getHeight(), 2, (float) xy[1]);

        offset[0] = xy[0];
        offset[1] = xy[1];
    }

    /**
     * Recursive walk up the parent chain; a null child ends it at once, and the ancestor's own
     * left/top is never added because the walk stops when the parent equals it.
     */
    public static void accumulateOffset(View child, View ancestor, int[] xy) {
        if (child != null) {
            View parent = (View) child.getParent();
            xy[0] += child.getLeft();
            xy[1] += child.getTop();

            // A page inside a PagedView sits at its laid-out left, so that page's scroll is
            // subtracted to get the position it is drawn at.
            if (parent instanceof PagedView) {
                PagedView pagedView = (PagedView) parent;
                int pageIndex = pagedView.indexOfChild(child);
                xy[0] -= pagedView.getScrollForPage(pageIndex);
            }

            if (parent != ancestor) {
                accumulateOffset(parent, ancestor, xy);
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Replays the deferred event once a draw shows that layout has happened; onFocusChange
        // clears pendingFocus first, so this repeats only while the width is still 0.
        if (pendingFocus != null) {
            onFocusChange(pendingFocus.first, pendingFocus.second);
        }
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        this.pendingFocus = null;
        // With width 0, the scale below would divide by zero, so the event is stored and a redraw
        // is requested instead.
        if (!this.offsetsComputed && getWidth() == 0) {
            this.pendingFocus = Pair.create(view, hasFocus);
            invalidate();
            return;
        }

        if (!this.offsetsComputed) {
            getDescendantOffset(this, (View) this.getParent(), rootOffset);
            this.offsetsComputed = true;
        }

        if (hasFocus) {
            int w = getWidth();
            int h = getHeight();

            if (this.animator != null) {
                this.animator.cancel();
                this.animator = null;
            }

            // Snaps to where the cancelled animation was heading, so the new animation starts from
            // a settled place.
            if (this.savedTransform != null) {
                setTranslationX(this.savedTransform.translationX);
                setTranslationY(this.savedTransform.translationY);
                setScaleX(this.savedTransform.scaleX);
                setScaleY(this.savedTransform.scaleY);
                this.savedTransform = null;
            }

            FocusTransform f = new FocusTransform();

            // Ratio of the focused view's drawn size to this view's size; a 100px-wide view at
            // scale 1 over a 50px indicator gives scaleX 2.
            f.scaleX = (view.getScaleX() * view.getWidth()) / w;
            f.scaleY = (view.getScaleY() * view.getHeight()) / h;

            View parent = (View) getParent();
            getDescendantOffset(view, parent, childOffset);

            // Scaling grows about the centre by default, so half the size change is taken back:
            // with w 50 and scaleX 2 the term is -25, so the offset gains 25 and the scaled 100px
            // span starts exactly at the child's left.
            f.translationX = childOffset[0] - rootOffset[0]
                    - ((w * (1 - f.scaleX)) / 2);
            f.translationY = childOffset[1] - rootOffset[1]
                    - ((h * (1 - f.scaleY)) / 2);


            // Above 0.2 alpha the highlight is treated as visible and moves with an animation;
            // otherwise it jumps into place and only fades in.
            if (getAlpha() > .2f) {
                this.savedTransform = f;
                PropertyValuesHolder pvhAlpha = PropertyValuesHolder.ofFloat(ALPHA, 1);
                PropertyValuesHolder pvhTx = PropertyValuesHolder.ofFloat(TRANSLATION_X,
                        savedTransform.translationX);
                PropertyValuesHolder pvhTy = PropertyValuesHolder.ofFloat(TRANSLATION_Y,
                        f.translationY);
                PropertyValuesHolder pvhSx = PropertyValuesHolder.ofFloat(SCALE_X, f.scaleX);
                PropertyValuesHolder pvhSy = PropertyValuesHolder.ofFloat(SCALE_Y, f.scaleY);
                animator = AnimationHelper.ofPropertyValuesHolder(this, this, pvhAlpha,
                        pvhTx, pvhTy, pvhSx, pvhSy);
            } else {
                setTranslationX(f.translationX);
                setTranslationY(f.translationY);
                setScaleX(f.scaleX);
                setScaleY(f.scaleY);
                animator = AnimationHelper.ofPropertyValuesHolder(this, this,
                        PropertyValuesHolder.ofFloat(ALPHA, 1));
            }
            // Remembered so that only this view losing focus hides the highlight.
            focusedChild = view;

        } else if (focusedChild == view) {
            focusedChild = null;
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
            if (savedTransform != null) {
                setTranslationX(savedTransform.translationX);
                setTranslationY(savedTransform.translationY);
                setScaleX(savedTransform.scaleX);
                setScaleY(savedTransform.scaleY);
                savedTransform = null;
            }
            animator = AnimationHelper.ofPropertyValuesHolder(this, this,
                    PropertyValuesHolder.ofFloat(ALPHA, 0));
        }

        // All three branches share the 150 ms duration; animator stays null when an untracked view
        // loses focus.
        if (animator != null) {
            animator.setDuration(150).start();
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size changes the scale needed, so the current target is recomputed on the next
        // draw.
        if (this.focusedChild != null) {
            this.pendingFocus = Pair.create(this.focusedChild, true);
            invalidate();
        }
    }
}
