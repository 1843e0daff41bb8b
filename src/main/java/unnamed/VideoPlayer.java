package unnamed;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

/**
 * Plays the video being clipped; its speed can be changed while it plays.
 */
public class VideoPlayer {
    public final MediaPlayer mediaPlayer;

    public VideoPlayer(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    /**
     * Sets the playback speed (1 is normal); on API 23 and later.
     */
    public void setSpeed(float speed) {
        mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
    }
}
