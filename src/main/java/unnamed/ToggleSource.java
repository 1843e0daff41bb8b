/*
 * Base class for sources with an enabled flag. Subclasses implement onUpdate and may override the
 * start and event hooks. setEnabled writes the flag and then calls the single
 * EnabledChangeListener held in listener.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ToggleSource {

    public final CopyOnWriteArrayList listeners;
    public EnabledChangeListener listener;
    public boolean enabled;

    public ToggleSource(boolean enabled) {
        this.enabled = enabled;
        this.listeners = new CopyOnWriteArrayList<>();
    }

    public void onStart() {}

    public abstract void onUpdate();

    public void onEvent(Event event) {
        // The default event hooks do nothing except reject a null event.
        Objects.requireNonNull(event);
    }

    public void onEventEnd(Event event) {
        Objects.requireNonNull(event);
    }

    /**
     * Sets the enabled state and notifies the listener, if any.
     * @param enabled The new enabled state
     */
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Reading listener into a local once means the null check and the call see the same
        // object, even if the field is changed in between. The listener is called even when the
        // value does not change.
        EnabledChangeListener toolSetting = this.listener;
        if (toolSetting != null) {
            toolSetting.onEnabledChanged();
        }
    }
}
