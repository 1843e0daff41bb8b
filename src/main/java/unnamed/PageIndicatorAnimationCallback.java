/*
 * Each time a page-indicator animation finishes, the next queued position is taken. The indicator
 * either jumps straight to that position's page or, for a one-step move, animates the two dots
 * involved.
 */
package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.android.wallpaper.widget.PageIndicator;

/**
 * Dispatches drawable animation events by callbackType. Type 0 forwards them to an
 * Animatable2Compat callback target. Any other type treats the target as a PageIndicator and, on
 * each end, takes the next queued position from it.
 */
public final class PageIndicatorAnimationCallback extends Animatable2.AnimationCallback {
    public final int callbackType;
    public final Object target;

    public PageIndicatorAnimationCallback(int i, Object obj) {
        this.callbackType = i;
        this.target = obj;
    }

    @Override
    public void onAnimationStart(Drawable drawable) {
        switch (this.callbackType) {
            case 0:
                ((Animatable2Compat.AnimationCallback) this.target).onAnimationStart(drawable);
                return;
            default:
                super.onAnimationStart(drawable);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        switch (this.callbackType) {
            case 0:
                ((Animatable2Compat.AnimationCallback) this.target).onAnimationEnd(drawable);
                return;
            default:
                super.onAnimationEnd(drawable);
                if (drawable instanceof AnimatedVectorDrawable) {
                    ((AnimatedVectorDrawable) drawable).unregisterAnimationCallback(((PageIndicator) this.target).animationCallback);
                }
                PageIndicator indicator = (PageIndicator) this.target;
                // queuedPositions is a FIFO queue of target positions. Each finished animation
                // consumes at most one entry.
                if (indicator.queuedPositions.size() != 0) {
                    PageIndicator indicator2 = (PageIndicator) this.target;
                    int intValue = ((Integer) indicator2.queuedPositions.remove(0)).intValue();
                    int currentPosition = indicator2.position;
                    // Positions hold two steps per page: page is position >> 1, and an odd
                    // position lies between pages. With no valid current position, or a move of
                    // more than one step, the page is set directly with no animation. For example,
                    // 2 to 6 sets page 3.
                    if (currentPosition < 0 || Math.abs(currentPosition - intValue) != 1) {
                        indicator2.setIndex(intValue >> 1);
                    } else {
                        // Example: moving from 3 to 4 gives oldPage 1 and newPage 2, with an odd
                        // old position. Since 3 is not greater than 4, isForward is false.
                        int oldPosition = indicator2.position;
                        int oldPage = oldPosition >> 1;
                        int newPage = intValue >> 1;
                        indicator2.setIndex(oldPage);
                        boolean oddPosition;
                        boolean isForward;
                        if ((oldPosition & 1) != 0) {
                            oddPosition = true;
                        } else {
                            oddPosition = false;
                        }
                        if (oddPosition) {
                            if (oldPosition > intValue) {
                                isForward = true;
                            } else {
                                isForward = false;
                            }
                        } else if (oldPosition < intValue) {
                            isForward = true;
                        } else {
                            isForward = false;
                        }
                        int min = Math.min(newPage, oldPage);
                        int max = Math.max(newPage, oldPage);
                        // When both positions share a page, as in 3 to 2 (both page 1), the second
                        // dot is the next child, index 2.
                        int secondIndex = max == min ? max + 1 : max;
                        ImageView firstDot = (ImageView) indicator2.getChildAt(min);
                        ImageView secondDot = (ImageView) indicator2.getChildAt(secondIndex);
                        if (firstDot != null && secondDot != null) {
                            // The second dot is moved onto the first dot's x before both
                            // transitions start. The first dot ends dimmed to 0.42 alpha and the
                            // second fully opaque.
                            secondDot.setTranslationX(firstDot.getX() - secondDot.getX());
                            indicator2.playAnimation(firstDot, PageIndicator.getTransition(oddPosition, isForward, false));
                            firstDot.setAlpha(0.42f);
                            indicator2.playAnimation(secondDot, PageIndicator.getTransition(oddPosition, isForward, true));
                            secondDot.setAlpha(1.0f);
                        }
                    }
                    // The new position is recorded on both paths, so the next queued entry is
                    // measured from it.
                    indicator2.position = intValue;
                }
                return;
        }
    }
}
