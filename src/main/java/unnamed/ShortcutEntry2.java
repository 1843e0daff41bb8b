package unnamed;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Process;
import android.os.UserHandle;
import android.util.DisplayMetrics;
import android.util.Log;

import launcher.novel.launcher.app.LauncherAppWidgetProviderInfo;

/**
 * A shortcut, app or widget waiting to be put on the desktop for another app: one that app pinned
 * (a published shortcut or a widget), an app activity, or a legacy INSTALL_SHORTCUT broadcast
 * (its intent in {@link #data}). Exactly one of activityInfo, shortcutInfo, providerInfo and data
 * is set.
 */
public class ShortcutEntry2 {
    private static final String TAG = "InstallShortcutReceiver";

    public final LauncherActivityInfo activityInfo;
    public final DeepShortcutInfo shortcutInfo;
    public final AppWidgetProviderInfo providerInfo;
    public final Intent data;
    public final Context context;
    public final Intent launchIntent;
    public final CharSequence label;
    public final UserHandle user;

    /** An app's launcher activity. */
    public ShortcutEntry2(LauncherActivityInfo info, Context context) {
        this.activityInfo = info;
        this.shortcutInfo = null;
        this.providerInfo = null;
        this.data = null;
        // The user comes from the activity itself, so an app of another profile keeps its own
        // user.
        this.user = info.getUser();
        this.context = context;
        this.launchIntent = AppInfo.makeLaunchIntent(info);
        this.label = info.getLabel();
    }

    /** A shortcut an app pinned. */
    public ShortcutEntry2(DeepShortcutInfo info, Context context) {
        this.activityInfo = null;
        this.shortcutInfo = info;
        this.providerInfo = null;
        this.data = null;
        this.user = info.getUserHandle();
        this.context = context;
        this.launchIntent = info.makeIntent();
        this.label = info.getShortLabel();
    }

    /** A legacy INSTALL_SHORTCUT broadcast: data holds the shortcut's intent, name and icon. */
    public ShortcutEntry2(Intent data, UserHandle user, Context context) {
        this.activityInfo = null;
        this.shortcutInfo = null;
        this.providerInfo = null;
        this.data = data;
        this.user = user;
        this.context = context;
        // Either extra may be missing from a legacy broadcast, leaving launchIntent or label null.
        // getItemInfo fills a null label with "" and a null user with the current one.
        this.launchIntent = data.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        this.label = data.getStringExtra(Intent.EXTRA_SHORTCUT_NAME);
    }

    /** A widget an app pinned, already bound to appWidgetId. */
    public ShortcutEntry2(Context context, int appWidgetId, AppWidgetProviderInfo info) {
        this.activityInfo = null;
        this.shortcutInfo = null;
        this.providerInfo = info;
        this.data = null;
        this.user = info.getProfile();
        this.context = context;
        // A widget has no launch intent. This intent only carries the provider component and the
        // bound id, which getItemInfo reads back.
        this.launchIntent = new Intent().setComponent(info.provider).putExtra("appWidgetId", appWidgetId);
        this.label = info.label;
    }

    /**
     * The launcher item to add: an app or shortcut with its icon, or a widget with its id and
     * spans.
     */
    public ItemInfo getItemInfo() {
        // One branch per constructor. Exactly one source field is non-null, and the last branch
        // serves the legacy data case.
        if (activityInfo != null) {
            AppInfo app = new AppInfo(context, activityInfo, user);
            CellItem item = app.makeShortcut();
            // Asked at XXHIGH density rather than the device's own, so the bitmap size does not
            // follow the screen.
            item.iconBitmap = drawableToBitmap(activityInfo.getIcon(DisplayMetrics.DENSITY_XXHIGH));
            return item;
        }
        if (shortcutInfo != null) {
            CellItem item = new CellItem();
            item.itemType = ItemInfo.ITEM_TYPE_DEEP_SHORTCUT;
            item.intent = launchIntent;
            item.title = label;
            item.user = user;
            // getShortcutIconDrawable needs API 25 (N_MR1). Below that the item has no icon
            // bitmap.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                LauncherApps launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
                try {
                    // Throws when this app may not read shortcuts, or when the user is locked. The
                    // item is then returned without an icon.
                    item.iconBitmap = drawableToBitmap(launcherApps.getShortcutIconDrawable(shortcutInfo.shortcutInfo,
                            DisplayMetrics.DENSITY_XXHIGH));
                } catch (SecurityException | IllegalStateException e) {
                    Log.w(TAG, "Failed to load the shortcut icon", e);
                }
            }
            return item;
        }
        if (providerInfo != null) {
            LauncherAppWidgetProviderInfo info = LauncherAppWidgetProviderInfo.fromProviderInfo(providerInfo, context);
            ItemInfo item = new ItemInfo();
            item.itemType = ItemInfo.ITEM_TYPE_APPWIDGET;
            // The widget constructor always puts this extra, so the default of 0 is not taken
            // here.
            item.appWidgetId = launchIntent.getIntExtra("appWidgetId", 0);
            item.spanX = info.spanX;
            item.spanY = info.spanY;
            item.title = label;
            item.user = user;
            return item;
        }
        // Legacy broadcast: data is non-null here because the other three sources are null.
        CellItem item = new CellItem();
        item.itemType = ItemInfo.ITEM_TYPE_SHORTCUT;
        item.intent = launchIntent;
        item.title = label == null ? "" : label;
        item.user = user == null ? Process.myUserHandle() : user;
        // A bitmap sent in the broadcast wins. The other app's icon resource is used only when
        // there is none.
        Bitmap icon = data.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON);
        if (icon == null) {
            Intent.ShortcutIconResource resource = data.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
            if (resource != null) {
                try {
                    Resources res = context.getPackageManager().getResourcesForApplication(resource.packageName);
                    // resourceName is a full "package:type/name" name, so no type or package is
                    // passed.
                    int id = res.getIdentifier(resource.resourceName, null, null);
                    // An unknown name gives id 0, which makes getDrawableForDensity throw
                    // NotFoundException, caught below.
                    icon = drawableToBitmap(res.getDrawableForDensity(id, DisplayMetrics.DENSITY_XXHIGH, null));
                } catch (PackageManager.NameNotFoundException | Resources.NotFoundException e) {
                    Log.w(TAG, "Could not load the shortcut icon " + resource.resourceName, e);
                }
            }
        }
        // May stay null when neither extra gives a usable icon.
        item.iconBitmap = icon;
        return item;
    }

    /**
     * Draws a drawable into a new ARGB bitmap of its intrinsic size; null in, null out.
     */
    private static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // Drawables without an intrinsic size report -1. Clamping to 1 keeps createBitmap from
        // throwing on a zero or negative size.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }
}
