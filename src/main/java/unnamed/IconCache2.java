package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Process;
import android.os.UserHandle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.galnerel.edit.studio.IconPainter;
import com.galnerel.edit.studio.bean.IconConfig;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import launcher.novel.launcher.app.IconProvider;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.LauncherModel;
import launcher.novel.launcher.app.compat.LauncherAppsCompat;
import launcher.novel.launcher.app.compat.UserManagerCompat;

/**
 * The icon cache: for each app (component and user) its title and icon bitmap, made once from
 * the app's launcher activity, or from the icon pack (the theme) when one is chosen and it has a
 * picture for the app. Apps without a themed picture get the pack's back, mask and upon layers
 * when the pack has them.
 */
public class IconCache2 {
    /** Token of the posted icon update tasks, so that they can be removed together. */
    public static final Object ICON_UPDATE_TOKEN = new Object();

    public final Context context;
    public final PackageManager packageManager;
    public final LauncherAppsCompat launcherApps;
    public final UserManagerCompat userManager;
    public final IconProvider iconProvider;
    public final Handler workerHandler;
    public final int iconDpi;

    public final HashMap<ComponentKey, CacheEntry> cache = new HashMap<>();
    public final HashMap<UserHandle, Bitmap> defaultIcons = new HashMap<>();
    /** Icons with the pack's mask applied, by component string. */
    public final HashMap<String, Bitmap> shapeCache = new HashMap<>();

    /** The chosen icon pack and its settings; iconPack is null when no pack could be loaded. */
    public IconPackManager iconPack;
    public String themePackage;
    public String themeKey = "";
    public CharSequence themeFile;
    /** The style of the theme file when it is a pack saved by the icon studio, else null. */
    public IconConfig studioStyle;
    /** The theme file used when none is chosen; null when the launcher ships none. */
    public String defaultThemeFile;
    public boolean useIconMask;
    public boolean iconUpdatesPaused;

    /** One cached app: its title, content description and icon. */
    public static class CacheEntry {
        public Bitmap icon;
        public CharSequence title = "";
        public CharSequence contentDescription = "";
    }

    public IconCache2(Context context, IconProvider iconProvider) {
        this.context = context.getApplicationContext();
        this.packageManager = context.getPackageManager();
        this.launcherApps = LauncherAppsCompat.getInstance(context);
        this.userManager = UserManagerCompat.getInstance(context);
        this.iconProvider = iconProvider;
        // Icon update work is posted to the model's worker thread.
        this.workerHandler = new Handler(LauncherModel.workerThread.getLooper());
        this.iconDpi = context.getResources().getDisplayMetrics().densityDpi;
        loadThemeSettings();
    }

    /** Reads the chosen icon pack (theme) from the settings and loads it. */
    public synchronized void loadThemeSettings() {
        this.themePackage = IconPackManager.getThemePackageName(this.context);
        this.themeFile = PreferenceManager.getDefaultSharedPreferences(this.context).getString("theme_file_name", "");
        this.studioStyle = LoadWallpapersCoroutine.readConfig(this.context, this.themeFile.toString());
        this.useIconMask = FileUtils.getBoolean(this.context, "icon_theme_mask", true);
        this.themeKey = "";
        // A new pack replaces the old one, but cached entries stay; reloadAll clears them after
        // this call.
        this.iconPack = new IconPackManager();
        try {
            this.iconPack.setThemePackage(this.context, this.themePackage);
        } catch (Exception e) {
            // A pack that cannot be read leaves the apps' own icons.
            this.iconPack = null;
        }
    }

    /** Fills in the title and icon of an app of the app list. */
    public synchronized void getTitleAndIcon(AppInfo info, LauncherActivityInfo activityInfo) {
        UserHandle user = info.user == null ? Process.myUserHandle() : info.user;
        CacheEntry entry = cacheLocked(info.componentName, activityInfo, user);
        info.title = entry.title;
        info.contentDescription = entry.contentDescription;
        info.iconBitmap = entry.icon;
    }

