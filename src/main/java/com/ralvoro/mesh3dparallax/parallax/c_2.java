package com.ralvoro.mesh3dparallax.parallax;

import android.content.Context;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.io.File;

/**
 * Base of the libGDX wallpaper renderers: the folder the wallpaper's files are read from, an
 * asset manager that loads file names relative to that folder, the viewport, and the state of the
 * video recording mode (in which the camera follows a scripted sweep instead of the gyroscope).
 */
public abstract class c_2 extends ApplicationAdapter {
    public final Context context;
    public final String rootPath;
    public AssetManager assetManager;
    public Viewport viewport;
    /** Time into the scripted camera sweep of the recording mode, in seconds. */
    public float L;
    /** The duration of the frame being drawn, in seconds. */
    public float renderDelta;
    /** Whether the wallpaper is being recorded as a video. */
    public boolean recordingVideo;
    /** The camera the renderer draws with. */
    public PerspectiveCamera cameraTransition;

    public c_2(Context context, String rootPath) {
        this.context = context;
        this.rootPath = rootPath;
    }

    @Override
    public void create() {
        // Every asset name is taken as a file in rootPath, not in the APK's assets: "layer.png"
        // loads rootPath/layer.png.
        assetManager = new AssetManager(fileName -> Gdx.files.absolute(new File(rootPath, fileName).getPath()));
        // A ScreenViewport maps one world unit to one pixel.
        viewport = new ScreenViewport();
    }

    @Override
    public void resize(int width, int height) {
        // The viewport exists only after create, so a resize before that is ignored.
        if (viewport != null) {
            viewport.update(width, height);
        }
    }

    @Override
    public void dispose() {
        // A dispose before create has nothing to free.
        if (assetManager != null) {
            assetManager.dispose();
        }
    }

    /** Whether the wallpaper is being recorded as a video (then the camera sweeps by script). */
    public boolean videoRecorderLooper() {
        return recordingVideo;
    }

    /** Keeps the camera the renderer draws with. */
    public void setCameraTransition(PerspectiveCamera camera) {
        this.cameraTransition = camera;
    }
}
