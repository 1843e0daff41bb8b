package launcher.novel.launcher.app;

import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Parcel;
import android.util.SparseArray;

import unnamed.AppComponentHolder;
import unnamed.ContextWidgetSpec;
import unnamed.DeviceProfile;
import unnamed.LayoutProvider;
import unnamed.PreviewProvider;
import unnamed.PriorityProvider;
import unnamed.Titled;
import unnamed.WeatherWidgetDelegate;

/**
 * A widget provider as the launcher lists and places it: the system's provider info plus the
 * cells it takes on the desktop grid. The launcher's own widgets (search bar, clock, weather) are
 * described the same way; their provider names this package and a class name starting with
 * {@link #CLS_CUSTOM_WIDGET_PREFIX}, and their view is inflated from {@link #initialLayout}.
 */
public class LauncherAppWidgetProviderInfo extends AppWidgetProviderInfo {

    public static final String CLS_CUSTOM_WIDGET_PREFIX = "#custom-widget-";
    /**
     * Widget id of a custom widget on the desktop is this minus its priority; such widgets have
     * no id of the system's.
     */
    public static final int CUSTOM_WIDGET_ID = -100;

    /** The custom widgets described so far, by priority. */
    private static final SparseArray<LauncherAppWidgetProviderInfo> CUSTOM_WIDGETS = new SparseArray<>();

    public boolean isCustomWidget = false;
    /** Order of a custom widget in the widget list; a lower value comes first. */
    public int priority;

    public int spanX;
    public int spanY;
    public int minSpanX;
    public int minSpanY;

    public LauncherAppWidgetProviderInfo(Parcel in) {
        super(in);
    }

    /**
     * Describes one of the launcher's own widgets from its spec. The spec names the layout; as
     * every such spec does, it also gives the title, icons and priority.
     */
    public LauncherAppWidgetProviderInfo(Context context, LayoutProvider spec) {
        isCustomWidget = true;
        // The class name is the prefix plus the spec's class name, so each spec class gives one
        // provider name.
        provider = new ComponentName(context.getPackageName(), CLS_CUSTOM_WIDGET_PREFIX + spec.getClass().getName());
        // The provider belongs to this app, so that the system answers for its profile.
        providerInfo = new ActivityInfo();
        providerInfo.applicationInfo = context.getApplicationInfo();
        providerInfo.packageName = context.getPackageName();
        providerInfo.name = provider.getClassName();
        initialLayout = spec.getLayoutId();
        label = ((Titled) spec).getTitle();
        icon = ((PreviewProvider) spec).getIcon();
        previewImage = ((PreviewProvider) spec).getPreviewIcon();
        priority = ((PriorityProvider) spec).getPriority();
        resizeMode = RESIZE_BOTH;
        widgetCategory = WIDGET_CATEGORY_HOME_SCREEN;
        // The launcher's widgets start a full row wide and two rows high.
        DeviceProfile grid = AppComponentHolder.getInstance(context).invariantProfile.getDeviceProfile(context);
        Point cell = grid.getCellSize();
        // For example, 5 columns of 100 x 120 px cells give minWidth 500 and minHeight 240. With
        // no padding, that is a 5 x 2 span that can shrink to 2 x 1.
        minWidth = cell.x * grid.grid.numColumns;
        minHeight = cell.y * 2;
        minResizeWidth = cell.x * 2;
        minResizeHeight = cell.y;
        initSpans(context);
        synchronized (CUSTOM_WIDGETS) {
            // A later widget with the same priority replaces the earlier entry. Because its id is
            // derived from the priority, two specs must not share one.
            CUSTOM_WIDGETS.put(priority, this);
        }
    }

    /** The widget id a custom widget is stored with on the desktop. */
    public int getCustomWidgetId() {
        // Priority 3 gives id -103. findCustomWidget reverses this.
        return CUSTOM_WIDGET_ID - priority;
    }

