/*
 * Lifecycle event constants whose getTargetState gives the Lifecycle.State an owner is in right
 * after each event.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public enum LifecycleEvent {

    ON_CREATE,

    ON_START,

    ON_RESUME,

    ON_PAUSE,

    ON_STOP,

    ON_DESTROY,

    ON_ANY;

    public static final LifecycleEventCompanion Companion = new LifecycleEventCompanion();

    /**
     * Paired events share a state: ON_PAUSE falls back to STARTED and ON_STOP to CREATED, the
     * states that ON_START and ON_CREATE reached. ON_ANY has no state and throws
     * IllegalArgumentException.
     */
    public final Lifecycle.State getTargetState() {
        switch (this) {
            case ON_CREATE:
            case ON_STOP:
                return Lifecycle.State.CREATED;
            case ON_START:
            case ON_PAUSE:
                return Lifecycle.State.STARTED;
            case ON_RESUME:
                return Lifecycle.State.RESUMED;
            case ON_DESTROY:
                return Lifecycle.State.DESTROYED;
            default:
                StringBuilder sb = new StringBuilder();
                sb.append(this);
                sb.append(" has no target state");
                throw new IllegalArgumentException(sb.toString());
        }
    }
}
