/*
 * Loads an icon pack's filter description into lookup tables and composes themed icon bitmaps from
 * the result. The pack can be a separate installed package, the app's own resources, or a theme
 * file on storage. setThemePackage chooses the package and filter name and builds a package
 * context, then calls loadAppFilter, which tries the pull-parser parseAppFilter first and a DOM
 * parse of an asset second; loadIconPackConfig runs after that, and loaded is set last.
 * getComponentDrawableName, findCalendarIcon and getRandomIconBack read the maps and lists those
 * loaders fill, so they return null until a load has run. The static composeThemedBitmap shares
 * the static maskRects and offsets, which it measures once from the first front bitmap it
 * receives.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import android.util.Log;
import android.util.SparseArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Random;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import launcher.novel.launcher.app.LauncherApplication;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Holds the parsed state of one icon pack: setThemePackage fills an instance, which is then
 * queried once per app icon.
 */
public final class IconPackManager {
    public static int counter = 0;

    /**
     * Resources are looked up by name through this context; setThemePackage sets it from
     * createPackageContext for packageName, and it is null before that.
     */
    public Context context;
    /**
     * The context passed to the last setThemePackage call; its default preferences supply
     * theme_file_name to parseAppFilter and loadIconPackConfig.
     */
    public Context themeContext;
    /**
     * Package searched by resource name: the selected pack's package, or the app's own package for
     * the built-in themes and for file-based themes.
     */
    public String packageName;
    /**
     * The name passed to the last setThemePackage call; when the next call passes an equal name,
     * that call returns without reloading anything.
     */
    public String themePackage;
    /**
     * Name of the filter XML resource: "appfilter" for an installed pack package,
     * "appfilter_android_l" for the native theme and for file-based themes.
     */
    public String appFilterName;
    /**
     * Set from the first attribute of a scale tag; it stays at its previous value when the tag is
     * missing or its text is not a float.
     */
    public float scale = 1.0f;

    /**
     * Maps a component string to a drawable name, or the reverse when keyByComponent is false;
     * both parsers fill it, and loadAppFilter clears it before a reload.
     */
    public HashMap componentToDrawable;
    /**
     * Maps a component to its calendar drawable prefix; findCalendarIcon adds today's day of the
     * month to that prefix.
     */
    public HashMap calendarPrefixes;
    public HashMap drawableCache;
    /**
     * Drawable names from the pack's drawable XML in document order; category titles are stored
     * with a "<>" prefix so they can be told apart from names.
     */
    public ArrayList drawableNames;
    /**
     * The back and upon lists are built from the first matching tag only and are filled only while
     * null. filteredIconBacks is a copy of iconBacks that is made only for file themes, and only
     * when every back samples as white.
     */
    public ArrayList iconBacks, filteredIconBacks, iconUpons;
    /**
     * The colour maps are keyed by the drawable name written in the XML. The two caches are keyed
     * by the first character of a component string and hold the drawable picked at random for that
     * key.
     */
    public HashMap iconBackColors, iconUponColors, iconBackCache, iconUponCache;
    public Random random;
    /**
     * loaded becomes true only after setThemePackage finishes without throwing. useThemeFile is
     * set when the chosen theme is not an installed package; the loaders then fall back to files
     * named by the theme_file_name preference.
     */
    public boolean loaded, useThemeFile;
    /** Set when the icon pack could not be loaded, so the default icons are used. */
    public boolean loadFailed;
    /**
     * Taken from the first attribute of the first iconmask tag; it is assigned only while null, so
     * the first load that finds a mask keeps it.
     */
    public Drawable iconMask;
    public static boolean enabled = true;

    /**
     * Process-wide cache of the theme package preference; an empty value makes getThemePackageName
     * read the preference again.
     */
    public static String themePackageName = "";
    /**
     * Bounds of the area where the front bitmap is transparent, widened by 1 px in [0] and by 2 px
     * in [1]. A zero width in [0] means the bounds have not been measured yet, so they are
     * measured on the first call that has a front and reused after that.
     */
    public static Rect[] maskRects = new Rect[]{new Rect(), new Rect()};
    /**
     * How far the centre of maskRects[0] lies from the centre of the front, as a fraction of the
     * front's size. For example, a rect centred at x = 60 in a front 100 px wide gives offsetX =
     * 0.6 − 0.5 = 0.1.
     */
    public static float offsetX = 0.0f, offsetY = 0.0f;
    public static BitmapDrawable cachedBackground = null;
    public static Rect tempRect = new Rect();

    /**
     * Decides which way componentToDrawable is keyed and whether setThemePackage reads the filter
     * or the drawable list; the only constructor sets it to true, so keys are component strings.
     */
    public final boolean keyByComponent;
    public final Object lock = new Object();
    public final SparseArray sparseCache = new SparseArray();
    public final ArrayList pendingIcons = new ArrayList();
    public final SparseArray idCache = new SparseArray();
    public final ArrayList tempList = new ArrayList();

    public IconPackManager() {
        keyByComponent = true;
    }

    /**
     * Returns the cached name when there is one. Otherwise it reads pref_theme_package_name, and
     * if that is empty too, it stores the built-in native theme name through PreferenceHelper and
     * caches that name.
     */
    public static String getThemePackageName(Context context) {
        if (TextUtils.isEmpty(themePackageName)) {
            themePackageName = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("pref_theme_package_name", "");

            if (TextUtils.isEmpty(themePackageName)) {
                PreferenceHelper.getInstance(context)
                    .putString(PreferenceHelper.getPrefsName(context), 
                        "pref_theme_package_name", "launcher.novel.launcher.app.v2.Native");
                themePackageName = "launcher.novel.launcher.app.v2.Native";
            }
        }

        return themePackageName;
    }

