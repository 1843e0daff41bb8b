package unnamed;

/**
 * Told of a colour picked from a colour picker (a swatch, or the advanced picker's result).
 */
public interface ColorSelectionListener {
    void onColorSelected(int color);
}
