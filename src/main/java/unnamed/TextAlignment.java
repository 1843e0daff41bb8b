package unnamed;

/**
 * One end of a range: its value.
 */
public final class TextAlignment {
    public final int value;

    /**
     * Any int is kept as it is given; no range is checked.
     */
    public TextAlignment(int value) {
        this.value = value;
    }
}
