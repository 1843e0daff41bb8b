/*
 * Lets a Kotlin Function1 be registered as a LiveData Observer: onChanged passes each emitted
 * value to the wrapped function. equals and hashCode defer to that function, so two wrappers
 * around the same function compare equal. kind is fixed at construction and picks, in every
 * method, the type the target is cast to before use; kind 1 and values above 4 use it as a plain
 * Function1.
 */
package unnamed;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Function1 to a LiveData Observer; kind picks the type the target is cast to, and a
 * target of the wrong type throws ClassCastException.
 */
public final class ObserverWrapper implements Observer {
    /**
     * Fixed per instance. Kinds 0, 2, 3 and 4 cast the target on each call, so a wrong type shows
     * up at use, not in the constructor.
     */
    public final int kind;
    public final Function1 target;

    public ObserverWrapper(Function1 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kinds 1 and above 4 return the target uncast.
     */
    public final Function1 getTarget() {
        int i = this.kind;
        Function1 t = this.target;
        if (i == 0) {
            return (DecorationCallback) t;
        }
        if (i != 1) {
            if (i == 2) {
                return (UiCallbackDispatcher) t;
            }
            if (i == 3) {
                return (UiCallbackDispatcher) t;
            }
            if (i == 4) {
                return (TextureCallback) t;
            }
            return t;
        }
        return t;
    }

    @Override
    public final boolean equals(Object obj) {
        int i = this.kind;
        Function1 a = this.target;
        if (i == 0) {
            // Kinds other than 1 compare by identity, so only the very same function object
            // matches. The other wrapper's kind is not compared; only its getTarget result is.
            if ((obj instanceof Observer) && (obj instanceof ObserverWrapper) && ((DecorationCallback) a) == ((ObserverWrapper) obj).getTarget()) {
                return true;
            }
            return false;
        } else if (i == 1) {
            if ((obj instanceof Observer) && (obj instanceof ObserverWrapper)) {
                // Kind 1 alone uses the target's own equals, so distinct but equal functions
                // match.
                return a.equals(((ObserverWrapper) obj).getTarget());
            }
            return false;
        } else if (i == 2) {
            if ((obj instanceof Observer) && (obj instanceof ObserverWrapper) && ((UiCallbackDispatcher) a) == ((ObserverWrapper) obj).getTarget()) {
                return true;
            }
            return false;
        } else if (i != 3) {
            if (i != 4) {
                if ((obj instanceof Observer) && (obj instanceof ObserverWrapper) && a == ((ObserverWrapper) obj).getTarget()) {
                    return true;
                }
                return false;
            } else if ((obj instanceof Observer) && (obj instanceof ObserverWrapper) && ((TextureCallback) a) == ((ObserverWrapper) obj).getTarget()) {
                return true;
            } else {
                return false;
            }
        } else if ((obj instanceof Observer) && (obj instanceof ObserverWrapper) && ((UiCallbackDispatcher) a) == ((ObserverWrapper) obj).getTarget()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int i = this.kind;
        Function1 a = this.target;
        if (i == 0) {
            // Every kind hashes the target itself, which keeps hashCode consistent with equals
            // under both identity and equals-based matching.
            return ((DecorationCallback) a).hashCode();
        }
        if (i == 1) {
            return a.hashCode();
        }
        if (i != 2) {
            if (i != 3) {
                if (i == 4) {
                    return ((TextureCallback) a).hashCode();
                }
                return a.hashCode();
            }
            return ((UiCallbackDispatcher) a).hashCode();
        }
        return ((UiCallbackDispatcher) a).hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        Function1 a = this.target;
        // Each emitted value, null included, is passed unchanged to the target.
        if (i == 0) {
            ((DecorationCallback) a).invoke(obj);
        } else if (i == 1) {
            a.invoke(obj);
        } else if (i == 2) {
            ((UiCallbackDispatcher) a).invoke(obj);
        } else if (i != 3) {
            if (i != 4) {
                a.invoke(obj);
            } else {
                ((TextureCallback) a).invoke(obj);
            }
        } else {
            ((UiCallbackDispatcher) a).invoke(obj);
        }
    }
}
