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

    public abstract Snapshot getSnapshot();

    public abstract kt3 getState();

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

    public abstract void fillBackground(Canvas canvas, Paint paint, int i, int i2);

    public abstract void prepareCanvas(Canvas canvas, Rect rect, float f, boolean z, boolean z2);

    public abstract int computeDepth();

    public abstract int computeHeight();

    public abstract int computeWidth();

    public abstract void fillSegment(Canvas canvas, Paint paint, Segment segment, int i);

    public abstract void reset();

    public abstract void fillRange(Canvas canvas, Paint paint, float f, float f2, int i, int i2, int i3);

    public abstract String getName();

    public abstract float getValue(int i);

    public abstract int getCount();

    public abstract int getFlags();

    public abstract int getIndex();

    public abstract int getLimit();

    public abstract long getStartTime();

    public abstract long getEndTime();

    public abstract long getTimestamp();

    public abstract int getOffset();

    public abstract Outcome getOutcome();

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

    public abstract void apply(Payload payload);

    public abstract boolean isEnabled();

    public abstract boolean isReady();

    public void offer(PoolKey poolKey) {
        ArrayDeque arrayDeque = (ArrayDeque) this.state;
        if (arrayDeque.size() < 20) {
            arrayDeque.offer(poolKey);
        }
    }

    public abstract boolean onDrag(DragEvent dragEvent);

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

    public abstract void release();

    public abstract void setPosition(int i, long j);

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
