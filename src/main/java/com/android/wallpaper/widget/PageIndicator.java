package com.android.wallpaper.widget;

import android.content.Context;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;

import unnamed.PageIndicatorAnimationCallback;

/**
 * Row of page dots (ImageView children, one per page). Positions count two per page, so a
 * position between two pages is odd. A move of one position animates the two dots it concerns:
 * the current page's dot grows and slides into place, the other one shrinks and fades. Moves
 * that arrive while a move is animating wait in queuedPositions; each finished animation takes
 * the next one (see PageIndicatorAnimationCallback).
 */
public class PageIndicator extends LinearLayout {
    /** Alpha of the dots of pages other than the current one. */
    private static final float MINOR_ALPHA = 0.42f;
    /**
     * Length of the slide back to translationX 0, in milliseconds.
     */
    private static final long ANIMATION_DURATION = 250;

    /**
     * One callback is shared by every dot's drawable, so each finished dot animation reports back
     * to this indicator.
     */
    public final Animatable2.AnimationCallback animationCallback = new PageIndicatorAnimationCallback(1, this);
    public final ArrayList<Integer> queuedPositions = new ArrayList<>();
    /** The position last shown, or -1 before the first. */
    public int position = -1;

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the dot of the page at index as current and every other dot as minor, with no
     * animation.
     */
    public void setIndex(int index) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            ImageView dot = (ImageView) getChildAt(i);
            // Resets the offset and the drawable a move may have left behind, so no dot shows a
            // half-finished animation.
            dot.setTranslationX(0);
            dot.setImageResource(R.drawable.page_dot_start);
            // For example, index 1 of three dots gives the alphas 0.42, 1 and 0.42.
            dot.setAlpha(i == index ? 1.0f : MINOR_ALPHA);
        }
    }

    /**
     * Plays the dot animation res on the dot and slides the dot back from any offset it was given;
     * the end of the animation is reported to animationCallback.
     */
    public void playAnimation(ImageView dot, int res) {
        // A drawable that is not an AnimatedVectorDrawable is shown as it is and never reports to
        // animationCallback.
        Drawable drawable = getContext().getDrawable(res);
        dot.setImageDrawable(drawable);
        // Starts at once, alongside the drawable's animation. Only the drawable's end reaches
        // animationCallback; the end of this slide does not.
        dot.animate().translationX(0).setDuration(ANIMATION_DURATION);
        if (drawable instanceof AnimatedVectorDrawable) {
            AnimatedVectorDrawable animated = (AnimatedVectorDrawable) drawable;
            animated.registerAnimationCallback(animationCallback);
            animated.start();
        }
    }

    /**
     * The animation of one of the two dots of a move: the dot that becomes current grows
     * (major), the other shrinks (minor). Whether it scales about its start or its end edge
     * follows the direction of the move, mirrored when the move starts between two pages.
     */
    public static int getTransition(boolean fromBetweenPages, boolean isForward, boolean isMajor) {
        // The two flags cancel out: moving forward from a page and moving backward from between
        // pages pick the same side. For example, fromBetweenPages false with isForward true gives
        // startSide true, so a major dot gets page_dot_major_start.
        boolean startSide = fromBetweenPages != isForward;
        if (isMajor) {
            return startSide ? R.drawable.page_dot_major_start : R.drawable.page_dot_major_end;
        }
        return startSide ? R.drawable.page_dot_minor_start : R.drawable.page_dot_minor_end;
    }
}
