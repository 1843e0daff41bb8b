package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.util.Log;

/**
 * Plays a video wallpaper straight onto the wallpaper's surface, looping, without sound, at the
 * user's speed. The player is made once the surface is known, paused while the wallpaper is
 * hidden, and continues from where it stopped.
 */
public final class SpeedConfig extends AbstractEffect {
    public boolean hasVideo;
    public float speed;
    public Context context;
    public String videoPath;
    /** Where playback stopped, in ms. */
    public int position;
    public MediaPlayer player;

    /**
     * Makes the player on the current surface. Before a surface is handed over there is nothing
     * to play on, so this only remembers that a video is waiting.
     */
    @Override
    public void prepare() {
        // With no video chosen there is nothing to play, and hasVideo keeps its old value.
        if (videoPath == null) {
            return;
        }
        hasVideo = true;
        // Without a surface only hasVideo is set, and a later call makes the player. An existing
        // player is kept, so a repeated call does not restart playback.
        if (surfaceHolder == null || player != null) {
            return;
        }
        try {
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(videoPath);
            // A wallpaper's holder refuses setDisplay (it cannot keep the screen on): the player
            // takes the surface itself.
            mediaPlayer.setSurface(surfaceHolder.getSurface());
            mediaPlayer.setLooping(true);
            mediaPlayer.setVolume(0f, 0f);
            // Runs once preparation ends. The speed and saved position are set before start, so
            // playback resumes where it stopped.
            mediaPlayer.setOnPreparedListener(mp -> {
                applySpeed(mp);
                mp.seekTo(position);
                mp.start();
            });
            // Asynchronous, so the calling thread does not wait for the video to load. player is
            // set at once, so onResume will not make a second one meanwhile.
            mediaPlayer.prepareAsync();
            player = mediaPlayer;
        } catch (Exception e) {
            Log.e("SpeedConfig", "prepare: " + e);
            releasePlayer();
        }
    }

    private void applySpeed(MediaPlayer mp) {
        // PlaybackParams needs API 23. A speed of 0 or less is ignored, leaving the player's
        // current speed.
        if (Build.VERSION.SDK_INT >= 23 && speed > 0f) {
            try {
                mp.setPlaybackParams(new PlaybackParams().setSpeed(speed));
            } catch (Exception e) {
                Log.e("SpeedConfig", "setSpeed: " + e);
            }
        }
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        // Skipped while paused, because a non-zero speed set on a paused player would start
        // playback.
        if (player != null && player.isPlaying()) {
            applySpeed(player);
        }
    }

    @Override
    public void onResume() {
        // No player yet, or it went with the surface. prepare makes one and restores the saved
        // position.
        if (player == null) {
            prepare();
        } else if (!player.isPlaying()) {
            try {
                // start throws in states such as still preparing; the error is only logged.
                player.start();
            } catch (IllegalStateException e) {
                Log.e("SpeedConfig", "onResume: " + e);
            }
        }
    }

    @Override
    public void onPause() {
        if (player != null && player.isPlaying()) {
            // Saved before pausing, so a rebuilt player can seek back to it.
            position = player.getCurrentPosition();
            player.pause();
        }
    }

    @Override
    public void onSurfaceDestroyed() {
        if (player != null) {
            try {
                // getCurrentPosition throws in some player states; the last saved position is then
                // kept.
                position = player.getCurrentPosition();
            } catch (IllegalStateException ignored) {
            }
        }
        // The player is bound to the destroyed surface. A later prepare or onResume makes a new
        // one on the next surface.
        releasePlayer();
    }

    /**
     * A second call does nothing, since player is nulled after release.
     */
    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void release() {
        releasePlayer();
        // Dropped so this effect holds no Context after release.
        context = null;
    }
}
