package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/**
 * The picture of the static wallpaper, for views that show it behind themselves (the background
 * of a dock folder). The drawables showing it are kept, so a wallpaper change reloads them all
 * (PostCallback kind 11).
 */
public final class WallpaperDrawables {
    /**
     * One per process, made on the first get and never replaced.
     */
    public static WallpaperDrawables instance;

    public final Context context;
    public final WallpaperManager wallpaperManager;
    public final ArrayList drawables = new ArrayList();
    public Bitmap bitmap;

    public WallpaperDrawables(Context context) {
        // The application context, so the shared instance does not hold on to an activity.
        this.context = context.getApplicationContext();
        this.wallpaperManager = WallpaperManager.getInstance(this.context);
        reload();
    }

    public static WallpaperDrawables get(Context context) {
        if (instance == null) {
            instance = new WallpaperDrawables(context);
        }
        return instance;
    }

    /**
     * Reads the static wallpaper again; with a live wallpaper or without the right to read it,
     * there is no picture.
     */
    public final void reload() {
        Bitmap picture = null;
        try {
            // A non-null WallpaperInfo means a live wallpaper, which gives no picture here.
            if (wallpaperManager.getWallpaperInfo() == null) {
                Drawable drawable = wallpaperManager.getDrawable();
                if (drawable instanceof BitmapDrawable) {
                    picture = ((BitmapDrawable) drawable).getBitmap();
                } else if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
                    picture = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                            Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(picture);
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                }
            }
        } catch (SecurityException e) {
            // Reading the wallpaper can throw without the read permission; the picture is then
            // null.
            picture = null;
        }
        bitmap = picture;
    }

    /**
     * Reloads the picture and every drawable showing it; used when the wallpaper changed.
     */
    public final void onWallpaperChanged() {
        reload();
        // Reloads first, so the drawables take the new bitmap.
        new PostCallback(11, this).run();
    }

    public final WallpaperDrawable newDrawable() {
        WallpaperDrawable drawable = new WallpaperDrawable(this);
        drawables.add(drawable);
        return drawable;
    }
}
