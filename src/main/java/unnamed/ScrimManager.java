/*
 * Tracks the launcher's current, last stable and current stable states and runs every state change
 * through goToState. An unanimated change calls onStateTransitionStart, applies the state at once
 * and calls onStateTransitionComplete. An animated one builds an AnimatorSet whose listener calls
 * the same hooks, registers the set in owner and posts it to the main thread. Both paths call
 * applyState, which hands the work to the shared LauncherTransitionController. The controller sets
 * the views through a property setter that either sets values directly or adds animators.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Looper;
import android.util.Property;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;

import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.views.ScrimView;

/**
 * Moves the launcher between its states (LauncherState): the workspace, the hotseat, the
 * workspace scrim and the all-apps drawer are set at once or animated into the new state. The
 * running animation and its target are kept in owner.
 */
public final class ScrimManager {

    public final Launcher launcher;
    /**
     * Main-thread handler; the animation sets are started from it, possibly after a delay.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    /** The animation of the transition in progress and its target state. */
    public final AnimationStateListener owner = new AnimationStateListener();
    /** Scrim views told of state changes: they are hidden from accessibility in the all-apps state. */
    public final ArrayList<ScrimView> scrimViews = new ArrayList<>();

    /**
     * The state being entered or shown; it changes when a transition starts, not when it ends.
     */
    public LauncherState state = LauncherState.NORMAL;
    /**
     * These change only when a transition completes into a different state; last holds the one
     * before current.
     */
    public LauncherState lastStableState = LauncherState.NORMAL;
    public LauncherState currentStableState = LauncherState.NORMAL;

    public ScrimManager(Launcher launcher) {
        this.launcher = launcher;
    }

    /**
     * Goes to the state, animated while the launcher is started.
     */
    public void goToState(LauncherState state) {
        goToState(state, (launcher.activityFlags & 1) != 0);
    }

    public void goToState(LauncherState state, boolean animated) {
        goToState(state, animated, 0L, null);
    }

    public void goToState(LauncherState state, boolean animated, long delay, final Runnable onCompleteRunnable) {
        if (this.state == state) {
            // With no animator running, a repeated request does nothing but run the runnable.
            if (owner.currentAnimator == null) {
                // Already there and nothing is running.
                if (onCompleteRunnable != null) {
                    onCompleteRunnable.run();
                }
                return;
            } else if (!owner.running && animated && owner.callback == state) {
                // The running animation already goes there: only add the runnable.
                if (onCompleteRunnable != null) {
                    // The runnable waits for the set already running instead of a new one being
                    // built.
                    owner.currentAnimator.addListener(new BaseAnimationAction() {
                        @Override
                        public void onAnimationSuccess() {
                            onCompleteRunnable.run();
                        }
                    });
                }
                return;
            }
        }
        LauncherState fromState = this.state;
        // Any earlier transition's animation is dropped before the new one is set up.
        owner.reset();
        if (!animated) {
            onStateTransitionStart(state);
            // emptyImpl is passed as the property setter, so nothing is animated; the all-apps
            // controller is then set directly.
            applyState(state, WeatherWidgetDelegate.emptyImpl, null);
            launcher.allAppsController.setState(state);
            onStateTransitionComplete(state);
            if (onCompleteRunnable != null) {
                onCompleteRunnable.run();
            }
            return;
        }
        // The duration of the state left when going home, of the state entered otherwise.
        long duration = state == LauncherState.NORMAL ? fromState.scaleMode : state.scaleMode;
        // startTime holds the duration, not a clock time.
        owner.startTime = duration;
        AnimatorSet animation = createAnimation(state, duration, onCompleteRunnable);
        // The all-apps controller's own animation of the same length starts now, not after the
        // delay.
        launcher.allAppsController.animateToState(state, duration);
        if (delay > 0) {
            // The set starts later, and only if it is still the current one then.
            uiHandler.postDelayed(new DeferredTask(animation, 26, this), delay);
        } else {
            // The set is posted even without a delay, so it starts on a later pass of the main
            // loop, after this call returns.
            uiHandler.post(new DeferredTask(animation, 26, this));
        }
    }

    /**
     * Builds the animation into the state; the state is entered when it starts and completed when
     * it ends without being cancelled.
     */
    public AnimatorSet createAnimation(LauncherState state, long duration, Runnable onCompleteRunnable) {
        AnimatorSet animation = new AnimatorSet();
        AnimatedPropertySetter setter = new AnimatedPropertySetter(duration, animation);
        // A Track(2) builder is used here; applyState also creates one when given null.
        applyState(state, setter, new Track(2));
        animation.addListener(new ScrimAnimatorListener(this, state, onCompleteRunnable));
        // owner listens as well, so it sees the set end or be cancelled.
        animation.addListener(owner);
        // Registering the set in owner is what lets goToState detect a transition that is already
        // heading to the same state.
        owner.currentAnimator = animation;
        owner.callback = state;
        owner.target = setter;
        return animation;
    }