    /**
     * Fills in the icon of a desktop or folder item, and the title of an app item, from the app
     * its intent starts; an item whose app cannot be found gets the default icon.
     */
    public synchronized void getTitleAndIcon(CellItem info, boolean useLowRes) {
        UserHandle user = info.user == null ? Process.myUserHandle() : info.user;
        ComponentName component = info.getTargetComponent();
        // With no target component or intent, the item gets the default icon and no cache entry is
        // made.
        if (component == null || info.intent == null) {
            info.iconBitmap = getDefaultIconBitmap(user);
            return;
        }
        // An explicit component is looked up directly; otherwise the intent is resolved for the
        // user.
        LauncherActivityInfo activityInfo = info.intent.getComponent() != null
                ? this.launcherApps.findActivity(info.intent.getComponent(), user)
                : this.launcherApps.resolveActivity(info.intent, user);
        CacheEntry entry = cacheLocked(component, activityInfo, user);
        // Only app items, or items without a title, take the app's title, so other items keep
        // their own titles.
        if (info.itemType == ItemInfo.ITEM_TYPE_APPLICATION || TextUtils.isEmpty(info.title)) {
            info.title = entry.title;
            info.contentDescription = entry.contentDescription;
        }
        info.iconBitmap = entry.icon;
    }

    /** Fills in a package's label and app icon, for the widget list's package headers. */
    public synchronized void updatePackageIcon(PackageItem item, boolean useLowRes) {
        try {
            ApplicationInfo appInfo = this.packageManager.getApplicationInfo(item.packageName, 0);
            item.title = this.packageManager.getApplicationLabel(appInfo);
            Drawable icon = this.packageManager.getApplicationIcon(appInfo);
            // Package header icons are not cached; every call makes a new bitmap.
            item.iconBitmap = createBitmap(icon);
        } catch (PackageManager.NameNotFoundException e) {
            item.title = item.packageName;
            item.iconBitmap = getDefaultIconBitmap(item.user == null ? Process.myUserHandle() : item.user);
        }
    }

    /** Puts an icon and title chosen by the user (icon editor) in place of the app's own. */
    public synchronized void updateIcon(ComponentKey key, Bitmap icon, String title) {
        CacheEntry entry = new CacheEntry();
        entry.icon = icon;
        entry.title = title;
        entry.contentDescription = title;
        // The chosen icon stays in effect until the entry is removed, the cache is cleared, or
        // updateCacheEntry replaces it.
        this.cache.put(key, entry);
    }

    /** Makes the entry of an activity again (its app was updated). */
    public synchronized void updateCacheEntry(LauncherActivityInfo info, PackageInfo packageInfo, long userSerial,
                                              boolean replaceExisting) {
        UserHandle user = this.userManager.getUserForSerialNumber(userSerial);
        // A serial number with no matching user leaves the cache unchanged.
        if (user == null) {
            return;
        }
        ComponentKey key = new ComponentKey(info.getComponentName(), user);
        // Without replaceExisting, an existing entry is kept, including one set by updateIcon.
        if (!replaceExisting && this.cache.containsKey(key)) {
            return;
        }
        this.cache.remove(key);
        cacheLocked(info.getComponentName(), info, user);
    }

    public synchronized void removeEntry(ComponentName component, UserHandle user) {
        this.cache.remove(new ComponentKey(component, user));
        // Masked icons are keyed by component string alone, so this drops them for every user of
        // that component.
        this.shapeCache.remove(component.toString());
    }

    /** Drops the cached entries of every app. */
    public synchronized void clear() {
        this.cache.clear();
    }

    /** Drops the default icons made for each user, so that the next use makes them again. */
    public synchronized void flush() {
        this.defaultIcons.clear();
    }

    /** Drops every cached bitmap: entries, default icons and masked icons. */
    public synchronized void clearAll() {
        this.cache.clear();
        this.defaultIcons.clear();
        this.shapeCache.clear();
    }

    public synchronized void clearCache() {
        this.cache.clear();
    }

    public synchronized void clearShapeCache() {
        this.shapeCache.clear();
    }

