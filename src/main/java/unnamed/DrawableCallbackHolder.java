package unnamed;

/**
 * A drawable that brings its state up to date on a posted step and then redraws.
 */
public interface DrawableCallbackHolder {
    /**
     * Runs before invalidateSelf, so the redraw shows the new state.
     */
    void updateState(boolean animate);

    void invalidateSelf();
}
