package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.util.Property;
import android.view.View;

import java.util.HashSet;
import java.util.WeakHashMap;

/**
 * Creates the launcher's animators and keeps track of the running ones, so that they can all be
 * cancelled when the launcher activity goes away.
 */
public final class AnimationHelper {
    /** The animators that run now; an animator leaves the map when it ends or is cancelled. */
    public static final WeakHashMap<Animator, Object> cache = new WeakHashMap<>();

    /** Adds an animator to {@link #cache} while it runs. */
    public static final Animator.AnimatorListener endAnimListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
            // A weak key, so an animator that nothing else holds can still be collected.
            cache.put(animation, null);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            cache.remove(animation);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            cache.remove(animation);
        }
    };

    /** Scales a view evenly on both axes. */
    public static final Property<View, Float> SCALE = new Property<View, Float>(Float.class, "scale") {
        @Override
        public Float get(View view) {
            // Reads only the x scale; the setter always keeps both axes equal.
            return view.getScaleX();
        }

        @Override
        public void set(View view, Float scale) {
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    };

    /** The alpha (0 to 1) of the background a page, a CellLayout, draws behind its items. */
    public static final Property PAGE_ALPHA = new AnimatedProperty(24, Float.class, "backgroundAlpha");

    private AnimationHelper() {
    }

    /** Cancels every running animator that was made here. */
    public static void onDestroyActivity() {
        // Iterates a copy: cancel calls onAnimationCancel, which removes the animator from cache
        // while the loop runs.
        for (Animator animator : new HashSet<>(cache.keySet())) {
            if (animator.isRunning()) {
                animator.cancel();
            }
            // An animator that was not running leaves the map here as well.
            cache.remove(animator);
        }
    }

    public static AnimatorSet createAnimatorSet() {
        AnimatorSet set = new AnimatorSet();
        // Only the set is tracked here; its children are tracked only if they were made here too.
        set.addListener(endAnimListener);
        return set;
    }

    public static ValueAnimator ofFloat(float... values) {
        ValueAnimator animator = new ValueAnimator();
        animator.setFloatValues(values);
        animator.addListener(endAnimListener);
        return animator;
    }

    public static ObjectAnimator ofViewAlphaAndScale(View target, float alpha, float scaleX, float scaleY) {
        // The view is both the animated target and the view redrawn at the start.
        return ofPropertyValuesHolder(target, target,
                PropertyValuesHolder.ofFloat(View.ALPHA, alpha),
                PropertyValuesHolder.ofFloat(View.SCALE_X, scaleX),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, scaleY));
    }

    /**
     * An animator of the given values on a target. The view is the one the animation is drawn in:
     * the animator starts drawing on its next frame, so the first frame does not jump.
     */
    public static ObjectAnimator ofPropertyValuesHolder(Object target, final View view, PropertyValuesHolder... values) {
        final ObjectAnimator animator = new ObjectAnimator();
        animator.setTarget(target);
        animator.setValues(values);
        animator.addListener(endAnimListener);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // view may differ from target; a null view throws NullPointerException when the
                // animation starts.
                view.invalidate();
            }
        });
        return animator;
    }
}
