package launcher.novel.launcher.app;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import launcher.novel.launcher.app.dragndrop.DragOptions;

import unnamed.DragListener;
import unnamed.DropInfo;
import unnamed.Insettable;

/**
 * The bar at the top of the screen that holds the drop targets (remove, uninstall / app info).
 * It fades in when a drag starts and out when it ends; its children are the targets.
 */
public class DropTargetBar extends LinearLayout implements DragListener, Insettable {

    public static final int DEFAULT_DRAG_FADE_DURATION = 175;

    /**
     * Runs after a fade ends normally and hides the bar once its alpha has reached 0.
     */
    public final Runnable fadeAnimationEndRunnable = new Runnable() {
        @Override
        public void run() {
            updateVisibility();
        }
    };

    /**
     * Set by a target that animates a drop into itself: the next drag end is then skipped, and
     * the target ends the bar's drag itself once its animation is over.
     */
    public boolean deferOnDragEnd;
    public boolean visible = false;
    public ButtonDropTarget[] targets = new ButtonDropTarget[0];
    public ViewPropertyAnimator currentAnimation;

    public DropTargetBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DropTargetBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Two passes: the first counts the targets so the array holds exactly them. Other children
        // are skipped.
        int count = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ButtonDropTarget) {
                count++;
            }
        }
        targets = new ButtonDropTarget[count];
        int index = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ButtonDropTarget) {
                ButtonDropTarget target = (ButtonDropTarget) child;
                // Each target gets a link back to the bar so it can defer or end the bar's drag.
                target.dropTargetBar = this;
                targets[index++] = target;
            }
        }
        // The bar starts fully transparent, which makes it INVISIBLE until a drag begins.
        setAlpha(0.0f);
        updateVisibility();
    }

    /**
     * Keeps the bar below the status bar.
     */
    @Override
    public void setInsets(Rect insets) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Insets are applied only under a FrameLayout parent; other parents leave the margins
        // unchanged.
        if (params instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) params;
            // Margins are set, not added, so repeated calls never pile up.
            lp.topMargin = insets.top;
            lp.leftMargin = insets.left;
            lp.rightMargin = insets.right;
            setLayoutParams(lp);
        }
    }

    public final void animateToVisibility(boolean isVisible) {
        // Asking for the state already targeted does nothing, so a running fade carries on.
        if (visible != isVisible) {
            visible = isVisible;
            // A cancelled ViewPropertyAnimator skips its end action, so the old fade cannot hide
            // the bar afterwards.
            if (currentAnimation != null) {
                currentAnimation.cancel();
                currentAnimation = null;
            }
            float finalAlpha = visible ? 1.0f : 0.0f;
            // When the alpha is already final, nothing animates and the visibility is left as it
            // is.
            if (Float.compare(getAlpha(), finalAlpha) != 0) {
                // Made visible first so a fade-in can be seen; the end action hides it again after
                // a fade to 0.
                setVisibility(View.VISIBLE);
                currentAnimation = animate().alpha(finalAlpha)
                        .setInterpolator(new AccelerateInterpolator())
                        .setDuration(DEFAULT_DRAG_FADE_DURATION)
                        .withEndAction(fadeAnimationEndRunnable);
            }
        }
    }

    public final void updateVisibility() {
        // Only an alpha of exactly 0 hides the bar. INVISIBLE keeps its layout space.
        int visibility = getAlpha() == 0.0f ? View.INVISIBLE : View.VISIBLE;
        if (visibility != getVisibility()) {
            setVisibility(visibility);
        }
    }

    /**
     * Hides the bar, fading it out when animate is true.
     */
    public final void hide(boolean animate) {
        // Clearing the deferral here keeps a later drag end from being skipped.
        deferOnDragEnd = false;
        if (animate) {
            animateToVisibility(false);
        } else {
            if (currentAnimation != null) {
                currentAnimation.cancel();
                currentAnimation = null;
            }
            visible = false;
            setAlpha(0.0f);
            updateVisibility();
        }
    }

    @Override
    public void onDragStart(DropInfo dragObject, DragOptions options) {
        animateToVisibility(true);
    }

    public final void deferOnDragEnd() {
        deferOnDragEnd = true;
    }

    @Override
    public void onDragEnd() {
        if (!deferOnDragEnd) {
            animateToVisibility(false);
        } else {
            // The deferral holds for one drag end only.
            deferOnDragEnd = false;
        }
    }
}
