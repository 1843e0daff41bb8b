/*
 * Prepared-listener that starts the media player, marks the owning holder as playing and turns
 * looping on. Every mode value takes these same three steps.
 */
package unnamed;

import android.media.MediaPlayer;

public final class LoopingPlayerListener implements MediaPlayer.OnPreparedListener {
    public final VideoPlayerHolder owner;
    public final int mode;

    public LoopingPlayerListener(VideoPlayerHolder owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch(mode) {
            case 0:
        mediaPlayer.start();
        this.owner.isPlaying = true;
        mediaPlayer.setLooping(true);
        break;
            default:
                mediaPlayer.start();
                this.owner.isPlaying = true;
                mediaPlayer.setLooping(true);
        break;
        }

    }
}
