/*
 * Relays animator start and end events from an AnimatedComponent to its AnimationStateCallback
 * list, with animationType choosing which event is forwarded. Type 0 forwards only starts. Type 1
 * first calls AnimatedComponent.applyAnimationEnd and then forwards ends. Any other type, and the
 * event a type does not pick, only defers to the superclass. Forwarding is skipped when the
 * owner's callback list is null or its ignoreCallbacks flag is set.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;
import java.util.Iterator;

public final class AnimationCallbackAdapter extends AnimatorListenerAdapter {

    /**
     * 0 selects start forwarding and 1 selects end forwarding; any other value makes both handlers
     * plain superclass calls.
     */
    public final int animationType;

    public final AnimatedComponent owner;

    public AnimationCallbackAdapter(AnimatedComponent owner, int animationType) {
        this.animationType = animationType;
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch(this.animationType){
            case 1:
                super.onAnimationEnd(animator);
                AnimatedComponent owner = this.owner;
                // Runs before any callback is notified, so callbacks see the owner after the end
                // has been applied.
                AnimatedComponent.applyAnimationEnd(owner);

                ArrayList callbacks = owner.animationCallbacks;
                if (callbacks != null && !owner.ignoreCallbacks) {
                    Iterator iterator = callbacks.iterator();
                    while(iterator.hasNext()){
                        AnimationStateCallback callback = (AnimationStateCallback) iterator.next();
                        callback.onAnimationEnd(owner);
                    }

                }

                return ;

            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch(this.animationType){
            case 0:
                super.onAnimationStart(animator);
                AnimatedComponent target = this.owner;
                ArrayList callbacks = target.animationCallbacks;
                if (callbacks != null && !target.ignoreCallbacks) {
                    Iterator iterator = callbacks.iterator();

                    while(iterator.hasNext()) {
                        ((AnimationStateCallback) iterator.next()).onAnimationStart(target);
                    }
                }

                break;

            default:
                super.onAnimationStart(animator);
        }
    }
}
