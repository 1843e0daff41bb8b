package unnamed;

/**
 * Maps a media time in microseconds to a position (such as a frame index).
 */
public interface Hook {
    /**
     * Takes microseconds. What the returned value counts depends on the implementation.
     */
    long now(long timeUs);
}
