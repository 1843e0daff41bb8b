/*
 * Animator listener for a bottom app bar, whose action is fixed by the mode given at construction.
 * Mode 0, when an animation starts, builds a set that fades the bar's ActionMenuView. If the
 * menu's translation is off, the set fades it out, repositions it and fades it back in. The set is
 * stored in the bar's j0 and started. Mode 1 is attached to that set and sets j0 back to null when
 * it ends, so a later mode-0 start finds nothing left to cancel. Any other mode forwards the start
 * to z0 and moves the FloatingActionButton from H() to J()'s translation.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.WeakHashMap;

import launcher.novel.launcher.app.v2.R;

public final class BottomBarAnimListener extends AnimatorListenerAdapter {
    public final int mode;
    public final BottomAppBar bar;

    public BottomBarAnimListener(BottomAppBar bottomAppBar, int i) {
        super();
        this.mode = i;
        this.bar = bottomAppBar;
    }

    private final void handleAnimator(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (mode) {
            case 1:
                this.bar.j0 = null;
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        int mode = this.mode;
        FloatingActionButton fab = null;
        ActionMenuView menu = null;
        BottomAppBar bar = this.bar;
        switch (mode) {
            case 0:
                // Starts from the bar's k0 and u0 values; when L() returns false they are replaced
                // by 0 and false before the menu's target translation is computed.
                int fabAlignmentMode = bar.k0;
                boolean fabAttached = bar.u0;
                WeakHashMap weakHashMap = ViewUtilsCompat.viewMap;
                // Before the bar is laid out, mode 0 does nothing and j0 keeps whatever it held.
                if (bar.isLaidOut()) {
                    Animator animator2 = bar.j0;
                    // A set still running from an earlier start is cancelled, so the old and new
                    // sets never run together.
                    if (animator2 != null) {
                        animator2.cancel();
                    }
                    ArrayList arrayList = new ArrayList();
                    if (!bar.L()) {
                        fabAttached = false;
                        fabAlignmentMode = 0;
                    }
                    // Takes the first ActionMenuView child only; with none, the list stays empty
                    // and an empty set is still stored in j0 and started.
                    int i = 0;
                    while (true) {
                        if (i >= bar.getChildCount()) {
                            break;
                        }
                        View child = bar.getChildAt(i);
                        if (child instanceof ActionMenuView) {
                            menu = (ActionMenuView) child;
                            break;
                        }
                        i++;
                    }
                    if (menu != null) {
                        // Both fades share one base duration read from motionDurationLong2 (passed
                        // 300 as its third argument): with a value of 300 the fade-out lasts 60 ms
                        // and the fade-in 240 ms.
                        float duration = (float) Coroutines.resolveInteger(bar.getContext(), R.attr.motionDurationLong2, 300);
                        Animator animationFadeIn = ObjectAnimator.ofFloat(menu, "alpha", new float[]{1.0f});
                        animationFadeIn.setDuration((long) (duration * 0.8f));
                        // A gap of more than one pixel from I(...) means the menu must move: it
                        // fades out, MenuPositionListener on the fade-out gets the menu, alignment
                        // and attached flag, then it fades in. Otherwise only a partly faded menu
                        // is faded back to full alpha.
                        if (Math.abs(menu.getTranslationX() - bar.I(menu, fabAlignmentMode, fabAttached)) > 1.0f) {
                            Animator animationFadeOut = ObjectAnimator.ofFloat(menu, "alpha", new float[]{0.0f});
                            animationFadeOut.setDuration((long) (duration * 0.2f));
                            animationFadeOut.addListener(new MenuPositionListener(bar, menu, fabAlignmentMode, fabAttached));
                            AnimatorSet set = new AnimatorSet();
                            set.playSequentially(animationFadeOut, animationFadeIn);
                            arrayList.add(set);
                        } else if (menu.getAlpha() < 1.0f) {
                            arrayList.add(animationFadeIn);
                        }
                    }
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(arrayList);
                    bar.j0 = animatorSet;
                    // The mode-1 listener clears j0 once this set ends.
                    animatorSet.addListener(new BottomBarAnimListener(bar, 1));
                    bar.j0.start();
                }
                break;
            case 1:
                break;
            default:
                // z0 hears of the start first; a view from H() that is not a FloatingActionButton
                // is left where it is.
                bar.z0.onAnimationStart(animator);
                View view = bar.H();
                if (view instanceof FloatingActionButton) {
                    fab = (FloatingActionButton) view;
                }
                if (fab != null) {
                    fab.setTranslationX(bar.J());
                    return;
                }
                break;
        }
    }
}
