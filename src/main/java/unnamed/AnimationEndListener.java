package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.util.ArrayList;

import com.example.application.usetime.View.AnnularView;

/**
 * Ends animations of several views; kind picks what happens with target.
 * Kind -1 (no-argument form): the views given by {@link #addTarget} draw on a hardware layer
 * while the animation runs.
 * Kind 5: the usage chart shows its slices in full. Kind 13: the drag view's pick-up animation
 * is done. Kind 14: the dropdown arrow of an exposed dropdown takes its new state and fades back
 * in. Kind 29: a folder icon's page animation is over.
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;
    public final ArrayList<View> targets = new ArrayList<>();

    public AnimationEndListener() {
        // Kind -1 is the only kind that onAnimationStart acts on.
        this.kind = -1;
        this.target = null;
    }

    public AnimationEndListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void addTarget(View view) {
        targets.add(view);
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        if (kind == -1) {
            for (int i = 0; i < targets.size(); i++) {
                View view = targets.get(i);
                view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                // buildLayer throws when the view is not attached, and a view that is not visible
                // has nothing to draw into the layer.
                if (view.isAttachedToWindow() && view.getVisibility() == View.VISIBLE) {
                    view.buildLayer();
                }
            }
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            case -1:
                for (int i = 0; i < targets.size(); i++) {
                    // Every view now in the list drops its layer, including any view added after
                    // the start.
                    targets.get(i).setLayerType(View.LAYER_TYPE_NONE, null);
                }
                return;
            case 5: {
                AnnularView view = (AnnularView) target;
                // A sweep equal to the step count draws every slice in full.
                view.sweepScale = view.animationSteps;
                view.invalidate();
                return;
            }
            case 13:
                ((DragShadowView) target).animated = true;
                return;
            case 14: {
                ExposedDropdownMenuDelegate delegate = (ExposedDropdownMenuDelegate) target;
                // The arrow takes the state the dropdown has at the end, which may have changed
                // while the animation ran, before it fades in.
                delegate.endIconView.setChecked(delegate.dropdownShowing);
                delegate.fadeInAnimator.start();
                return;
            }
            // Any other kind, 29 included, casts target to AnimatedIndicator; a target of another
            // type throws ClassCastException.
            default: {
                AnimatedIndicator indicator = (AnimatedIndicator) target;
                indicator.animating = false;
                indicator.host.invalidate();
                return;
            }
        }
    }
}
