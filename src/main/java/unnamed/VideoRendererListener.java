/*
 * Declares what a video renderer exposes to its player: lifecycle callbacks from enable to
 * release, output surface and scaling, playback speed and mute, and buffering of input by format
 * and time. render advances playback and may throw RenderException. As an interface it fixes no
 * call order, so implementations and callers define it.
 */
package unnamed;

import android.view.Surface;

import java.util.List;

public interface VideoRendererListener {
    void onEnabled();

    void setPaused(boolean paused);

    void release();

    void setOutputListener(WallpaperHelper2 listener);

    boolean processInput(long time, FrameListener frameListener);

    void setDecoderOutput(MediaFormatListener mediaFormatListener);

    boolean isInitialized();

    /**
     * Implementations signal render failures through the checked RenderException, which callers
     * must handle.
     */
    void render(long position, long elapsed) throws RenderException;

    void setOutputSurface(Surface surface, SurfaceConfig surfaceConfig);

    void setPlaybackSpeed(float speed);

    void setMuted(boolean muted);

    void setScalingMode(int mode);

    void queueInputBuffer(Format2 format, long time, int flags, List items);

    boolean isBufferAvailable(Format2 format);

    void setStreamOffset(long offset);

    void setStreamMetadata(List metadata);

    boolean isReady();

    boolean tryEnable(boolean enable);

    Surface getSurface();

    void onStarted();

    void onStopped();

    void onDisabled();

    void onReset();

    void onRelease();
}
