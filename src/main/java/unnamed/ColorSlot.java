package unnamed;

/**
 * One colour slot of a colour list editor: the swatch view that shows it, the screen that owns
 * the list, and the slot's index in the list.
 */
public final class ColorSlot {
    public final Object preview;
    public final Object activity;
    public final int index;

    /**
     * Held as Object, so no type is checked when the slot is built.
     */
    public ColorSlot(Object preview, Object activity, int index) {
        this.preview = preview;
        this.activity = activity;
        this.index = index;
    }
}
