package unnamed;

/**
 * Told by a ToggleSource each time its enabled state is set.
 */
public interface EnabledChangeListener {
    /**
     * Takes no argument, so the new state has to be read from the source.
     */
    void onEnabledChanged();
}
