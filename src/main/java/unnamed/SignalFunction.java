package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;

/**
 * One class for several small roles; kind picks the role. In the ads SDK's object graph, target is
 * the views of a rendered ad (an AdViewHolder) that a provider hands out. Kind 12 is the player
 * event that the video size changed to target (a VideoSize).
 */
public final class SignalFunction implements ListenerEvent {
    public final int kind;
    public final Object target;

    public SignalFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * apply ignores kind and always reports target as a new video size. That fits kind 12 only,
     * where target is a VideoSize.
     */
    @Override
    public final void apply(Object listener) {
        ((Player.Listener) listener).onVideoSizeChanged((VideoSize) target);
    }
}
