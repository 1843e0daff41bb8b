package unnamed;

import java.io.Serializable;

/**
 * One wallpaper of the wallpaper store, passed to the wallpaper detail screen as the
 * "extra_bean" extra.
 */
public class IconItem implements Serializable {
    private static final long serialVersionUID = 1L;

    /** Like count shown for the wallpaper. */
    public int likeCount;
}
