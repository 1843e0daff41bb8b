package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * The rows of the badge app list (ListItem2) and the two app lists they index: the recommended
 * apps and the common apps (AppInfo2).
 */
public final class BadgeModel {
    /**
     * All four fields start null and are assigned directly; there are no setters.
     */
    public ArrayList items;
    public ArrayList recommendedApps;
    public ArrayList commonApps;
    /** The context an image memory cache is sized for (WorkRunner kind 3). */
    public Context context;
}
