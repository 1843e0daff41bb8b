package unnamed;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.os.Build;
import android.util.Log;
import android.view.Surface;

import com.tortadex.video.VideoItem;

import java.io.File;
import java.nio.FloatBuffer;

/**
 * Plays a video wallpaper through GL (an external texture fed by a SurfaceTexture), so it can sit
 * under other GL layers. Mode 0 loops the first video of the item; mode 1 goes on to the item's
 * next video each time the wallpaper is shown again.
 */
public final class VideoSwitchRenderer extends AbstractEffect implements SurfaceTexture.OnFrameAvailableListener {
    public final VideoItem videoItem;
    public final int mode;
    public int videoIndex;
    public float speed = 1.0f;
    public MediaPlayer player;
    public SurfaceTexture surfaceTexture;
    public int textureId;
    public int program;
    public boolean frameAvailable;
    public int viewWidth;
    public int viewHeight;
    public int videoWidth;
    public int videoHeight;
    public final float[] textureMatrix = new float[16];
    public final float[] mvpMatrix = new float[16];
    /**
     * A full-screen quad drawn as a triangle strip, with 3 floats per vertex: top-left,
     * bottom-left, top-right, bottom-right.
     */
    public final FloatBuffer vertexBuffer = BufferUtils.createFloatBuffer(new float[]{-1f, 1f, 0f, -1f, -1f, 0f, 1f, 1f, 0f, 1f, -1f, 0f});
    /**
     * Two floats per vertex, in the same order as the vertices, so each corner of the quad shows
     * the matching corner of the texture.
     */
    public final FloatBuffer texCoordBuffer = BufferUtils.createFloatBuffer(new float[]{0f, 1f, 0f, 0f, 1f, 1f, 1f, 0f});

    public VideoSwitchRenderer(VideoItem videoItem, int mode) {
        this.videoItem = videoItem;
        this.mode = mode;
        if (videoItem != null) {
            speed = videoItem.speed;
        }
    }

    private String currentPath() {
        String[] paths = videoItem != null ? videoItem.resourcePaths : null;
        if (paths == null || paths.length == 0) {
            return null;
        }
        // The modulo wraps the index around the list. For example, with 3 paths an index of 4
        // picks path 1.
        return paths[videoIndex % paths.length];
    }

    @Override
    public void onSurfaceCreated() {
        // Releases any earlier player, texture and program before new ones are made, so a
        // recreated surface holds no names from the earlier context.
        releaseGl();
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        textureId = textures[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        program = BufferUtils.createProgram(
                "uniform mat4 uMVPMatrix;uniform mat4 uTexMatrix;attribute vec4 aPosition;attribute vec4 aTexCoords;"
                        + "varying vec2 vTexCoords;void main(){vTexCoords = (uTexMatrix * aTexCoords).xy;gl_Position = uMVPMatrix * aPosition;}",
                "#extension GL_OES_EGL_image_external : require\nprecision mediump float;uniform samplerExternalOES uTexture;"
                        + "varying vec2 vTexCoords;void main(){gl_FragColor = texture2D(uTexture, vTexCoords);}",
                null);
        // The player writes its frames into this SurfaceTexture, which feeds the external texture.
        surfaceTexture = new SurfaceTexture(textureId);
        surfaceTexture.setOnFrameAvailableListener(this);
        startPlayer();
    }

    private void startPlayer() {
        String path = currentPath();
        // This returns before the old player is released, so a missing file leaves the current
        // player running.
        if (path == null || !new File(path).exists() || surfaceTexture == null) {
            return;
        }
        releasePlayer();
        try {
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(path);
            Surface surface = new Surface(surfaceTexture);
            mediaPlayer.setSurface(surface);
            // Only this handle is released; the player was given the surface on the line before.
            surface.release();
            mediaPlayer.setLooping(true);
            mediaPlayer.setVolume(0f, 0f);
            // The video size is known only once preparation is done. The speed is set before start
            // so that the first frames already play at it.
            mediaPlayer.setOnPreparedListener(mp -> {
                videoWidth = mp.getVideoWidth();
                videoHeight = mp.getVideoHeight();
                applySpeed(mp);
                mp.start();
            });
            mediaPlayer.prepareAsync();
            // The player is stored before preparation ends. Until then isPlaying() is false.
            player = mediaPlayer;
        } catch (Exception e) {
            Log.e("VideoSwitchRenderer", "startPlayer: " + e);
            releasePlayer();
        }
    }

    private void applySpeed(MediaPlayer mp) {
        // PlaybackParams needs API 23. A speed of zero or below is left out.
        if (Build.VERSION.SDK_INT >= 23 && speed > 0f) {
            try {
                mp.setPlaybackParams(new PlaybackParams().setSpeed(speed));
            } catch (Exception e) {
                Log.e("VideoSwitchRenderer", "setSpeed: " + e);
            }
        }
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        // A change made while the player is not playing is only stored. It takes effect when a
        // player is next prepared.
        if (player != null && player.isPlaying()) {
            applySpeed(player);
        }
    }

    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
        // Only raises a flag. updateTexImage must run on the thread that owns the GL context,
        // which is why it is called in onDrawFrame.
        frameAvailable = true;
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        viewWidth = width;
        viewHeight = height;
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame() {
        if (surfaceTexture == null || program == 0) {
            return;
        }
        if (frameAvailable) {
            // The texture matrix is refreshed only when a new frame has arrived.
            frameAvailable = false;
            surfaceTexture.updateTexImage();
            surfaceTexture.getTransformMatrix(textureMatrix);
        }
        android.opengl.Matrix.setIdentityM(mvpMatrix, 0);
        // Example: a 1920x1080 video (aspect 1.78) on a 1080x1920 view (aspect 0.5625) is
        // stretched 3.16 times in x, so the sides fall outside the screen.
        if (videoWidth > 0 && videoHeight > 0 && viewWidth > 0 && viewHeight > 0) {
            // Scaled to cover the screen, cropping the sides or the top and bottom.
            float videoAspect = (float) videoWidth / videoHeight;
            float viewAspect = (float) viewWidth / viewHeight;
            if (videoAspect > viewAspect) {
                android.opengl.Matrix.scaleM(mvpMatrix, 0, videoAspect / viewAspect, 1f, 1f);
            } else {
                android.opengl.Matrix.scaleM(mvpMatrix, 0, 1f, viewAspect / videoAspect, 1f);
            }
        }
        GLES20.glUseProgram(program);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uMVPMatrix"), 1, false, mvpMatrix, 0);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uTexMatrix"), 1, false, textureMatrix, 0);
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int texCoords = GLES20.glGetAttribLocation(program, "aTexCoords");
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(position, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(texCoords);
        GLES20.glVertexAttribPointer(texCoords, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uTexture"), 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(texCoords);
    }

    @Override
    public void onResume() {
        // A null player, meaning none was started or starting failed, does nothing here.
        if (player != null && !player.isPlaying()) {
            if (mode == 1) {
                // Mode 1 moves on to the next video with a fresh player. Mode 0 carries on with
                // the same one.
                videoIndex++;
                startPlayer();
            } else {
                player.start();
            }
        }
    }

    @Override
    public void onPause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void releaseGl() {
        releasePlayer();
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        // GL never hands out 0 as a texture or program name, so 0 stands for none.
        if (textureId != 0) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            textureId = 0;
        }
        if (program != 0) {
            GLES20.glDeleteProgram(program);
            program = 0;
        }
    }

    @Override
    public void release() {
        // Only the player is released here. GL objects need their context current, so they are
        // left to releaseGl.
        releasePlayer();
    }
}