    /**
     * A null name is stored as an empty string. commit writes synchronously, so the new value is
     * saved before the icon cache is cleared and every icon is reloaded.
     */
    public static void setThemeFileName(Context context, String name) {
        SharedPreferences wp = PreferenceManager.getDefaultSharedPreferences(context);
        wp.edit().putString("theme_file_name", name != null ? name : "").commit();

        AppComponentHolder.getInstance(context).iconCache.clearAll();
        AppComponentHolder.getInstance(context).iconCache.reloadAll();
    }

    /**
     * The static cache is updated before the preference is written, so getThemePackageName returns
     * the new name immediately; a null or empty name leaves the cache empty, and the next read
     * falls back to preferences.
     */
    public static void setThemePackageName(Context context, String name) {
        themePackageName = name;

        SharedPreferences wp = PreferenceManager.getDefaultSharedPreferences(context);
        wp.edit().putString("pref_theme_package_name", name).commit();

        AppComponentHolder.getInstance(context).iconCache.clearAll();
        AppComponentHolder.getInstance(context).iconCache.reloadAll();
    }

    public final boolean hasIconBacks() {
        return iconBacks != null && iconBacks.size() > 0 ? true : false;
    }

    /**
     * Draws bm as the background, bmpMask as the icon (scaled and cut by bmpFront)
     * and bmpBack on top into a new bitmap the size of bmpMask. bmpMask is recycled.
     */
    public static Bitmap composeThemedBitmap(Bitmap bm, Bitmap bmpMask, Bitmap bmpBack, 
        Bitmap bmpFront, float scale, boolean needTint) {
        // icon begins as the caller's bitmap; when a front is given, it is replaced by a copy that
        // has been scaled, placed and cut by the front.
        Bitmap icon = bmpMask;
        // With no usable background the back bitmap is returned unchanged, which may be null, and
        // no new bitmap is allocated.
        if (bm == null || bm.isRecycled()) {
            return bmpBack;
        }
        
        if (bmpMask == null || bmpMask.isRecycled()) {
            return null;
        }
        
        if (bmpBack != null && bmpBack.isRecycled()) {
            return null;
        }
        
        int maskWidth = bmpMask.getWidth();
        int maskHeight = bmpMask.getHeight();

        // The output always has the size of bmpMask, and every later rect is measured against it.
        Bitmap resultBp = Bitmap.createBitmap(maskWidth, maskHeight, 
            Bitmap.Config.ARGB_8888);
        // showMode 0 cuts the icon with the front bitmap; showMode 1, chosen from the
        // measureBitmap result, skips the cut and shrinks the icon to 0.8 of the fitted size.
        int showMode = 0;
        float maxRate;
        
        // Runs only while maskRects is unmeasured, so a later call with a different front bitmap
        // still uses the bounds taken from the first one.
        if (maskRects[0].width() == 0 && bmpFront != null) {
            Bitmap bmpColor = Bitmap.createBitmap(bmpFront.getWidth(),
                bmpFront.getHeight(), 
            Bitmap.Config.ARGB_8888); 
            Canvas canvas = new Canvas(bmpColor);
            
            // Clear flags 0 and set flags 3 (ANTI_ALIAS_FLAG | FILTER_BITMAP_FLAG), so scaled
            // bitmaps are drawn smoothly.
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
            // The white fill drawn with the front in DST_OUT stays white only where the front is
            // transparent, so getBounds measures the opening the icon shows through.
            canvas.drawColor(0xffffffff);
            
            Paint p = new Paint();
            p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            
            canvas.drawBitmap(bmpFront, 0, 0, p);
            maskRects = LauncherConstants.getInstance(LauncherApplication.appContext)
                .getBounds(bmpColor);

            // Grows rect [0] by 1 px and rect [1] by 2 px on every side, so the fitted icon
            // slightly overlaps the edge of the opening.
            maskRects[0].top = maskRects[0].top - 1;
            maskRects[1].top = maskRects[1].top - 2;
            maskRects[0].left = maskRects[0].left - 1;
            maskRects[1].left = maskRects[1].left - 2;
            maskRects[0].right = maskRects[0].right + 1;
            maskRects[1].right = maskRects[1].right + 2;
            maskRects[0].bottom = maskRects[0].bottom + 1;
            maskRects[1].bottom = maskRects[1].bottom + 2;

            // >> 1 halves the height in integer steps. For example, top 9 and height 80 give a
            // centre at 49; with a front 100 px high, offsetY = 0.49 − 0.5 = −0.01.
            float yMiss = (maskRects[0].height() >> 1) + maskRects[0].top;
            offsetY = yMiss * 1.0f / (float)(bmpFront.getHeight()) - 0.5f;
            float xMiss = (maskRects[0].width() >> 1) + maskRects[0].left;
            offsetX = xMiss * 1.0f / (float)(bmpFront.getWidth()) - 0.5f;
        }
        
        // True after the measurement above unless getBounds found no opening, in which case the
        // caller's scale is used as the rate.
        if (maskRects[0].width() != 0 && bmpFront != null) {
            LauncherConstants analyzer = LauncherConstants.getInstance(LauncherApplication.appContext); 
            
            Rect[] rects = analyzer.getBounds(bmpMask);
            int analyzerSize = analyzer.maxSize; 
            
            // Divides the opening's share of the front by the icon content's share of its bitmap
            // and takes the larger of the width and height ratios. For example, an opening
            // covering 0.7 of the front and content covering 0.875 of the icon give w = 0.8, so
            // the content just fills the opening.
            float w = Math.max(
                (maskRects[0].width() * 1.0f / bmpFront.getWidth()) / 
                    (rects[0].width() * 1.0f / Math.min(analyzerSize, 
                        bmpMask.getWidth())),
                (maskRects[0].height()* 1.0f / bmpFront.getHeight()) / 
                    (rects[0].height() * 1.0f / Math.min(analyzerSize,
                        bmpMask.getHeight())));
            
            // The same ratio computed with the wider bounds in [1]; it is used only when it stays
            // at or below 1.8.
            float b = Math.max(
                (maskRects[1].width() * 1.0f / bmpFront.getWidth()) / 
                (rects[1].width()  * 1.0f / Math.min(analyzerSize,
                    bmpMask.getWidth())),
                (maskRects[1].height() * 1.0f / bmpFront.getHeight()) /
                (rects[1].height() * 1.0f / Math.min(analyzerSize,
                    bmpMask.getHeight())));

            if (b > 1.8F) {
                maxRate = w;
            } else {
                maxRate = Math.max(b, w);
            }
            
            // A third value of exactly 1 takes 0.05 off w. The first check then reads that reduced
            // w, so when both conditions hold the rate is (w − 0.05) × 0.8.
            float[] colors0 = DensityUtils.measureBitmap(0, bmpMask);
            
            if(colors0[2] == 1.0f) {
                w = w - 0.05f;
                maxRate = w;
            }
            
            if(colors0[0] != 1.0f) {
                showMode = 1;
                maxRate = w * 0.8f;
            }
        } else {
            maxRate = scale;
        }

        Canvas canvas = new Canvas(resultBp);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
        Paint p1 = new Paint();
        
        int bw0 = bm.getWidth();
        int bh0 = bm.getHeight();
        
        // Icon size after fitting, rounded up; for example, a 192 px icon at rate 0.8 gives 153.6,
        // which becomes 154.
        int bw = (int) Math.ceil(bmpMask.getWidth() * maxRate);
        int bh = (int) Math.ceil(bmpMask.getHeight() * maxRate);

        // rectS0 covers the whole background and rectD covers the whole output, so the background
        // is stretched to fill the result.
        Rect rectS0 = new Rect(0, 0, bw0, bh0);
        Rect rectD = new Rect(0, 0, maskWidth, maskHeight);
        Rect rectS = new Rect(0, 0, bmpMask.getWidth(), bmpMask.getHeight());
        
        int scaledWidth = (int) (bmpMask.getWidth() * scale);
        int scaledHeight = (int) (bmpMask.getHeight() * scale);
        
        // A rect of the icon's size times scale, centred in the output; it is used whenever the
        // icon is not cut by the front.
        Rect rectD0 = new Rect(
            (maskWidth - scaledWidth)/ 2,  (maskHeight - scaledHeight)/ 2, 
            (maskWidth + scaledWidth )/ 2, (maskHeight + scaledHeight )/ 2);

        int yMiss = 0;
        int xMiss = 0;
        
        // The offsets are static and can come from an earlier front; they apply only when a front
        // is present. For example, offsetY −0.01 on a 192 px output gives ceil(−1.92) = −1.
        if (bmpFront != null) {
            yMiss = (int) Math.ceil(maskHeight * offsetY);
            xMiss = (int) Math.ceil(maskWidth * offsetX);
        }
        
        int left = ProtoUtil.centerOffset(maskWidth, bw, 2, xMiss);
        int top  = ProtoUtil.centerOffset(maskHeight, bh,    2, yMiss);
        
        // Far edges of the fitted icon centred in the output and shifted by the offsets. For
        // example, width 192, bw 154 and xMiss 2 give (192 + 154) / 2 + 2 = 175.
        int right  = (maskWidth + bw)/ 2  + xMiss;
        int bottom = (maskHeight + bh)/ 2  + yMiss;
        
        Rect rectD1 = new Rect(left, top, right, bottom);
        
        // SRC_IN keeps the background's alpha but paints it in the tint, so the background takes
        // the icon's colour. One particular dominant-colour value is swapped for the most frequent
        // colour on a 20 × 20 sample grid.
        if (needTint) {
            int color = BitmapUtils.getDominantColor(bmpMask);
            int tint = color == -15584170 ? sampleColor(20, bmpMask) : color;
            
            p1.setColorFilter(new PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN));
        }
        
