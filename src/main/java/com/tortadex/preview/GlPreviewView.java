package com.tortadex.preview;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import unnamed.LayerWrapper;
import unnamed.ParallaxWallpaper;
import unnamed.VideoSwitchRenderer;

/**
 * Shows a live wallpaper's GL effects (particles, parallax, picture motion, GIF stickers, video)
 * the way the GL live wallpaper draws them. Without effects to show it stays hidden.
 */
public class GlPreviewView extends GLSurfaceView {
    public final ParallaxWallpaper renderer;
    public final int[] touchLocation = new int[2];

    public GlPreviewView(Context context) {
        this(context, null);
    }

    public GlPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // GLES 2 context with an RGBA 8888 colour buffer, a 16-bit depth buffer and no stencil.
        setEGLContextClientVersion(2);
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        renderer = new ParallaxWallpaper(context);
        setRenderer(renderer);
    }

    /** Shows these effect items, or hides the view for null. */
    public void bind(ArrayList items) {
        if (items == null || items.isEmpty()) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        // Items are handed over first, because reload() takes them from pendingItems.
        renderer.pendingItems = items;
        renderer.reload();
    }

    /** The layer that plays the wallpaper's video, or null. */
    public VideoSwitchRenderer getVideoRenderer() {
        // Returns the first video engine when there are several.
        for (LayerWrapper layer : renderer.layers) {
            if (layer.engine instanceof VideoSwitchRenderer) {
                return (VideoSwitchRenderer) layer.engine;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        getLocationOnScreen(touchLocation);
        for (LayerWrapper layer : renderer.layers) {
            if (layer.engine != null) {
                layer.engine.onTouch(event, touchLocation);
            }
        }
        // Consumes every event so the whole gesture reaches the engines.
        return true;
    }

    public void release() {
        renderer.release();
    }
}
