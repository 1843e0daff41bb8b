package unnamed;

import androidx.media3.common.Player;

/**
 * A player event sent to each {@link Player.Listener} of a player's listener set. Kind 12 tells
 * the listener that the audio session id changed (value: the new id).
 */
public final class Message2 implements ListenerEvent {
    public final int kind;
    public final Object value;

    public Message2(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void apply(Object listener) {
        // Other kinds do nothing. For kind 12 the value must be an Integer, or the cast throws.
        if (this.kind == 12) {
            ((Player.Listener) listener).onAudioSessionIdChanged((Integer) this.value);
        }
    }
}
