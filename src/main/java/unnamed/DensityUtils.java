package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.DeadObjectException;
import android.os.TransactionTooLargeException;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.regex.Pattern;

import launcher.novel.launcher.app.v2.R;

/**
 * Launcher-wide helpers: unit conversion, text and layout measures, platform version flags, the
 * launcher's own preference file and a few bitmap helpers.
 */
public final class DensityUtils {
    private static final String TAG = "DensityUtils";

    public static final boolean ATLEAST_NOUGAT = Build.VERSION.SDK_INT >= 24;
    /** Android 6.0 and later (text selection menus, light status bars). */
    public static final boolean MODERN_API = Build.VERSION.SDK_INT >= 23;
    /** Light status bar icons exist from Android 6.0. */
    public static final boolean lightSystemBars = Build.VERSION.SDK_INT >= 23;
    /** The drag can hand over to the system drag-and-drop (Android 7.0 and later). */
    public static final boolean SUPPORTS_SYSTEM_DRAG = Build.VERSION.SDK_INT >= 24;
    /** From Android 5.1 an outline change redraws the view itself. */
    public static final boolean skipInvalidate = Build.VERSION.SDK_INT >= 22;
    /** The overview settings button stays visible also where the screen may rotate. */
    public static final boolean settingsAlwaysShown = true;
    /** Trims leading and trailing spaces, including the Unicode space characters. */
    public static final Pattern PATTERN = Pattern.compile("^[\\s|\\p{javaSpaceChar}]*(.*)[\\s|\\p{javaSpaceChar}]*$");
    /** Paint for the hardware layers of animated views: bitmap filtering on. */
    public static final Paint layerPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    /** Whether the device shows an on-screen navigation bar. */
    public static final boolean hasNavigationBar;

    static {
        Resources system = Resources.getSystem();
        int id = system.getIdentifier("config_showNavigationBar", "bool", "android");
        // Without the resource, or when it cannot be read, the bar counts as shown.
        boolean shown = true;
        if (id != 0) {
            try {
                shown = system.getBoolean(id);
            } catch (Resources.NotFoundException e) {
                shown = true;
            }
        }
        hasNavigationBar = shown;
    }

    private DensityUtils() {
    }

    /** Pixels for a size in dp, rounded. */
    public static int pxFromDp(float size, DisplayMetrics metrics) {
        // Example: 48dp at density 2.625 gives 126px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, metrics));
    }

    /** Height of one line of text at the given size in pixels. */
    public static int calculateTextHeight(float textSizePx) {
        Paint paint = new Paint();
        paint.setTextSize(textSizePx);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Top to bottom spans the font's full extent; ceil keeps any fraction of a pixel.
        return (int) Math.ceil(fm.bottom - fm.top);
    }

    public static int boundToRange(int value, int lowerBound, int upperBound) {
        // When lowerBound exceeds upperBound the result is lowerBound. Example: (15, 0, 10) gives
        // 10, (-3, 0, 10) gives 0.
        return Math.max(lowerBound, Math.min(value, upperBound));
    }