    /**
     * The custom widget stored with appWidgetId, or null. The search bar and weather widgets are
     * always known; others once the widget list has been loaded.
     */
    public static LauncherAppWidgetProviderInfo findCustomWidget(Context context, int appWidgetId) {
        // Id -103 gives priority 3.
        int priority = CUSTOM_WIDGET_ID - appWidgetId;
        synchronized (CUSTOM_WIDGETS) {
            // Building the two specs registers them through the constructor. Java monitors are
            // reentrant, so the constructor's own lock on CUSTOM_WIDGETS does not block here.
            if (CUSTOM_WIDGETS.get(priority) == null) {
                new LauncherAppWidgetProviderInfo(context, new ContextWidgetSpec(context));
                new LauncherAppWidgetProviderInfo(context, new WeatherWidgetDelegate());
            }
            // This is still null for an id whose widget has not been described yet.
            return CUSTOM_WIDGETS.get(priority);
        }
    }

    /**
     * The launcher's copy of a system provider info, with its cell spans worked out.
     */
    public static LauncherAppWidgetProviderInfo fromProviderInfo(AppWidgetProviderInfo info, Context context) {
        LauncherAppWidgetProviderInfo launcherInfo;
        // A launcher info is returned as is, with its spans worked out again.
        if (info instanceof LauncherAppWidgetProviderInfo) {
            launcherInfo = (LauncherAppWidgetProviderInfo) info;
        } else {
            // AppWidgetProviderInfo has no copy constructor; it is copied through a parcel.
            Parcel parcel = Parcel.obtain();
            info.writeToParcel(parcel, 0);
            // The parcel is rewound so that the constructor reads from the start. It is recycled
            // only after that read.
            parcel.setDataPosition(0);
            launcherInfo = new LauncherAppWidgetProviderInfo(parcel);
            parcel.recycle();
        }
        launcherInfo.initSpans(context);
        return launcherInfo;
    }

    /**
     * Works out the cells the widget takes from its minimum sizes and the desktop's cell size,
     * counting the padding the system adds around widgets.
     */
    public void initSpans(Context context) {
        Point cell = AppComponentHolder.getInstance(context).invariantProfile.getDeviceProfile(context).getCellSize();
        // Clamping to 1 keeps a zero cell size from giving an infinite span.
        float cellWidth = Math.max(1, cell.x);
        float cellHeight = Math.max(1, cell.y);
        // Custom widgets count no padding, so their spans come from their sizes alone.
        Rect padding = isCustomWidget ? new Rect()
                : AppWidgetHostView.getDefaultPaddingForWidget(context, provider, null);
        // For example, minWidth 250 with 8 px padding on each side over 100 px cells gives
        // ceil(2.66) = 3. Zero sizes still give a span of 1.
        spanX = Math.max(1, (int) Math.ceil((minWidth + padding.left + padding.right) / cellWidth));
        spanY = Math.max(1, (int) Math.ceil((minHeight + padding.top + padding.bottom) / cellHeight));
        minSpanX = Math.max(1, (int) Math.ceil((minResizeWidth + padding.left + padding.right) / cellWidth));
        minSpanY = Math.max(1, (int) Math.ceil((minResizeHeight + padding.top + padding.bottom) / cellHeight));
    }

    public String getLabel(PackageManager packageManager) {
        if (isCustomWidget) {
            // A custom label is trimmed, and a missing label becomes "" rather than null.
            return label == null ? "" : label.trim();
        }
        String loaded = loadLabel(packageManager);
        return loaded == null ? "" : loaded;
    }

    public Drawable getPreview(Context context) {
        if (isCustomWidget) {
            // Resource id 0 means no drawable, so it gives null rather than a failed lookup.
            return previewImage == 0 ? null : context.getDrawable(previewImage);
        }
        return loadPreviewImage(context, 0);
    }

    public Drawable getIcon(Context context, int density) {
        if (isCustomWidget) {
            return icon == 0 ? null : context.getDrawable(icon);
        }
        return loadIcon(context, density);
    }

    /**
     * The smallest spans the widget can be resized to; -1 for a direction it cannot be resized
     * in.
     */
    public Point getMinSpans() {
        // Each direction is checked on its own bit, so a widget that only resizes horizontally
        // gives (minSpanX, -1).
        return new Point((resizeMode & RESIZE_HORIZONTAL) != 0 ? minSpanX : -1,
                (resizeMode & RESIZE_VERTICAL) != 0 ? minSpanY : -1);
    }

    public int getWidgetFeatures() {
        // The widgetFeatures field exists only from Android P. Older versions get 0.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? widgetFeatures : 0;
    }
}