        canvas.drawBitmap(bm, rectS0, rectD, p1);
        // The filter is removed so the icon and the back bitmap are drawn with their own colours.
        p1.setColorFilter(null);
        
        // The icon is drawn at rectD1 on a transparent bitmap of its own size. In showMode 0 the
        // front is then stretched over that bitmap with DST_OUT, which erases whatever lies under
        // the front's opaque pixels.
        if (bmpFront != null && !bmpFront.isRecycled()) {
            int iconWidth = bmpMask.getWidth();
            int iconHeight = bmpMask.getHeight();

            icon = Bitmap.createBitmap(iconWidth, iconHeight, 
                Bitmap.Config.ARGB_8888);
            
            Canvas cvsTmp = new Canvas(icon);
            cvsTmp.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
            
            Paint paint = new Paint();
            int frontWidth = bmpFront.getWidth();
            int frontHeight = bmpFront.getHeight();
            
            cvsTmp.drawBitmap(bmpMask, new Rect(0, 0, iconWidth, iconHeight), rectD1, paint);
            
            if (showMode == 0) {
                Rect rectF = new Rect(0, 0, frontWidth, frontHeight);
                icon.setHasAlpha(true);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                cvsTmp.drawBitmap(bmpFront, rectF, new Rect(0, 0, iconWidth, iconHeight), paint);
            }
            
            // The caller's bmpMask is consumed here, once it has been copied into icon; callers
            // must not use it after this method returns.
            if (!bmpMask.isRecycled()) {
                bmpMask.recycle();           
            }
        }

