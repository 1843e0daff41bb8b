package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

/**
 * The launcher grid that does not depend on orientation: rows and columns of the desktop and of
 * folders, the number of dock icons and the icon and label sizes. It builds the device profiles of
 * both orientations from these values.
 */
public final class GridInfo {
    /** Desktop rows and columns stored as "rows x columns" by the grid settings. */
    public static final String KEY_GRID_LAYOUT = "ui_desktop_grid_layout";
    public static final String KEY_HOTSEAT_COUNT = "pref_hotseat_icon_numbs";

    public int numRows = 5;
    public int numColumns = 4;
    public int numFolderRows = 4;
    public int numFolderColumns = 4;
    /** Icon size in dp. */
    public float iconSize = 54f;
    public float landscapeIconSize = 54f;
    /** Label text size in sp. */
    public float iconTextSize = 13f;
    /** Number of icons in the dock. */
    public int hotseatCount = 5;
    /** Size in pixels of the icon bitmaps the launcher makes. */
    public int iconBitmapSize;
    /** The wallpaper size the launcher asks for: two screens wide, for the page parallax. */
    public Point wallpaperSize;

    public DeviceProfile portraitProfile;
    public DeviceProfile landscapeProfile;

    public GridInfo(Context context) {
        load(context);
    }

    /**
     * Reads the grid settings and builds the device profiles from them; called again when the
     * settings changed them.
     */
    public void load(Context context) {
        // The application context is used when there is one, so the profiles do not hold on to an
        // activity.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        String layout = FileUtils.getString(appContext, KEY_GRID_LAYOUT, null);
        if (!TextUtils.isEmpty(layout)) {
            // "5x4" gives 5 rows and 4 columns, and spaces around the numbers are trimmed. "5x"
            // splits into one part, so the current grid is kept.
            String[] parts = layout.split("x");
            if (parts.length == 2) {
                try {
                    numRows = Integer.parseInt(parts[0].trim());
                    numColumns = Integer.parseInt(parts[1].trim());
                } catch (NumberFormatException e) {
                    // A malformed value keeps the default grid.
                }
            }
        }
        // The current count is the fallback when nothing is stored.
        hotseatCount = FileUtils.getInt(appContext, hotseatCount, KEY_HOTSEAT_COUNT);

        WindowManager wm = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point smallestSize = new Point();
        Point largestSize = new Point();
        display.getCurrentSizeRange(smallestSize, largestSize);
        Point realSize = new Point();
        display.getRealSize(realSize);
        // The real size includes the system bars. The short and long sides do not depend on the
        // current rotation.
        int smallSide = Math.min(realSize.x, realSize.y);
        int largeSide = Math.max(realSize.x, realSize.y);
        // The bitmap size comes from the portrait icon size only.
        iconBitmapSize = DensityUtils.pxFromDp(iconSize, appContext.getResources().getDisplayMetrics());
        // For example, 1080×1920 asks for 2160×1920. On a taller screen, such as 1080×2340, the
        // width becomes the long side: 2340×2340.
        wallpaperSize = new Point(Math.max(smallSide * 2, largeSide), largeSide);

        // Both profiles are rebuilt on every load. Landscape takes the long side as width,
        // portrait the short side.
        landscapeProfile = new DeviceProfile(appContext, this, smallestSize, largestSize, largeSide, smallSide, true, false);
        portraitProfile = new DeviceProfile(appContext, this, smallestSize, largestSize, smallSide, largeSide, false, false);
    }

    /** The profile of the orientation the context is in now. */
    public DeviceProfile getDeviceProfile(Context context) {
        // Any orientation other than landscape, including undefined, gets the portrait profile.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? landscapeProfile : portraitProfile;
    }
}
