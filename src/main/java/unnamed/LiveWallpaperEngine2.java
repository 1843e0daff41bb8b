/*
 * Live wallpaper engine that builds a list of layered effects from preferences and draws them on
 * its own render thread. reloadEffects turns the selected items into LayerWrapper layers and sets
 * the frame interval from the largest itemType. The surface, touch and visibility callbacks pass
 * events on to each layer's engine. run loops while surfaceReady is true, waiting on renderLock
 * until renderRequested is set, and each pass calls drawFrame. drawFrame locks the canvas, clears
 * it, draws every layer and then sleeps to keep frameIntervalMs. A video layer draws on the
 * surface itself, so drawFrame leaves the surface alone while hasVideo is set.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.os.Build;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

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
import com.tortadex.wallpaper.LiveWallpaperServices;

import java.util.ArrayList;
import java.util.Iterator;

public final class LiveWallpaperEngine2 extends WallpaperService.Engine
        implements Runnable {
    /**
     * LayerWrapper entries in drawing order; null before the first non-empty load and after
     * releaseEffects, so every loop checks for null first.
     */
    public ArrayList effects;
    /**
     * Target time between frames: 25 ms, or 40 per second, until reloadEffects replaces it with
     * 1000 divided by the largest layer itemType.
     */
    public int frameIntervalMs = 1000 / 40;
    /**
     * Monitor the render thread waits on; renderRequested is written while holding it.
     */
    public final Object renderLock = new Object();
    /**
     * True while frames should be drawn; the render thread waits whenever it is false.
     */
    public boolean renderRequested;
    /**
     * Set when onSurfaceCreated starts the thread and cleared by run as it ends, so a new thread
     * starts only after the old one has finished.
     */
    public Thread renderThread;
    /**
     * Whether the current list holds any layer; reloadEffects clears it while rebuilding so
     * drawFrame draws nothing in between.
     */
    public boolean hasEffects;
    public final SurfaceHolder surfaceHolder;
    /**
     * Canvas locked from surfaceHolder; drawFrame and reloadEffects both lock and post it only
     * while holding the surfaceHolder monitor.
     */
    public Canvas canvas;
    public SwitchingReceiver updateReceiver;
    /**
     * Set when a VideoItem layer is present; drawFrame and the clear in reloadEffects then leave
     * the surface alone.
     */
    public boolean hasVideo;
    public final LiveWallpaperServices hostService;
    /**
     * Context used for preferences, the receiver and the layers; onDestroy sets it to null.
     */
    public LiveWallpaperServices service;
    /**
     * Last size from onSurfaceChanged; it is zero until then, and drawFrame draws no layer while
     * either dimension is zero.
     */
    public int surfaceWidth;
    public int surfaceHeight;
    /**
     * Keeps run looping; true from onSurfaceCreated until onSurfaceDestroyed.
     */
    public boolean surfaceReady;
    /**
     * Seconds between the ends of the last two frames, handed to each engine as frameDelta.
     */
    public float frameDeltaSeconds;
    /**
     * The same array is passed to every engine's onTouch call.
     */
    public final int[] touchPosition = new int[2];
    /**
     * End time of the previous frame in milliseconds; 0 before the first frame, so the first frame
     * is not paced.
     */
    public long lastFrameTime;

    public LiveWallpaperEngine2(LiveWallpaperServices hostService, LiveWallpaperServices service) {
        // Qualified super call, needed because Engine is an inner class of WallpaperService.
        hostService.super();
        this.hostService = hostService;
        this.service = service;
        surfaceHolder = getSurfaceHolder();
        // Runs before any surface exists, so surfaceReady is still false and the surface clear in
        // reloadEffects is skipped.
        reloadEffects();
        LiveWallpaperServices.engineRunning = true;
    }

    @Override
    public final void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
        LiveWallpaperEngine2 engine = this;
        // The receiver listens for the item-changed action; a failed registration is only logged.
        this.updateReceiver = new SwitchingReceiver(9, engine);
        IntentFilter intentFilter = new IntentFilter("action_changed_live_wallpaper_items");
        try {
            ReceiverCompat.registerReceiver(service, updateReceiver, intentFilter, null, 4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // The receiver is unregistered and the effects are released before service is set to
            // null, because both steps use it.
            service.unregisterReceiver(updateReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        releaseEffects();
        service = null;
        LiveWallpaperServices.engineRunning = false;
    }

    @Override
    public final void onSurfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
        super.onSurfaceChanged(surfaceHolder, i, i2, i3);
        ArrayList arrayList = this.effects;
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Object obj = it.next();
                LayerWrapper effectObject2 = (LayerWrapper) obj;
                AbstractEffect abstractEffect = effectObject2.engine;
                if (abstractEffect != null) {
                    abstractEffect.onSizeChanged(i2, i3);
                }
                // Each engine has just been sized, and dirty tells drawFrame the layer is already
                // set up, so drawFrame does not prepare and size it again.
                effectObject2.dirty = true;
            }
        }
        // Stored after the engines are told, for drawFrame's size check and first-time setup.
        surfaceWidth = i2;
        surfaceHeight = i3;
    }

    @Override
    public final void onSurfaceCreated(SurfaceHolder surfaceHolder) {
        super.onSurfaceCreated(surfaceHolder);
        Log.d("LiveWallpaperEngine", "onSurfaceCreated: ");

        // Every engine gets the new surface and is prepared before rendering starts.
        if (effects != null) {
            Iterator it = effects.iterator();
            while (it.hasNext()) {
                Object obj = it.next();
                LayerWrapper effectObject = (LayerWrapper) obj;
                AbstractEffect abstractEffect = effectObject.engine;
                if (abstractEffect != null) {
                    abstractEffect.setSurfaceHolder(surfaceHolder);
                }
                AbstractEffect abstractEffect2 = effectObject.engine;
                if (abstractEffect2 != null) {
                    abstractEffect2.prepare();
                }
            }
        }

        // Must be true before the thread starts, or run would exit at once. If the previous thread
        // has not yet cleared renderThread, no new thread starts, and the old one keeps looping
        // because surfaceReady is true again.
        this.surfaceReady = true;
        if (renderThread == null) {
            renderThread = new Thread(this);
            renderThread.start();
        }
        Log.d("LiveWallpaperEngine", "surfaceCreated: name: " + renderThread.getName());
    }

    @Override
    public final void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
        super.onSurfaceDestroyed(surfaceHolder);
        Log.d("LiveWallpaperEngine", "onSurfaceDestroyed: ");
        ArrayList arrayList = this.effects;
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Object obj = it.next();
                LayerWrapper effectObject = (LayerWrapper) obj;
                AbstractEffect abstractEffect = effectObject.engine;
                if (abstractEffect != null) {
                    abstractEffect.onSurfaceDestroyed();
                }
            }
        }

        // Clearing surfaceReady and then waking the thread lets a waiting run loop call drawFrame
        // at most once more before it exits; renderRequested is left true.
        this.surfaceReady = false;
        wakeRenderThread();
        // waits until a frame being drawn has been posted
        synchronized (this.surfaceHolder) {
        }
    }

    @Override
    public final void onTouchEvent(MotionEvent motionEvent) {
        // Every engine sees each touch event, in list order.
        super.onTouchEvent(motionEvent);
        ArrayList arrayList = this.effects;
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Object obj = it.next();
                LayerWrapper effectObject = (LayerWrapper) obj;
                AbstractEffect abstractEffect = effectObject.engine;
                if (abstractEffect != null) {
                    abstractEffect.onTouch(motionEvent, touchPosition);
                }
            }
        }
    }

    @Override
    public final void onVisibilityChanged(boolean z) {
        super.onVisibilityChanged(z);
        LiveWallpaperServices context = hostService;
        Context context2 = context.getApplicationContext();
        PrefsHelper.getWallpaperName(context.getApplicationContext());
        PrefsHelper.updateWallpaperState(context2);
        // When shown, the engines resume before frames are requested; when hidden, frame requests
        // stop before the engines pause.
        if (z) {
            ArrayList arrayList = this.effects;
            if (arrayList != null) {
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    Object obj = it.next();
                    LayerWrapper effectObject = (LayerWrapper) obj;
                    AbstractEffect abstractEffect = effectObject.engine;
                    if (abstractEffect != null) {
                        abstractEffect.onResume();
                    }
                }
            }
            resumeRendering();
        } else {
            pauseRendering();
            ArrayList arrayList2 = this.effects;
            if (arrayList2 != null) {
                Iterator it2 = arrayList2.iterator();
                while (it2.hasNext()) {
                    Object obj = it2.next();
                    LayerWrapper effectObject = (LayerWrapper) obj;
                    AbstractEffect abstractEffect = effectObject.engine;
                    if (abstractEffect != null) {
                        abstractEffect.onPause();
                    }
                }
            }
        }
    }

    public final void drawFrame() {
        try {
            // Nothing is drawn with no layers or with a video layer, but the pacing below still
            // runs.
            if (hasEffects && !hasVideo) {
                synchronized (surfaceHolder) {
                    // Uses a hardware canvas from API 26 and falls back to a software lock if that
                    // throws.
                    if (Build.VERSION.SDK_INT >= 26) {
                        try {
                            canvas = surfaceHolder.lockHardwareCanvas();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            canvas = surfaceHolder.lockCanvas();
                        }
                    } else {
                        canvas = surfaceHolder.lockCanvas();
                    }
                    // lockCanvas returns null when the surface is not available; that frame is
                    // then skipped.
                    if (canvas != null) {
                        // Clears to transparent so each frame starts empty.
                        canvas.drawColor(0, PorterDuff.Mode.CLEAR);

                        // An exception in one layer skips the remaining layers for this frame, but
                        // the canvas is still posted below.
                        try {
                            // Until the size is known, the cleared canvas is posted with no layers
                            // drawn.
                            if (effects != null && surfaceWidth != 0 && surfaceHeight != 0) {
                                Iterator it = effects.iterator();
                                while (it.hasNext()) {
                                    Object obj2 = it.next();
                                    LayerWrapper effectObject = (LayerWrapper) obj2;
                                    // A layer not yet set up is prepared and sized on the first
                                    // frame that draws it.
                                    if (!effectObject.dirty) {
                                        AbstractEffect abstractEffect = effectObject.engine;
                                        if (abstractEffect != null) {
                                            abstractEffect.prepare();
                                        }
                                        AbstractEffect abstractEffect2 = effectObject.engine;
                                        if (abstractEffect2 != null) {
                                            abstractEffect2.onSizeChanged(surfaceWidth, surfaceHeight);
                                        }
                                        effectObject.dirty = true;
                                    }
                                    AbstractEffect engine = effectObject.engine;
                                    if (engine != null) {
                                        engine.frameDelta = frameDeltaSeconds;
                                    }
                                    if (engine != null) {
                                        engine.draw(canvas);
                                    }
                                }
                            }
                        } catch (Exception e22) {
                            e22.printStackTrace();
                        }

                        surfaceHolder.unlockCanvasAndPost(canvas);
                    }
                }
            }
            // Pacing: with a 25 ms interval, a frame ending 10 ms after the previous one sleeps 15
            // ms and reports a delta near 0.025 s, while a frame taking 40 ms does not sleep and
            // reports 0.04 s. lastFrameTime is not reset on pause, so the first delta after a
            // resume includes the time spent waiting.
            if (lastFrameTime != 0) {
                long currentTime = System.currentTimeMillis() - lastFrameTime;
                long j = frameIntervalMs;
                if (currentTime < j) {
                    try {
                        Thread.sleep(j - currentTime);
                    } catch (InterruptedException e3) {
                        e3.printStackTrace();
                    }
                    currentTime = System.currentTimeMillis() - lastFrameTime;
                }
                frameDeltaSeconds = ((float) currentTime) / 1000.0f;
            }
            lastFrameTime = System.currentTimeMillis();
        } catch (Exception e4) {
            e4.printStackTrace();
        }
    }

    @Override
    public final void run() {
        // Ends once surfaceReady is false; each pass waits for renderRequested and then draws one
        // frame.
        while (this.surfaceReady) {
            while (!this.renderRequested) {
                Object object = this.renderLock;

                synchronized (object) {
                    try {
                        this.renderLock.notify();
                        // Because the wait sits inside the loop, renderRequested is checked again
                        // after every wake-up.
                        this.renderLock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            drawFrame();
        }
        Log.d("LiveWallpaperEngine", "run: " + this.renderThread.getName() + " done");
        // Cleared so the next onSurfaceCreated starts a fresh thread.
        this.renderThread = null;
    }

    /**
     * Only clears the flag; the thread finishes its current frame and then waits.
     */
    public final void pauseRendering() {
        synchronized (renderLock) {
            renderRequested = false;
        }
    }

    /**
     * Does nothing when there are no layers, so an empty list never wakes the thread to draw.
     */
    public final void resumeRendering() {
        if (!renderRequested && hasEffects) {
            synchronized (renderLock) {
                renderRequested = true;
                renderLock.notifyAll();
            }
        }
    }

    /**
     * Each engine is released and detached before the list is cleared and set to null.
     */
    public final void releaseEffects() {
        if (effects != null) {
            Iterator it = effects.iterator();
            while (it.hasNext()) {
                Object obj = it.next();
                LayerWrapper effectObject = (LayerWrapper) obj;
                AbstractEffect abstractEffect = effectObject.engine;
                if (abstractEffect != null) {
                    abstractEffect.release();
                    effectObject.engine = null;
                }
            }
            effects.clear();
            effects = null;
        }
    }

    /**
     * Unlike resumeRendering, this wakes the thread even with no layers, so onSurfaceDestroyed can
     * always let run end.
     */
    public final void wakeRenderThread() {
        if (!renderRequested) {
            synchronized (renderLock) {
                renderRequested = true;
                renderLock.notifyAll();
            }
        }
    }

    /**
     * Rebuilds the layers from preferences. A custom video wallpaper becomes a single VideoItem
     * with the saved path; otherwise LiveEffectUtils supplies the items for the saved type and
     * name.
     */
    public final void reloadEffects() {
        String wallpaperName = PrefsHelper.getWallpaperName(service);
        int wallpaperType = PrefsHelper.getPrefs(service).getInt("pref_live_wallpaper_type", 0);
        ArrayList effectItems;
        if (TextUtils.equals("custom_video_wallpaper", wallpaperName)) {
            effectItems = new ArrayList();
            LiveEffectItem videoItem = new VideoItem(wallpaperName);
            videoItem.setResourcePaths(new String[]{PrefsHelper.getPrefs(service).getString("pref_custom_video_wallpaper_path", "")});
            effectItems.add(videoItem);
        } else {
            effectItems = LiveEffectUtils.loadWallpaperEffects(service, wallpaperType, wallpaperName);
        }
        // An empty result keeps the current layers and frame interval unchanged.
        if (!effectItems.isEmpty()) {
            // Keeps drawFrame from drawing while the list is replaced.
            hasEffects = false;
            // Clears the visible surface once, under the same lock drawFrame uses, so the old
            // image does not stay on screen; a failed clear is ignored.
            if (surfaceReady && !hasVideo) {
                synchronized (surfaceHolder) {
                    try {
                        if (Build.VERSION.SDK_INT >= 26) {
                            try {
                                canvas = surfaceHolder.lockHardwareCanvas();
                            } catch (Exception e) {
                                e.printStackTrace();
                                canvas = surfaceHolder.lockCanvas();
                            }
                        } else {
                            canvas = surfaceHolder.lockCanvas();
                        }
                        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                        surfaceHolder.unlockCanvasAndPost(canvas);
                    } catch (Exception e2) {
                        // clearing the surface is best effort
                    }
                }
                pauseRendering();
            }

            // The old engines are released before the new list is built, and hasVideo is worked
            // out again from the new items.
            releaseEffects();
            effects = new ArrayList();
            hasVideo = false;

            LayerWrapper effectObj;
            SurfaceHolder surfaceHolder;
            Iterator iterator2 = effectItems.iterator();
            while (iterator2.hasNext()) {
                Object obj = iterator2.next();
                LiveEffectItem effectItem = (LiveEffectItem) obj;
                // The first matching item class picks the type passed to LayerWrapper; an item of
                // any other class is dropped.
                if (effectItem instanceof RGBLightItem) {
                    effectObj = new LayerWrapper(service, 2, effectItem);
                } else if (effectItem instanceof BreathLightItem) {
                    effectObj = new LayerWrapper(service, 3, effectItem);
                } else if (effectItem instanceof WaterDropItem) {
                    effectObj = new LayerWrapper(service, 4, effectItem);
                } else if (effectItem instanceof BezierClockItem) {
                    effectObj = new LayerWrapper(service, 5, effectItem);
                } else if (effectItem instanceof FootPrintItem) {
                    effectObj = new LayerWrapper(service, 6, effectItem);
                } else if (effectItem instanceof NewtonCradleItem) {
                    effectObj = new LayerWrapper(service, 7, effectItem);
                } else if (effectItem instanceof GifItem) {
                    effectObj = new LayerWrapper(service, 8, effectItem);
                } else if (effectItem instanceof BackgroundItem) {
                    effectObj = new LayerWrapper(service, 9, effectItem);
                } else if (effectItem instanceof FingerItem) {
                    effectObj = new LayerWrapper(service, 10, effectItem);
                } else if (effectItem instanceof VideoItem) {
                    hasVideo = true;
                    effectObj = new LayerWrapper(service, 12, effectItem);
                    // The video engine renders to the surface itself, because drawFrame stops
                    // drawing while hasVideo is set. On a surface that is already shown it is
                    // prepared here; otherwise onSurfaceCreated or onResume prepares it.
                    surfaceHolder = getSurfaceHolder();
                    if (effectObj.engine != null) {
                        effectObj.engine.setSurfaceHolder(surfaceHolder);
                        if (surfaceReady && isVisible()) {
                            effectObj.engine.prepare();
                        }
                    }
                } else {
                    effectObj = null;
                }
                if (effectObj != null) {
                    effects.add(effectObj);
                }
            }
            // The frame interval comes from the largest itemType among the layers; a largest value
            // of 10 gives 1000 / 10 = 100 ms. With no layers, maxType stays 0 and the interval is
            // kept.
            int maxType = 0;
            effectItems = effects;
            iterator2 = effectItems.iterator();
            while (iterator2.hasNext()) {
                Object obj = iterator2.next();
                LayerWrapper effectObj2 = (LayerWrapper) obj;
                int itemType = effectObj2.itemType;
                if (itemType > maxType) {
                    maxType = itemType;
                }
            }
            if (maxType > 0) {
                frameIntervalMs = (int) (1000.0f / ((float) maxType));
            }
            // Recomputed only now that the new list is complete.
            hasEffects = effects.size() > 0;
            // While hidden the new effects are paused and no frames are requested;
            // onVisibilityChanged(true) resumes both.
            if (!isVisible()) {
                Iterator it = effects.iterator();
                while (it.hasNext()) {
                    AbstractEffect abstractEffect = ((LayerWrapper) it.next()).engine;
                    if (abstractEffect != null) {
                        abstractEffect.onPause();
                    }
                }
            } else if (hasEffects) {
                resumeRendering();
            }
        }
    }
}
