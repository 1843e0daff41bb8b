/*
 * Holds one untyped state object whose meaning depends on which constructor built the instance.
 * Each method casts state to the type its own role expects. These roles are a bounded deque pool,
 * a view-visibility check for an Operation, touch routing to a DragTracker, an executor registry
 * that fans events out, and a lazily created shared MessageDigest. Calling a method on an instance
 * built for another role fails its cast.
 */
package unnamed;

import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Base of several unrelated roles merged into one class; each constructor sets up the state of
 * one role, and each subclass uses the members of its own role.
 */
public abstract class DrawableController {
    public static MessageDigest sharedDigest;
    /**
     * Depending on the constructor, this holds a map, a lock object, a SharedState, a deque, a
     * weak view reference, an Operation or a caller-supplied object. The no-arg constructor leaves
     * it null.
     */
    public Object state;

    public DrawableController(int i) {
        // Code 1 gives an insertion-ordered map, 10 a bare lock object, 13 a SharedState, and any
        // other code a deque sized for the 20-entry pool used by offer.
        switch (i) {
            case 1:
                this.state = new LinkedHashMap();
                break;
            case 10:
                this.state = new Object();
                break;
            case 13:
                this.state = new SharedState();
                break;
            default:
                this.state = new ArrayDeque(20);
                break;
        }
    }

    public DrawableController(View view) {
        this.state = new WeakReference(view);
    }

    public DrawableController(Object obj) {
        this.state = obj;
    }

    public DrawableController(Operation operation) {
        Objects.requireNonNull(operation);
        this.state = operation;
    }

    /**
     * The digest is created lazily, at most once per process, under a lock on this instance's
     * state. If creation throws NoSuchAlgorithmException, the exception is swallowed and null can
     * be returned.
     */
    public MessageDigest getDigest() {
        synchronized (this.state) {
            if (sharedDigest == null) {
                for (int i = 0; i < 2; i++) {
                    try {
                        sharedDigest = MessageDigest.getInstance("");
                    } catch (NoSuchAlgorithmException unused) {
                    }
                }
            }
        }
        return sharedDigest;
    }

    /**
     * Maps the owner's view to a state code: 0 for no view, 2 for visible, 3 for GONE, and 4 for
     * INVISIBLE or for visible with zero alpha. An unknown visibility is reported and yields
     * false.
     */
    public boolean matchesTargetState() {
        Operation operation = (Operation) this.state;
        View view = operation.owner.getView();
        int current;
        if (view != null) {
            current = 4;
            if (view.getAlpha() != 0.0f || view.getVisibility() != 0) {
                int visibility = view.getVisibility();
                if (visibility == 0) {
                    current = 2;
                } else if (visibility == 8) {
                    current = 3;
                } else if (visibility != 4) {
                    ErrorReporter.report(ExceptionFactory.format(visibility, "Unknown visibility "));
                    return false;
                }
            }
        } else {
            current = 0;
        }
        int target = operation.targetState;
        // The check counts as a match when the codes are equal or when neither code is 2. For
        // example, current 3 with target 4 is true, and current 2 with target 4 is false.
        return current == target || current != 2 && target != 2;
    }

    /**
     * The pool is capped at 20 entries; once it is full, further entries are dropped.
     */
    public void offer(PoolKey poolKey) {
        ArrayDeque arrayDeque = (ArrayDeque) this.state;
        if (arrayDeque.size() < 20) {
            arrayDeque.offer(poolKey);
        }
    }

    /**
     * A drag driver that follows the system's drag events handles them here; others leave them
     * unhandled.
     */
    public boolean onDrag(DragEvent dragEvent) {
        return false;
    }

    /**
     * UP (1) moves the tracker to the final point before releasing, MOVE (2) moves it, and CANCEL
     * (3) cancels it. Every event, including ignored ones, is reported as consumed.
     */
    public boolean onTouchMove(MotionEvent motionEvent) {
        DragTracker tracker = (DragTracker) this.state;
        int action = motionEvent.getAction();
        if (action != 1) {
            if (action != 2) {
                if (action != 3) {
                    return true;
                }
                tracker.cancel();
                return true;
            }
            tracker.move(motionEvent.getX(), motionEvent.getY());
            return true;
        }
        tracker.move(motionEvent.getX(), motionEvent.getY());
        tracker.release(motionEvent.getX(), motionEvent.getY());
        return true;
    }

    /**
     * Only UP releases and only CANCEL cancels; unlike onTouchMove, no final move is made before
     * release.
     */
    public boolean onTouchUp(MotionEvent motionEvent) {
        DragTracker tracker = (DragTracker) this.state;
        int action = motionEvent.getAction();
        if (action != 1) {
            if (action != 3) {
                return true;
            }
            tracker.cancel();
            return true;
        }
        tracker.release(motionEvent.getX(), motionEvent.getY());
        return true;
    }

    /**
     * One executor per key: registering the same key again replaces its executor.
     */
    public synchronized void addExecutor(Object obj, Executor executor) {
        ((HashMap) this.state).put(obj, executor);
    }

    public synchronized void addHolder(ExecutorHolder holder) {
        addExecutor(holder.value, holder.executor);
    }

    /**
     * Posts one ReceiverTask per registered key, on that key's executor. The lock keeps
     * registrations from changing the map during iteration.
     */
    public synchronized void dispatchToAll(ListenerEvent event) {
        for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.state).entrySet()) {
            ((Executor) entry.getValue()).execute(new ReceiverTask(event, entry.getKey(), 8, false));
        }
    }

    /**
     * Builds the registry map and registers each holder from the set.
     */
    public DrawableController(Set set) {
        this.state = new HashMap();
        synchronized (this) {
            for (ExecutorHolder holder : (Set<ExecutorHolder>) set) {
                addHolder(holder);
            }
        }
    }

    public DrawableController() {
    }
}
