package unnamed;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.tortadex.BackgroundItem;
import com.tortadex.LiveEffectItem;
import com.tortadex.gif.GifItem;
import com.tortadex.parallax.ParallaxItem;
import com.tortadex.particle.ParticleItem;
import com.tortadex.particle.PictureParticleItem;
import com.tortadex.picmotion.PicMotionItem;
import com.tortadex.video.VideoItem;
import com.tortadex.wave.WaveItem;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The renderer of the GL live wallpaper. It turns the wallpaper's effect items into layers on the
 * GL thread (when itemsChanged is set), sets them up for each new surface and draws them in list
 * order every frame. It also keeps the layers' gravity values current.
 */
public final class ParallaxWallpaper implements GLSurfaceView.Renderer, MatrixConsumer {
    public final Context context;
    public float sensitivityX = 0.5f;
    public float sensitivityY = 0.5f;
    public ArrayList<LayerWrapper> layers = new ArrayList<>();
    /** The items to build the layers from; taken up on the next frame when itemsChanged is set. */
    public ArrayList pendingItems;
    /**
     * Volatile because reload() may run on another thread while the GL thread reads this each
     * frame.
     */
    public volatile boolean itemsChanged;
    public long resumeTime;
    public int surfaceWidth;
    public int surfaceHeight;
    public boolean surfaceReady;
    public final float[] gravity = new float[3];
    public GravitySensor gravitySensor;

    public ParallaxWallpaper(Context context) {
        this.context = context;
        gravitySensor = GravitySensor.getInstance(context);
        gravitySensor.registerListener(this);
    }

    /** Asks for the layers to be rebuilt from pendingItems on the GL thread. */
    public void reload() {
        itemsChanged = true;
    }

    @Override
    public void transformPoints(float[] values) {
        // Tilt on x and y is scaled by twice the sensitivity; at the default 0.5 it passes
        // unchanged.
        gravity[0] = values[0] * sensitivityX * 2f;
        gravity[1] = values[1] * sensitivityY * 2f;
        gravity[2] = values[2];
    }

    /** The layer type of an item in the GL engine, -1 when it has no GL layer. */
    public static int layerTypeOf(LiveEffectItem item) {
        if (item instanceof ParticleItem || item instanceof PictureParticleItem) {
            return 0;
        }
        if (item instanceof WaveItem) {
            return 1;
        }
        if (item instanceof GifItem) {
            return 8;
        }
        if (item instanceof BackgroundItem) {
            return 9;
        }
        if (item instanceof ParallaxItem) {
            return 11;
        }
        if (item instanceof PicMotionItem) {
            return 13;
        }
        if (item instanceof VideoItem) {
            String[] paths = item.resourcePaths;
            // A video with more than one resource path is type 16; one or none is type 15.
            return paths != null && paths.length > 1 ? 16 : 15;
        }
        return -1;
    }

    private void rebuildLayers() {
        // Cleared first, so a reload() arriving during the rebuild triggers another one on the
        // next frame.
        itemsChanged = false;
        releaseLayers();
        // Read after the old layers are released; null leaves no layers at all.
        ArrayList items = pendingItems;
        if (items == null) {
            return;
        }
        for (Object object : items) {
            LiveEffectItem item = (LiveEffectItem) object;
            int type = layerTypeOf(item);
            if (type < 0) {
                continue;
            }
            if (item instanceof BackgroundItem) {
                // The background tilts on the GPU here.
                ((BackgroundItem) item).hardware = true;
            }
            LayerWrapper layer = new LayerWrapper(context, type, item);
            if (layer.engine == null) {
                // Items for which LayerWrapper made no engine are left out.
                continue;
            }
            if (layer.engine instanceof ParallaxLayer) {
                ((ParallaxLayer) layer.engine).scaleX = sensitivityX;
                ((ParallaxLayer) layer.engine).scaleY = sensitivityY;
            }
            layers.add(layer);
            // The surface callbacks have already run for this surface, so a new layer is set up
            // here instead.
            if (surfaceReady) {
                layer.engine.onSurfaceCreated();
                layer.engine.onSurfaceChanged(surfaceWidth, surfaceHeight);
                layer.dirty = true;
            }
        }
    }

    private void releaseLayers() {
        for (LayerWrapper layer : layers) {
            if (layer.engine != null) {
                // GL objects are released before the engine itself; this runs on the GL thread
                // through rebuildLayers.
                layer.engine.releaseGl();
                layer.engine.release();
                layer.engine = null;
            }
        }
        layers.clear();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        surfaceReady = true;
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        for (LayerWrapper layer : layers) {
            if (layer.engine != null) {
                layer.engine.onSurfaceCreated();
            }
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
        GLES20.glViewport(0, 0, width, height);
        for (LayerWrapper layer : layers) {
            if (layer.engine != null) {
                layer.engine.onSurfaceChanged(width, height);
                layer.dirty = true;
            }
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (itemsChanged) {
            rebuildLayers();
        }
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        long now = System.currentTimeMillis();
        // Seconds since the previous frame, capped at 1 and 0 on the first frame; 16 ms gives
        // 0.016.
        float delta = resumeTime == 0 ? 0f : Math.min(1f, (now - resumeTime) / 1000f);
        resumeTime = now;
        for (LayerWrapper layer : layers) {
            AbstractEffect engine = layer.engine;
            if (engine == null) {
                continue;
            }
            engine.frameDelta = delta;
            // Gravity in units of g, so 9.8 reads as 1.
            engine.sensorValues[0] = gravity[0] / 9.8f;
            engine.sensorValues[1] = gravity[1] / 9.8f;
            engine.sensorValues[2] = gravity[2] / 9.8f;
            engine.onDrawFrame();
        }
    }

    /**
     * Stops gravity updates and releases the engines without releaseGl; the layer list ends empty.
     */
    public void release() {
        if (gravitySensor != null) {
            gravitySensor.unregisterListener(this);
            // Nulled so a second release() does not unregister again.
            gravitySensor = null;
        }
        for (LayerWrapper layer : layers) {
            if (layer.engine != null) {
                layer.engine.release();
                layer.engine = null;
            }
        }
        layers.clear();
    }
}
