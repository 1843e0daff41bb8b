package unnamed;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * The launcher's view of the current wallpaper colours: whether the wallpaper is dark, whether
 * dark text reads well on it, and its main colour. It follows wallpaper changes (Android 8.1 and
 * later) and tells the registered {@link ColorChangeListener}s.
 */
public final class ColorChangeTarget {
    private static final Object LOCK = new Object();
    private static ColorChangeTarget instance;

    private final ArrayList<ColorChangeListener> listeners = new ArrayList<>();
    private final WallpaperColorTracker tracker = new WallpaperColorTracker();
    private final Context context;

    /** True when the wallpaper is dark, so screens that follow it use their dark theme. */
    public boolean isDark;
    /** True when dark text (and dark status bar icons) read well on the wallpaper. */
    public boolean supportsDarkText;
    /** The colour derived from the wallpaper for scrims and sheets. */
    public int primaryColor;
    /** The wallpaper's own most prominent colour. */
    public int wallpaperColor;

    private ColorChangeTarget(Context context) {
        this.context = context;
        // Colours for a null WallpaperColors are applied first, so the fields are set even when
        // the wallpaper cannot be read or the platform is older than 8.1.
        apply(tracker.extractColors(null));
        // API 27 is Android 8.1, the first level with wallpaper colours and their change listener.
        if (Build.VERSION.SDK_INT >= 27) {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
            WallpaperColors colors = null;
            try {
                colors = wallpaperManager.getWallpaperColors(WallpaperManager.FLAG_SYSTEM);
            } catch (RuntimeException e) {
                // No wallpaper service: the defaults stay.
            }
            apply(tracker.extractColors(colors));
            // Changes arrive on the main thread, the same thread on which the listeners are told.
            wallpaperManager.addOnColorsChangedListener(new WallpaperColorListener(tracker, this),
                    new Handler(Looper.getMainLooper()));
        }
    }

    public static ColorChangeTarget getInstance(Context context) {
        synchronized (LOCK) {
            if (instance == null) {
                // The application context is kept, so the singleton never holds a screen alive.
                instance = new ColorChangeTarget(context.getApplicationContext());
            }
            return instance;
        }
    }

    /**
     * Adds a listener to be told of colour changes; it is held until {@link #unregister}. A
     * listener that is no Context (a screen is) needs the colours to be read already.
     */
    public static void register(ColorChangeListener listener) {
        ColorChangeTarget target;
        if (listener instanceof Context) {
            target = getInstance((Context) listener);
        } else {
            synchronized (LOCK) {
                target = instance;
            }
            // Without a Context the instance cannot be created, so registration fails loudly
            // instead of dropping the listener.
            if (target == null) {
                throw new IllegalStateException("The wallpaper colours are not read yet");
            }
        }
        // A listener registered twice is held once and told once.
        if (!target.listeners.contains(listener)) {
            target.listeners.add(listener);
        }
    }

    public static void unregister(ColorChangeListener listener) {
        synchronized (LOCK) {
            if (instance != null) {
                instance.listeners.remove(listener);
            }
        }
    }

    /**
     * Takes the colours extracted for a wallpaper change (on the main thread) and tells the
     * listeners. {@code which} holds the WallpaperManager flags of the change; a change of the lock
     * screen wallpaper alone is ignored.
     */
    public void onColorsExtracted(WallpaperColorInfo info, int which) {
        // FLAG_SYSTEM absent means only the lock screen wallpaper changed.
        if ((which & WallpaperManager.FLAG_SYSTEM) == 0) {
            return;
        }
        apply(info);
        // Iterates a copy so that a listener may unregister itself or others while being told.
        for (ColorChangeListener listener : new ArrayList<>(listeners)) {
            listener.onColorChanged(this);
        }
    }

    /**
     * Reads the wallpaper colours again after the wallpaper changed (Android 8.1 and later) and
     * tells the listeners; before that there are no wallpaper colours to read.
     */
    public void reload() {
        if (Build.VERSION.SDK_INT >= 27) {
            WallpaperColors colors = null;
            try {
                colors = WallpaperManager.getInstance(context).getWallpaperColors(WallpaperManager.FLAG_SYSTEM);
            } catch (RuntimeException e) {
                // No wallpaper service: the colours stay.
                return;
            }
            // Passed as a system change so the flag check above lets it through.
            onColorsExtracted(tracker.extractColors(colors), WallpaperManager.FLAG_SYSTEM);
        }
    }

    private void apply(WallpaperColorInfo info) {
        isDark = info.isDark;
        supportsDarkText = info.supportsDarkText;
        primaryColor = info.mainColor;
        wallpaperColor = info.wallpaperColor;
    }
}