    /**
     * Sets the workspace, hotseat and scrim to the state through the property setter.
     */
    public void applyState(LauncherState state, WeatherWidgetDelegate propertySetter, Track builder) {
        // Before the workspace exists nothing is set, but the hooks still update the state fields.
        if (launcher.workspace == null) {
            return;
        }
        // The controller is shared, so its launcher and workspace are set on every call.
        LauncherTransitionController controller = LauncherTransitionController.getInstance();
        controller.launcher = launcher;
        controller.workspace = launcher.workspace;
        controller.applyTransition(state, propertySetter, builder != null ? builder : new Track(2), owner);
    }

    public void onStateTransitionStart(LauncherState state) {
        // The overview's buttons take no input until the transition is over.
        launcher.uiState.inputLocked = true;
        // The edit mode's page buttons come with it and go with it.
        if (launcher.workspace != null && (state == LauncherState.WIDE) != (this.state == LauncherState.WIDE)) {
            // Runs only when exactly one of the old and new states is WIDE, that is on entering or
            // leaving it.
            launcher.workspace.setEditMode(state == LauncherState.WIDE);
        }
        // The state left is told first, then the new one.
        this.state.onLeave(launcher);
        // From here on goToState treats the new state as current, even while its animation still
        // runs.
        this.state = state;
        state.announceAccessibility(launcher);
        if (state.hasOverlay && launcher.workspace != null) {
            // Overlay states draw children outside their bounds during the transition; clipping is
            // set again on completion.
            launcher.workspace.setClipChildren(false);
        }
    }

    public void onStateTransitionComplete(LauncherState state) {
        launcher.uiState.inputLocked = false;
        // Example: NORMAL, then OVERVIEW twice, leaves last NORMAL and current OVERVIEW, because
        // the repeat changes nothing.
        if (state != currentStableState) {
            lastStableState = currentStableState;
            currentStableState = state;
        }
        if (launcher.workspace != null) {
            launcher.workspace.setClipChildren(!state.hasOverlay);
        }
        // In OVERVIEW the registered scrims and their children are hidden from accessibility; in
        // every other state they go back to auto.
        for (int i = scrimViews.size() - 1; i >= 0; i--) {
            scrimViews.get(i).setImportantForAccessibility(state == LauncherState.OVERVIEW
                    ? View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                    : View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
        }
        if (launcher.dragLayer != null) {
            // Focus returns to the drag layer once input is unlocked.
            launcher.dragLayer.requestFocus();
        }
    }

    /**
     * A property setter that animates each property to its value over the duration, adding the
     * animators to one set.
     */
    public static final class AnimatedPropertySetter extends WeatherWidgetDelegate {

        public final long duration;
        public final AnimatorSet animatorSet;

        public AnimatedPropertySetter(long duration, AnimatorSet animatorSet) {
            this.duration = duration;
            this.animatorSet = animatorSet;
        }

        @Override
        public void setViewAlpha(View view, float alpha, Interpolator interpolator) {
            // A null view, or one already at the target alpha, gets no animator, so an unchanged
            // property adds nothing to the set.
            if (view == null || view.getAlpha() == alpha) {
                return;
            }
            ObjectAnimator anim = ObjectAnimator.ofFloat(view, View.ALPHA, alpha);
            // The view turns visible while fading in and invisible after fading out to 0.
            anim.addListener(new AlphaUpdateListener(view));
            play(anim, interpolator);
        }

        @Override
        public void setFloatProperty(Object target, Property property, float value, Interpolator interpolator) {
            // A property whose current value is null is always animated; one already at the value
            // is skipped.
            if (target == null || property.get(target) != null && ((Number) property.get(target)).floatValue() == value) {
                return;
            }
            play(ObjectAnimator.ofFloat(target, property, value), interpolator);
        }

        @Override
        public void setIntProperty(Object target, Property property, int value, LinearInterpolator interpolator) {
            if (target == null || property.get(target) != null && ((Number) property.get(target)).intValue() == value) {
                return;
            }
            play(ObjectAnimator.ofInt(target, property, value), interpolator);
        }

        /**
         * play without with or after starts the animator when the set starts, so all properties
         * move together for the same duration.
         */
        private void play(Animator anim, Interpolator interpolator) {
            anim.setDuration(duration);
            anim.setInterpolator(interpolator);
            animatorSet.play(anim);
        }
    }

    /**
     * Shows the view while it fades and makes it INVISIBLE when the fade ends at alpha 0.
     */
    public static final class AlphaUpdateListener extends AnimatorListenerAdapter {
        public final View view;

        public AlphaUpdateListener(View view) {
            this.view = view;
        }

        /** Sets the view's visibility to match its alpha at once, as onAnimationEnd does. */
        public static void updateVisibility(View view) {
            // Example: alpha 0 gives INVISIBLE, while alpha 0.01 already gives VISIBLE.
            view.setVisibility(view.getAlpha() == 0f ? View.INVISIBLE : View.VISIBLE);
        }

        @Override
        public void onAnimationStart(Animator animation) {
            // The view is shown at the start so that a fade-in from alpha 0 can be seen.
            view.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            view.setVisibility(view.getAlpha() == 0f ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
