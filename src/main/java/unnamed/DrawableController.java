package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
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
 * Base of several unrelated roles merged into one class. Each subclass overrides the methods of
 * its own role; calling a method of another role is an error.
 */
public abstract class DrawableController {
    public static MessageDigest sharedDigest;
    public Object state;

    public DrawableController(int i) {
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
                // Reading the table makes sure its class is initialised first.
                char[] chars = TextUtil.CHARS;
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

    public Snapshot getSnapshot() {
        throw new UnsupportedOperationException("getSnapshot is not a role of " + getClass().getName());
    }

    public kt3 getState() {
        throw new UnsupportedOperationException("getState is not a role of " + getClass().getName());
    }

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

    public void fillBackground(Canvas canvas, Paint paint, int i, int i2) {
        throw new UnsupportedOperationException("fillBackground is not a role of " + getClass().getName());
    }

    public void prepareCanvas(Canvas canvas, Rect rect, float f, boolean z, boolean z2) {
        throw new UnsupportedOperationException("prepareCanvas is not a role of " + getClass().getName());
    }

    public int computeDepth() {
        throw new UnsupportedOperationException("computeDepth is not a role of " + getClass().getName());
    }

    public int computeHeight() {
        throw new UnsupportedOperationException("computeHeight is not a role of " + getClass().getName());
    }

    public int computeWidth() {
        throw new UnsupportedOperationException("computeWidth is not a role of " + getClass().getName());
    }

    public void fillSegment(Canvas canvas, Paint paint, Segment segment, int i) {
        throw new UnsupportedOperationException("fillSegment is not a role of " + getClass().getName());
    }

    public void reset() {
        throw new UnsupportedOperationException("reset is not a role of " + getClass().getName());
    }

    public void fillRange(Canvas canvas, Paint paint, float f, float f2, int i, int i2, int i3) {
        throw new UnsupportedOperationException("fillRange is not a role of " + getClass().getName());
    }

    public String getName() {
        throw new UnsupportedOperationException("getName is not a role of " + getClass().getName());
    }

    public float getValue(int i) {
        throw new UnsupportedOperationException("getValue is not a role of " + getClass().getName());
    }

    public int getCount() {
        throw new UnsupportedOperationException("getCount is not a role of " + getClass().getName());
    }

    public int getFlags() {
        throw new UnsupportedOperationException("getFlags is not a role of " + getClass().getName());
    }

    public int getIndex() {
        throw new UnsupportedOperationException("getIndex is not a role of " + getClass().getName());
    }

    public int getLimit() {
        throw new UnsupportedOperationException("getLimit is not a role of " + getClass().getName());
    }

    public long getStartTime() {
        throw new UnsupportedOperationException("getStartTime is not a role of " + getClass().getName());
    }

    public long getEndTime() {
        throw new UnsupportedOperationException("getEndTime is not a role of " + getClass().getName());
    }

    public long getTimestamp() {
        throw new UnsupportedOperationException("getTimestamp is not a role of " + getClass().getName());
    }

    public int getOffset() {
        throw new UnsupportedOperationException("getOffset is not a role of " + getClass().getName());
    }

    public Outcome getOutcome() {
        throw new UnsupportedOperationException("getOutcome is not a role of " + getClass().getName());
    }

    public boolean matchesTargetState() {
        Operation operation = (Operation) this.state;
        View view = operation.owner.view;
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
        return current == target || current != 2 && target != 2;
    }

    public void apply(Payload payload) {
        throw new UnsupportedOperationException("apply is not a role of " + getClass().getName());
    }

    public boolean isEnabled() {
        throw new UnsupportedOperationException("isEnabled is not a role of " + getClass().getName());
    }

    public boolean isReady() {
        throw new UnsupportedOperationException("isReady is not a role of " + getClass().getName());
    }

    public void offer(PoolKey poolKey) {
        ArrayDeque arrayDeque = (ArrayDeque) this.state;
        if (arrayDeque.size() < 20) {
            arrayDeque.offer(poolKey);
        }
    }

    public boolean onDrag(DragEvent dragEvent) {
        throw new UnsupportedOperationException("onDrag is not a role of " + getClass().getName());
    }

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

    public void release() {
        throw new UnsupportedOperationException("release is not a role of " + getClass().getName());
    }

    public void setPosition(int i, long j) {
        throw new UnsupportedOperationException("setPosition is not a role of " + getClass().getName());
    }

    public synchronized void addExecutor(Object obj, Executor executor) {
        ((HashMap) this.state).put(obj, executor);
    }

    public synchronized void addHolder(ExecutorHolder holder) {
        addExecutor(holder.value, holder.executor);
    }

    public synchronized void dispatch(ListenerEvent event) {
        for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.state).entrySet()) {
            ((Executor) entry.getValue()).execute(new ReceiverTask(event, entry.getKey(), 8, false));
        }
    }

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
