package launcher.novel.launcher.app.allapps;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.views.ScrimView;

import unnamed.AnimatedProperty;
import unnamed.GestureActionRunner;
import unnamed.LauncherState;

/**
 * Moves the all-apps drawer between closed and open. progress is 1 when the drawer rests
 * shiftRange below its open place (hidden) and 0 when it is fully open; the workspace and the
 * hotseat fade out as the drawer comes up. A vertical swipe on the home screen drags the drawer
 * and settles it in the LauncherState a fling points to, or else in the one it ends nearest to.
 */
public class AllAppsTransitionController {
    /**
     * animateToState drives the drawer through this property, from the current progress to the
     * target state's scale.
     */
    public static final AnimatedProperty ALL_APPS_PROGRESS = new AnimatedProperty(1, Float.class, "allAppsProgress");

    public final Launcher launcher;
    public AllAppsContainerView appsView;
    public ScrimView scrimView;
    public float progress = 1.0f;
    public int shiftRange;
    /** Extra downward offset of the drawer content, set from the window insets. */
    public float verticalTranslation;
    public ObjectAnimator currentAnimation;

    private final int touchSlop;
    /** A release faster than this (px/s) settles the drawer in the direction of the fling. */
    private final float flingVelocity;
    private VelocityTracker velocityTracker;
    private float downX;
    private float downY;
    private float downProgress;
    private boolean dragging;

    public AllAppsTransitionController(Launcher launcher) {
        this.launcher = launcher;
        // Starts at the screen height, so progress 1 puts the drawer a full screen below its open
        // place.
        this.shiftRange = launcher.getResources().getDisplayMetrics().heightPixels;
        this.touchSlop = ViewConfiguration.get(launcher).getScaledTouchSlop();
        // 1000 dp/s in pixels: density 2.75 gives 2750 px/s.
        this.flingVelocity = launcher.getResources().getDisplayMetrics().density * 1000.0f;
    }

    /**
     * 0 shows the drawer fully, 1 hides it below the screen.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        AllAppsContainerView appsView = this.appsView;
        if (appsView == null) {
            return;
        }
        // Both offsets scale with progress and vanish at 0. Progress 0.5, shiftRange 2000 and
        // verticalTranslation 100 give 1050 px.
        appsView.setTranslationY(progress * shiftRange + verticalTranslation * progress);
        float drawerAlpha = 1.0f - progress;
        // The drawer is fully opaque from progress 0.5 down: progress 0.75 gives alpha 0.5, and
        // 0.25 gives min(1, 1.5), which is 1.
        appsView.setAlpha(Math.min(1.0f, drawerAlpha * 2.0f));
        // Only a fully closed drawer is hidden; any progress below 1 keeps it visible.
        appsView.setVisibility(progress >= 1.0f ? View.INVISIBLE : View.VISIBLE);
        // The home screen fades out over the first half of the drawer's travel.
        float homeAlpha = Math.max(0.0f, Math.min(1.0f, (progress - 0.5f) * 2.0f));
        if (launcher.workspace != null) {
            launcher.workspace.setAlpha(homeAlpha);
        }
        if (launcher.hotseat != null) {
            launcher.hotseat.setAlpha(homeAlpha);
        }
        if (scrimView != null) {
            scrimView.setAlpha(drawerAlpha);
        }
    }

    public void setVerticalTranslation(float translation) {
        this.verticalTranslation = translation;
        // Reapplies the current progress so the new offset shows at once, without waiting for the
        // next drag or animation.
        setProgress(this.progress);
    }

    /**
     * Jumps to the drawer position of a launcher state: the all-apps state has progress 0, every
     * other state 1 (LauncherState.getScale gives it).
     */
    public void setState(LauncherState state) {
        // A running animation would otherwise overwrite the jump on its next frame.
        cancelAnimation();
        setProgress(state.getScale());
        if (state == LauncherState.OVERVIEW && appsView != null) {
            appsView.onOpened();
        }
    }

    /**
     * Animates the drawer to the position of a launcher state.
     */
    public void animateToState(LauncherState state, long duration) {
        cancelAnimation();
        float target = state.getScale();
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, ALL_APPS_PROGRESS, progress, target);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator(1.5f));
        // onOpened runs as the opening animation starts, not when it ends.
        if (target == 0.0f && appsView != null) {
            appsView.onOpened();
        }
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // cancel() also ends an animator, so an old animator must not clear a newer one
                // that has taken its place.
                if (currentAnimation == animation) {
                    currentAnimation = null;
                }
            }
        });
        currentAnimation = animator;
        animator.start();
    }

    private void cancelAnimation() {
        if (currentAnimation != null) {
            ObjectAnimator running = currentAnimation;
            // Cleared before cancel() so the end listener, run from inside cancel(), finds the
            // animator is no longer current.
            currentAnimation = null;
            running.cancel();
        }
    }

    /**
     * Takes over a touch on the home screen that moves mostly upward, or a downward one on the
     * open drawer whose list is scrolled to the top.
     */
    public boolean onControllerInterceptTouchEvent(MotionEvent ev) {
        // Moves seen before the takeover also count toward the release velocity.
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downProgress = progress;
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE: {
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // A move within the touch slop, or one more sideways than vertical, stays with the
                // child views.
                if (Math.abs(dy) < touchSlop || Math.abs(dy) < Math.abs(dx)) {
                    return false;
                }
                boolean open = launcher.isInState(LauncherState.OVERVIEW);
                // The drawer follows an upward swipe only while the swipe-up gesture is set to
                // open it; another action is left to the desktop's gesture detector.
                if (!open && dy < 0 && launcher.isInState(LauncherState.NORMAL)
                        && GestureActionRunner.getAction(launcher, "pref_gesture_swipe_up") == GestureActionRunner.APP_DRAWER) {
                    dragging = true;
                } else if (open && dy > 0 && appsView != null && appsView.isListAtTop()) {
                    dragging = true;
                }
                if (dragging) {
                    cancelAnimation();
                    // Rebasing at the takeover point keeps the drawer from jumping by the slop
                    // distance already travelled.
                    downY = ev.getY();
                    downProgress = progress;
                }
                return dragging;
            }
            default:
                return false;
        }
    }

    private void trackVelocity(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            velocityTracker.clear();
        }
        velocityTracker.addMovement(ev);
    }

    public boolean onControllerTouchEvent(MotionEvent ev) {
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downProgress = progress;
                // A DOWN that arrives here directly means this controller owns the whole gesture.
                dragging = true;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging && shiftRange > 0) {
                    // The shiftRange > 0 check keeps this division safe. Starting at 1 with
                    // shiftRange 2000, a finger 500 px higher gives 0.75. The result is clamped to
                    // 0..1.
                    float p = downProgress + (ev.getY() - downY) / shiftRange;
                    setProgress(Math.max(0.0f, Math.min(1.0f, p)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // A fling settles the drawer the way it points; else the drawer settles on the
                    // side of the half-way mark it was let go.
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocityY = velocityTracker.getYVelocity();
                    LauncherState target;
                    if (Math.abs(velocityY) > flingVelocity) {
                        target = velocityY < 0 ? LauncherState.OVERVIEW : LauncherState.NORMAL;
                    } else {
                        target = progress < 0.5f ? LauncherState.OVERVIEW : LauncherState.NORMAL;
                    }
                    launcher.stateManager.goToState(target);
                    // When the launcher already was in that state, the state manager moves
                    // nothing: the drawer still settles back.
                    if (currentAnimation == null && progress != target.getScale()) {
                        // Settles over 200 ms from wherever the finger left the drawer.
                        animateToState(target, 200L);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
