/*
 * Builds themed app icons from an icon theme. setThemePackage clears every cached asset, may read
 * an icon_color_adapter.json into an IconPackConfig, and then parses an appfilter XML into
 * component-to-drawable maps and back, upon and mask layers. It reaches that XML through
 * loadAppFilter, which falls back from parseAppFilterXml to a DOM parse. getThemeConfigDrawable is
 * the per-icon entry: it returns a theme icon matched by component, reshapes the icon through
 * IconBitmapProcessor when a shape is chosen, or layers it with back, upon and mask through
 * composeBelowBitmap, composeUponBitmap or compositeIconBitmap. Those static compositors share
 * sMaskBounds, sOffsetX, sOffsetY and sMaskDrawable, which the first masked call measures and
 * which setThemePackage and setIconShape empty; setThemePackage must run before
 * getThemeConfigDrawable, which reads the contexts and maps it fills.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;

import com.android.customization.model.color.ColorCustomOption;
import com.android.wallpaper.util.ColorSubScheme;
import com.android.wallpaper.util.IconColorOptionBean;
import com.android.wallpaper.util.IconColorPackBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.welrovan.theme.store.ThemePreviewActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

public final class IconThemeLoader {
    /**
     * Shared by every instance and by all three static compositors. An empty width means the
     * current mask has not been measured yet. The first masked call measures it, grows it by one
     * pixel on each side and keeps it here until setIconShape or setThemePackage empties it, so
     * one measurement serves every later icon.
     */
    public static Rect sMaskBounds = new Rect();
    /**
     * Horizontal distance of the measured mask region's centre from the mask centre, as a fraction
     * of the mask size. composeBelowBitmap multiplies it by the output width to shift the icon
     * onto that region. For example, grown bounds with left 19 and width 82 on a 100-px mask give
     * (41 + 19) / 100 - 0.5 = 0.1.
     */
    public static float sOffsetX = 0.0F;
    /**
     * Vertical counterpart of sOffsetX, computed the same way from the bounds' top and height.
     */
    public static float sOffsetY = 0.0F;
    /**
     * White image of the area the mask leaves visible. It is created only when composeUponBitmap
     * performs the measurement, and composeUponBitmap tints it and draws it behind the icon,
     * skipping that step while it is null.
     */
    public static BitmapDrawable sMaskDrawable = null;
    /**
     * Any value other than IconShape.NONE sends icons through bitmapProcessor instead of through
     * the back, upon and mask layers.
     */
    public IconShape iconShape;
    /**
     * Layer set picked from iconBackSets by matchIndex. When set, its back, upon and mask replace
     * the loader-wide ones in getThemeConfigDrawable, and a set whose back is null sends icons to
     * the mask-only path.
     */
    public IconLayerSet iconBackSet;
    /**
     * Set once an icon_color_adapter.json file is found for the theme and its config has been
     * built.
     */
    public boolean iconColorAdapterLoaded;
    /**
     * Built from the adapter file in setThemePackage. It receives colorPack for the older JSON
     * layout or colorOptionBean for the newer one.
     */
    public IconPackConfig iconPackConfig;
    /**
     * Maps the first character of an app title to the back chosen for it, so titles sharing an
     * initial get the same random back. It is created lazily and dropped on theme change.
     */
    public HashMap backIconCache;
    /**
     * Same per-initial cache for upon drawables, filled by randomUponDrawable.
     */
    public HashMap uponIconCache;
    /**
     * Context for themePackage, used to resolve xml and drawable resources. It falls back to the
     * caller's context when createPackageContext returns null.
     */
    public Context packageContext;
    /**
     * Context given to setThemePackage; every BitmapDrawable returned by getThemeConfigDrawable is
     * built on its resources.
     */
    public Context themeContext;
    /**
     * Package whose resources hold the appfilter XML and layer drawables. setThemePackage sets it
     * to the calling context's own package name.
     */
    public String themePackage;
    /**
     * With componentKeyed true, maps a ComponentName string to a drawable name; otherwise the key
     * and value are swapped. It is filled from appfilter item and calendar entries.
     */
    public HashMap componentDrawableNames;
    /**
     * Maps a ComponentName string to a calendar drawable prefix, to which resolveThemeIconName
     * appends the day of the month.
     */
    public HashMap calendarPrefixes;
    /**
     * Components whose appfilter item names the drawable ios_theme_clock, each stored with the
     * value "exist".
     */
    public HashMap iosThemeClockComponents;
    /**
     * Backs from the first iconback tag only, because later tags are skipped once the list exists.
     * randomBackDrawable picks from it.
     */
    public ArrayList iconBackList;
    /**
     * Set to the first back only when every loaded back averages to opaque white. When no colour
     * backs exist, getThemeConfigDrawable tints this back with each icon's colour instead of using
     * a random plain back.
     */
    public Drawable fallbackBackDrawable;
    public ArrayList iconUponList;
    /**
     * Colour backs keyed by attribute value, such as iconback_red_type_var_shape.
     * getThemeConfigDrawable picks one from the icon's hue, saturation and brightness.
     */
    public HashMap backColorMap;
    /**
     * Colour upons keyed the same way and picked by pickUponDrawable.
     */
    public HashMap uponColorMap;
    /**
     * Mask named by the first attribute of the first iconmask tag. Its opaque pixels are cut out
     * of the icon with DST_OUT.
     */
    public Drawable iconMaskDrawable;
    public Random random;
    /**
     * Filled by loadDrawableNames. Plain entries are drawable names; entries that begin with "<>"
     * are category titles.
     */
    public ArrayList drawableNames;
    public String themeName;
    /**
     * Every back loaded from iconback and iconback_match tags, keyed by attribute value. It is
     * read when the numbered layer sets are built.
     */
    public final HashMap backDrawableMap = new HashMap<>();
    /**
     * Every mask from the first iconmask tag, keyed by attribute value such as iconmask1.
     */
    public final HashMap maskDrawableMap = new HashMap<>();
    /**
     * Every upon from the first iconupon tag, keyed by attribute value.
     */
    public final HashMap uponDrawableMap = new HashMap<>();
    /**
     * Holds at most four back, mask and upon sets, in the order iconback, 1, 2, 3, with absent
     * numbers skipped. matchIndex therefore counts positions in this list, not set numbers.
     */
    public final ArrayList iconBackSets = new ArrayList<>();
    /**
     * Value of the appfilter scale tag, defaulting to 1. getThemeConfigDrawable multiplies it by
     * iconContentSize to size an icon drawn on a back when no mask applies.
     */
    public float contentScale = 1.0F;
    /**
     * When true, layer drawables come from BitmapUtil.loadThemeDrawable using themeName; when
     * false, they come from themePackage resources looked up by identifier.
     */
    public boolean loadFromThemeFiles = true;
    /**
     * One-element holder for the icon_shape_adapter_all_fpp preference. When it is true and a
     * shape is set, icons matched by the theme are reshaped as well instead of being returned as
     * they are.
     */
    public final Boolean[] autoFitStroke = new Boolean[1];
    /**
     * Position in iconBackSets to use. It is read from the icon_theme_match preference and reset
     * to 0 whenever a shape other than NONE is set.
     */
    public int matchIndex = 0;
    /**
     * Maps the hue anchors 0, 60, 120, 180, 240 and 320 to colour backs, filled on the first hue
     * lookup after a theme change. An entry is null when the theme lacks that colour.
     */
    public final SparseArray backColorSparse;
    /**
     * The same hue keys as a list, re-sorted on every lookup so that the anchor nearest the icon's
     * hue is tried first.
     */
    public final ArrayList backColorList;
    /**
     * Upon counterparts of backColorSparse and backColorList, used by pickUponDrawable.
     */
    public final SparseArray uponColorSparse;
    public final ArrayList uponColorList;
    /**
     * DOM parser for the fallback appfilter.xml in loadAppFilter. It is left null if the factory
     * cannot be configured.
     */
    public final DocumentBuilder documentBuilder;
    /**
     * Chooses the key direction of componentDrawableNames; the constructor sets it to true.
     */
    public final boolean componentKeyed;
    public final IconBitmapProcessor bitmapProcessor;
    public float iconContentSize;
    /**
     * Stroke colour preference passed to applyShape, 0 when unset.
     */
    public int strokeColor;
    public boolean strokeAutoFit;
    /** Whether the preview hides its tip view once the icons are shown. */
    public boolean hideTip;

    /**
     * Reads all icon preferences from the default shared preferences. matchIndex is read before
     * setIconShape runs, so a stored shape other than none resets matchIndex to 0 and also empties
     * the shared sMaskBounds.
     */
    public IconThemeLoader(Context activity) {
        new ArrayList<>();
        backColorSparse = new SparseArray<>();
        backColorList = new ArrayList<>();
        uponColorSparse = new SparseArray<>();
        uponColorList = new ArrayList<>();
        DocumentBuilder builder = null;
        // A configuration failure is swallowed here.
        try {
            builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        } catch (ParserConfigurationException e) {
        }
        documentBuilder = builder;
        componentKeyed = true;
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        int densityDpi = displayMetrics.densityDpi;
        // The icon size given to bitmapProcessor is 48 dp converted to pixels for this display.
        int iconSize = BitmapUtil.dpToPx(activity, 48.0F);
        bitmapProcessor = new IconBitmapProcessor(activity, iconSize);
        matchIndex = PreferenceManager.getDefaultSharedPreferences(activity).getInt("icon_theme_match", 0);
        setIconShape(AdIdHelper.shapeFromName(
                PreferenceManager.getDefaultSharedPreferences(activity).getString("theme_icon_shape", "none")));
        // The inner assignment stores the raw preference and the outer one replaces it with the
        // clamped value. For example, 1.5 becomes 1.2, 0.5 becomes 0.8 and 1.0 stays 1.0.
        iconContentSize = Math.max(0.8F,
                Math.min(1.2F,
                iconContentSize = PreferenceManager.getDefaultSharedPreferences(activity)
                        .getFloat("theme_content_size_scale", 1.0F)));
        strokeColor = PreferenceManager.getDefaultSharedPreferences(activity).getInt("shape_stroke_color", 0);
        strokeAutoFit = PreferenceManager.getDefaultSharedPreferences(activity)
                .getBoolean("shape_stroke_color_auto_fit", false);
        // getThemeConfigDrawable tests this element for null before unboxing it.
        autoFitStroke[0] = PreferenceManager.getDefaultSharedPreferences(activity)
                .getBoolean("icon_shape_adapter_all_fpp", false);
    }

    /**
     * Any failure, such as an unknown id or null resources, returns null instead of throwing, so
     * the XML loaders can skip drawables the theme does not contain.
     */
    public static Drawable loadDrawable(Resources resources, int i) {
        try {
            return resources.getDrawable(i, null);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Loads android.R.mipmap.sym_def_app_icon from system resources; getThemeConfigDrawable falls
     * back to it whenever shaping or composition yields nothing. A null or failed lookup is
     * answered by calling itself again, so the method returns only a non-null drawable.
     */
    public static Drawable defaultAppIcon() {
        Resources system = Resources.getSystem();
        Drawable drawable = null;
        try {
            drawable = system.getDrawable(android.R.mipmap.sym_def_app_icon);
        } catch (Exception | Error e) {
        }
        return drawable == null ? defaultAppIcon() : drawable;
    }

    /**
     * Fits an icon to the mask when there is no upon layer: it scales the icon to fill the mask's
     * visible area, centres it on that area, then cuts the mask's opaque pixels out with DST_OUT.
     * With a usable mask it returns a new bitmap and recycles the one it drew, so callers must not
     * reuse their input. With no mask it returns the input as it came.
     */
    public static Bitmap compositeIconBitmap(Context context, Bitmap bitmap, Bitmap mask) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (sMaskBounds.width() == 0 && mask != null) {
            // Measure the opaque area of the mask once and cache it
            Bitmap inverted = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(inverted);
            // Flags value 3 turns on anti-aliasing and bitmap filtering for every draw on this
            // canvas.
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
            canvas.setDensity(mask.getDensity());
            canvas.drawColor(-1);
            Paint paint = new Paint();
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            canvas.drawBitmap(mask, 0.0F, 0.0F, paint);
            // sMaskBounds and rect are the same object, so growing rect by one pixel per side
            // grows the cached bounds too. For example, left 10 and right 90 become 9 and 91, and
            // width 80 becomes 82.
            Rect rect = LauncherConstants.getInstance(context).getBounds(inverted)[0];
            sMaskBounds = rect;
            rect.top--;
            rect.left--;
            rect.right++;
            rect.bottom++;
            // The centre of the grown bounds as a fraction of the mask height, minus 0.5. For
            // example, top 9 and height 82 on a 100-px mask give (41 + 9) / 100 - 0.5 = 0, a
            // centred region.
            sOffsetY = ((rect.height() >> 1) + sMaskBounds.top) * 1.0F / mask.getHeight() - 0.5F;
            sOffsetX = ((sMaskBounds.width() >> 1) + sMaskBounds.left) * 1.0F / mask.getWidth() - 0.5F;
        }
        float scale;
        if (sMaskBounds.width() != 0 && mask != null) {
            LauncherConstants finder = LauncherConstants.getInstance(context);
            Rect[] rects = finder.getBounds(bitmap);
            int maxSize = finder.maxSize;
            // The scale is the larger, per axis, of the mask's visible fraction divided by the
            // fraction covered by the icon's first reported bounds, with the icon side capped at
            // maxSize. For example, visible width 82 of 100 is 0.82 and bounds 96 wide on a 192-px
            // icon are 0.5, giving 1.64; taking the larger axis makes the icon fill the visible
            // area.
            scale = Math.max(sMaskBounds.width() * 1.0F / mask.getWidth()
                    / (rects[0].width() * 1.0F / (maxSize < bitmap.getWidth() ? maxSize : bitmap.getWidth())),
                    sMaskBounds.height() * 1.0F / mask.getHeight()
                    / (rects[0].height() * 1.0F / (maxSize >= bitmap.getHeight() ? bitmap.getHeight() : maxSize)));
            // When the first value from DensityUtils.measureBitmap is not 1, the scale shrinks by
            // a fifth, so 1.64 becomes 1.312. Otherwise an adaptive layer extracted from the icon,
            // if there is one, replaces it and is drawn at scale 1.
            if (DensityUtils.measureBitmap(0, bitmap)[0] != 1.0F) {
                scale *= 0.8F;
            } else {
                try {
                    Bitmap adaptive = IconBitmapProcessor.extractAdaptiveBitmap(bitmap);
                    if (adaptive != null) {
                        bitmap = adaptive;
                        scale = 1.0F;
                    }
                } catch (Exception e) {
                }
            }
        } else {
            scale = 1.0F;
        }
        // A 192-px bitmap at scale 1.64 becomes (int) 314.88 = 314 px, wider than the output, so
        // its edges fall outside the canvas.
        int scaledWidth = (int) (bitmap.getWidth() * scale);
        int scaledHeight = (int) (bitmap.getHeight() * scale);
        int offsetY;
        int offsetX;
        if (mask != null) {
            // The offsets are in pixels of the original icon size, computed with integer halving.
            // For example, grown bounds with left 19 and width 82 on a 100-px mask, with a 192-px
            // icon, give ((41 + 19) / 100 - 0.5) * 192 = 19 px.
            offsetY = (int) (((sMaskBounds.height() / 2 + sMaskBounds.top) * 1.0F / mask.getHeight() - 0.5F) * height);
            offsetX = (int) (((sMaskBounds.width() / 2 + sMaskBounds.left) * 1.0F / mask.getWidth() - 0.5F) * width);
            SharedPoolHolder.defaultPool.setTag("测试");
            CallbackAdapter3.logDebug();
        } else {
            offsetX = 0;
            offsetY = 0;
        }
        // The scaled size is centred on the output and shifted by the offsets. With width 192,
        // scaled width 314 and offset 19, the right edge is (192 + 314) / 2 + 19 = 272.
        Rect target = new Rect(ProtoUtil.centerOffset(width, scaledWidth, 2, offsetX),
                ProtoUtil.centerOffset(height, scaledHeight, 2, offsetY), (width + scaledWidth) / 2 + offsetX,
                (height + scaledHeight) / 2 + offsetY);
        // The canvas takes the size of the bitmap being drawn, which may be the adaptive layer
        // rather than the original. The mask is stretched over the whole canvas, so DST_OUT
        // removes the icon wherever the mask is opaque.
        if (mask != null && !mask.isRecycled()) {
            int iconWidth = bitmap.getWidth();
            int iconHeight = bitmap.getHeight();
            Bitmap masked = Bitmap.createBitmap(iconWidth, iconHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(masked);
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
            Paint paint = new Paint();
            int maskWidth = mask.getWidth();
            int maskHeight = mask.getHeight();
            canvas.drawBitmap(bitmap, new Rect(0, 0, iconWidth, iconHeight), target, paint);
            Rect maskRect = new Rect(0, 0, maskWidth, maskHeight);
            masked.setHasAlpha(true);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            canvas.drawBitmap(mask, maskRect, new Rect(0, 0, iconWidth, iconHeight), paint);
            // After this step the drawn bitmap is gone, and any caller still holding it must not
            // use it.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bitmap = masked;
        }
        return bitmap;
    }

    /**
     * Composes icon, mask and upon when an upon layer exists, picking one of two layouts from the
     * colour analysis of BitmapUtil.analyzeColor. It returns the input icon untouched when the
     * icon or mask is null or the mask is recycled. Otherwise it returns a new bitmap of the
     * icon's size and does not recycle the input.
     */
    public static Bitmap composeUponBitmap(Context context, Bitmap icon, Bitmap mask, Bitmap upon) {
        if (icon != null && mask != null && !mask.isRecycled()) {
            float[] colorInfo = BitmapUtil.analyzeColor(icon);
            // Measures the mask as compositeIconBitmap does, but also keeps the white inverse as
            // sMaskDrawable. Unlike the other two compositors, it leaves sOffsetX and sOffsetY
            // unchanged.
            if (sMaskBounds.width() == 0) {
                Bitmap inverted = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(inverted);
                canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
                canvas.drawColor(-1);
                Paint paint = new Paint();
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                canvas.setDensity(mask.getDensity());
                canvas.drawBitmap(mask, 0.0F, 0.0F, paint);
                sMaskDrawable = new BitmapDrawable(context.getResources(), inverted);
                Rect rect = LauncherConstants.getInstance(context).getBounds(inverted)[0];
                sMaskBounds = rect;
                rect.top--;
                rect.left--;
                rect.right++;
                rect.bottom++;
            }
            float maxScale;
            float minScale;
            if (sMaskBounds.width() != 0) {
                LauncherConstants finder = LauncherConstants.getInstance(context);
                int width = icon.getWidth();
                int maxSize = finder.maxSize;
                // Every side is capped at maxSize before the ratios are formed. For example, with
                // maxSize 192, a 512-px mask and a 512-px icon are both measured as 192 px.
                int iconWidth = Math.min(width, maxSize);
                int iconHeight = Math.min(icon.getHeight(), maxSize);
                int maskWidth = Math.min(mask.getWidth(), maxSize);
                int maskHeight = Math.min(mask.getHeight(), maxSize);
                Rect[] rects = finder.getBounds(icon);
                // widthScale and heightScale compare, per axis, the mask's visible fraction with
                // the fraction covered by the icon's first reported bounds. The first layout uses
                // the larger of the two; the second uses the smaller times 0.8.
                float widthScale = sMaskBounds.width() * 1.0F / maskWidth / (rects[0].width() * 1.0F / iconWidth);
                float heightScale = sMaskBounds.height() * 1.0F / maskHeight / (rects[0].height() * 1.0F / iconHeight);
                maxScale = Math.max(widthScale, heightScale);
                minScale = Math.min(widthScale, heightScale);
            } else {
                maxScale = 1.0F;
                minScale = 1.0F;
            }
            Canvas canvas = new Canvas();
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
            Rect rect = new Rect(0, 0, icon.getWidth(), icon.getHeight());
            // First layout, used when colorInfo[0] is positive and colorInfo[2] is not 1: the icon
            // is enlarged by maxScale about the centre, the mask is cut out with DST_OUT, and the
            // upon is stretched over the whole rectangle.
            if (colorInfo[0] > 0.0F && colorInfo[2] != 1.0F) {
                BitmapDrawable iconDrawable = new BitmapDrawable(icon);
                iconDrawable.setBounds(rect);
                Bitmap merged = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
                canvas.setBitmap(merged);
                canvas.save();
                canvas.scale(maxScale, maxScale, rect.width() / 2, rect.height() / 2);
                iconDrawable.draw(canvas);
                canvas.restore();
                BitmapDrawable maskDrawable = new BitmapDrawable(mask);
                maskDrawable.setBounds(rect);
                maskDrawable.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                maskDrawable.draw(canvas);
                int width = upon.getWidth();
                int height = upon.getHeight();
                canvas.drawBitmap(upon, new Rect(0, 0, width, height), rect, null);
                return merged;
            }
            // Second layout: the tinted mask image goes down first, the icon is drawn on top at
            // 0.8 times minScale (a minScale of 1.5 gives 1.2), and the upon goes last over the
            // full rectangle.
            BitmapDrawable iconDrawable = new BitmapDrawable(icon);
            iconDrawable.setBounds(rect);
            // Reassigning icon to the new bitmap makes the final return hand back the composed
            // result rather than the input.
            icon = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
            canvas.setBitmap(icon);
            canvas.save();
            Drawable maskBackground = sMaskDrawable;
            if (maskBackground != null) {
                maskBackground.setBounds(rect);
                // The colour filter and xfermode are set on the shared static drawable, so it
                // keeps the state of the last icon drawn; (int) colorInfo[3] serves as the tint
                // colour.
                sMaskDrawable.setColorFilter((int) colorInfo[3], PorterDuff.Mode.SRC_ATOP);
                sMaskDrawable.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
                sMaskDrawable.draw(canvas);
            }
            float scale = minScale * 0.8F;
            canvas.scale(scale, scale, rect.width() / 2, rect.height() / 2);
            iconDrawable.draw(canvas);
            canvas.restore();
            int width = upon.getWidth();
            int height = upon.getHeight();
            canvas.drawBitmap(upon, new Rect(0, 0, width, height), rect, null);
        }
        return icon;
    }

    /**
     * Draws the icon onto a back, with an optional mask and upon, into a bitmap of the icon's
     * size. scale sizes the icon when no mask applies, contentSize sets the inset crop, and tint
     * recolours the back with the icon's main colour. It returns the new bitmap and recycles the
     * bitmap it drew the icon from. It returns null when the icon is null or recycled or the upon
     * is recycled, and hands back the upon itself when the back is missing.
     */
    public static Bitmap composeBelowBitmap(Context context, Bitmap back, Bitmap icon, Bitmap upon, Bitmap mask,
            float scale, float contentSize, boolean tint) {
        Bitmap iconBitmap = icon;
        if (back != null && !back.isRecycled()) {
            if (icon != null && !icon.isRecycled() && (upon == null || !upon.isRecycled())) {
                int width = icon.getWidth();
                int height = icon.getHeight();
                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                Bitmap result = Bitmap.createBitmap(width, height, config);
                LauncherConstants finder = LauncherConstants.getInstance(context);
                int maxSize = finder.maxSize;
                // Relative sizes and the offsets below are measured against the smaller of maxSize
                // and the mask width. For example, maxSize 192 with a 150-px mask uses 150.
                if (mask != null) {
                    maxSize = Math.min(maxSize, mask.getWidth());
                }
                if (sMaskBounds.width() == 0 && mask != null) {
                    Bitmap inverted = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), config);
                    Canvas canvas = new Canvas(inverted);
                    canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
                    canvas.drawColor(-1);
                    Paint paint = new Paint();
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                    canvas.setDensity(mask.getDensity());
                    canvas.drawBitmap(mask, 0.0F, 0.0F, paint);
                    Rect rect = finder.getBounds(inverted)[0];
                    sMaskBounds = rect;
                    rect.top--;
                    rect.left--;
                    rect.right++;
                    rect.bottom++;
                    int halfHeight = rect.height() >> 1;
                    Rect bounds = sMaskBounds;
                    float centerY = (halfHeight + bounds.top) * 1.0F;
                    float size = maxSize;
                    sOffsetY = centerY / size - 0.5F;
                    sOffsetX = ((bounds.width() >> 1) + sMaskBounds.left) * 1.0F / size - 0.5F;
                }
                float mergeScale;
                int shapeMode;
                // With a measured mask, two ratios are formed against the first and second bounds
                // LauncherConstants reports for the icon, each the larger of its width and height
                // ratios. mergeScale starts as the larger of these two ratios.
                if (sMaskBounds.width() != 0 && mask != null) {
                    Rect[] rects = finder.getBounds(icon);
                    int sampleSize = Math.min(finder.maxSize, icon.getWidth());
                    float maskWidth = sMaskBounds.width();
                    float boundsSize = maxSize;
                    float outerWidth = rects[0].width();
                    float sample = sampleSize;
                    float outRectScale = Math.max(maskWidth / boundsSize / (outerWidth / sample),
                            sMaskBounds.height() / boundsSize / (rects[0].height() / sample));
                    float inRectScale = Math.max(sMaskBounds.width() / boundsSize / (rects[1].width() / sample),
                            sMaskBounds.height() / boundsSize / (rects[1].height() / sample));
                    mergeScale = Math.max(inRectScale, outRectScale);
                    float[] shapeInfo = DensityUtils.measureBitmap(0, icon);
                    Log.i("测试",
                            "attachBelowUponBitmapDrawable: inRectScale=" + inRectScale + " outRectScale="
                            + outRectScale + " isCircle=" + shapeInfo[0]);
                    // When the first measureBitmap value is not 1, shapeMode becomes 1: the icon
                    // is drawn at 0.8 times the smaller ratio, and the mask cut later is skipped.
                    // Otherwise an extracted adaptive layer is drawn at scale 1; without one, a
                    // third value of 1 trims 0.085, so 1.3 becomes 1.215.
                    if (shapeInfo[0] != 1.0F) {
                        mergeScale = Math.min(inRectScale, outRectScale) * 0.8F;
                        shapeMode = 1;
                    } else {
                        try {
                            Bitmap adaptive = IconBitmapProcessor.extractAdaptiveBitmap(icon);
                            if (adaptive != null) {
                                iconBitmap = adaptive;
                                mergeScale = 1.0F;
                            }
                        } catch (Exception e) {
                        }
                        if (mergeScale != 1.0F && shapeInfo[2] == 1.0F) {
                            mergeScale -= 0.085F;
                        }
                        shapeMode = 0;
                    }
                } else {
                    // Without a measured mask, the caller's scale (contentScale times
                    // iconContentSize) is used directly.
                    mergeScale = scale;
                    shapeMode = 0;
                }
                Canvas canvas = new Canvas(result);
                canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
                Log.i("测试", "attachBelowUponBitmapDrawable: mergeBitmap scale" + mergeScale);
                Paint paint = new Paint();
                int backWidth = back.getWidth();
                int backHeight = back.getHeight();
                int scaledWidth = (int) Math.ceil(iconBitmap.getWidth() * mergeScale);
                int scaledHeight = (int) Math.ceil(iconBitmap.getHeight() * mergeScale);
                Rect backRect = new Rect(0, 0, backWidth, backHeight);
                Rect fullRect = new Rect(0, 0, width, height);
                // The inset is trimmed from each edge of the source by contentSize. At 0.9 on a
                // 192-px icon it is (int) 9.6 = 9, giving a source rectangle from 9 to 183. At 1.2
                // it is -19, and the rectangle reaches past the icon on every side.
                int inset = (int) ((1.0F - contentSize) * iconBitmap.getWidth() / 2.0F);
                Rect contentRect = new Rect(inset, inset, iconBitmap.getWidth() - inset,
                        iconBitmap.getHeight() - inset);
                // The destination, centred and sized by scale, is used when no mask applies or in
                // shapeMode 1. For example, scale 0.9 on 192 px gives 172 px, running from 10 to
                // 182.
                int contentWidth = (int) (iconBitmap.getWidth() * scale);
                int contentHeight = (int) (iconBitmap.getHeight() * scale);
                Rect scaledRect = new Rect((width - contentWidth) / 2, (height - contentHeight) / 2,
                        (width + contentWidth) / 2, (height + contentHeight) / 2);
                int offsetY;
                int offsetX;
                if (mask != null) {
                    // The offsets round up, so a fraction of 0.1 on a 192-px output moves the icon
                    // ceil(19.2) = 20 px rather than 19.
                    offsetY = (int) Math.ceil(height * sOffsetY);
                    offsetX = (int) Math.ceil(width * sOffsetX);
                } else {
                    offsetY = 0;
                    offsetX = 0;
                }
                Rect iconRect = new Rect(ProtoUtil.centerOffset(width, scaledWidth, 2, offsetX),
                        ProtoUtil.centerOffset(height, scaledHeight, 2, offsetY), (width + scaledWidth) / 2 + offsetX,
                        (height + scaledHeight) / 2 + offsetY);
                // SRC_IN keeps only the back's alpha and fills it with the icon's dominant colour.
                // When the dominant colour equals the fixed value checked here, the average colour
                // is used instead.
                if (tint) {
                    int dominantColor = BitmapUtils.getDominantColor(iconBitmap);
                    int tintColor = dominantColor == -15584170 ? BitmapUtils.getAverageColor(iconBitmap)
                            : dominantColor;
                    paint.setColorFilter(new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN));
                }
                // Each layer is drawn with the canvas set to that bitmap's own density, and the
                // canvas density is restored afterwards.
                int density = canvas.getDensity();
                canvas.setDensity(back.getDensity());
                canvas.drawBitmap(back, backRect, fullRect, paint);
                canvas.setDensity(density);
                // Clearing the filter after the back is drawn keeps the icon and upon untinted.
                paint.setColorFilter(null);
                Bitmap maskedIcon;
                // The icon is drawn at iconRect into a bitmap of its own size. In shapeMode 0 the
                // mask, stretched to that size, then removes the icon wherever the mask is opaque.
                // The unmasked source is recycled once it has been copied.
                if (mask != null && !mask.isRecycled()) {
                    int iconWidth = iconBitmap.getWidth();
                    int iconHeight = iconBitmap.getHeight();
                    maskedIcon = Bitmap.createBitmap(iconWidth, iconHeight, Bitmap.Config.ARGB_8888);
                    Canvas iconCanvas = new Canvas(maskedIcon);
                    iconCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
                    Paint iconPaint = new Paint();
                    int maskWidth = mask.getWidth();
                    int maskHeight = mask.getHeight();
                    iconCanvas.drawBitmap(iconBitmap, new Rect(0, 0, iconWidth, iconHeight), iconRect, iconPaint);
                    if (shapeMode == 0) {
                        Rect maskRect = new Rect(0, 0, maskWidth, maskHeight);
                        maskedIcon.setHasAlpha(true);
                        iconPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                        int iconDensity = iconCanvas.getDensity();
                        iconCanvas.setDensity(mask.getDensity());
                        iconCanvas.drawBitmap(mask, maskRect, new Rect(0, 0, iconWidth, iconHeight), iconPaint);
                        iconCanvas.setDensity(iconDensity);
                    }
                    if (!iconBitmap.isRecycled()) {
                        iconBitmap.recycle();
                    }
                } else {
                    maskedIcon = iconBitmap;
                }
                canvas.setDensity(maskedIcon.getDensity());
                // In shapeMode 0 with a mask, the masked icon is copied to the same place, cropped
                // by the inset. Otherwise the cropped region is scaled into scaledRect.
                if (mask != null && shapeMode == 0) {
                    canvas.drawBitmap(maskedIcon, contentRect, contentRect, paint);
                } else {
                    canvas.drawBitmap(maskedIcon, contentRect, scaledRect, paint);
                }
                canvas.setDensity(density);
                if (upon != null) {
                    int uponWidth = upon.getWidth();
                    int uponHeight = upon.getHeight();
                    canvas.setDensity(upon.getDensity());
                    canvas.drawBitmap(upon, new Rect(0, 0, uponWidth, uponHeight), fullRect, paint);
                    canvas.setDensity(density);
                }
                // The isRecycled check skips a bitmap already recycled in the masked branch.
                // Without a mask, this recycles the bitmap just drawn.
                if (!iconBitmap.isRecycled()) {
                    iconBitmap.recycle();
                }
                return result;
            }
            // Reached when the icon is null or recycled, or when the upon is recycled.
            return null;
        }
        // With no usable back, the upon layer becomes the whole result, or null when there is no
        // upon.
        return upon;
    }

    /**
     * Returns the component's calendar prefix plus today's day of month, but only if the theme
     * package has a drawable of that name; otherwise returns null. Calendar field 5 is
     * DAY_OF_MONTH, so prefix cal_ on the 7th gives cal_7, and day 31 is used if Calendar throws.
     */
    public final String resolveThemeIconName(String component) {
        HashMap prefixes = this.calendarPrefixes;
        if (prefixes != null) {
            String prefix = (String) prefixes.get(component);
            if (prefix != null) {
                String day = "31";
                try {
                    day = "" + Calendar.getInstance().get(5);
                } catch (Exception e) {
                }
                String name = prefix.concat(day);
                // getIdentifier returns 0 for a drawable the theme does not ship, so only names
                // that exist are returned.
                if (packageContext.getResources().getIdentifier(name, "drawable", themePackage) > 0) {
                    return name;
                }
            }
        }
        return null;
    }

    /**
     * Chooses a back by the title's first character, using 'a' for a null or empty title, and
     * reuses a cached choice. A single back is returned without caching. Otherwise a random back
     * is picked and cached, except when the title is null. It returns null while no backs are
     * loaded.
     */
    public final Drawable randomBackDrawable(String title) {
        char charAt;
        if (!TextUtils.isEmpty(title)) {
            charAt = title.charAt(0);
        } else {
            charAt = 'a';
        }
        if (backIconCache == null) {
            backIconCache = new HashMap<>();
        }
        Drawable drawable = (Drawable) backIconCache.get(String.valueOf(charAt));
        if (drawable != null) {
            return drawable;
        }
        ArrayList backs = this.iconBackList;
        if (backs == null) {
            return null;
        }
        int size = backs.size();
        if (size == 0) {
            return null;
        }
        if (size == 1) {
            return (Drawable) this.iconBackList.get(0);
        }
        if (random == null) {
            random = new Random();
        }
        int nextInt = random.nextInt(size);
        Drawable picked = (Drawable) this.iconBackList.get(nextInt);
        if (title != null) {
            backIconCache.put(String.valueOf(charAt), picked);
        }
        return picked;
    }

    /**
     * Chooses an upon from uponColorMap by the icon's colour, made opaque. Brightness at most 0.25
     * picks black; saturation below 0.2 with brightness above 0.75 picks white; any other colour
     * takes the nearest hue anchor. For example, opaque red (hue 0) tries red first, and a grey of
     * saturation 0 and brightness 0.82 picks white. It then falls back to the white and black back
     * keys in the same map, and finally to a random upon.
     */
    public final Drawable pickUponDrawable(Bitmap bitmap) {
        int dominantColor = BitmapUtils.getDominantColor(bitmap);
        int color = 0xff000000 | (dominantColor == -15584170 ? BitmapUtils.getAverageColor(bitmap) : dominantColor);
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        double value = hsv[2];
        Drawable drawable;
        if (value <= 0.25) {
            drawable = (Drawable) uponColorMap.get("iconupon_black_type_var_shape");
        } else if (!(hsv[1] < 0.2) || !(value > 0.75)) {
            int hue = (int) hsv[0];
            SparseArray array = uponColorSparse;
            int size = array.size();
            ArrayList list = uponColorList;
            // Filled once per theme on the first call. An entry is null when the theme omits that
            // colour, and the loop below skips such entries.
            if (size == 0) {
                array.put(0, (Drawable) uponColorMap.get("iconupon_red_type_var_shape"));
                array.put(60, (Drawable) uponColorMap.get("iconupon_yellow_type_var_shape"));
                array.put(120, (Drawable) uponColorMap.get("iconupon_green_type_var_shape"));
                array.put(180, (Drawable) uponColorMap.get("iconupon_cyan_type_var_shape"));
                array.put(240, (Drawable) uponColorMap.get("iconupon_blue_type_var_shape"));
                array.put(320, (Drawable) uponColorMap.get("iconupon_purple_type_var_shape"));
                list.add(Integer.valueOf(0));
                list.add(Integer.valueOf(60));
                list.add(Integer.valueOf(120));
                list.add(Integer.valueOf(180));
                list.add(Integer.valueOf(240));
                list.add(Integer.valueOf(320));
            }
            // Try hues nearest to the icon's hue first
            Collections.sort(list, new HueDistanceComparator(hue, 3));
            drawable = null;
            for (int i = 0; i < list.size(); i++) {
                drawable = (Drawable) array.get(((Integer) list.get(i)).intValue());
                if (drawable != null) {
                    break;
                }
            }
        } else {
            drawable = (Drawable) uponColorMap.get("iconupon_white_type_var_shape");
        }
        if (drawable == null) {
            drawable = (Drawable) uponColorMap.get("iconback_white_type_var_shape");
        }
        if (drawable == null) {
            drawable = (Drawable) uponColorMap.get("iconback_black_type_var_shape");
        }
        return drawable == null ? randomUponDrawable("") : drawable;
    }

    /**
     * Builds the drawable for one app. It first looks for a theme icon named for the component.
     * With a shape set, the icon goes through bitmapProcessor. Otherwise the icon is laid on a
     * back with upon and mask when any back exists, or only masked, or redrawn as a plain bitmap.
     * Failures return the input drawable or the default app icon.
     */
    public final Drawable getThemeConfigDrawable(Context context, BitmapDrawable drawable, String title,
            ComponentName name) {
        String iconName = null;
        if (name != null) {
            try {
                String key = name.toString();
                // Calendar icons take precedence over plain mappings. Keys use the
                // ComponentName.toString form, ComponentInfo{package/class}. Any exception leaves
                // iconName null, so the plain icon is used.
                iconName = resolveThemeIconName(key);
                if (iconName == null && componentDrawableNames != null && componentDrawableNames.containsKey(key)) {
                    iconName = (String) componentDrawableNames.get(key);
                }
            } catch (Exception e) {
            }
        }
        Drawable result;
        BitmapDrawable source;
        if (!TextUtils.isEmpty(iconName)) {
            Log.i("测试", "getThemeConfigDrawable " + title + " " + name + " " + iconName);
            Drawable themed = BitmapUtil.loadThemeDrawable(iconName, themeName);
            // Only an .ios theme retries through the theme package's drawable resources. If the id
            // exists but loading fails, the default app icon is used.
            if (themed == null && TextUtils.equals(themeName, this.themePackage + ".ios")) {
                Resources resources = context.getResources();
                String packageName = this.themePackage;
                if (resources != null && !TextUtils.isEmpty(iconName)) {
                    int identifier = resources.getIdentifier(iconName, "drawable", packageName);
                    if (identifier != 0) {
                        try {
                            themed = resources.getDrawable(identifier);
                        } catch (Exception | Error e) {
                        }
                        if (themed == null) {
                            themed = defaultAppIcon();
                        }
                    }
                }
            }
            if (themed != null) {
                Bitmap bitmap = DensityUtils.drawableToBitmap(themed, this.themeContext);
                source = new BitmapDrawable(this.themeContext.getResources(), bitmap);
                result = source;
                IconShape shape = iconShape;
                Boolean adaptAll;
                // A theme icon is returned as it is unless a shape other than NONE is set and
                // autoFitStroke holds true. In that case it continues to the shape step, so theme
                // icons never reach the back layers.
                if (shape == null || shape == IconShape.NONE || (adaptAll = autoFitStroke[0]) == null || !adaptAll) {
                    return result;
                }
            } else {
                source = drawable;
                result = source;
            }
        } else {
            source = drawable;
            result = source;
        }
        IconShape shape = iconShape;
        if (shape != null && shape != IconShape.NONE) {
            // The shape path is kept in static ShapeCache fields and rebuilt only when the shape
            // changes.
            if (ShapeCache.currentShape != shape) {
                ShapeCache.shapePath = ShapeCache.createShapePath(shape);
                ShapeCache.currentShape = shape;
            }
            Bitmap bitmap;
            try {
                // applyShape receives a mutable ARGB copy. If copying fails, for example because
                // the source drawable is null, the unshaped result is returned.
                bitmap = source.getBitmap().copy(Bitmap.Config.ARGB_8888, true);
            } catch (Exception e) {
                return result;
            }
            Log.i("测试", " color: title " + title);
            String className;
            String packageName;
            if (name != null) {
                packageName = name.getPackageName();
                className = name.getClassName();
            } else {
                packageName = "";
                className = "";
            }
            IconShape currentShape = iconShape;
            CornerTreatment cornerTreatment = new CornerTreatment();
            float contentSize = this.iconContentSize;
            int stroke = this.strokeColor;
            // Package and class are empty strings when no component is given. A null result falls
            // back to the default app icon.
            Bitmap shaped = bitmapProcessor.applyShape(packageName, className, bitmap, currentShape, cornerTreatment,
                    contentSize, stroke);
            if (shaped != null) {
                return new BitmapDrawable(this.themeContext.getResources(), shaped);
            }
            return defaultAppIcon();
        }
        Log.i("测试", "attachBelowUponBitmapDrawable: mergeBitmap " + name);
        // The random back and upon are picked by title here even when the colour maps or a layer
        // set replace them later; this also fills the per-initial caches.
        BitmapDrawable back = (BitmapDrawable) randomBackDrawable(title);
        BitmapDrawable coloredBack = (BitmapDrawable) this.fallbackBackDrawable;
        HashMap backColors = this.backColorMap;
        BitmapDrawable mask = (BitmapDrawable) this.iconMaskDrawable;
        Bitmap maskBitmap;
        if (mask == null) {
            maskBitmap = null;
        } else {
            maskBitmap = mask.getBitmap();
        }
        BitmapDrawable upon = (BitmapDrawable) randomUponDrawable(title);
        HashMap uponColors = this.uponColorMap;
        // The back step runs when no layer set is chosen and some back source exists, or when the
        // chosen set has a back. A set without a back goes straight to the mask-only path below.
        boolean hasBackLayer = back != null || coloredBack != null || (backColors != null && !backColors.isEmpty());
        if ((iconBackSet == null || iconBackSet.back != null)
                && (hasBackLayer || (iconBackSet != null && iconBackSet.back != null))) {
            Bitmap iconBitmap;
            try {
                iconBitmap = source.getBitmap().copy(Bitmap.Config.ARGB_8888, true);
            } catch (Exception e) {
                return result;
            }
            boolean tint;
            Bitmap backBitmap;
            // Back priority: first a hue-matched colour back, untinted; then the all-white
            // fallback back, tinted with the icon colour; then the random back, untinted.
            if (backColors != null && !backColors.isEmpty()) {
                int dominantColor = BitmapUtils.getDominantColor(iconBitmap);
                int color = (dominantColor == -15584170 ? BitmapUtils.getAverageColor(iconBitmap) : dominantColor)
                        | 0xff000000;
                float[] hsv = new float[3];
                Color.colorToHSV(color, hsv);
                double value = hsv[2];
                Drawable backDrawable;
                // Same brightness, saturation and hue rules as pickUponDrawable. For example, an
                // icon colour with brightness 0.2 gets iconback_black_type_var_shape.
                if (value <= 0.25) {
                    backDrawable = (Drawable) this.backColorMap.get("iconback_black_type_var_shape");
                } else if (!(hsv[1] < 0.2) || !(value > 0.75)) {
                    int hue = (int) hsv[0];
                    SparseArray array = backColorSparse;
                    int size = array.size();
                    ArrayList list = backColorList;
                    if (size == 0) {
                        array.put(0, (Drawable) this.backColorMap.get("iconback_red_type_var_shape"));
                        array.put(60, (Drawable) this.backColorMap.get("iconback_yellow_type_var_shape"));
                        array.put(120, (Drawable) this.backColorMap.get("iconback_green_type_var_shape"));
                        array.put(180, (Drawable) this.backColorMap.get("iconback_cyan_type_var_shape"));
                        array.put(240, (Drawable) this.backColorMap.get("iconback_blue_type_var_shape"));
                        array.put(320, (Drawable) this.backColorMap.get("iconback_purple_type_var_shape"));
                        list.add(Integer.valueOf(0));
                        list.add(Integer.valueOf(60));
                        list.add(Integer.valueOf(120));
                        list.add(Integer.valueOf(180));
                        list.add(Integer.valueOf(240));
                        list.add(Integer.valueOf(320));
                    }
                    Collections.sort(list, new HueDistanceComparator(hue, 2));
                    backDrawable = null;
                    for (int i = 0; i < list.size(); i++) {
                        backDrawable = (Drawable) array.get(((Integer) list.get(i)).intValue());
                        if (backDrawable != null) {
                            break;
                        }
                    }
                } else {
                    backDrawable = (Drawable) this.backColorMap.get("iconback_white_type_var_shape");
                }
                if (backDrawable == null) {
                    backDrawable = (Drawable) this.backColorMap.get("iconback_white_type_var_shape");
                }
                if (backDrawable == null) {
                    backDrawable = (Drawable) this.backColorMap.get("iconback_black_type_var_shape");
                }
                // If no colour back is found, a random back picked for an empty title, and so
                // cached under 'a', is used.
                backBitmap = ((BitmapDrawable) (backDrawable == null ? randomBackDrawable("") : backDrawable))
                        .getBitmap();
                Log.i("测试", "attachBelowUponBitmapDrawable: 图标适配不同颜色底座");
                tint = false;
            } else if (coloredBack != null) {
                backBitmap = coloredBack.getBitmap();
                Log.i("测试", "attachBelowUponBitmapDrawable: 底座上色");
                tint = true;
            } else {
                if (back != null) {
                    backBitmap = back.getBitmap();
                    Log.i("测试", "attachBelowUponBitmapDrawable: 底座不上色");
                } else {
                    backBitmap = null;
                }
                tint = false;
            }
            Bitmap uponBitmap;
            // The upon comes from the colour map by hue when the theme has one; otherwise it is
            // the random upon chosen for this title.
            if (uponColors != null && !uponColors.isEmpty()) {
                uponBitmap = ((BitmapDrawable) pickUponDrawable(iconBitmap)).getBitmap();
            } else if (upon == null) {
                uponBitmap = null;
            } else {
                uponBitmap = upon.getBitmap();
            }
            // A chosen layer set overrides all three layers, and clears any layer the set lacks.
            IconLayerSet layerSet = iconBackSet;
            if (layerSet != null) {
                Drawable setBack = layerSet.back;
                if (setBack != null) {
                    backBitmap = ((BitmapDrawable) setBack).getBitmap();
                } else {
                    backBitmap = null;
                }
                Drawable setUpon = iconBackSet.upon;
                if (setUpon != null) {
                    uponBitmap = ((BitmapDrawable) setUpon).getBitmap();
                } else {
                    uponBitmap = null;
                }
                Drawable setMask = iconBackSet.mask;
                if (setMask != null) {
                    maskBitmap = ((BitmapDrawable) setMask).getBitmap();
                } else {
                    maskBitmap = null;
                }
            }
            Bitmap iconCopy;
            Bitmap merged;
            try {
                // composeBelowBitmap recycles the bitmap it draws, so it receives a second copy
                // and iconBitmap stays intact.
                iconCopy = iconBitmap.copy(Bitmap.Config.ARGB_8888, true);
                merged = null;
            } catch (Exception e) {
                return result;
            }
            try {
                // The icon size used without a mask is contentScale times iconContentSize; for
                // example, 0.9 and 1.1 give 0.99.
                float scale = this.contentScale;
                float contentSize = this.iconContentSize;
                merged = composeBelowBitmap(context, backBitmap, iconCopy, uponBitmap, maskBitmap,
                        scale * contentSize, contentSize, tint);
            } catch (Exception e) {
            }
            // A null or failed composition gives the default app icon.
            return merged != null ? new BitmapDrawable(this.themeContext.getResources(), merged) : defaultAppIcon();
        }
        // Mask-only path: with neither a loaded mask nor a layer-set mask, the icon is only
        // redrawn into a bitmap on themeContext.
        if (mask == null) {
            IconLayerSet layerSet = iconBackSet;
            if (layerSet == null || layerSet.mask == null) {
                Bitmap bitmap = DensityUtils.drawableToBitmap(result, this.themeContext);
                return new BitmapDrawable(this.themeContext.getResources(), bitmap);
            }
        }
        Bitmap iconBitmap;
        try {
            iconBitmap = source.getBitmap().copy(Bitmap.Config.ARGB_8888, true);
        } catch (Exception e) {
            return result;
        }
        IconLayerSet layerSet = iconBackSet;
        Bitmap uponBitmap;
        // A layer-set mask comes with the set's own upon, which may be null. Otherwise the upon
        // comes from the colour map or the random pick, and the loaded mask is used.
        if (layerSet != null && layerSet.mask != null) {
            Drawable setUpon = layerSet.upon;
            if (setUpon != null) {
                uponBitmap = ((BitmapDrawable) setUpon).getBitmap();
            } else {
                uponBitmap = null;
            }
            maskBitmap = ((BitmapDrawable) iconBackSet.mask).getBitmap();
        } else if (uponColors != null && uponColors.size() > 0) {
            uponBitmap = ((BitmapDrawable) pickUponDrawable(iconBitmap)).getBitmap();
        } else if (upon == null) {
            uponBitmap = null;
        } else {
            uponBitmap = upon.getBitmap();
        }
        try {
            // composeUponBitmap runs when there is an upon, and compositeIconBitmap when there is
            // none. If either throws, iconBitmap keeps the unmasked copy made above.
            iconBitmap = uponBitmap == null ? compositeIconBitmap(context, iconBitmap, maskBitmap)
                    : composeUponBitmap(context, iconBitmap, maskBitmap, uponBitmap);
        } catch (Exception e) {
        }
        result = iconBitmap != null ? new BitmapDrawable(this.themeContext.getResources(), iconBitmap)
                : defaultAppIcon();
        return result;
    }

    /**
     * Upon counterpart of randomBackDrawable, except that it also caches the pick for a null
     * title, under 'a'.
     */
    public final Drawable randomUponDrawable(String title) {
        char charAt;
        if (!TextUtils.isEmpty(title)) {
            charAt = title.charAt(0);
        } else {
            charAt = 'a';
        }
        if (uponIconCache == null) {
            uponIconCache = new HashMap<>();
        }
        Drawable drawable = (Drawable) uponIconCache.get(String.valueOf(charAt));
        if (drawable != null) {
            return drawable;
        }
        ArrayList upons = this.iconUponList;
        if (upons == null) {
            return null;
        }
        int size = upons.size();
        if (size == 0) {
            return null;
        }
        if (size == 1) {
            return (Drawable) this.iconUponList.get(0);
        }
        if (random == null) {
            random = new Random();
        }
        int nextInt = random.nextInt(size);
        Drawable picked = (Drawable) this.iconUponList.get(nextInt);
        uponIconCache.put(String.valueOf(charAt), picked);
        return picked;
    }

    /**
     * Clears the component, calendar and clock maps, then parses the compiled XML resource with
     * this name. If that throws, it parses appfilter.xml from the theme package's assets, or from
     * a raw resource when opening the asset throws something other than IOException. The fallback
     * fills back, upon and mask layers only if they are still unset, and its parse errors
     * propagate as IOException or SAXException.
     */
    public final void loadAppFilter(String xmlName) throws IOException, SAXException {
        HashMap names = this.componentDrawableNames;
        if (names == null) {
            this.componentDrawableNames = new HashMap<>(20);
        } else {
            names.clear();
        }
        HashMap prefixes = this.calendarPrefixes;
        if (prefixes == null) {
            this.calendarPrefixes = new HashMap<>(20);
        } else {
            prefixes.clear();
        }
        HashMap clocks = this.iosThemeClockComponents;
        if (clocks == null) {
            this.iosThemeClockComponents = new HashMap<>(20);
        } else {
            clocks.clear();
        }
        try {
            parseAppFilterXml(xmlName);
            return;
        } catch (Exception e) {
            // Fall back to an appfilter.xml shipped in assets or raw resources
            Context context = this.packageContext;
            Resources resources = null;
            InputStream stream = null;
            try {
                stream = context.getAssets().open("appfilter.xml");
            } catch (IOException ioException) {
            } catch (Exception exception) {
                try {
                    int identifier = context.getResources().getIdentifier("appfilter.xml", "raw", themePackage);
                    stream = context.getResources().openRawResource(identifier);
                } catch (Exception rawException) {
                }
            }
            // Each item element maps its component to its drawable in the direction componentKeyed
            // chooses.
            Element documentElement = documentBuilder.parse(stream).getDocumentElement();
            NodeList items = documentElement.getElementsByTagName("item");
            for (int i = 0; i < items.getLength(); i++) {
                Element element = (Element) items.item(i);
                String component = element.getAttribute("component");
                String drawableName = element.getAttribute("drawable");
                HashMap map = this.componentDrawableNames;
                if (componentKeyed) {
                    map.put(component, drawableName);
                } else {
                    map.put(drawableName, component);
                }
            }
            // Each calendar entry records its prefix, then writes prefix1 through prefix31. With
            // componentKeyed true all 31 land on one key, so prefix31 remains;
            // resolveThemeIconName supplies the real day first.
            NodeList calendars = documentElement.getElementsByTagName("calendar");
            for (int i = 0; i < calendars.getLength(); i++) {
                Element element = (Element) calendars.item(i);
                String component = element.getAttribute("component");
                String prefix = element.getAttribute("prefix");
                this.calendarPrefixes.put(component, prefix);
                for (int day = 1; day <= 31; day++) {
                    HashMap map = this.componentDrawableNames;
                    if (componentKeyed) {
                        map.put(component, prefix + day);
                    } else {
                        map.put(prefix + day, component);
                    }
                }
            }
            NodeList iconBacks = documentElement.getElementsByTagName("iconback");
            // Only the first iconback element is read, and only while no backs are loaded. Each
            // attribute value is looked up as a drawable name in the theme package's resources.
            if (iconBacks.getLength() > 0 && iconBackList == null) {
                iconBackList = new ArrayList<>(4);
                PackageManager packageManager = this.packageContext.getPackageManager();
                Resources themeResources = null;
                try {
                    themeResources = packageManager.getResourcesForApplication(themePackage);
                } catch (PackageManager.NameNotFoundException notFound) {
                }
                Element element = (Element) iconBacks.item(0);
                NamedNodeMap attributes = element.getAttributes();
                for (int i = 0; i < attributes.getLength(); i++) {
                    Drawable drawable = loadDrawable(themeResources,
                            themeResources.getIdentifier(element.getAttribute(attributes.item(i).getNodeName()),
                            "drawable", themePackage));
                    if (drawable != null) {
                        iconBackList.add(drawable);
                    }
                }
            }
            NodeList iconUpons = documentElement.getElementsByTagName("iconupon");
            if (iconUpons.getLength() > 0 && iconUponList == null) {
                iconUponList = new ArrayList<>(4);
                PackageManager packageManager = this.packageContext.getPackageManager();
                Resources themeResources = null;
                try {
                    themeResources = packageManager.getResourcesForApplication(themePackage);
                } catch (PackageManager.NameNotFoundException notFound) {
                }
                Element element = (Element) iconUpons.item(0);
                NamedNodeMap attributes = element.getAttributes();
                for (int i = 0; i < attributes.getLength(); i++) {
                    Drawable drawable = loadDrawable(themeResources,
                            themeResources.getIdentifier(element.getAttribute(attributes.item(i).getNodeName()),
                            "drawable", themePackage));
                    if (drawable != null) {
                        iconUponList.add(drawable);
                    }
                }
            }
            NodeList iconMasks = documentElement.getElementsByTagName("iconmask");
            if (iconMasks.getLength() > 0 && iconMaskDrawable == null) {
                PackageManager packageManager = this.packageContext.getPackageManager();
                try {
                    resources = packageManager.getResourcesForApplication(themePackage);
                } catch (PackageManager.NameNotFoundException notFound) {
                }
                Element element = (Element) iconMasks.item(0);
                // Only the first attribute of the first iconmask element names the mask.
                iconMaskDrawable = loadDrawable(resources,
                        resources.getIdentifier(element.getAttribute(element.getAttributes().item(0).getNodeName()),
                        "drawable", themePackage));
            }
            // The first attribute of the first scale element is parsed as the scale. A missing
            // element or a bad number keeps the previous value.
            NodeList scales = documentElement.getElementsByTagName("scale");
            if (scales != null) {
                try {
                    Element element = (Element) scales.item(0);
                    contentScale = Float.parseFloat(element.getAttribute(element.getAttributes().item(0).getNodeName()));
                } catch (Exception scaleException) {
                }
            }
            return;
        }
    }

    /**
     * Walks the compiled XML resource xmlName in themePackage with a pull parser and acts on each
     * start tag. Items and calendars fill the component maps; iconback, iconupon, iconmask and
     * their colour and match variants load layer drawables; scale sets contentScale. Afterwards
     * the numbered layer sets are assembled from the name-keyed maps.
     */
    public final void parseAppFilterXml(String xmlName) {
        HashMap maskDrawables = this.maskDrawableMap;
        HashMap uponDrawables = this.uponDrawableMap;
        HashMap backDrawables = this.backDrawableMap;
        Resources resources = packageContext.getResources();
        // A missing resource gives id 0, and getXml then throws Resources.NotFoundException, which
        // sends loadAppFilter to its fallback.
        int identifier = resources.getIdentifier(xmlName, "xml", themePackage);
        XmlPullParser xml = packageContext.getResources().getXml(identifier);
        String themeSource;
        if (loadFromThemeFiles) {
            themeSource = this.themeName;
        } else {
            themeSource = "";
        }
        int eventType;
        // Event type 1 is XmlPullParser.END_DOCUMENT, so a failure on the first step skips the
        // loop entirely.
        try {
            xml.next();
            eventType = xml.getEventType();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            // Skip parsing
            eventType = 1;
        } catch (IOException e) {
            e.printStackTrace();
            eventType = 1;
        }
        while (eventType != 1) {
            try {
                String tag = xml.getName();
                // Only START_TAG events (type 2) are handled.
                if (eventType != 0 && eventType == 2) {
                    if (tag == null) {
                        eventType = xml.next();
                        continue;
                    }
                    if (tag.equals("item")) {
                        String component = xml.getAttributeValue(null, "component");
                        String drawableName = xml.getAttributeValue(null, "drawable");
                        if (TextUtils.equals(drawableName, "ios_theme_clock")) {
                            iosThemeClockComponents.put(component, "exist");
                        }
                        HashMap map = this.componentDrawableNames;
                        if (componentKeyed) {
                            map.put(component, drawableName);
                        } else {
                            map.put(drawableName, component);
                        }
                    } else if (tag.equals("iconback")) {
                        // Only the first iconback tag loads. With loadFromThemeFiles the theme
                        // file is the only source; without it the resource id must exist.
                        if (this.iconBackList == null) {
                            int attributeCount = xml.getAttributeCount();
                            this.iconBackList = new ArrayList<>(attributeCount);
                            for (int i = 0; i < attributeCount; i++) {
                                String value = xml.getAttributeValue(i);
                                int drawableId = resources.getIdentifier(value, "drawable", themePackage);
                                Drawable drawable;
                                if (loadFromThemeFiles) {
                                    drawable = BitmapUtil.loadThemeDrawable(value, themeSource);
                                } else if (drawableId > 0) {
                                    drawable = loadDrawable(resources, drawableId);
                                } else {
                                    drawable = null;
                                }
                                if (drawable != null) {
                                    backDrawables.put(value, drawable);
                                    this.iconBackList.add(drawable);
                                }
                            }
                            if (loadFromThemeFiles && CollectionUtils.isNotEmpty(this.iconBackList)) {
                                // Use the first back only when every back is plain white
                                int index = 0;
                                while (true) {
                                    if (index >= this.iconBackList.size()) {
                                        this.fallbackBackDrawable = (Drawable) this.iconBackList.get(0);
                                        break;
                                    }
                                    // An average colour of -1 is opaque white, and the loop stops
                                    // at the first back that is not white.
                                    if (BitmapUtils.getAverageColor(
                                            ((BitmapDrawable) this.iconBackList.get(index)).getBitmap()) != -1) {
                                        break;
                                    }
                                    index++;
                                }
                            }
                        }
                    } else if (tag.equals("iconback_match")) {
                        // iconback_match entries go only into backDrawables, where the set builder
                        // finds them as iconbackNmatch. The theme file is tried first and the
                        // resource second.
                        int attributeCount = xml.getAttributeCount();
                        for (int i = 0; i < attributeCount; i++) {
                            String value = xml.getAttributeValue(i);
                            int drawableId = resources.getIdentifier(value, "drawable", themePackage);
                            Drawable drawable;
                            if (loadFromThemeFiles) {
                                drawable = BitmapUtil.loadThemeDrawable(value, themeSource);
                            } else {
                                drawable = null;
                            }
                            if (drawable == null && drawableId > 0) {
                                drawable = loadDrawable(resources, drawableId);
                            }
                            if (drawable != null) {
                                backDrawables.put(value, drawable);
                            }
                        }
                    } else if (tag.equals("iconbackcolor")) {
                        // Colour backs load once per theme, keyed by attribute value, trying the
                        // theme file first and the resource second.
                        if (backColorMap == null) {
                            int attributeCount = xml.getAttributeCount();
                            backColorMap = new HashMap<>();
                            for (int i = 0; i < attributeCount; i++) {
                                String value = xml.getAttributeValue(i);
                                int drawableId = resources.getIdentifier(value, "drawable", themePackage);
                                Drawable drawable;
                                if (loadFromThemeFiles) {
                                    drawable = BitmapUtil.loadThemeDrawable(value, themeSource);
                                } else {
                                    drawable = null;
                                }
                                if (drawable == null && drawableId > 0) {
                                    drawable = loadDrawable(resources, drawableId);
                                }
                                if (drawable != null) {
                                    backColorMap.put(value, drawable);
                                }
                            }
                        }
                    } else if (tag.equals("iconupon")) {
                        if (iconUponList == null) {
                            int attributeCount = xml.getAttributeCount();
                            iconUponList = new ArrayList<>(attributeCount);
                            for (int i = 0; i < attributeCount; i++) {
                                String value = xml.getAttributeValue(i);
                                int drawableId = resources.getIdentifier(value, "drawable", themePackage);
                                Drawable drawable;
                                if (loadFromThemeFiles) {
                                    drawable = BitmapUtil.loadThemeDrawable(value, themeSource);
                                } else if (drawableId > 0) {
                                    drawable = loadDrawable(resources, drawableId);
                                } else {
                                    drawable = null;
                                }
                                if (drawable != null) {
                                    iconUponList.add(drawable);
                                    uponDrawables.put(value, drawable);
                                }
                            }
                        }
                    } else if (tag.equals("iconuponcolor")) {
                        // Unlike iconbackcolor, with loadFromThemeFiles there is no fallback to
                        // resources here.
                        if (this.uponColorMap == null) {
                            int attributeCount = xml.getAttributeCount();
                            this.uponColorMap = new HashMap<>();
                            for (int i = 0; i < attributeCount; i++) {
                                String value = xml.getAttributeValue(i);
                                int drawableId = resources.getIdentifier(value, "drawable", themePackage);
                                Drawable drawable;
                                if (loadFromThemeFiles) {
                                    drawable = BitmapUtil.loadThemeDrawable(value, themeSource);
                                } else if (drawableId > 0) {
                                    drawable = loadDrawable(resources, drawableId);
                                } else {
                                    drawable = null;
                                }
                                if (drawable != null) {
                                    this.uponColorMap.put(value, drawable);
                                }
                            }
                        }
                    } else if (tag.equals("iconmask")) {
                        // Only the first iconmask tag loads. Its first attribute becomes
                        // iconMaskDrawable if that drawable loads, and every loaded mask is kept
                        // by name for the layer sets.
                        if (iconMaskDrawable == null) {
                            int attributeCount = xml.getAttributeCount();
                            for (int i = 0; i < attributeCount; i++) {
                                String value = xml.getAttributeValue(i);
                                int drawableId = resources.getIdentifier(value, "drawable", themePackage);
                                Drawable drawable;
                                if (loadFromThemeFiles) {
                                    drawable = BitmapUtil.loadThemeDrawable(value, themeSource);
                                } else if (drawableId != 0) {
                                    drawable = loadDrawable(resources, drawableId);
                                } else {
                                    drawable = null;
                                }
                                if (drawable != null) {
                                    if (i == 0) {
                                        iconMaskDrawable = drawable;
                                    }
                                    maskDrawables.put(value, drawable);
                                }
                            }
                        }
                    } else if (tag.equals("scale")) {
                        String value = xml.getAttributeValue(0);
                        try {
                            contentScale = Float.parseFloat(value);
                        } catch (Exception e) {
                        }
                    } else if (tag.equals("calendar")) {
                        // Same calendar handling as the DOM fallback in loadAppFilter.
                        String component = xml.getAttributeValue(null, "component");
                        String prefix = xml.getAttributeValue(null, "prefix");
                        calendarPrefixes.put(component, prefix);
                        for (int day = 1; day <= 31; day++) {
                            HashMap map = this.componentDrawableNames;
                            if (componentKeyed) {
                                map.put(component, prefix + day);
                            } else {
                                map.put(prefix + day, component);
                            }
                        }
                    }
                }
                eventType = xml.next();
            } catch (Exception e) {
                try {
                    eventType = xml.next();
                } catch (Exception nextException) {
                    eventType = 1;
                }
            }
        }
        // Build the numbered back/mask/upon layer sets
        if (maskDrawables.size() > 1 && backDrawables.size() > 0) {
            Drawable back = (Drawable) backDrawables.get("iconback");
            ArrayList sets = this.iconBackSets;
            if (back != null) {
                IconLayerSet set = new IconLayerSet();
                set.back = back;
                set.mask = (Drawable) maskDrawables.get("iconmask");
                set.upon = (Drawable) uponDrawables.get("iconupon");
                sets.add(set);
            }
            Drawable back1 = (Drawable) backDrawables.get("iconback1");
            if (back1 == null) {
                back1 = (Drawable) backDrawables.get("iconback1match");
            }
            // A numbered set needs a back or a mask. A set with a mask but no back sends icons to
            // the mask-only path in getThemeConfigDrawable.
            if (back1 != null || maskDrawables.get("iconmask1") != null) {
                IconLayerSet set = new IconLayerSet();
                set.back = back1;
                set.mask = (Drawable) maskDrawables.get("iconmask1");
                set.upon = (Drawable) uponDrawables.get("iconupon1");
                sets.add(set);
            }
            Drawable back2 = (Drawable) backDrawables.get("iconback2");
            if (back2 == null) {
                back2 = (Drawable) backDrawables.get("iconback2match");
            }
            if (back2 != null || maskDrawables.get("iconmask2") != null) {
                IconLayerSet set = new IconLayerSet();
                set.back = back2;
                set.mask = (Drawable) maskDrawables.get("iconmask2");
                set.upon = (Drawable) uponDrawables.get("iconupon2");
                sets.add(set);
            }
            Drawable back3 = (Drawable) backDrawables.get("iconback3");
            if (back3 == null) {
                back3 = (Drawable) backDrawables.get("iconback3match");
            }
            if (back3 != null || maskDrawables.get("iconmask3") != null) {
                IconLayerSet set = new IconLayerSet();
                set.back = back3;
                set.mask = (Drawable) maskDrawables.get("iconmask3");
                set.upon = (Drawable) uponDrawables.get("iconupon3");
                sets.add(set);
            }
        }
    }

    /**
     * Reads the compiled xml resource named drawable from themePackage into drawableNames. A
     * failure on the first step returns with the list unchanged.
     */
    public final void loadDrawableNames() {
        int identifier = packageContext.getResources().getIdentifier("drawable", "xml", themePackage);
        XmlPullParser xml = packageContext.getResources().getXml(identifier);
        int eventType;
        try {
            xml.next();
            eventType = xml.getEventType();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        while (eventType != 1) {
            try {
                String name = xml.getName();
                if (eventType != 0 && eventType == 2) {
                    if (name == null) {
                        eventType = xml.next();
                        continue;
                    }
                    if (name.equals("item")) {
                        String attributeValue = xml.getAttributeValue(null, "drawable");
                        drawableNames.add(attributeValue);
                    } else if (name.equals("category")) {
                        String attributeValue = xml.getAttributeValue(null, "title");
                        drawableNames.add("<>" + attributeValue);
                    }
                }
                eventType = xml.next();
            } catch (Exception e) {
            }
        }
    }

    /**
     * A shape other than NONE drops the layer set, clears the shared mask bounds and resets
     * matchIndex. Setting NONE changes nothing else, and a layer set is chosen again only when
     * setThemePackage next loads a theme.
     */
    public final void setIconShape(IconShape shape) {
        iconShape = shape;
        if (shape != IconShape.NONE) {
            iconBackSet = null;
            sMaskBounds.setEmpty();
            matchIndex = 0;
        }
    }

    /**
     * Makes a theme current. themeContext is updated on every call, but the rest runs only when
     * the name differs from the current one: caches are cleared, themePackage becomes the caller's
     * own package, an appfilter is chosen and parsed, and a layer set is picked. Checked
     * exceptions from loading are rethrown through sneakyThrow without being declared.
     */
    public final void setThemePackage(Context context, String themeName) {
        try {
            this.themeContext = context;
            if (!TextUtils.equals(this.themeName, themeName)) {
                this.themeName = themeName;
                // Drops the previous theme's drawables and mask bounds, so the new theme's are loaded.
                iconBackList = null;
                fallbackBackDrawable = null;
                iconUponList = null;
                backColorMap = null;
                uponColorMap = null;
                iconMaskDrawable = null;
                iconBackSet = null;
                iconBackSets.clear();
                backDrawableMap.clear();
                maskDrawableMap.clear();
                uponDrawableMap.clear();
                backColorSparse.clear();
                backColorList.clear();
                uponColorSparse.clear();
                uponColorList.clear();
                backIconCache = null;
                uponIconCache = null;
                sMaskBounds.setEmpty();
                sMaskDrawable = null;
                // Flag 2 is Context.CONTEXT_IGNORE_SECURITY. themePackage is assigned inside the
                // condition, before the filter name is chosen from it.
                if ((this.packageContext = context.createPackageContext(themePackage = context.getPackageName(),
                        2)) == null) {
                    this.packageContext = context;
                }
                String filterName;
                // A theme named after the package plus .ios reads appfilter_android_ios. Other
                // themes read appfilter_android_l unless an adapter file changes the name below.
                if (TextUtils.equals(this.themeName, themePackage + ".ios")) {
                    filterName = "appfilter_android_ios";
                } else {
                    filterName = "appfilter_android_l";
                }
                Log.i("SimpleThemeUtil", "setThemePackage: " + themeName);
                // The wallpaper_adapter theme skips the adapter file check and keeps the filter
                // chosen above.
                if (!TextUtils.equals(themeName, context.getPackageName() + ".wallpaper_adapter")) {
                    // The adapter file sits in the theme's folder under FileUtils2.themePlayDir. A
                    // missing file, or an error while building the path, leaves file null.
                    String adapterPath = FileUtils2.themePlayDir + themeName + "/icon_color_adapter.json";
                    File file;
                    try {
                        file = new File(adapterPath);
                        if (!file.exists()) {
                            file = null;
                        }
                    } catch (Exception e) {
                        file = null;
                    }
                    Log.i("SimpleThemeUtil", "setThemePackage: colorAdapterFile.exist=" + file);
                    if (file != null) {
                        // A fresh config with empty lists takes the icon_pack_name preference and
                        // is loaded before the JSON is read into it.
                        IconPackConfig config = new IconPackConfig();
                        config.context = context;
                        ArrayList shapes = new ArrayList<>();
                        config.iconShapes = shapes;
                        config.iconPackName = "";
                        config.entries = new ArrayList<>();
                        config.currentKey = "";
                        config.entryMap = new HashMap<>();
                        String packName = PreferenceHelper.getInstance(context).getString("icon_pack_prefs", "icon_pack_name", "");
                        config.iconPackName = packName;
                        Log.i("IconPackConfig", "iconPack Name " + packName + " ");
                        config.load();
                        iconPackConfig = config;
                        iconColorAdapterLoaded = true;
                        String json = FilesKt.readText(file, Charsets.UTF_8);
                        Log.i("IconPackConfig", "readJsonToIconColorBean: 加载json文件");
                        try {
                            IconColorPackBean packBean = new Gson().fromJson(json, IconColorPackBean.class);
                            // The older layout has icon_colors but no pre_method key. In it, each
                            // bg and fg value is a JSON string holding an array of colour entries,
                            // which is parsed twice: by Gson into ColorCustomInfo objects, and as
                            // a JSONArray whose colors, colorTypes and positions are copied onto
                            // the object at the same index.
                            boolean hasPreMethod = new JSONObject(json).has("pre_method");
                            JSONArray iconColors = new JSONObject(json).optJSONArray("icon_colors");
                            Log.i("IconPackConfig", "readJsonToIconColorBean: " + hasPreMethod);
                            if (iconColors != null && !hasPreMethod) {
                                // Older format: bg/fg hold JSON strings of color info lists
                                Log.i("IconPackConfig",
                                        "readJsonToIconColorBean: 旧的json配置 super上的 " + iconColors);
                                packBean.getIcon_colors().clear();
                                GsonBuilder builder = new GsonBuilder();
                                builder.serializeNulls();
                                builder.disableHtmlEscaping();
                                Gson gson = builder.create();
                                int length = iconColors.length();
                                for (int index = 0; index < length; index++) {
                                    JSONObject entry = iconColors.optJSONObject(index);
                                    String bg = entry.optString("bg");
                                    String fg = entry.optString("fg");
                                    JSONArray bgArray = new JSONArray(bg);
                                    JSONArray fgArray = new JSONArray(fg);
                                    Type bgType = new ColorSchemeTypeToken().getType();
                                    ArrayList bgInfos = gson.fromJson(bg, bgType);
                                    int bgIndex = 0;
                                    for (Object item : bgInfos) {
                                        ColorCustomOption.ColorCustomInfo info = (ColorCustomOption.ColorCustomInfo) item;
                                        // For example, an entry
                                        // {"colors":[-1,0],"positions":[0,1]} gives its info
                                        // colors {-1, 0} and positions {0.0, 1.0}, replacing
                                        // whatever Gson set.
                                        JSONArray colors = bgArray.optJSONObject(bgIndex).optJSONArray("colors");
                                        if (colors != null) {
                                            ArrayList values = new ArrayList<>();
                                            int count = colors.length();
                                            for (int i = 0; i < count; i++) {
                                                values.add(Integer.valueOf(colors.optInt(i)));
                                            }
                                            info.setColors(CollectionsKt.toIntArray(values));
                                        }
                                        JSONArray colorTypes = bgArray.optJSONObject(bgIndex).optJSONArray("colorTypes");
                                        if (colorTypes != null) {
                                            ArrayList values = new ArrayList<>();
                                            int count = colorTypes.length();
                                            for (int i = 0; i < count; i++) {
                                                values.add(colorTypes.optString(i));
                                            }
                                            info.setColorTypes((String[]) values.toArray(new String[0]));
                                        }
                                        JSONArray positions = bgArray.optJSONObject(bgIndex).optJSONArray("positions");
                                        if (positions != null) {
                                            ArrayList values = new ArrayList<>();
                                            int count = positions.length();
                                            for (int i = 0; i < count; i++) {
                                                values.add(Float.valueOf((float) positions.optDouble(i)));
                                            }
                                            info.setPositions(CollectionsKt.toFloatArray(values));
                                        }
                                        bgIndex++;
                                    }
                                    Type fgType = new ColorSchemeTypeToken().getType();
                                    ArrayList fgInfos = gson.fromJson(fg, fgType);
                                    int fgIndex = 0;
                                    for (Object item : fgInfos) {
                                        ColorCustomOption.ColorCustomInfo info = (ColorCustomOption.ColorCustomInfo) item;
                                        Log.i("IconPackConfig", "exportToString: ccc");
                                        JSONArray colors = fgArray.optJSONObject(fgIndex).optJSONArray("colors");
                                        Log.i("IconPackConfig", "exportToString:ddddd " + colors);
                                        if (colors != null) {
                                            ArrayList values = new ArrayList<>();
                                            int count = colors.length();
                                            for (int i = 0; i < count; i++) {
                                                values.add(Integer.valueOf(colors.optInt(i)));
                                            }
                                            info.setColors(CollectionsKt.toIntArray(values));
                                        }
                                        JSONArray colorTypes = fgArray.optJSONObject(fgIndex).optJSONArray("colorTypes");
                                        if (colorTypes != null) {
                                            ArrayList values = new ArrayList<>();
                                            int count = colorTypes.length();
                                            for (int i = 0; i < count; i++) {
                                                values.add(colorTypes.optString(i));
                                            }
                                            info.setColorTypes((String[]) values.toArray(new String[0]));
                                        }
                                        JSONArray positions = fgArray.optJSONObject(fgIndex).optJSONArray("positions");
                                        if (positions != null) {
                                            ArrayList values = new ArrayList<>();
                                            int count = positions.length();
                                            for (int i = 0; i < count; i++) {
                                                values.add(Float.valueOf((float) positions.optDouble(i)));
                                            }
                                            info.setPositions(CollectionsKt.toFloatArray(values));
                                        }
                                        fgIndex++;
                                    }
                                    // Each icon_colors entry becomes one ColorSubScheme holding
                                    // its bg and fg lists.
                                    ArrayList<ColorSubScheme> schemes = packBean.getIcon_colors();
                                    ColorSubScheme scheme = new ColorSubScheme();
                                    scheme.getBgColors().addAll(bgInfos);
                                    scheme.getFgColors().addAll(fgInfos);
                                    schemes.add(scheme);
                                }
                            }
                            // The pack is kept only when the first scheme has foreground colours.
                            // Otherwise, or after any error, the newer layout is tried below.
                            if (!packBean.getIcon_colors().isEmpty()
                                    && !((ColorSubScheme) packBean.getIcon_colors().get(0)).getFgColors().isEmpty()) {
                                config.colorPack = packBean;
                            }
                        } catch (Throwable e) {
                        }
                        // Newer layout: each option takes defaults from the bean and normalizes
                        // both colour lists. It then gets its generated child options added, with
                        // the option itself removed from that list.
                        if (config.colorPack == null) {
                            try {
                                Log.i("IconPackConfig", "readJsonToIconColorBean:加载新的json文件");
                                Gson gson = new Gson();
                                IconColorOptionBean optionBean = gson.fromJson(json, IconColorOptionBean.class);
                                if (optionBean != null) {
                                    for (ColorCustomOption option : optionBean.getIcon_colors()) {
                                        ColorOptionUtil.inheritDefaults(optionBean, option);
                                        ColorOptionUtil.normalizeColors(option.getForegroundColors());
                                        ColorOptionUtil.normalizeColors(option.getBackgroundColors());
                                        ArrayList childOptions = IconPackConfig.optionBuilder.buildChildOptions(context,
                                                option, optionBean.getPre_method());
                                        childOptions.remove(option);
                                        List colorOptionsChilds = option.getColorOptionsChilds();
                                        if (colorOptionsChilds == null) {
                                            colorOptionsChilds = new ArrayList<>();
                                        }
                                        colorOptionsChilds.addAll(childOptions);
                                        option.setColorOptionsChilds(colorOptionsChilds);
                                    }
                                    config.colorOptionBean = optionBean;
                                    config.applyColorOptionBean(optionBean);
                                    // With no shapes configured, the squircle name is tried. If
                                    // that yields only NONE or null, IconShape.DEFAULT is added so
                                    // the list is not left empty here.
                                    if (shapes.isEmpty()) {
                                        Log.i("IconPackConfig",
                                                "readJsonToIconColorBean:shape= "
                                                + context.getSharedPreferences(context.getPackageName() + "_preferences", 0)
                                                .getString("theme_icon_shape", ""));
                                        Iterator iterator = StringUtils.split("squircle", new String[]{";"}).iterator();
                                        while (iterator.hasNext()) {
                                            IconShape shape = AdIdHelper.shapeFromName((String) iterator.next());
                                            if (shape != null && shape != IconShape.NONE) {
                                                shapes.add(shape);
                                            }
                                        }
                                    }
                                    if (shapes.isEmpty()) {
                                        shapes.add(IconShape.DEFAULT);
                                    }
                                    Log.i("IconPackConfig", "readJsonToIconColorBean: 成功从新json加载配置");
                                }
                            } catch (Throwable e) {
                            }
                        }
                        // A theme with an adapter file reads appfilter_android_wallpaper_adapter,
                        // whether or not its JSON parsed.
                        filterName = "appfilter_android_wallpaper_adapter";
                    }
                }
                // With componentKeyed false, the drawable list is loaded first, and the appfilter
                // is parsed only when that list comes back empty.
                if (!componentKeyed) {
                    ArrayList names = this.drawableNames;
                    if (names == null) {
                        this.drawableNames = new ArrayList<>();
                    } else {
                        names.clear();
                    }
                    try {
                        loadDrawableNames();
                    } catch (Exception e) {
                    }
                    if (!CollectionUtils.isNotEmpty(this.drawableNames)) {
                        loadAppFilter(filterName);
                    }
                } else {
                    loadAppFilter(filterName);
                }
                // iconBackSet stays null when the theme has no layer sets, because it was cleared
                // above.
                ArrayList sets = this.iconBackSets;
                if (CollectionUtils.isNotEmpty(sets)) {
                    // A saved matchIndex past this theme's layer sets (one saved with another
                    // theme) takes the first set.
                    iconBackSet = (IconLayerSet) sets.get(matchIndex < sets.size() ? Math.max(0, matchIndex) : 0);
                }
            }
        } catch (Throwable throwable) {
            // Rethrows whatever was thrown, including checked exceptions such as
            // PackageManager.NameNotFoundException from createPackageContext, without declaring
            // them.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original Throwable is thrown unchanged. The
     * RuntimeException return type only lets callers write throw in front of the call; the method
     * never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
