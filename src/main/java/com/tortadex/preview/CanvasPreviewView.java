package com.tortadex.preview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.tortadex.BackgroundItem;
import com.tortadex.LiveEffectItem;
import com.tortadex.bezierclock.BezierClockItem;
import com.tortadex.blooba.WaterDropItem;
import com.tortadex.finger.FingerItem;
import com.tortadex.footprint.FootPrintItem;
import com.tortadex.gif.GifItem;
import com.tortadex.newtoncradle.NewtonCradleItem;
import com.tortadex.rgbLight.BreathLightItem;
import com.tortadex.rgbLight.RGBLightItem;
import com.tortadex.video.VideoItem;

import java.util.ArrayList;

import unnamed.AbstractEffect;
import unnamed.LayerWrapper;
import unnamed.SpeedConfig;

/**
 * Shows a live wallpaper's drawn effects (border lights, water drops, foot prints, Newton's
 * cradle, background, finger trails) the way the canvas live wallpaper draws them, on its own
 * drawing thread.
 */
public class CanvasPreviewView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
    public final ArrayList<LayerWrapper> layers = new ArrayList<>();
    public final int[] touchLocation = new int[2];
    public volatile boolean running;
    public Thread thread;
    public int viewWidth;
    public int viewHeight;
    public long lastFrame;

    public CanvasPreviewView(Context context) {
        this(context, null);
    }

    public CanvasPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A translucent surface lets whatever lies behind the view show through wherever the
        // effects draw nothing.
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        getHolder().addCallback(this);
        // Puts this surface above the window's other surface views, such as the GL preview,
        // instead of behind the window.
        setZOrderMediaOverlay(true);
    }

    /** The layer type the canvas engine gives an item, -1 when it has no canvas layer. */
    public static int layerTypeOf(LiveEffectItem item) {
        if (item instanceof RGBLightItem) {
            return 2;
        } else if (item instanceof BreathLightItem) {
            return 3;
        } else if (item instanceof WaterDropItem) {
            return 4;
        } else if (item instanceof BezierClockItem) {
            return 5;
        } else if (item instanceof FootPrintItem) {
            return 6;
        } else if (item instanceof NewtonCradleItem) {
            return 7;
        } else if (item instanceof GifItem) {
            return 8;
        } else if (item instanceof BackgroundItem) {
            return 9;
        } else if (item instanceof FingerItem) {
            return 10;
        } else if (item instanceof VideoItem) {
            return 12;
        }
        return -1;
    }

    /** Shows these effect items, or hides the view for null. */
    public synchronized void bind(ArrayList items) {
        // Engines from an earlier bind are always released before new ones are made, also when the
        // new list is empty.
        releaseLayers();
        if (items == null || items.isEmpty()) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        for (Object o : items) {
            LiveEffectItem item = (LiveEffectItem) o;
            int type = layerTypeOf(item);
            // Items the canvas engine has no layer type for are skipped.
            if (type < 0) {
                continue;
            }
            LayerWrapper layer = new LayerWrapper(getContext(), type, item);
            if (layer.engine != null) {
                // The video layer gets the holder at once; every layer is given it again in
                // surfaceCreated.
                if (type == 12) {
                    layer.engine.setSurfaceHolder(getHolder());
                }
                layers.add(layer);
            }
        }
    }

    private synchronized void releaseLayers() {
        for (LayerWrapper layer : layers) {
            if (layer.engine != null) {
                layer.engine.release();
                layer.engine = null;
            }
        }
        layers.clear();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        synchronized (this) {
            for (LayerWrapper layer : layers) {
                if (layer.engine != null) {
                    layer.engine.setSurfaceHolder(holder);
                    layer.engine.prepare();
                    layer.engine.onResume();
                }
            }
        }
        // The draw thread starts only after every engine has been prepared and resumed.
        running = true;
        thread = new Thread(this, "CanvasPreview");
        thread.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        viewWidth = width;
        viewHeight = height;
        synchronized (this) {
            for (LayerWrapper layer : layers) {
                if (layer.engine != null) {
                    layer.engine.onSizeChanged(width, height);
                    layer.dirty = true;
                }
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Waits at most 500 ms for the draw loop to see running is false before the engines are
        // paused.
        running = false;
        if (thread != null) {
            try {
                thread.join(500);
            } catch (InterruptedException ignored) {
            }
            thread = null;
        }
        synchronized (this) {
            for (LayerWrapper layer : layers) {
                if (layer.engine != null) {
                    layer.engine.onPause();
                    layer.engine.onSurfaceDestroyed();
                }
            }
        }
    }

    @Override
    public void run() {
        while (running) {
            long now = System.currentTimeMillis();
            Canvas canvas = null;
            try {
                canvas = getHolder().lockCanvas();
                if (canvas != null) {
                    // Each frame starts fully transparent, because the surface keeps the previous
                    // frame's pixels.
                    canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                    synchronized (this) {
                        for (LayerWrapper layer : layers) {
                            AbstractEffect engine = layer.engine;
                            // SpeedConfig engines are never drawn here, though they still receive
                            // touches.
                            if (engine == null || engine instanceof SpeedConfig) {
                                continue;
                            }
                            // A layer whose dirty flag is still false is prepared and sized on its
                            // first frame after the width is known; the flag keeps this to once.
                            if (!layer.dirty && viewWidth > 0) {
                                engine.prepare();
                                engine.onSizeChanged(viewWidth, viewHeight);
                                layer.dirty = true;
                            }
                            // Seconds since the previous frame, 0 on the first frame; 40 ms
                            // between frames gives 0.04.
                            engine.frameDelta = lastFrame == 0 ? 0f : (now - lastFrame) / 1000f;
                            engine.draw(canvas);
                        }
                    }
                }
            } catch (Exception e) {
                // A failing frame is only logged; the loop keeps running and the finally block
                // still posts the canvas.
                e.printStackTrace();
            } finally {
                if (canvas != null) {
                    getHolder().unlockCanvasAndPost(canvas);
                }
            }
            lastFrame = now;
            long spent = System.currentTimeMillis() - now;
            // Frames are paced to about 25 ms each (about 40 per second): a frame that took 10 ms
            // sleeps 15 ms.
            if (spent < 25) {
                try {
                    Thread.sleep(25 - spent);
                } catch (InterruptedException ignored) {
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Engines receive the view's screen position along with the event.
        getLocationOnScreen(touchLocation);
        synchronized (this) {
            for (LayerWrapper layer : layers) {
                if (layer.engine != null) {
                    layer.engine.onTouch(event, touchLocation);
                }
            }
        }
        // Consuming every event keeps the whole gesture, moves and up included, coming to this
        // view.
        return true;
    }

    public void release() {
        releaseLayers();
    }
}
