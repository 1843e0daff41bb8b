package unnamed;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;

/**
 * A GL surface view that renders onto a wallpaper engine's surface instead of a window of its
 * own; the engine drives its life cycle.
 */
public final class WallpaperGLSurfaceView extends GLSurfaceView {
    /**
     * Null while GLSurfaceView's constructor runs; getHolder depends on that.
     */
    public final LiveWallpaperEngine engine;

    public WallpaperGLSurfaceView(LiveWallpaperEngine engine, Context context) {
        super(context);
        this.engine = engine;
        // GLSurfaceView's constructor added the view to its own holder (engine was not set yet);
        // the engine's surface is the one it draws on.
        engine.getSurfaceHolder().addCallback(this);
    }

    @Override
    public SurfaceHolder getHolder() {
        // Called from GLSurfaceView's constructor, before engine is set.
        return engine == null ? super.getHolder() : engine.getSurfaceHolder();
    }

    /** Stops the render thread; called when the engine is destroyed. */
    public void onDestroy() {
        // GLSurfaceView stops its render thread on detach. With no window of its own, the engine
        // calls this instead.
        super.onDetachedFromWindow();
    }
}
