package unnamed;

/**
 * Told when the wallpaper colours ({@link ColorChangeTarget}) change, e.g. so that a screen can
 * switch between its dark and light theme.
 */
public interface ColorChangeListener {
    /**
     * Called with the shared target, whose fields already hold the new colours.
     */
    void onColorChanged(ColorChangeTarget target);
}
