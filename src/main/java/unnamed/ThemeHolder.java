package unnamed;

import java.util.ArrayList;

/**
 * Hands a list of wallpapers to a background load (the more-wallpapers grid of a wallpaper
 * detail page): the load reads it and may replace it.
 */
public final class ThemeHolder {
    /**
     * May be null, and the load can swap in a new list.
     */
    public ArrayList wallpapers;

    public ThemeHolder() {
    }
}