        // The cut copy is already placed, so it is drawn 1:1. Otherwise the icon is drawn into the
        // centred rectD0: this is bmpMask itself without a front, or the placed copy in showMode
        // 1.
        if (bmpFront != null && showMode == 0) {
            canvas.drawBitmap(icon, rectS, rectS, p1);
        } else {
            canvas.drawBitmap(icon, rectS, rectD0, p1);
        }

        // The back bitmap is drawn last, stretched over the whole output, so it sits on top of the
        // icon.
        if (bmpBack != null) {
            int backWidth = bmpBack.getWidth();
            int backHeight = bmpBack.getHeight();
            canvas.drawBitmap(bmpBack, new Rect(0, 0, backWidth, backHeight), rectD, p1);
        }

        // Without a front, bmpMask is recycled here, after it has been drawn; with a front it was
        // already recycled above.
        if (!bmpMask.isRecycled()) {
            bmpMask.recycle();   
        }
        return resultBp;
    }

    /**
     * The colour met most often on a grid of {@code grid} by {@code grid} points spread over the
     * bitmap (0 for a mostly transparent bitmap, -1 for a mostly white one).
     */
    public static int sampleColor(int grid, Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        HashMap<Integer, Integer> counts = new HashMap<>();
        int best = 0;
        int bestCount = 0;
        for (int i = 0; i < grid; i++) {
            // Samples the centre of each grid cell; for example, grid 20 over a height of 200
            // samples y = 5, 15, …, 195.
            int y = (int) ((i + 0.5f) * height / grid);
            for (int j = 0; j < grid; j++) {
                int x = (int) ((j + 0.5f) * width / grid);
                int color = bitmap.getPixel(x, y);
                Integer n = counts.get(color);
                int count = n == null ? 1 : n + 1;
                counts.put(color, count);
                // A strict comparison means that on a tie the colour that reached the count first
                // in row order wins; with grid 0 nothing is sampled and 0 is returned.
                if (count > bestCount) {
                    bestCount = count;
                    best = color;
                }
            }
        }
        return best;
    }

    /** The drawable of the pack with the given name, or null when the pack has none. */
    public final Drawable getDrawable(String name) {
        Resources res = context.getResources();
        int id = res.getIdentifier(name, "drawable", packageName);
        return id != 0 ? res.getDrawable(id) : null;
    }

    public final Drawable getRandomIconBack(String uri) {
        // The cache key is the first character of uri, or 'a' when uri is null or empty. All
        // components that share a first character therefore get the same back, chosen at random
        // once, and "com.a/…" and "com.b/…" share key 'c'.
        char c = 'a';
        
        if (!TextUtils.isEmpty(uri)) {
            c = uri.charAt(0);
        }

        Drawable backup;

        if (iconBackCache == null) {
            iconBackCache = new HashMap();
        }

        backup = (Drawable) iconBackCache.get(String.valueOf(c));
        if (backup != null) {
            return backup;
        }
        
        if (iconBacks == null) {
            return null;
        }
        
        int size = iconBacks.size();
        if (size == 0) {
            return null;
        }
        
        // A single back is returned without caching, because there is nothing to choose between.
        if (size == 1) {
            return (Drawable) iconBacks.get(0);
        }
        
        if (random == null) {
            random = new Random();
        }
        
        // The chosen back is cached, so every later call with the same first character returns
        // this same drawable.
        int key = random.nextInt(size);
        Drawable value = (Drawable) iconBacks.get(key);
        iconBackCache.put(String.valueOf(c), value);
        return value;
    }

    public final Drawable getRandomIconUpon(String uri){
        // Works the same way as getRandomIconBack, but with the upon list and its own cache, so a
        // component's back and upon are chosen independently.
        char c = 'a';
        
        Drawable backup;
        
        if (!TextUtils.isEmpty(uri)) {
            c = uri.charAt(0);
        }

        if (iconUponCache == null) {
            iconUponCache = new HashMap();
        }

        backup = (Drawable) iconUponCache.get(String.valueOf(c));
        
        if (backup != null) {
            return backup;
        }
        
        if (iconUpons == null) {
            return null;
        }
        
        int size = iconUpons.size();
        if (size == 0) {
            return null;
        }
        
        if (size == 1) {
            return (Drawable) iconUpons.get(0);
        }
        
        if (random == null) {
            random = new Random();
        }
        
        int key = random.nextInt(size);
        Drawable value = (Drawable) iconUpons.get(key);
        iconUponCache.put(String.valueOf(c), value);
    
        return value;
    }

    public final void loadAppFilter(String appFilterName)
        throws IOException, SAXException
    {
        String key;
        String value;
        
        // The maps are cleared so that a reload drops the entries of an earlier pack. The back and
        // upon lists and the mask are filled only while null, so they keep earlier values.
        if (componentToDrawable == null){
            componentToDrawable = new HashMap(20);
        } else {
            componentToDrawable.clear();
        }
        
        if (calendarPrefixes == null){
            calendarPrefixes = new HashMap(20);
        } else {
            calendarPrefixes.clear();
        }
        
        // The pull parser handles its own parse errors. The DOM fallback runs only when
        // parseAppFilter throws something else, for example the NotFoundException from getXml when
        // the pack has no such xml resource.
        try {
            parseAppFilter(appFilterName);
            return;
        } catch (Exception ignored) {
        }
        
        InputStream in = null;
        
        try {
            in = context.getAssets().open("appfilter.xml");
        } catch (IOException e) {
            // the raw resource is only tried for errors other than I/O
        } catch (Exception e) {
            try {
                Context my = context;
                int cfg = my.getResources()
                    .getIdentifier("appfilter.xml", "raw", packageName);
                in = my.getResources().openRawResource(cfg);
            } catch (Exception e1) {
            }
        }
        
        DocumentBuilder builder = null;
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        try {
            // Rejects documents that contain a DOCTYPE; a parser that does not know this feature
            // is used as it is.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException ignored) {
            // not supported by this parser
        }
        
        try {
            builder = factory.newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        }
        if(builder == null){
            return;
        } 
        
        // Parse and I/O errors reach the caller, and setThemePackage rethrows them unchecked.
        Document doc = builder.parse(in);
        Element root = doc.getDocumentElement();
        NodeList nlItem = root.getElementsByTagName("item");
        NamedNodeMap attrs = null;
        Element xe = null;
        Resources res = null;
        int rid = 0;
        Drawable draw = null;
        
        // DOM getAttribute returns an empty string for a missing attribute, so an item without
        // component maps under the key "".
        for (int i = 0; i < nlItem.getLength(); i++) {
            xe = (Element) nlItem.item(i);
            
            key = xe.getAttribute("component");
            value = xe.getAttribute("drawable");
            
            if (keyByComponent == true) {
                componentToDrawable.put(key, value);
            } else {
                componentToDrawable.put(value, key);
            }
        }
        
        NodeList nList = root.getElementsByTagName("calendar");
        for (int i = 0; i < nList.getLength(); i++) {
            xe = (Element) nList.item(i);
            key = xe.getAttribute("component");
            value = xe.getAttribute("prefix");
            
            calendarPrefixes.put(key, value);
            
            // Each day overwrites the same key, so a calendar component ends up mapped to prefix +
            // "31"; findCalendarIcon is what picks the current day.
            for(int day = 1; day <= 31; day++) {
                if (keyByComponent == true) {
                    componentToDrawable.put(key, value + day);
                } else {
                    componentToDrawable.put(value + day, key);
                }
            }
        }
        
        nList = root.getElementsByTagName("iconback");
        // Only the first iconback element is read, and the value of every one of its attributes is
        // treated as a drawable name, whatever the attribute is called.
        if (nList != null && nList.getLength() > 0 && iconBacks == null) {
            iconBacks = new ArrayList(4);
            PackageManager pm = context.getPackageManager();
            // Resources of the pack package, or the app's own resources when that package is not
            // found.
            try {
                res = pm.getResourcesForApplication(packageName);
            } catch (PackageManager.NameNotFoundException ignored) { res = context.getResources(); }
            xe = (Element) nList.item(0);
            attrs = xe.getAttributes();
            
            for (int i = 0; i < attrs.getLength(); i++) {
                rid = res.getIdentifier(xe.getAttribute(
                    attrs.item(i).getNodeName()), "drawable", packageName);
                draw = null;
                try {
                    // A name that is not a resource gives id 0; getDrawable then throws
                    // NotFoundException and the entry is skipped.
                    draw = res.getDrawable(rid);
                } catch (Resources.NotFoundException e){
                    draw = null;
                }
                
                if (draw != null){
                    iconBacks.add(draw);
                }
            }
        }
        
        /** Extract appfilter iconupon list */
        nList = root.getElementsByTagName("iconupon");
        if (nList != null && nList.getLength() > 0 && iconUpons == null) {
            iconUpons = new ArrayList(4);
            PackageManager pm = context.getPackageManager();
            
            try {
                res = pm.getResourcesForApplication(packageName);
            } catch (PackageManager.NameNotFoundException ignored) { res = context.getResources(); }
            
            xe = (Element) nList.item(0);
            attrs = xe.getAttributes();
            
            for (int i = 0; i < attrs.getLength(); i++) {
                rid = res.getIdentifier(xe.getAttribute(
                    attrs.item(i).getNodeName()), "drawable", packageName);
                
                draw = null;
                try {
                    draw = res.getDrawable(rid);
                } catch (Resources.NotFoundException e) {
                    draw = null;
                }
                
                if (draw != null){
                    iconUpons.add(draw);
                }
            }
        }
        
        /** Extract appfilter iconmask list */
        nList = root.getElementsByTagName("iconmask");
        // Only the first attribute of the first iconmask element is used; a mask that was already
        // loaded is kept.
        if (nList != null && nList.getLength() > 0 && iconMask == null) {
            PackageManager pm = context.getPackageManager();
            
            try {
                res = pm.getResourcesForApplication(packageName);
            } catch (PackageManager.NameNotFoundException ignored) { res = context.getResources(); }
            
            xe = (Element) nList.item(0);
            attrs = xe.getAttributes();
            
            rid = res.getIdentifier(xe.getAttribute(
                attrs.item(0).getNodeName()), "drawable", packageName);
            
            Drawable iMaskDrawable = null;
            
            try {
                iMaskDrawable = res.getDrawable(rid);
            } catch (Resources.NotFoundException e) {
                iMaskDrawable = null;
            }
            
            iconMask = iMaskDrawable; 
        }
        
        // With no scale element, item(0) is null, and the resulting exception is swallowed,
        // leaving scale unchanged.
        nList = root.getElementsByTagName("scale");
        if (nList != null) {
            try {
                xe = (Element) nList.item(0);
                attrs = xe.getAttributes();
                scale = Float.parseFloat(xe.getAttribute(attrs.item(0).getNodeName()));
            } catch (Exception ignored) {
            } 
        }
    }

    public final void parseAppFilter(String filterName) {
        Resources rec  = context.getResources();
        
        // The filter is an xml resource of the pack package; a missing name gives id 0, and getXml
        // then throws to the caller.
        int id = rec.getIdentifier(filterName, "xml", packageName);
        XmlPullParser recParser = context.getResources().getXml(id);
        
        String arg1;
        String arg2;
        
        String filterPath = "";
            
        // The theme file name is needed only for file themes, where drawables missing from the
        // resources are loaded from that theme's files.
        if (useThemeFile) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(themeContext);
            filterPath = sp.getString("theme_file_name", "");
        }

        try {
            // The first next() moves past START_DOCUMENT; an exception on one tag skips only that
            // tag.
            recParser.next();
            int eventType = recParser.getEventType();
            
            while (eventType != XmlPullParser.END_DOCUMENT) {               
                // Any exception on one tag is swallowed and the parser moves on to the next event.
                try {
                    String tagName = recParser.getName();
                    if (eventType != XmlPullParser.START_TAG) {
                        eventType = recParser.next();
                        continue;
                    } else if (tagName == null) {
                        eventType = recParser.next();
                        continue;
                    }
                    
                    if (tagName.equals("item")) {
                        arg1 = recParser.getAttributeValue(null, "component");
                        arg2 = recParser.getAttributeValue(null, "drawable");
                        
                        if (keyByComponent == true) {
                            componentToDrawable.put(arg1, arg2);
                        } else {
                            componentToDrawable.put(arg2, arg1);
                        }
                    } else if (tagName.equals("iconback")) {
                        // Only the first iconback tag is used; every attribute value in it is a
                        // drawable name, tried first in the resources and then in the theme file.
                        if (iconBacks == null) {
                            int size = recParser.getAttributeCount();
                            int resId;
                            Drawable drawable;
                            
                            iconBacks = new ArrayList(size);
                            
                            for (int i = 0; i < size; i++) {
                                arg1 = recParser.getAttributeValue(i);
                                resId = rec.getIdentifier(arg1, "drawable", packageName);
                                drawable = null;
                                
                                // A name missing from the resources is loaded from the theme file
                                // for file themes. Otherwise getDrawable is called, and for id 0
                                // it throws, giving null.
                                if (resId == 0 && useThemeFile) {
                                    drawable = BitmapUtil.loadThemeDrawable(arg1, filterPath);
                                } else {
                                    try {
                                        drawable = rec.getDrawable(resId);
                                    } catch (Resources.NotFoundException e) {
                                        drawable = null;
                                    }
                                }
                                
                                if (drawable != null) {
                                    if (drawable instanceof BitmapDrawable) {
                                        Bitmap bm = ((BitmapDrawable) drawable).getBitmap(); 

                                        // Bitmap backs whose most frequent sampled colour is 0,
                                        // mostly fully transparent, are left out of the list.
                                        if (sampleColor(20, bm) == 0) {
                                            continue;
                                        }
                                    }
                                    iconBacks.add(drawable);
                                }
                            }
                            
                            if (useThemeFile) {
                                // keep a copy only when every back samples as white
                                boolean allWhite = true;
                                for (int i = 0; i < iconBacks.size(); i++) {
                                    Bitmap bm = ((BitmapDrawable)iconBacks.get(i)).getBitmap();
                                    if (sampleColor(20, bm) != -1) {
                                        allWhite = false;
                                        break;
                                    }
                                }
                                if (allWhite) {
                                    filteredIconBacks = new ArrayList(iconBacks);
                                }
                            }
                        }
                    } else if (tagName.equals("iconbackcolor")) {
                        // Colour backs are keyed by their drawable name rather than listed, so one
                        // can be looked up by name.
                        if (iconBackColors == null) {
                            int size = recParser.getAttributeCount();
                            int resId;
                            Drawable drawable;
                            
                            iconBackColors = new HashMap();
                            
                            for (int i = 0; i < size; i++) {
                                arg1 = recParser.getAttributeValue(i);
                                resId = rec.getIdentifier(arg1, "drawable", packageName);
                                drawable = null;
                                
                                if (resId == 0 && useThemeFile) {
                                    drawable = BitmapUtil.loadThemeDrawable(arg1, filterPath);
                                } else {
                                    try {
                                        drawable = rec.getDrawable(resId);
                                    } catch (Resources.NotFoundException e) {
                                        drawable = null;
                                    }
                                }
                                
                                if (drawable != null) {
                                    iconBackColors.put(arg1, drawable);
                                }
                            }
                        }
                    } else if (tagName.equals("iconupon")) {
                        if (iconUpons == null) {
                            int size = recParser.getAttributeCount();
                            int resId;
                            Drawable drawable;
                            
                            iconUpons = new ArrayList(size);
                            
                            for (int i = 0; i < size; i++) {
                                arg1 = recParser.getAttributeValue(i);
                                resId = rec.getIdentifier(arg1, "drawable", packageName);
                                drawable = null;
                                
                                if (resId == 0 && useThemeFile) {
                                    drawable = BitmapUtil.loadThemeDrawable(arg1, filterPath);
                                } else {
                                    try {
                                        drawable = rec.getDrawable(resId);
                                    } catch (Resources.NotFoundException e) {
                                        drawable = null;
                                    }
                                }
                                
                                if (drawable != null) {
                                    iconUpons.add(drawable);
                                }
                            }
                        }
                    } else if (tagName.equals("iconuponcolor")) {
                        // Unlike the other tags, this one keeps only drawables loaded from a theme
                        // file; names that exist in the pack's resources stay null and are not
                        // stored.
                        if (iconUponColors == null) {
                            int size = recParser.getAttributeCount();
                            int resId;
                            Drawable drawable;
                            
                            iconUponColors = new HashMap();
                            
                            for (int i = 0; i < size; i++) {
                                arg1 = recParser.getAttributeValue(i);
                                resId = rec.getIdentifier(arg1, "drawable", packageName);
                                drawable = null;
                                
                                if (resId == 0 && useThemeFile) {
                                    drawable = BitmapUtil.loadThemeDrawable(arg1, filterPath);
                                } 
                                
                                if (drawable != null) {
                                    iconUponColors.put(arg1, drawable);
                                }
                            }
                        }
                    } else if (tagName.equals("iconmask")) {
                        if (iconMask == null) {
                            // The mask name is the first attribute value, whatever that attribute
                            // is called.
                            arg1 = recParser.getAttributeValue(0);
                            int resId = rec.getIdentifier(arg1, "drawable", packageName);
                            Drawable drawable = null;
                            
                            if (resId == 0 && useThemeFile) {
                                drawable = BitmapUtil.loadThemeDrawable(arg1, filterPath);
                            } else {
                                try {
                                    drawable = rec.getDrawable(resId);
                                } catch (Resources.NotFoundException e) {
                                    drawable = null;
                                }
                            }
                            
                            iconMask = drawable;
                        }
                    } else if (tagName.equals("scale")) {
                        arg1 = recParser.getAttributeValue(0);
                        
                        try {
                            // A value that is not a float keeps the previous scale.
                            scale = Float.parseFloat(arg1);
                        } catch (Exception ignored) {
                        }
                    } else if (tagName.equals("calendar")) {
                        arg1 = recParser.getAttributeValue(null, "component");
                        arg2 = recParser.getAttributeValue(null, "prefix");
                        
                        // The same day loop as the DOM path: the final mapping is prefix + "31",
                        // and the prefix stays in calendarPrefixes for findCalendarIcon.
                        calendarPrefixes.put(arg1, arg2); 
                        for (int day = 1; day <= 31; day++) {
                            if (keyByComponent == true) {
                                componentToDrawable.put(arg1, arg2 + day);
                            } else {
                                componentToDrawable.put(arg2 + day, arg1);
                            }
                        } // end for day of month
                    } // end if name
                    
                    eventType = recParser.next();
                } catch (Exception e) {
                    eventType = recParser.next();
                }
            } // end of document
            
            return;
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final void loadDrawableList() {
        String arg1 = "";

        // Reads the xml resource named "drawable" from the pack, through the pack's context.
        int id = context.getResources()
            .getIdentifier("drawable", "xml", packageName);
        XmlPullParser xrp = context.getResources().getXml(id);
        try {
            xrp.next();
            int eventType = xrp.getEventType();
            
            while (eventType != XmlPullParser.END_DOCUMENT) {
                try {
                    String tagName = xrp.getName();
                    if (eventType  != XmlPullParser.START_TAG) {
                        eventType = xrp.next();
                        continue;
                    } else if(tagName == null){
                        eventType = xrp.next();
                        continue;
                    }
                    
                    // Items and category headers are added in document order; a header becomes
                    // "<>" followed by its title, so a missing title gives "<>null".
                    if (tagName.equals("item")) {
                        arg1 = xrp.getAttributeValue(null, "drawable");
                        drawableNames.add(arg1);
                    } else if (tagName.equals("category")) {
                        arg1 = xrp.getAttributeValue(null,  "title");
                        arg1 = "<>" + arg1;
                        drawableNames.add(arg1);
                    }
                    
                    eventType = xrp.next();
                } catch (Exception e) {
                }
            }
            
            return;
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    public final void loadIconPackConfig()
        throws IOException, ParserConfigurationException, SAXException
    {   
        // Only file themes have a config. The file is looked for in the theme's directory on
        // primary storage, then on secondary storage, and the method returns quietly when neither
        // exists.
        if (useThemeFile) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(themeContext);
            String n = sp.getString("theme_file_name", "");
            StringBuilder builder = new StringBuilder()
                .append(LauncherApplication.getPrimaryStoragePath() + "/.ThemePlay/").append(n);
            String file = ProtoUtil.appendToString(builder, File.separator, "icon_pack_cfg.xml");
            
            if (!new File(file).exists()){
                file = LauncherApplication.getSecondaryStoragePath()
                    + "/.ThemePlay/" + n + File.separator + "icon_pack_cfg.xml";
                
                if (!new File(file).exists()) {
                    return;
                }
            }
            
            File f = new File(file);
            FileInputStream fin = new FileInputStream(f);
            SAXParserFactory factory = SAXParserFactory.newInstance();
            try {
                // External general and parameter entities are turned off; a parser that does not
                // support these features is used unchanged.
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (Exception ignored) {
                // not supported by this parser
            }
            SAXParser parser = factory.newSAXParser();
            // The handler is created with mode 0 and this manager, so the config it parses applies
            // to this instance.
            parser.parse(fin, new IconPackXmlHandler(0, this));
        }
    }
    
    public final String getComponentDrawableName(String uri){
        // Returns null before any filter has been loaded, and also for components the pack does
        // not list.
        if (componentToDrawable == null) {
                return null;
        }
        
        if (componentToDrawable.containsKey(uri)) {
            return (String) componentToDrawable.get(uri);
        }
        
        return null; 
    }
    
    /**
     * Builds today's calendar drawable name from the component's prefix, for example prefix "cal_"
     * on the 5th gives "cal_5".
     */
    public final String findCalendarIcon(String uri){
        String prefix;
        
        int id;
        
        if (calendarPrefixes == null){
            return null;
        }
        
        prefix = (String) calendarPrefixes.get(uri);
        if (prefix == null) {
            return null;
        }
        
        int day;
        // "31" is the fallback when the calendar cannot be read; Calendar.DATE gives the day of
        // the month, from 1 to 31.
        String n = "31";
        
        try {
            day = Calendar.getInstance().get(Calendar.DATE);
            n = "" + day;
        } catch (Exception e){
        }
        
        prefix = prefix + n;  
        
        // The name is returned only when the pack really has a drawable of that name;
        // getIdentifier gives 0 otherwise.
        id = context.getResources().getIdentifier(prefix, "drawable", packageName);
        if (id > 0) {
            return prefix;
        } 
        
        return null; 
    }
    
    /** 
     * Switches to the given theme package and loads its icon filter and config.
     */
    public final void setThemePackage(Context context, String name) {
        try {            
            String cfgFilterName;
            
            Log.i("\u6d4b\u8bd5", "setThemePackage: " + name);
            // themeContext is updated before the same-name check, so a call with an unchanged name
            // still switches the preference context.
            themeContext = context;
            
            // The first call compares against null, so any non-null name loads; two nulls count as
            // equal, so a null name on the first call loads nothing.
            if (TextUtils.equals(themePackage, name)) {
                return;
            }
            
            themePackage = name;
            cfgFilterName = "appfilter";
            
            // The phone-native name uses the app's own package with "appfilter". An installed
            // package uses that package. The native name uses the own package with the android_l
            // filter. Any other name is treated as a theme file over the own package.
            if (TextUtils.equals(name, "launcher.novel.launcher.app.v2.PhoneNative")) {
                packageName = context.getPackageName();
            } else if (DensityUtils.isPackageInstalled(context, name) 
                || TextUtils.equals(name, "launcher.novel.launcher.app.v2.Native")) {
                if (TextUtils.equals(name, "launcher.novel.launcher.app.v2.Native")) {
                    packageName = context.getPackageName();
                    cfgFilterName = "appfilter_android_l";
                } else {
                    packageName = name;
                }
            } else {
                packageName = context.getPackageName();
                cfgFilterName = "appfilter_android_l";
                useThemeFile = true;
            }
            
            appFilterName = cfgFilterName;
            
            // The package context gives access to the pack's resources and assets; a null result
            // falls back to the caller's context.
            if ((this.context = context.createPackageContext(packageName,
                Context.CONTEXT_IGNORE_SECURITY)) == null) {
                this.context = context;
            }
            // The constructor sets keyByComponent, so this path loads the component filter; the
            // other path loads the drawable list and uses the filter only when that list comes
            // back empty.
            if (keyByComponent) {
                loadAppFilter(appFilterName);
            } else {
                if (drawableNames == null){ 
                    drawableNames = new ArrayList();
                } else {
                    drawableNames.clear();
                }
            
                try {
                    loadDrawableList();
                } catch (Exception e) {
                }
            
                if (drawableNames == null || drawableNames.size() == 0) {
                    loadAppFilter(appFilterName);
                }
            }

            // Config errors are printed and ignored, so a theme without a usable config still
            // counts as loaded.
            try {
                loadIconPackConfig();
            } catch (Exception e){
                e.printStackTrace();
            }
            
            loaded = true;
        } catch (Throwable t){
            // Any failure, checked ones from the filter parse included, is rethrown without being
            // declared; loaded then stays false, but themePackage already holds the new name.
            throw sneakyThrow(t);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown
        // unchanged and the return is never reached.
        throw (T) thrown;
    }

    /**
     * A drawable of a package's resources by name (for the app's own package, its built-in
     * pictures), or null when the package has none of that name.
     */
    public final Drawable loadDrawable(Resources resources, String packageName, String name, Resources.Theme theme) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        // getIdentifier returns 0 for an unknown name, so the method stops before getDrawable
        // would throw; the theme is used to resolve any theme attributes in the drawable.
        int id = resources.getIdentifier(name, "drawable", packageName);
        if (id == 0) {
            return null;
        }
        try {
            return resources.getDrawable(id, theme);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
