package unnamed;

/**
 * Told when a named slider setting changes.
 */
public interface SeekListener {
    /**
     * key names the setting that moved.
     */
    void onSeekChanged(String key, float value);
}
