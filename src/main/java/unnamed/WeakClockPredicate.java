/*
 * Matches WeakReference elements against one held clock, with kind choosing the rule. Kind 0
 * accepts only references whose referent is that very clock, and any other kind also accepts
 * references already cleared. and, negate and or ignore kind and use the Predicate defaults.
 */
package unnamed;

import com.weather.widget.LiuDigtalClock;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.function.Predicate;

public final class WeakClockPredicate implements Predicate {
    public final int kind;
    public final LiuDigtalClock clock;

    public WeakClockPredicate(LiuDigtalClock liuDigtalClock, int i) {
        this.kind = i;
        this.clock = liuDigtalClock;
    }

    @Override // java.util.function.Predicate
    public final Predicate and(Predicate predicate) {
        int i = this.kind;
        return Predicate.super.and(predicate);
    }

    @Override // java.util.function.Predicate
    public final Predicate negate() {
        switch (this.kind) {
            case 0:
                return Predicate.super.negate();
            default:
                return Predicate.super.negate();
        }
    }

    @Override // java.util.function.Predicate
    public final Predicate or(Predicate predicate) {
        int i = this.kind;
        return Predicate.super.or(predicate);
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        int i = this.kind;
        boolean z = true;
        LiuDigtalClock liuDigtalClock = this.clock;
        // Elements must be WeakReferences or the cast throws. With a non-null clock C, a reference
        // to C passes for every kind, a cleared reference passes only when kind is not 0, and a
        // reference to another clock D always fails.
        Reference reference = (WeakReference) obj;
        switch (i) {
            case 0:
                if (((LiuDigtalClock) reference.get()) != liuDigtalClock) {
                    return false;
                }
                return z;
            default:
                LiuDigtalClock liuDigtalClock2 = (LiuDigtalClock) reference.get();
                if (liuDigtalClock2 != null && liuDigtalClock2 != liuDigtalClock) {
                    return false;
                }
                return z;
        }
    }
}