    public static boolean isRtl(Resources res) {
        return res.getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Maps a point given in the coordinates of {@code root} into those of {@code descendant},
     * undoing each view's scroll, position and transformation on the way down.
     */
    public static void mapCoordToDescendant(View descendant, View root, int[] coord) {
        java.util.ArrayList<View> ancestors = new java.util.ArrayList<>();
        View view = descendant;
        // Stops at root or where the parents run out, for a view not under root.
        while (view != root && view != null) {
            ancestors.add(view);
            view = (View) view.getParent();
        }
        ancestors.add(root);
        float[] pt = {coord[0], coord[1]};
        android.graphics.Matrix inverse = new android.graphics.Matrix();
        // Walks from root down to the descendant: each level adds its own scroll, then moves into
        // the child by its position and undoes the child's matrix.
        for (int i = ancestors.size() - 1; i >= 0; i--) {
            View ancestor = ancestors.get(i);
            View next = i > 0 ? ancestors.get(i - 1) : null;
            pt[0] += ancestor.getScrollX();
            pt[1] += ancestor.getScrollY();
            if (next != null) {
                pt[0] -= next.getLeft();
                pt[1] -= next.getTop();
                // The child's matrix maps its content into its parent, so the inverse takes parent
                // coordinates into the child.
                next.getMatrix().invert(inverse);
                inverse.mapPoints(pt);
            }
        }
        // Rounded only at the end, so fractions are not lost at each level.
        coord[0] = Math.round(pt[0]);
        coord[1] = Math.round(pt[1]);
    }

    public static int getNavigationBarHeight(Resources res) {
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        // 0 when the platform has no such dimension.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** The launcher's own preference file (queued shortcut installs and similar state). */
    public static SharedPreferences getPrefs(Context context) {
        // Fixed file name: renaming it leaves the stored state behind in the old file.
        return context.getSharedPreferences("launcher.novel.launcher.app.prefs", Context.MODE_PRIVATE);
    }

    /** Icons start at full size where the screen is at least 360dp wide; smaller screens use 90%. */
    public static boolean useFullSizeIcons(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 360;
    }

    /** An error from a binder call that went over the size limit or lost its process. */
    public static boolean isIgnorable(Exception e) {
        // Only the cause is checked; such an exception thrown directly is not matched.
        Throwable cause = e.getCause();
        return cause instanceof TransactionTooLargeException || cause instanceof DeadObjectException;
    }

    /**
     * An instance of the class named by a string resource (built with a Context), or of the
     * default class when the resource is empty or names no usable class.
     */
    public static <T> T getOverrideObject(int resId, Context context, Class<T> defaultClass) {
        // The resource holds a class name; empty means no override.
        String className = context.getString(resId);
        if (!TextUtils.isEmpty(className)) {
            try {
                Class<?> cls = Class.forName(className);
                // The override needs a constructor taking a Context; a class of the wrong type
                // fails the cast and falls back to the default.
                return defaultClass.cast(cls.getDeclaredConstructor(Context.class).newInstance(context));
            } catch (ReflectiveOperationException | ClassCastException e) {
                Log.e(TAG, "Bad overriden class", e);
            }
        }
        try {
            // The default class needs an accessible no-argument constructor; failing that throws a
            // RuntimeException.
            return defaultClass.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Starts an activity for a result; a missing activity shows a toast instead of failing. */
    public static void startActivityForResultSafely(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException | SecurityException e) {
            Toast.makeText(activity, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
            Log.e(TAG, "Unable to launch " + intent, e);
        }
    }

    /** PNG bytes of a bitmap, or null when it cannot be written. */
    public static byte[] bitmapToBytes(Bitmap bitmap) {
        // Initial buffer of 4 bytes a pixel, the raw ARGB size: 192 by 192 gives 147,456 bytes.
        int size = bitmap.getWidth() * bitmap.getHeight() * 4;
        ByteArrayOutputStream out = new ByteArrayOutputStream(size);
        try {
            // Quality is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            return out.toByteArray();
        } catch (IOException e) {
            Log.w(TAG, "Could not write bitmap");
            return null;
        }
    }

    /**
     * A bitmap of a drawable at its own size (the bitmap itself for a bitmap drawable); null when
     * the drawable has no size.
     */
    public static Bitmap drawableToBitmap(Drawable drawable, Context context) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            // The drawable's own bitmap is returned, not a copy, so drawing on it changes the
            // drawable.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Drawables without an intrinsic size, such as plain colours, report -1 and give null.
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        // Detaches the canvas from the bitmap before it is returned.
        canvas.setBitmap(null);
        return bitmap;
    }

    /**
     * Measures the opaque content of an icon. Returns {full shape, coverage, square}: coverage is
     * the share of the content's bounding box that is opaque; the icon is a full shape (1) when the
     * content fills at least a circle of its box, and square (1) when it fills the box. Mode 0
     * counts pixels with alpha over half as opaque, any other mode any visible pixel.
     */
    public static float[] measureBitmap(int mode, Bitmap bitmap) {
        // Mode 0 needs alpha above 128, so half-transparent edges do not widen the box.
        int threshold = mode == 0 ? 128 : 0;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int a pixel: a 192 by 192 icon takes 36,864 ints.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int left = width;
        int top = height;
        int right = -1;
        int bottom = -1;
        int opaque = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (Color.alpha(pixels[y * width + x]) > threshold) {
                    opaque++;
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (opaque == 0) {
            // A fully transparent icon gives all zeros.
            return new float[]{0f, 0f, 0f};
        }
        // Example: a 10 by 10 box with 80 opaque pixels gives coverage 0.8, so full shape 1 and
        // square 0.
        float coverage = opaque / (float) ((right - left + 1) * (bottom - top + 1));
        // A filled circle covers pi/4 (0.785) of its box.
        float fullShape = coverage >= 0.75f ? 1f : 0f;
        float square = coverage >= 0.95f ? 1f : 0f;
        return new float[]{fullShape, coverage, square};
    }

    /**
     * The scale that makes an icon's opaque content fill the icon's own square: returns {content
     * found (1 or 0), scale}. The icon is analysed at no more than {@code size} pixels a side.
     */
    public static float[] computeIconScale(int size, Bitmap bitmap) {
        Bitmap sample = bitmap;
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // Scaled down keeping the aspect ratio: 192 by 96 with size 48 becomes 48 by 24; max(1,
        // ...) keeps a thin side from reaching 0.
        if (size > 0 && longest > size) {
            sample = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() * size / longest),
                    Math.max(1, bitmap.getHeight() * size / longest), true);
        }
        int width = sample.getWidth();
        int height = sample.getHeight();
        int[] pixels = new int[width * height];
        sample.getPixels(pixels, 0, width, 0, 0, width, height);
        int left = width;
        int top = height;
        int right = -1;
        int bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Any pixel with alpha above 0 counts as content.
                if (Color.alpha(pixels[y * width + x]) > 0) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (right < 0) {
            // No visible pixel: content not found and scale 1, so the icon is left as is.
            return new float[]{0f, 1f};
        }
        // The larger content side sets the scale, so the content fits in both directions.
        int content = Math.max(right - left + 1, bottom - top + 1);
        // Example: a 48 by 48 sample with content 40 wide gives 48 / 40 = 1.2; a ratio, so it
        // holds for the full-size bitmap too.
        return new float[]{1f, Math.max(width, height) / (float) content};
    }
}
