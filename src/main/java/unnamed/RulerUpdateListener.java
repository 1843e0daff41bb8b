package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Frame of an animation, for several views; kind picks the view. Kinds 7 (the drawer's letter
 * ruler) and 8 (the badge list's ruler): the ruler is redrawn on every frame of its release fade.
 */
public final class RulerUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public RulerUpdateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Kinds other than 7 and 8 do nothing.
        switch (kind) {
            case 7:
            case 8:
                ((View) target).invalidate();
                return;
        }
    }
}
