package unnamed;

import android.content.res.Resources;

/**
 * Sizes of the screen's system areas.
 */
public final class ScreenUtils {

    /**
     * The height of the top system bar area, in which a display cutout sits; 0 when the system
     * does not define it.
     */
    public static int getCutoutHeight() {
        Resources res = Resources.getSystem();
        // Looks up the platform dimen by name. An identifier of 0 means it is not defined.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