    /** Loads the theme settings again and reloads the model so every icon is made anew. */
    public void reloadAll() {
        loadThemeSettings();
        reloadIcons();
    }

    /** Drops the cached icons and has the model load and bind the items again. */
    public void reloadIcons() {
        // Cached bitmaps are dropped before the reload so that the reload cannot pick up icons
        // made with the old settings.
        clearAll();
        LauncherModel model = AppComponentHolder.getInstance(this.context).model;
        if (model != null) {
            model.forceReload();
        }
    }

    /** The default (app not found) icon of a user, wrapped for the folder preview. */
    public CachedIcon getDefaultIcon(UserHandle user) {
        CachedIcon icon = new CachedIcon();
        icon.bitmap = getDefaultIconBitmap(user);
        return icon;
    }

    /**
     * Each user gets one default bitmap, made on first use and kept until flush or clearAll.
     */
    public synchronized Bitmap getDefaultIconBitmap(UserHandle user) {
        Bitmap icon = this.defaultIcons.get(user);
        if (icon == null) {
            Drawable drawable = this.packageManager.getDefaultActivityIcon();
            icon = createBitmap(drawable);
            this.defaultIcons.put(user, icon);
        }
        return icon;
    }

    /**
     * Applies the icon pack's back, mask and upon layers to an icon. Returns the icon unchanged
     * when no pack with such layers is loaded or the mask setting is off. A non-empty key caches
     * the result.
     */
    public synchronized Bitmap applyIconMask(Bitmap icon, String key) {
        IconPackManager pack = this.iconPack;
        if (icon == null || pack == null || !this.useIconMask || !pack.hasIconBacks()) {
            return icon;
        }
        // With an empty key the result is neither looked up nor cached, so every call composes
        // again.
        if (!TextUtils.isEmpty(key)) {
            Bitmap cached = this.shapeCache.get(key);
            if (cached != null) {
                return cached;
            }
        }
        Bitmap back = toBitmap(pack.getRandomIconBack(key));
        Bitmap upon = toBitmap(pack.getRandomIconUpon(key));
        Bitmap mask = toBitmap(pack.iconMask);
        // composeThemedBitmap recycles the icon it is given, so it gets a copy.
        Bitmap result = IconPackManager.composeThemedBitmap(back, icon.copy(Bitmap.Config.ARGB_8888, true),
                upon, mask, pack.scale, false);
        // When composing fails, the unmasked icon is returned and nothing is cached.
        if (result == null) {
            return icon;
        }
        if (!TextUtils.isEmpty(key)) {
            this.shapeCache.put(key, result);
        }
        return result;
    }

