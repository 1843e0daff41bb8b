package unnamed;

/**
 * Told by a video renderer about its output surface and resources.
 */
public interface VideoFrameListener {
    /** The output surface can be drawn to. */
    void onSurfaceAvailable();

    /** The renderer let go of what it held. */
    void releaseResources();

    /** The output surface should be drawn again. */
    void refreshSurface();
}
