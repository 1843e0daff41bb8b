package unnamed;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

/**
 * One layer of a live wallpaper. The canvas engine (LiveWallpaperEngine2) sizes it, hands it the
 * surface, and calls draw(Canvas) once per frame with frameDelta set; the GL engine's renderer
 * (ParallaxWallpaper) calls onSurfaceCreated, onSurfaceChanged and onDrawFrame on its GL thread.
 * Both pass on touches and visibility. Every hook does nothing unless the layer needs it.
 */
public abstract class AbstractEffect {
    /** Seconds since the previous frame, set by the engine before each draw. */
    public float frameDelta;
    /** The device's gravity (x, y, z in m/s^2), kept current by the GL renderer for tilting layers. */
    public final float[] sensorValues = new float[3];
    /** The wallpaper's surface, for layers that draw to it themselves (video). */
    public SurfaceHolder surfaceHolder;

    /**
     * Only stores the holder; a layer that draws to the surface reads surfaceHolder itself.
     */
    public void setSurfaceHolder(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;
    }

    /** Called before the first frame on a new surface. */
    public void prepare() {
    }

    /**
     * Also reached from onSurfaceChanged unless that is overridden.
     */
    public void onSizeChanged(int width, int height) {
    }

    /** Draws one frame on the canvas engine. */
    public void draw(Canvas canvas) {
    }

    /** A touch on the wallpaper; location is the origin of the view the event is relative to. */
    public void onTouch(MotionEvent event, int[] location) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    /** 1 when the wallpaper is shown, 0 when it is hidden. */
    public void onVisibilityChanged(int visibility) {
    }

    public void onSurfaceDestroyed() {
    }

    /** Drops the layer's pictures, sensors and receivers; the layer is not used again. */
    public void release() {
    }

    /** GL: a new GL context exists; programs and textures are made here. */
    public void onSurfaceCreated() {
    }

    /** GL: the surface has its size. */
    public void onSurfaceChanged(int width, int height) {
        // By default the GL size goes through onSizeChanged, so a layer that sizes itself there
        // works on both engines; an override that skips super loses this.
        onSizeChanged(width, height);
    }

    /** GL: draws one frame on the GL thread. */
    public void onDrawFrame() {
    }

    /** GL: deletes the layer's programs, textures and buffers while its context is current. */
    public void releaseGl() {
    }
}
