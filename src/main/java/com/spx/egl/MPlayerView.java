package com.spx.egl;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import unnamed.BufferHolder;
import unnamed.DispatchTask;
import unnamed.VideoRenderer;

/**
 * Plays a video through a GL renderer into this view. When the view's surface is ready, a render
 * thread (DispatchTask kind 1) sets EGL up on it and starts the renderer, whose input surface the
 * media player decodes into (TaskRunnable2 kind 11 prepares the player); the thread lives while
 * the view's surface does.
 */
public class MPlayerView extends TextureView implements TextureView.SurfaceTextureListener, MediaPlayer.OnPreparedListener {
    public BufferHolder eglHolder;
    public VideoRenderer renderer;
    /** Where the renderer puts the surface the player decodes into. */
    public final RenderView renderView = new RenderView(this);
    /** The size of the video frames the renderer takes in; 0 leaves it to the decoder. */
    public int videoWidth;
    public int videoHeight;
    public volatile boolean isRunning;
    public MediaPlayer mediaPlayer;
    /** The video the player plays. */
    public String videoPath;

    public MPlayerView(Context context) {
        this(context, null);
    }

    public MPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        isRunning = true;
        new Thread(new DispatchTask(this, 1, surfaceTexture), "MPlayerView").start();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        // The renderer draws at its fixed output size; the view scales the picture.
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        isRunning = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (renderer != null) {
            renderer.release();
            renderer = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        // Frames arrive through the renderer.
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        player.start();
    }

    /** The surface the renderer takes its input from, and the view it draws for. */
    public static final class RenderView {
        public final MPlayerView view;
        public volatile Surface surface;

        public RenderView(MPlayerView view) {
            this.view = view;
        }
    }
}
