/*
 * Drives an OpenGL ES 2 live wallpaper. On creation it builds a GL view, configures a
 * ParallaxWallpaper renderer from stored preferences, stages the effect layers loaded from those
 * preferences, and registers one receiver for wallpaper-item and sensitivity broadcasts. Surface,
 * touch and visibility callbacks are passed on to the GL view and to each layer's effect.
 * onDestroy tears this down again. rendererReady is set once the renderer is attached, and it
 * gates pausing and resuming the GL view.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.tortadex.wallpaper.GlLiveWallpaperServices;

import java.util.ArrayList;
import java.util.Iterator;

public final class LiveWallpaperEngine extends WallpaperService.Engine {
    public final GlLiveWallpaperServices hostService;
    public GlLiveWallpaperServices liveService;
    public WallpaperGLSurfaceView glView;
    /**
     * Set once setRenderer has run. onCreate returns early if it is already set, and
     * handleVisibility only resumes or pauses the GL view while it is true.
     */
    public boolean rendererReady = false;
    /**
     * One two-int buffer shared across all touch events. The engine never writes to it itself; it
     * is handed to every effect's onTouch.
     */
    public final int[] touchLocation = new int[2];
    public SwitchingReceiver wallpaperReceiver;
    /**
     * Same object as hostService; handed to the GL view together with this engine.
     */
    public final GlLiveWallpaperServices engineService;
    public ParallaxWallpaper renderer;

    public LiveWallpaperEngine(GlLiveWallpaperServices wallpaperService, GlLiveWallpaperServices wallpaperService1) {
        // Engine is an inner class of WallpaperService, so it must be constructed against the
        // owning service instance.
        wallpaperService.super();
        engineService = wallpaperService;
        hostService = wallpaperService;
        liveService = wallpaperService1;
    }

    /**
     * Runs the base Engine.onCreate before creating the view, and asks the view to keep its EGL
     * context while paused.
     */
    public final void setupGlView(final SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
        glView = new WallpaperGLSurfaceView(this, engineService);
        glView.setPreserveEGLContextOnPause(true);
    }

    /**
     * The base onDestroy runs before the GL view is destroyed.
     */
    public final void releaseGlView() {
        super.onDestroy();
        glView.onDestroy();
    }

    public final void handleSurfaceCreated(final SurfaceHolder surfaceHolder) {
        Log.d("GLEngine", "onSurfaceCreated");
        super.onSurfaceCreated(surfaceHolder);
    }

    /**
     * Before the renderer is attached, the GL view is neither resumed nor paused; the base
     * callback runs in every case.
     */
    public final void handleVisibility(final boolean visible) {
        if (rendererReady) {
            if (visible) {
                glView.onResume();
            } else {
                glView.onPause();
            }
        }
        super.onVisibilityChanged(visible);
    }

    @Override
    public final void onCreate(final SurfaceHolder surfaceHolder) {
        setupGlView(surfaceHolder);
        if (rendererReady) {
            Log2.log("setRenderer has already been called for this instance.");
            return;
        }
        // The ES version and the config chooser are both set before setRenderer further down.
        glView.setEGLContextClientVersion(2);
        if (rendererReady) {
            Log2.log("setRenderer has already been called for this instance.");
            return;
        }
        // The arguments are red, green, blue, alpha, depth and stencil bit sizes: 8-bit RGBA, a
        // 16-bit depth buffer and no stencil buffer.
        glView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        renderer = new ParallaxWallpaper(liveService);
        final String liveEffectItems = PrefsUtil.getLiveEffectItems(liveService);
        Log.i("测试", "updateLiveEffectItems: " + liveEffectItems);
        // Effects are built from the stored wallpaper type, which defaults to 0, and from the item
        // string read above.
        final ArrayList<LayerWrapper> list = LiveEffectUtils.loadWallpaperEffects(liveService, PrefsUtil.getPrefs(liveService).getInt("pref_live_wallpaper_type", 0), liveEffectItems);
        // Both sensitivities default to 0.5 when nothing is stored.
        final float float1 = PrefsUtil.getPrefs(liveService).getFloat("parallax_wallpaper_sensitivity_x", 0.5f);
        final float float2 = PrefsUtil.getPrefs(liveService).getFloat("parallax_wallpaper_sensitivity_y", 0.5f);
        // The x sensitivity goes to the renderer and, if the renderer's layers already hold a
        // ParallaxLayer, to the first such layer's scaleX.
        renderer.sensitivityX = float1;
        final ArrayList<LayerWrapper> layers = renderer.layers;
        // first parallax layer of the current effects, if any
        ParallaxLayer layer = null;
        if (layers != null) {
            for (final LayerWrapper layerWrapper : layers) {
                if (!(layerWrapper.engine instanceof ParallaxLayer)) {
                    continue;
                }
                layer = (ParallaxLayer) layerWrapper.engine;
                if (layer != null) {
                    break;
                }
            }
        }
        if (layer != null) {
            layer.scaleX = float1;
        }
        // Same lookup for the y sensitivity, applied to scaleY.
        renderer.sensitivityY = float2;
        final ArrayList<LayerWrapper> layers2 = renderer.layers;
        ParallaxLayer layer2 = null;
        if (layers2 != null) {
            for (final LayerWrapper layerWrapper2 : layers2) {
                if (!(layerWrapper2.engine instanceof ParallaxLayer)) {
                    continue;
                }
                layer2 = (ParallaxLayer) layerWrapper2.engine;
                if (layer2 != null) {
                    break;
                }
            }
        }
        if (layer2 != null) {
            layer2.scaleY = float2;
        }
        // The loaded effects are staged rather than put into layers; itemsChanged marks them as
        // pending for the renderer.
        renderer.pendingItems = list;
        renderer.itemsChanged = true;
        glView.setRenderer(renderer);
        rendererReady = true;
        // One receiver instance serves both the item-change and the sensitivity-change actions,
        // and onDestroy unregisters it with a single call.
        wallpaperReceiver = new SwitchingReceiver(6, this);
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_changed_live_wallpaper_items");
        ReceiverCompat.registerReceiver(liveService, wallpaperReceiver, intentFilter, null, 4);
        ReceiverCompat.registerReceiver(liveService, wallpaperReceiver, new IntentFilter("action_parallax_sensitivity_change"), null, 4);
        // Static flag on the service class, set only after the whole setup has completed.
        GlLiveWallpaperServices.engineCreated = true;
    }

    @Override
    public final void onDestroy() {
        // Tears down in order: GL view, broadcast receiver, renderer. Nulling renderer makes later
        // touch and visibility callbacks skip their layer loops.
        releaseGlView();
        liveService.unregisterReceiver(wallpaperReceiver);
        renderer.release();
        renderer = null;
        liveService = null;
    }

    @Override
    public final void onSurfaceChanged(final SurfaceHolder surfaceHolder, final int n, final int n2, final int n3) {
        Log.d("GLEngine", "onSurfaceChanged (" + n2 + "," + n3 + ")");
        super.onSurfaceChanged(surfaceHolder, n, n2, n3);
    }

    @Override
    public final void onSurfaceCreated(final SurfaceHolder surfaceHolder) {
        handleSurfaceCreated(surfaceHolder);
    }

    @Override
    public final void onSurfaceDestroyed(final SurfaceHolder surfaceHolder) {
        Log.d("GLEngine", "onSurfaceDestroyed");
        // The GL view is told the surface is gone before the base engine handles it.
        glView.surfaceDestroyed(surfaceHolder);
        super.onSurfaceDestroyed(surfaceHolder);
    }

    @Override
    public final void onTouchEvent(final MotionEvent motionEvent) {
        super.onTouchEvent(motionEvent);
        // Touches are ignored before onCreate and after onDestroy, when renderer is null, and also
        // when no layers exist.
        if (renderer == null) {
            return;
        }
        final ArrayList<LayerWrapper> layers = renderer.layers;
        if (layers == null) {
            return;
        }
        final Iterator<LayerWrapper> iterator = layers.iterator();
        while (iterator.hasNext()) {
            final AbstractEffect effect = iterator.next().engine;
            if (effect == null) {
                continue;
            }
            // Every non-null effect receives the event together with the shared touchLocation
            // array.
            effect.onTouch(motionEvent, touchLocation);
        }
    }

    @Override
    public final void onVisibilityChanged(boolean b) {
        // Wallpaper state is updated on every visibility change, before the renderer is consulted.
        Context applicationContext = hostService.getApplicationContext();
        PrefsUtil.getLiveEffectItems(hostService.getApplicationContext());
        PrefsHelper.updateWallpaperState(applicationContext);
        if (this.renderer != null) {
            final ArrayList<LayerWrapper> layers = this.renderer.layers;
            // Showing calls onResume on every effect, stamps resumeTime, then calls onStart on
            // every effect. Hiding calls onPause on all of them, then onStop on all of them.
            if (b) {
                if (layers != null) {
                    for (final LayerWrapper layerWrapper : layers) {
                        final AbstractEffect effect = layerWrapper.engine;
                        if (effect != null) {
                            effect.onResume();
                        }
                    }
                }
                final ParallaxWallpaper renderer2 = this.renderer;
                // Wall-clock time of becoming visible, in milliseconds.
                renderer2.resumeTime = System.currentTimeMillis();
                final ArrayList<LayerWrapper> layers2 = renderer2.layers;
                if (layers2 != null) {
                    for (final LayerWrapper layerWrapper : layers2) {
                        final AbstractEffect effect = layerWrapper.engine;
                        if (effect != null) {
                            effect.onStart();
                        }
                    }
                }
            } else {
                if (layers != null) {
                    for (final LayerWrapper layerWrapper : layers) {
                        final AbstractEffect effect = layerWrapper.engine;
                        if (effect != null) {
                            effect.onPause();
                        }
                    }
                }
                final ArrayList<LayerWrapper> layers2 = this.renderer.layers;
                if (layers2 != null) {
                    for (final LayerWrapper layerWrapper : layers2) {
                        final AbstractEffect effect = layerWrapper.engine;
                        if (effect != null) {
                            effect.onStop();
                        }
                    }
                }
            }
        }
        // The GL view is resumed or paused only after the effects have been notified.
        handleVisibility(b);
    }
}