    /**
     * The icon of the calendar app on the desktop: today's weekday over the day of the month.
     */
    public static Bitmap getDateIcon(Launcher launcher) {
        // The factory is only needed for the icon size and is given back at once.
        IconCache factory = IconCache.obtain(launcher);
        int size = factory.iconBitmapSize;
        factory.recycle();
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // For size 180, the inset is 10.8 and the corner radius 39.6. The weekday is 32.4 px high
        // at baseline 54, and the day 82.8 px high at baseline 140.4.
        float inset = size * 0.06f;
        RectF bounds = new RectF(inset, inset, size - inset, size - inset);
        paint.setColor(Color.WHITE);
        canvas.drawRoundRect(bounds, size * 0.22f, size * 0.22f, paint);
        // The bitmap shows the date at the time of the call and does not change afterwards.
        Calendar today = Calendar.getInstance();
        String weekday = new SimpleDateFormat("EEE", Locale.getDefault()).format(today.getTime());
        String day = String.valueOf(today.get(Calendar.DAY_OF_MONTH));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.rgb(0xE5, 0x39, 0x35));
        paint.setTextSize(size * 0.18f);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        canvas.drawText(weekday, size / 2f, inset + size * 0.24f, paint);
        paint.setColor(Color.rgb(0x21, 0x21, 0x21));
        paint.setTextSize(size * 0.46f);
        paint.setTypeface(Typeface.DEFAULT);
        canvas.drawText(day, size / 2f, size - inset - size * 0.16f, paint);
        return bitmap;
    }

    /** The cached entry of a component, made when missing. */
    public CacheEntry cacheLocked(ComponentName component, LauncherActivityInfo info, UserHandle user) {
        ComponentKey key = new ComponentKey(component, user);
        CacheEntry entry = this.cache.get(key);
        if (entry != null) {
            return entry;
        }
        entry = new CacheEntry();
        Drawable drawable = null;
        if (info != null) {
            entry.title = info.getLabel();
            drawable = this.iconProvider.getIcon(info, this.iconDpi, true);
        } else {
            // Without activity info, the package manager is asked. If the component is not found,
            // the title is the package name and the icon below is the default icon.
            try {
                ActivityInfo activityInfo = this.packageManager.getActivityInfo(component, 0);
                entry.title = activityInfo.loadLabel(this.packageManager);
                drawable = activityInfo.loadIcon(this.packageManager);
            } catch (PackageManager.NameNotFoundException e) {
                entry.title = component.getPackageName();
            }
        }
        if (entry.title == null) {
            entry.title = component.getShortClassName();
        }
        // The badged label marks icons of other users, such as a work profile, for accessibility.
        entry.contentDescription = this.packageManager.getUserBadgedLabel(entry.title, user);
        Drawable themed = getThemedDrawable(component);
        // A themed picture is used as it is: it gets neither the pack's mask layers nor the
        // settings shape.
        if (themed != null) {
            entry.icon = createBitmap(themed);
        } else if (drawable != null) {
            entry.icon = applyIconMask(createBitmap(drawable), component.toString());
            if (IconSettings.isShapeEnabled(this.context)) {
                // The icon shape picked in the settings cuts the icon, as the shape screen shows it.
                entry.icon = new IconBitmapProcessor(this.context, entry.icon.getWidth()).applyShape(component.getPackageName(),
                        component.getClassName(), entry.icon, IconShape.load(this.context), new CornerTreatment(), 1.0f, 0);
            }
        } else {
            entry.icon = getDefaultIconBitmap(user);
        }
        // Entries holding the default icon are cached too, so an app found later keeps that icon
        // until the entry is removed.
        this.cache.put(key, entry);
        return entry;
    }

    /** The icon pack's own picture of a component (a dated one for calendars), or null. */
    public Drawable getThemedDrawable(ComponentName component) {
        // An icon studio style takes precedence over any installed pack.
        if (this.studioStyle != null) {
            // A pack of the icon studio: the app's icon drawn in the pack's style.
            AppInfo2 app = new AppInfo2();
            app.componentName = component;
            IconCache factory = IconCache.obtain(this.context);
            int size = factory.iconBitmapSize;
            factory.recycle();
            return new BitmapDrawable(this.context.getResources(), IconPainter.paint(this.context, this.studioStyle, app, size));
        }
        IconPackManager pack = this.iconPack;
        if (pack == null || !pack.loaded || pack.context == null) {
            return null;
        }
        String uri = component.toString();
        // A calendar picture takes precedence over the pack's usual picture for the component.
        String name = pack.findCalendarIcon(uri);
        if (name == null) {
            name = pack.getComponentDrawableName(uri);
        }
        if (name == null) {
            return null;
        }
        Resources res = pack.context.getResources();
        int id = res.getIdentifier(name, "drawable", pack.packageName);
        // getIdentifier returns 0 when the pack has no drawable of that name.
        if (id <= 0) {
            return null;
        }
        try {
            return res.getDrawableForDensity(id, this.iconDpi, null);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    public Bitmap createBitmap(Drawable drawable) {
        IconCache factory = IconCache.obtain(this.context);
        // The factory goes back to the pool even if normalizing or drawing throws.
        try {
            float scale = factory.getNormalizer().getScale(drawable, null, null, null);
            return factory.createIconBitmap(drawable, scale);
        } finally {
            factory.recycle();
        }
    }

    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            // The drawable's own bitmap is returned, not a copy.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1, and createBitmap rejects sizes below 1,
        // so they become 1 px. The drawable's bounds are left changed.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
