package unnamed;

/**
 * Told when the user picks a colour.
 */
public interface Receiver {
    /**
     * Called with the picked colour each time the user picks one.
     */
    void onColorChanged(int color);
}
