package unnamed;

/**
 * Told when a labelled slider of the icon studio moves; type names the slider ("angle",
 * "radius", "opacity", ...), value is its raw progress.
 */
public interface SeekValueListener {
    /**
     * value is not scaled to the setting's own range.
     */
    void onSeekValueChanged(String type, float value);
}
