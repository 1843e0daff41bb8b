package unnamed;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import launcher.novel.launcher.app.LauncherAppWidgetProviderInfo;
import launcher.novel.launcher.app.compat.UserManagerCompat;
import launcher.novel.launcher.app.widget.WidgetCell;

/**
 * Makes the pictures shown for widgets and shortcut activities in the widget list, and keeps them
 * in {@link PreviewDatabase} so that a package's pictures are made again only after it changes.
 */
public class WidgetPreviewStore {
    private static final String TAG = "WidgetPreviewLoader";

    public final Context context;
    public final PreviewDatabase database;
    public final UserManagerCompat userManager;
    /**
     * One worker thread: previews are made one at a time, in request order, and the database is
     * reached from that thread only.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    /**
     * Previews are handed over on the main thread, where the cell's views may be touched.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public WidgetPreviewStore(Context context) {
        // The application context, so the store does not hold on to an activity.
        this.context = context.getApplicationContext();
        this.database = new PreviewDatabase(this.context);
        this.userManager = UserManagerCompat.getInstance(this.context);
    }

    /**
     * Loads or makes the preview of item, at most previewWidth by previewHeight pixels, on a
     * worker thread, and hands it to the cell on the main thread unless the returned signal was
     * cancelled first.
     */
    public CancellationSignal getPreview(final WidgetItem item, final int previewWidth, final int previewHeight,
            final WidgetCell caller) {
        // Cancelling before the work starts skips it. Cancelling later skips only the hand-over,
        // and a generated preview is still stored.
        final CancellationSignal signal = new CancellationSignal();
        worker.execute(new Runnable() {
            @Override
            public void run() {
                // This skips loading and drawing for cells that no longer want a picture.
                if (signal.isCanceled()) {
                    return;
                }
                final Bitmap preview = loadOrGeneratePreview(item, previewWidth, previewHeight);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // This is checked again because the signal may be cancelled while the
                        // preview was being made.
                        if (!signal.isCanceled()) {
                            caller.applyPreview(preview);
                        }
                    }
                });
            }
        });
        return signal;
    }

    private Bitmap loadOrGeneratePreview(WidgetItem item, int previewWidth, int previewHeight) {
        // The size is part of the key, for example "300x200". Each requested size is stored
        // separately.
        String size = previewWidth + "x" + previewHeight;
        // The user's serial number, not the handle, is what the rows are keyed by.
        long serial = userManager.getSerialNumberForUser(item.userHandle);
        String component = item.componentName.flattenToString();
        Bitmap preview = readFromDb(component, serial, size);
        if (preview != null) {
            return preview;
        }
        preview = generatePreview(item, previewWidth, previewHeight);
        // A null preview is not stored, so it is tried again on the next request.
        if (preview != null) {
            writeToDb(item.componentName, component, serial, size, preview);
        }
        return preview;
    }

    private Bitmap readFromDb(String component, long serial, String size) {
        Cursor cursor = null;
        try {
            // The values are bound as arguments, so quotes in a component name cannot break the
            // query.
            cursor = database.query(PreviewDatabase.COLUMN_COMPONENT + " = ? AND " + PreviewDatabase.COLUMN_USER
                    + " = ? AND " + PreviewDatabase.COLUMN_SIZE + " = ?",
                    new String[]{PreviewDatabase.COLUMN_PREVIEW_BITMAP},
                    new String[]{component, Long.toString(serial), size});
            // Only the first matching row is read.
            if (cursor.moveToNext()) {
                byte[] blob = cursor.getBlob(0);
                if (blob != null) {
                    // A blob that fails to decode gives null, so the preview is made again and the
                    // row replaced.
                    return BitmapFactory.decodeByteArray(blob, 0, blob.length);
                }
            }
        } catch (SQLiteException e) {
            // A database error counts as a miss, and the preview is generated instead.
            Log.w(TAG, "Error loading a widget preview", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private void writeToDb(ComponentName cn, String component, long serial, String size, Bitmap preview) {
        // The package's version and update time are stored with each row. An uninstalled package
        // stores zeros.
        long[] versions = getPackageVersion(cn.getPackageName());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless and keeps transparency. The quality of 100 does not change PNG output.
        preview.compress(Bitmap.CompressFormat.PNG, 100, out);
        ContentValues values = new ContentValues();
        values.put(PreviewDatabase.COLUMN_COMPONENT, component);
        values.put(PreviewDatabase.COLUMN_USER, serial);
        values.put(PreviewDatabase.COLUMN_SIZE, size);
        values.put(PreviewDatabase.COLUMN_PACKAGE, cn.getPackageName());
        values.put(PreviewDatabase.COLUMN_VERSION, versions[0]);
        values.put(PreviewDatabase.COLUMN_LAST_UPDATED, versions[1]);
        values.put(PreviewDatabase.COLUMN_PREVIEW_BITMAP, out.toByteArray());
        database.insertOrReplace(values);
    }

    /**
     * The version code and the last update time of the package, or zeros when it is not
     * installed.
     */
    public long[] getPackageVersion(String packageName) {
        // These stay zeros when the package is not found.
        long[] versions = new long[2];
        try {
            // GET_UNINSTALLED_PACKAGES also finds packages removed with their data kept.
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            // The int versionCode is widened to long.
            versions[0] = info.versionCode;
            versions[1] = info.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "Package not found: " + packageName);
        }
        return versions;
    }

    /** Drops the stored pictures of the package for the user with the serial number. */
    public void removePackage(String packageName, long userSerial) {
        // Only this user's rows go. The same package under other profiles keeps its pictures.
        database.delete(PreviewDatabase.COLUMN_PACKAGE + " = ? AND " + PreviewDatabase.COLUMN_USER + " = ?",
                new String[]{packageName, Long.toString(userSerial)});
    }

    /**
     * The widget's own preview picture, scaled to fit; for a widget without one, and for a
     * shortcut activity, its icon on a plain card.
     */
    private Bitmap generatePreview(WidgetItem item, int maxWidth, int maxHeight) {
        Drawable drawable = null;
        Drawable icon = null;
        // Icons are asked for at XXHIGH density so they stay sharp when drawn large.
        int density = DisplayMetrics.DENSITY_XXHIGH;
        try {
            if (item.widgetInfo != null) {
                LauncherAppWidgetProviderInfo info = item.widgetInfo;
                drawable = info.getPreview(context);
                if (drawable == null) {
                    icon = info.getIcon(context, density);
                }
            } else if (item.activityInfo != null) {
                icon = item.activityInfo.getIcon(density);
            }
        } catch (RuntimeException e) {
            // A failed load leaves both null, so a plain card without an icon is drawn.
            Log.w(TAG, "Error loading the preview of " + item.componentName, e);
        }
        if (drawable != null) {
            // Drawables without an intrinsic size report -1, and 1 avoids dividing by zero or a
            // negative size.
            int width = Math.max(1, drawable.getIntrinsicWidth());
            int height = Math.max(1, drawable.getIntrinsicHeight());
            // Never enlarged, only shrunk to fit. For example, 600x300 into 300x300 gives scale
            // 0.5, so 300x150.
            float scale = Math.min(1f, Math.min(maxWidth / (float) width, maxHeight / (float) height));
            int w = Math.max(1, (int) (width * scale));
            int h = Math.max(1, (int) (height * scale));
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(new Canvas(bitmap));
            return bitmap;
        }
        // A card as wide as the widget's cells allow, with the icon in its middle.
        int spanX = Math.max(1, item.spanX);
        int spanY = Math.max(1, item.spanY);
        // Square cells as large as both limits allow. For example, 400x200 with spans 4x1 gives
        // min(100, 200) = 100, so a 400x100 card.
        int cell = Math.max(1, Math.min(maxWidth / spanX, maxHeight / spanY));
        int w = cell * spanX;
        int h = cell * spanY;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Widgets get a white card. Shortcut activities get a transparent one, so only their icon
        // shows.
        paint.setColor(item.widgetInfo != null ? Color.WHITE : Color.TRANSPARENT);
        float radius = cell / 10f;
        canvas.drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
        if (icon != null) {
            // The icon is two thirds of the shorter side, centred. On 400x100 it is 66 pixels.
            int iconSize = Math.min(w, h) * 2 / 3;
            int left = (w - iconSize) / 2;
            int top = (h - iconSize) / 2;
            icon.setBounds(left, top, left + iconSize, top + iconSize);
            icon.draw(canvas);
        }
        return bitmap;
    }
}
