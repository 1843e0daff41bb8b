/*
 * Keeps the owner's MediaPlayer showing video on the current surface: each surfaceChanged call
 * attaches the player to the holder and records that holder as the owner's display.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

public final class VideoSurfaceCallback implements SurfaceHolder.Callback {
    public final VideoPlayerHolder owner;

    public VideoSurfaceCallback(VideoPlayerHolder owner) {
        this.owner = owner;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        holder.getClass();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        holder.getClass();
        VideoPlayerHolder owner = this.owner;
        MediaPlayer player = owner.mediaPlayer;
        // Throws NullPointerException when the owner has no player, before any state is changed.
        player.getClass();
        player.setDisplay(holder);
        owner.display = holder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        holder.getClass();
    }
}
