package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.Renderer;

/**
 * The parts of a player that its state handlers use: the ExoPlayer (its application thread and
 * the messages to its renderers), its renderers, and its listener set.
 */
public final class PlayerImpl {
    public final ExoPlayer player;
    public final Renderer[] renderers;
    public final ListenerRegistry listeners;

    public PlayerImpl(ExoPlayer player, Renderer[] renderers, ListenerRegistry listeners) {
        this.player = player;
        this.renderers = renderers;
        this.listeners = listeners;
    }

    /** Throws unless called on the player's application thread. */
    public void verifyThread() {
        // An ExoPlayer must be used only on its application looper's thread.
        if (Thread.currentThread() != this.player.getApplicationLooper().getThread()) {
            throw new IllegalStateException("Player is accessed on the wrong thread.");
        }
    }

    /** Sends a message of messageType with payload to every renderer of trackType. */
    public void sendRendererMessage(int trackType, int messageType, Object payload) {
        for (Renderer renderer : this.renderers) {
            if (renderer.getTrackType() == trackType) {
                // One message per matching renderer. A track type with no renderer sends nothing.
                this.player.createMessage(renderer).setType(messageType).setPayload(payload).send();
            }
        }
    }
}
