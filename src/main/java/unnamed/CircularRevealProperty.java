/*
 * Exposes a DrawableHost's reveal State as an animatable Property, so an animator can read and
 * write it through the get and set methods.
 */
package unnamed;

import android.util.Property;

public final class CircularRevealProperty extends Property {

    /**
     * One shared instance, named "circularReveal" and typed to State.
     */
    public static final CircularRevealProperty CIRCULAR_REVEAL = new CircularRevealProperty(State.class, "circularReveal");

    public CircularRevealProperty(Class cls, String str) {
        super(cls, str);
    }

    @Override // android.util.Property
    public final Object get(Object obj) {
        // Casts the target, so anything that is not a DrawableHost throws ClassCastException.
        return ((DrawableHost) obj).currentState();
    }

    @Override // android.util.Property
    public final void set(Object obj, Object obj2) {
        ((DrawableHost) obj).setState((State) obj2);
    }
}
