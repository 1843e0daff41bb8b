package unnamed;

import androidx.dynamicanimation.animation.FloatPropertyCompat;

import java.util.ArrayList;

/**
 * A value of a target driven by a spring (m), stepped by the frame loop of FrameScheduler
 * (AnimationFrameCallback mode 0): its value (b) and velocity (a), the range it stays in (h to g),
 * the time of its last frame (i, 0 before the first), a rest position waiting to be taken (n,
 * Float.MAX_VALUE for none), whether it is asked to jump to the end (o), whether it runs (f) and
 * has a start value (c), and the listeners told when it ends (k).
 */
public final class ub2 {
    public final Object target;
    public final FloatPropertyCompat property;
    public final vb2 m;
    public float a;
    public float b;
    public boolean c;
    public boolean f;
    /**
     * The range starts unbounded on both sides.
     */
    public float g = Float.MAX_VALUE;
    /**
     * Uses -Float.MAX_VALUE because Float.MIN_VALUE is the smallest positive float, not the lowest
     * value.
     */
    public float h = -Float.MAX_VALUE;
    public long i;
    public final ArrayList k = new ArrayList();
    public float n = Float.MAX_VALUE;
    public boolean o;

    public ub2(Object target, FloatPropertyCompat property, vb2 spring) {
        this.target = target;
        this.property = property;
        this.m = spring;
    }

    /** Sets the value on the target. */
    public void a(float value) {
        // Writes straight through the property; nothing here keeps the value within h to g.
        property.setValue(target, value);
    }
}
