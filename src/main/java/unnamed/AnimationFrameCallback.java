/*
 * Runs as a Choreographer frame callback in one of two modes chosen at construction. Mode 0 drives
 * every animation registered with a FrameScheduler. For each one it waits out the scheduled start,
 * advances its value and velocity through m.c by the elapsed time, clamps and applies the result,
 * and on settling detaches it and notifies its end listeners. After the pass it compacts the
 * scheduler's list and, while any animation remains, posts the scheduler's frame callback for the
 * next frame. Any other mode just runs a ViewDataBinding's rebind runnable.
 */
package unnamed;

import android.os.SystemClock;
import android.view.Choreographer;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;

import launcher.novel.launcher.app.allapps.AllAppsContainerView;

public final class AnimationFrameCallback implements Choreographer.FrameCallback {
    public final int mode;
    public final Object target;
    public AnimationFrameCallback(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }
    @Override
    public final void doFrame(long frameTimeNanos) {
        switch (mode) {
            case 0:
                // The scheduler is reached through the EventRequest's payload. Frame times use
                // uptimeMillis, the same clock the startTimes entries are compared against.
                FrameScheduler frameScheduler = (FrameScheduler) ((DispatchHolder) ((EventRequest) target).payload).target;
                long now = SystemClock.uptimeMillis();
                ArrayList frameCallbacks = frameScheduler.frameCallbacks;
                long uptimeMillis = SystemClock.uptimeMillis();
                // Iterates by index over the live list. Finished animations are set to null in
                // place rather than removed, so indices stay valid during the loop.
                for (int i = 0; i < frameCallbacks.size(); i++) {
                    ub2 animation = (ub2) frameCallbacks.get(i);
                    if (animation != null) {
                        SimpleArrayMap startTimes = frameScheduler.startTimes;
                        Long scheduledTime = (Long) startTimes.get(animation);
                        if (scheduledTime != null) {
                            if (scheduledTime >= uptimeMillis) {
                                continue; // Пропускаем, если время запуска ещё не наступило
                            }
                            // Once the start time has passed, the entry is dropped so later frames
                            // skip this check.
                            startTimes.remove(animation);
                        }
                        long lastFrameTime = animation.i;
                        // An i of zero marks the first frame: only the timestamp is recorded and
                        // the current b is applied, with no step taken.
                        if (lastFrameTime == 0L) {
                            animation.i = now;
                            animation.a(animation.b);
                        } else {
                            // i keeps the previous frame's time, so deltaTime is the milliseconds
                            // since the last frame.
                            long deltaTime = now - lastFrameTime;
                            animation.i = now;
                            boolean pendingReset = animation.o;
                            final float pendingTarget = animation.n;
                            boolean finished = false;
                            // When o is set, the value jumps straight to m.i, after adopting any
                            // pending n, and finishes this frame with velocity 0.
                            if (pendingReset) {
                                if (pendingTarget != Float.MAX_VALUE) {
                                    animation.m.i = pendingTarget;
                                    animation.n = Float.MAX_VALUE;
                                }
                                animation.b = (float) animation.m.i;
                                animation.a = 0.0f;
                                animation.o = false;
                                finished = true;
                            } else {
                                final vb2 spring = animation.m;
                                // A pending n (anything but Float.MAX_VALUE) splits the step: half
                                // the time toward the old m.i, then half toward n. The integer
                                // halving drops a millisecond on odd deltas, so 17 ms gives two 8
                                // ms steps.
                                if (pendingTarget != Float.MAX_VALUE) {
                                    final MassState advance = spring.c((double) animation.b, (double) animation.a, deltaTime / 2L);
                                    animation.m.i = animation.n;
                                    animation.n = Float.MAX_VALUE;
                                    final MassState advance2 = animation.m.c((double) advance.value, (double) advance.velocity, deltaTime / 2L);
                                    animation.b = advance2.value;
                                    animation.a = advance2.velocity;
                                } else {
                                    final MassState advance3 = spring.c((double) animation.b, (double) animation.a, deltaTime);
                                    animation.b = advance3.value;
                                    animation.a = advance3.velocity;
                                }
                                // The value is kept within [h, g] before the rest check.
                                animation.b = Math.max(animation.b, animation.h);
                                animation.b = Math.min(animation.b, animation.g);
                                final float velocity = animation.a;
                                final vb2 spring2 = animation.m;
                                spring2.getClass();
                                // Counts as finished once the absolute value of a is below m.e and
                                // b is within m.d of m.i; b is then snapped exactly to m.i.
                                if (Math.abs(velocity) < spring2.e && Math.abs(animation.b - (float) animation.m.i) < animation.m.d) {
                                    animation.b = (float) animation.m.i;
                                    animation.a = 0.0f;
                                    finished = true;
                                }
                            }
                            // Clamped again so that the reset path also stays within [h, g] before
                            // a(value) is called.
                            animation.b = Math.min(animation.b, animation.g);
                            animation.b = Math.max(animation.b, animation.h);
                            final float value = animation.b;
                            animation.a(value);
                            // On finishing, f and c are cleared and the animation leaves the
                            // current thread's scheduler. i goes back to 0, so a restart is
                            // treated as a first frame.
                            if (finished) {
                                final ArrayList endListeners = animation.k;
                                animation.f = false;
                                final ThreadLocal threadLocal = FrameScheduler.threadLocal;
                                if (threadLocal.get() == null) {
                                    threadLocal.set(new FrameScheduler());
                                }
                                final FrameScheduler frameScheduler2 = (FrameScheduler) threadLocal.get();
                                frameScheduler2.startTimes.remove(animation);
                                final ArrayList frameCallbacks2 = frameScheduler2.frameCallbacks;
                                final int index = frameCallbacks2.indexOf(animation);
                                if (index >= 0) {
                                    // Set to null rather than removed, because the outer loop may
                                    // be iterating this same list; needsCompaction defers the
                                    // removal.
                                    frameCallbacks2.set(index, null);
                                    frameScheduler2.needsCompaction = true;
                                }
                                animation.i = 0L;
                                animation.c = false;
                                // Each non-null end listener removes its id from the container's
                                // pendingRemovals and redraws the container.
                                for (int j2 = 0; j2 < endListeners.size(); ++j2) {
                                    if (endListeners.get(j2) != null) {
                                        final DeferredIdTask deferredIdTask = (DeferredIdTask) endListeners.get(j2);
                                        final float value2 = animation.b;
                                        final AllAppsContainerView appsView = deferredIdTask.holder.container;
                                        final int id = deferredIdTask.id;
                                        appsView.pendingRemovals.delete(id);
                                        appsView.invalidate();
                                    }
                                }
                                // Null listener slots are then removed back to front, so removing
                                // one does not shift entries still to be visited.
                                for (int k = endListeners.size() - 1; k >= 0; --k) {
                                    if (endListeners.get(k) == null) {
                                        endListeners.remove(k);
                                    }
                                }
                            }
                        }
                    }
                }
                // Removes the slots set to null during this frame, going back to front.
                if (frameScheduler.needsCompaction) {
                    for (int m = frameCallbacks.size() - 1; m >= 0; --m) {
                        if (frameCallbacks.get(m) == null) {
                            frameCallbacks.remove(m);
                        }
                    }
                    frameScheduler.needsCompaction = false;
                }
                // Another frame is requested only while animations remain; the EventRequest is
                // created from the scheduler's context the first time it is needed.
                if (frameCallbacks.size() > 0) {
                    if (frameScheduler.eventRequest == null) {
                        frameScheduler.eventRequest = new EventRequest(frameScheduler.context);
                    }
                    final EventRequest eventRequest = frameScheduler.eventRequest;
                    ((Choreographer) eventRequest.extra).postFrameCallback((AnimationFrameCallback) eventRequest.delegate);
                }
                break;
            default:
                ((ViewDataBinding) target).rebindRunnable.run();
                break;
        }
    }
}
