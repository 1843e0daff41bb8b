/*
 * Wraps an animation so that a child view's transition in its parent is ended only after the
 * animation finishes and the parent has drawn again. The object posts itself to the parent and
 * keeps reposting while frames keep asking for transformations. Once the inner animation is done
 * it waits for the next pre-draw and then calls endViewTransition. If frames stop arriving before
 * the animation ends, the next run ends the transition anyway.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

import androidx.core.view.OneShotPreDrawListener;

public final class ViewTransitionAnimation extends AnimationSet implements Runnable {

    public ViewTransitionAnimation(Animation animation, ViewGroup parent, View child) {
        super(false);
        // Starts true so that the first posted run reposts instead of ending the transition at
        // once.
        this.repeatRequested = true;
        this.parent = parent;
        this.child = child;
        this.addAnimation(animation);
        parent.post(this);
    }

    @Override
    public boolean getTransformation(long currentTime, Transformation outTransformation) {
        this.repeatRequested = true;
        // After the inner animation ends, this keeps returning true, so more frames are requested,
        // until run has ended the transition.
        if(this.animationFinished) {
            return !this.transitionEnded;
        }
        if(!super.getTransformation(currentTime, outTransformation)) {
            this.animationFinished = true;
            // The one-shot pre-draw listener calls run on the parent's next draw; by then
            // animationFinished is true, so run ends the transition.
            OneShotPreDrawListener.add(this.parent, this);
        }
        return true;
    }

    @Override
    public boolean getTransformation(long currentTime, Transformation outTransformation, float scale) {
        this.repeatRequested = true;
        if(this.animationFinished) {
            return !this.transitionEnded;
        }
        if(!super.getTransformation(currentTime, outTransformation, scale)) {
            this.animationFinished = true;
            OneShotPreDrawListener.add(this.parent, this);
        }
        return true;
    }

    @Override
    public void run() {
        // Reposts only while the animation is still running and a frame has called
        // getTransformation since the last run. Clearing the flag means a stalled animation ends
        // the transition on the following run.
        if(!this.animationFinished && this.repeatRequested) {
            this.repeatRequested = false;
            this.parent.post(this);
        }
        else {
            this.parent.endViewTransition(this.child);
            this.transitionEnded = true;
        }
    }

    public final ViewGroup parent;
    public final View child;
    public boolean animationFinished;
    public boolean repeatRequested;
    public boolean transitionEnded;
}
