package com.galnerel.edit.studio;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Xml;

import com.galnerel.edit.studio.bean.Background;
import com.galnerel.edit.studio.bean.Blur;
import com.galnerel.edit.studio.bean.ColorInfo;
import com.galnerel.edit.studio.bean.Decoration;
import com.galnerel.edit.studio.bean.Global;
import com.galnerel.edit.studio.bean.Glossy;
import com.galnerel.edit.studio.bean.IconConfig;
import com.galnerel.edit.studio.bean.Logo;
import com.galnerel.edit.studio.bean.LongShadow;
import com.galnerel.edit.studio.bean.Shadow;
import com.galnerel.edit.studio.bean.Stroke;
import com.galnerel.edit.studio.bean.Texture;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import unnamed.AdIdHelper;
import unnamed.AppInfo2;
import unnamed.IconShape;
import unnamed.Preconditions;

/**
 * Draws an app's icon in the style an {@link IconConfig} describes: the background layer (shape,
 * fill, shadows, stroke), the logo taken from the app's icon (or from the chosen icon pack) in the
 * logo mode, with its long shadow, glow, shadows and stroke, and the global texture, shine and
 * decorations. The preview, the all-icons sheet and the exported pack's preview use it.
 */
public final class IconPainter {
    /** Part of the icon the background shape takes at size 1; the rest leaves room for shadows. */
    private static final float SHAPE_SCALE = 0.84f;
    /** Appfilters of unpacked icon packs, by pack folder. */
    private static final HashMap<String, HashMap<String, String>> PACK_FILTERS = new HashMap<>();

    private IconPainter() {
    }

    /**
     * The app's icon in the style, size x size pixels. The app's own icon is taken from the package
     * manager (its adaptive foreground when it has one); a pack icon replaces it when the style
     * names an icon pack that has one for the app.
     */
    public static Bitmap paint(Context context, IconConfig config, AppInfo2 app, int size) {
        Drawable icon = null;
        if (app.componentName != null) {
            String packName = config.getIconPack();
            // An empty pack name counts as no pack.
            if (packName != null && !packName.isEmpty()) {
                Bitmap packIcon = loadPackIcon(context, packName, app.componentName.flattenToString());
                if (packIcon != null) {
                    icon = new BitmapDrawable(context.getResources(), packIcon);
                }
            }
            if (icon == null) {
                try {
                    icon = context.getPackageManager().getActivityIcon(app.componentName);
                } catch (PackageManager.NameNotFoundException | RuntimeException e) {
                    icon = null;
                }
            }
        }
        if (icon == null && app.icon != null) {
            icon = new BitmapDrawable(context.getResources(), app.icon);
        }
        // The same component always gives the same seed, so an app keeps its texture turn and
        // decoration across repaints. Apps without a component all share seed 0 and get the same
        // picks.
        long seed = app.componentName != null ? app.componentName.flattenToString().hashCode() : 0L;
        return paint(context, config, icon, size, seed);
    }

    /**
     * The given icon drawable in the style. seed picks the random parts (texture turn, shuffled
     * decoration) so that one app always gets the same.
     */
    public static Bitmap paint(Context context, IconConfig config, Drawable icon, int size, long seed) {
        // size must be above 0, or Bitmap.createBitmap throws.
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // This one generator is read in a fixed order: the background texture's random turn, then
        // the shuffled decoration, then the logo texture's turn. Each is read only when that
        // option is on. Moving or adding a draw that uses it changes what every app gets.
        Random random = new Random(seed);
        float center = size / 2f;

        Bitmap full = drawIcon(icon, size, false);
        Bitmap foreground = drawIcon(icon, size, true);
        // The colour is taken from the whole icon, adaptive background included, not from the
        // foreground alone.
        int sourceColor = averageColor(full);

        Background background = config.getBackground();
        Logo logo = config.getLogo();
        Global global = config.getGlobal();

        // The background shape, in pixels.
        Path shapePath = shapePath(background, size);
        RectF shapeBounds = new RectF();
        shapePath.computeBounds(shapeBounds, true);

        // 1. Background: drop shadow, fill, the third-party icon for modes 5 and 6.
        drawOuterShadow(canvas, shapePath, background.getShadow(), sourceColor, size);
        Paint fill = fillPaint(background.getFill(), sourceColor, shapeBounds, size);
        canvas.drawPath(shapePath, fill);
        int mode = logo.getMode();
        if (mode == 5 || mode == 6) {
            // The whole icon, stretched to cover the shape and cut to it.
            canvas.save();
            canvas.clipPath(shapePath);
            // The picture is 1.2 times the larger side of the shape so it covers the shape even
            // when turned. Shape side 161.28 gives 193.5.
            float side = Math.max(shapeBounds.width(), shapeBounds.height()) * 1.2f;
            RectF dst = new RectF(shapeBounds.centerX() - side / 2, shapeBounds.centerY() - side / 2,
                    shapeBounds.centerX() + side / 2, shapeBounds.centerY() + side / 2);
            canvas.drawBitmap(full, null, dst, new Paint(Paint.FILTER_BITMAP_FLAG));
            canvas.restore();
        }

        // The logo, as a size x size picture placed by the logo settings.
        Bitmap logoPicture = mode == 6 ? null : logoPicture(foreground, mode, logo, sourceColor, size);
        Bitmap placedLogo = logoPicture == null ? null : placeLogo(logoPicture, logo, size);

        Texture texture = global.getTexture();
        Glossy glossy = global.getGlossy();
        // 2. Effects laid over the background: texture and shine.
        if (texture.getEnabled() && (texture.getTarget() & 0x1) != 0) {
            canvas.save();
            canvas.clipPath(shapePath);
            drawTexture(context, canvas, texture, sourceColor, size, random);
            canvas.restore();
        }
        if (glossy.getEnabled() && (glossy.getTarget() & 0x1) != 0) {
            canvas.save();
            canvas.clipPath(shapePath);
            drawGlossy(canvas, glossy, size);
            canvas.restore();
        }
        // 3. Background inner shadow and stroke; an inner shadow set "in the stroke" goes over it.
        Stroke bgStroke = background.getStroke();
        Shadow bgInner = background.getInnerShadow();
        if (!bgInner.getInStroke()) {
            drawInnerShadow(canvas, shapePath, bgInner, sourceColor, size);
        }
        if (bgStroke.getEnabled()) {
            Paint strokePaint = fillPaint(bgStroke.getFill(), sourceColor, shapeBounds, size);
            strokePaint.setStyle(Paint.Style.STROKE);
            // Width is a fraction of size, at least 1 px. The stroke is centred on the outline, so
            // half of it falls outside the shape.
            strokePaint.setStrokeWidth(Math.max(1f, bgStroke.getWidth() * size));
            canvas.drawPath(shapePath, strokePaint);
        }
        if (bgInner.getInStroke()) {
            drawInnerShadow(canvas, shapePath, bgInner, sourceColor, size);
        }

        ArrayList<Decoration> decorations = pickDecorations(global, random);
        // 4. Decorations placed behind the logo.
        for (Decoration decoration : decorations) {
            // Display mode 1 is behind the logo; every other value is in front.
            if (decoration.getDisplaymode() == 1) {
                drawDecoration(context, canvas, decoration, shapePath, placedLogo, sourceColor, size);
            }
        }

        // 5. The logo with its long shadow, glow, shadows and stroke.
        if (placedLogo != null) {
            Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            LongShadow longShadow = logo.getLongShadow();
            if (longShadow.getEnabled()) {
                canvas.save();
                canvas.clipPath(shapePath);
                drawLongShadow(canvas, placedLogo, longShadow, size);
                canvas.restore();
            }
            Blur blur = logo.getBlur();
            if (blur.getEnabled()) {
                drawGlow(canvas, placedLogo, blur, firstColor(logo.getColors(), sourceColor), size);
            }
            Shadow logoShadow = logo.getShadow();
            if (logoShadow.getEnabled()) {
                Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                shadowPaint.setColor(withOpacity(firstColor(logoShadow.getColor(), sourceColor), logoShadow.getOpacity()));
                shadowPaint.setMaskFilter(new BlurMaskFilter(blurRadius(logoShadow.getRadius(), size), BlurMaskFilter.Blur.NORMAL));
                canvas.drawBitmap(placedLogo.extractAlpha(), logoShadow.getOffsetX() * size, logoShadow.getOffsetY() * size, shadowPaint);
            }
            Stroke logoStroke = logo.getStroke();
            if (logoStroke.getEnabled()) {
                drawLogoStroke(canvas, placedLogo, logoStroke, sourceColor, size);
            }
            // The logo is drawn after its long shadow, glow, shadow and stroke so it covers them.
            // The inner shadow comes after the texture and shine so it lies over them.
            canvas.drawBitmap(placedLogo, 0, 0, maskPaint);
            // Effects laid over the logo only.
            if (texture.getEnabled() && (texture.getTarget() & 0x100) != 0) {
                // The layer is needed so that keepInside's DST_IN clears only the texture just
                // drawn. Without it, the background and logo beneath would be cut to the logo too.
                int layer = canvas.saveLayer(null, null);
                drawTexture(context, canvas, texture, sourceColor, size, random);
                keepInside(canvas, placedLogo);
                canvas.restoreToCount(layer);
            }
            if (glossy.getEnabled() && (glossy.getTarget() & 0x100) != 0) {
                int layer = canvas.saveLayer(null, null);
                drawGlossy(canvas, glossy, size);
                keepInside(canvas, placedLogo);
                canvas.restoreToCount(layer);
            }
            Shadow logoInner = logo.getInnerShadow();
            if (logoInner.getEnabled()) {
                drawLogoInnerShadow(canvas, placedLogo, logoInner, sourceColor, size);
            }
        }

        // 6. Decorations in front.
        for (Decoration decoration : decorations) {
            if (decoration.getDisplaymode() != 1) {
                drawDecoration(context, canvas, decoration, shapePath, placedLogo, sourceColor, size);
            }
        }
        return result;
    }

    // ---- the background ----

    /** The background shape scaled, turned and moved into an icon of the given size. */
    private static Path shapePath(Background background, int size) {
        IconShape shape = AdIdHelper.shapeFromName(background.getShape());
        Path path = shape != null ? shape.path.getPath() : IconShape.CIRCLE.path.getPath();
        // Shape paths are in a 100-unit box. At size 192 and background size 1, side = 161.28,
        // giving a scale of 1.6128 and a margin of 15.36 px on each side.
        float side = size * SHAPE_SCALE * background.getSize();
        Matrix matrix = new Matrix();
        matrix.postScale(side / 100f, side / 100f);
        matrix.postTranslate((size - side) / 2f, (size - side) / 2f);
        matrix.postRotate(background.getRotation(), size / 2f, size / 2f);
        // The offset is applied after the turn so it is not rotated with the shape. It is a
        // fraction of size.
        matrix.postTranslate(background.getOffset().getDx() * size, background.getOffset().getDy() * size);
        path.transform(matrix);
        return path;
    }

    private static void drawOuterShadow(Canvas canvas, Path path, Shadow shadow, int sourceColor, int size) {
        if (!shadow.getEnabled()) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(withOpacity(firstColor(shadow.getColor(), sourceColor), shadow.getOpacity()));
        paint.setMaskFilter(new BlurMaskFilter(blurRadius(shadow.getRadius(), size), BlurMaskFilter.Blur.NORMAL));
        canvas.save();
        canvas.translate(shadow.getOffsetX() * size, shadow.getOffsetY() * size);
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    /**
     * A shadow inside the shape: a blurred band along the shape's edge, moved by the offset and cut
     * to the shape.
     */
    private static void drawInnerShadow(Canvas canvas, Path path, Shadow shadow, int sourceColor, int size) {
        if (!shadow.getEnabled()) {
            return;
        }
        float blur = blurRadius(shadow.getRadius(), size);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke lies centred on the outline and is cut to the shape, so only its inner half
        // shows. It is wider than twice the blur so the blurred band is not thinned at the edge.
        paint.setStrokeWidth(blur * 2f + 2f);
        paint.setColor(withOpacity(firstColor(shadow.getColor(), sourceColor), shadow.getOpacity()));
        paint.setMaskFilter(new BlurMaskFilter(blur, BlurMaskFilter.Blur.NORMAL));
        canvas.save();
        // The clip is set before the move, so the band moves but the cut stays on the shape's own
        // outline.
        canvas.clipPath(path);
        canvas.translate(shadow.getOffsetX() * size, shadow.getOffsetY() * size);
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    // ---- the logo ----

    /**
     * The icon drawn into a size x size bitmap: the whole icon, or for an adaptive icon with
     * foregroundOnly its foreground layer with the layer's outer margin cut off.
     */
    private static Bitmap drawIcon(Drawable icon, int size, boolean foregroundOnly) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        if (icon == null) {
            return bitmap;
        }
        Canvas canvas = new Canvas(bitmap);
        // AdaptiveIconDrawable exists only from API 26. Older icons, and non-adaptive ones, are
        // drawn whole into the square.
        if (Build.VERSION.SDK_INT >= 26 && icon instanceof AdaptiveIconDrawable) {
            AdaptiveIconDrawable adaptive = (AdaptiveIconDrawable) icon;
            // A layer is 108 units wide with the visible 72 in its middle, so it is drawn half a
            // quarter larger on every side.
            int inset = size / 4;
            if (!foregroundOnly && adaptive.getBackground() != null) {
                Drawable back = adaptive.getBackground();
                back.setBounds(-inset, -inset, size + inset, size + inset);
                back.draw(canvas);
            }
            if (adaptive.getForeground() != null) {
                Drawable front = adaptive.getForeground();
                front.setBounds(-inset, -inset, size + inset, size + inset);
                front.draw(canvas);
            }
            return bitmap;
        }
        icon.setBounds(0, 0, size, size);
        icon.draw(canvas);
        return bitmap;
    }

    /**
     * The logo as the mode makes it from the icon: outline (0), silhouette (1), grey picture (2),
     * Sobel lines (3, against a white ground; 4, of the drawing alone) or the icon itself (5),
     * painted with the logo's fill; without a fill the app's own colour is used.
     */
    private static Bitmap logoPicture(Bitmap icon, int mode, Logo logo, int sourceColor, int size) {
        int width = icon.getWidth();
        int height = icon.getHeight();
        int[] pixels = new int[width * height];
        icon.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] out = new int[pixels.length];
        switch (mode) {
            case 0: {
                // Outline: opaque pixels with a clear neighbour, made two pixels thick.
                boolean[] edge = new boolean[pixels.length];
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        int i = y * width + x;
                        if (Color.alpha(pixels[i]) < 128) {
                            continue;
                        }
                        // The border tests come first and short-circuit the neighbour reads, which
                        // would otherwise index outside the array at the edges. Border pixels
                        // always count as edge.
                        if (x == 0 || y == 0 || x == width - 1 || y == height - 1
                                || Color.alpha(pixels[i - 1]) < 128 || Color.alpha(pixels[i + 1]) < 128
                                || Color.alpha(pixels[i - width]) < 128 || Color.alpha(pixels[i + width]) < 128) {
                            edge[i] = true;
                        }
                    }
                }
                // Every edge pixel paints a (2t+1)-pixel square. Size 192 gives t = 2, a 5 × 5
                // square; below 192, t is 1.
                int thickness = Math.max(1, size / 96);
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        if (!edge[y * width + x]) {
                            continue;
                        }
                        for (int dy = -thickness; dy <= thickness; dy++) {
                            for (int dx = -thickness; dx <= thickness; dx++) {
                                int nx = x + dx;
                                int ny = y + dy;
                                if (nx >= 0 && ny >= 0 && nx < width && ny < height) {
                                    out[ny * width + nx] = Color.WHITE;
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 2:
                // Grey picture: the brightness of each pixel, keeping its alpha.
                for (int i = 0; i < pixels.length; i++) {
                    int gray = luminance(pixels[i]);
                    out[i] = Color.argb(Color.alpha(pixels[i]), gray, gray, gray);
                }
                break;
            case 3:
            case 4: {
                // Sobel edges of the brightness; mode 3 first lays the icon on white.
                int[] lum = new int[pixels.length];
                for (int i = 0; i < pixels.length; i++) {
                    int a = Color.alpha(pixels[i]);
                    int l = luminance(pixels[i]);
                    // Mode 3 blends the brightness over white by alpha. Mode 4 adds half the alpha
                    // so the drawing's own outline shows as a step. For brightness 100 and alpha
                    // 128, mode 3 gives 177 and mode 4 gives 50 + 64 = 114.
                    lum[i] = mode == 3 ? (l * a + 255 * (255 - a)) / 255 : (l * a) / 255 + (mode == 4 ? a / 2 : 0);
                }
                // The outer row and column are skipped because they lack the eight neighbours, so
                // they stay clear in out.
                for (int y = 1; y < height - 1; y++) {
                    for (int x = 1; x < width - 1; x++) {
                        int i = y * width + x;
                        int gx = -lum[i - width - 1] - 2 * lum[i - 1] - lum[i + width - 1]
                                + lum[i - width + 1] + 2 * lum[i + 1] + lum[i + width + 1];
                        int gy = -lum[i - width - 1] - 2 * lum[i - width] - lum[i - width + 1]
                                + lum[i + width - 1] + 2 * lum[i + width] + lum[i + width + 1];
                        // Each gradient can reach 4 × 255 = 1020, so the length can go past 1400.
                        // It is capped to the alpha range.
                        int magnitude = Math.min(255, (int) Math.sqrt(gx * gx + gy * gy));
                        out[i] = Color.argb(magnitude, 255, 255, 255);
                    }
                }
                break;
            }
            case 5:
                // The icon's own drawing, as it is.
                System.arraycopy(pixels, 0, out, 0, pixels.length);
                break;
            default:
                // Silhouette.
                for (int i = 0; i < pixels.length; i++) {
                    out[i] = Color.argb(Color.alpha(pixels[i]), 255, 255, 255);
                }
                break;
        }
        Bitmap picture = Bitmap.createBitmap(out, width, height, Bitmap.Config.ARGB_8888);
        if (mode == 5) {
            return picture;
        }
        Bitmap painted = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(painted);
        canvas.drawBitmap(picture, 0, 0, null);
        // Only the first logo colour is used; an empty list paints the logo in the app's colour.
        ColorInfo fill = logo.getColors().isEmpty() ? null : logo.getColors().get(0);
        // Gradients span the logo picture's own bounds, so they scale and turn with the logo when
        // it is placed.
        Paint paint = fill != null ? fillPaint(fill, sourceColor, new RectF(0, 0, width, height), size) : new Paint(Paint.ANTI_ALIAS_FLAG);
        if (fill == null) {
            paint.setColor(sourceColor);
        }
        // Grey pictures are tinted (multiplied), the others take the colour where they are drawn.
        paint.setXfermode(new PorterDuffXfermode(mode == 2 ? PorterDuff.Mode.MULTIPLY : PorterDuff.Mode.SRC_IN));
        canvas.drawRect(0, 0, width, height, paint);
        if (mode == 2) {
            // Multiplying also covered the clear pixels: keep only the picture's own alpha.
            Paint keep = new Paint();
            keep.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawBitmap(picture, 0, 0, keep);
        }
        return painted;
    }

    /** The logo picture sized, turned and moved on a size x size canvas. */
    private static Bitmap placeLogo(Bitmap picture, Logo logo, int size) {
        Bitmap placed = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(placed);
        float side = size * logo.getSize();
        Matrix matrix = new Matrix();
        // The picture is stretched to a square of size × logo size whatever its aspect.
        matrix.postScale(side / picture.getWidth(), side / picture.getHeight());
        matrix.postTranslate((size - side) / 2f, (size - side) / 2f);
        matrix.postRotate(logo.getRotation(), size / 2f, size / 2f);
        matrix.postTranslate(logo.getOffset().getDx() * size, logo.getOffset().getDy() * size);
        canvas.drawBitmap(picture, matrix, new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        return placed;
    }

    /** The logo's shape repeated along the shadow's direction, for its length. */
    private static void drawLongShadow(Canvas canvas, Bitmap logo, LongShadow shadow, int size) {
        Bitmap alpha = logo.extractAlpha();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.argb(clampAlpha(shadow.getOpacity()), 0, 0, 0));
        // One copy per step of a layer drawn over itself would darken it, so the copies go into
        // one layer first and the layer takes the opacity.
        Bitmap trail = Bitmap.createBitmap(size, size, Bitmap.Config.ALPHA_8);
        Canvas trailCanvas = new Canvas(trail);
        Paint opaque = new Paint();
        opaque.setColor(Color.BLACK);
        double angle = Math.toRadians(shadow.getAngle());
        // Angle 0 points straight down, since y grows downwards; 90 points right.
        float dx = (float) Math.sin(angle);
        float dy = (float) Math.cos(angle);
        // The radius is a percentage of size: 50 at size 192 is a 96 px trail.
        float length = shadow.getRadius() / 100f * size;
        // Copies are 1 px apart up to size 256, then size/256 apart (2 px at 512).
        float step = Math.max(1f, size / 256f);
        for (float d = step; d <= length; d += step) {
            trailCanvas.drawBitmap(alpha, dx * d, dy * d, opaque);
        }
        canvas.drawBitmap(trail, 0, 0, paint);
    }

    /** A blurred copy of the logo behind it, moved, turned and scaled by the blur settings. */
    private static void drawGlow(Canvas canvas, Bitmap logo, Blur blur, int color, int size) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // The glow is always 150/255 of the colour's alpha, blurred by 4% of size (at least 1 px).
        paint.setColor(withOpacity(color, 150f));
        paint.setMaskFilter(new BlurMaskFilter(Math.max(1f, size * 0.04f), BlurMaskFilter.Blur.NORMAL));
        Matrix matrix = new Matrix();
        // Scaling and turning happen about the icon centre; the offsets are percentages of size.
        matrix.postScale(blur.getSize(), blur.getSize(), size / 2f, size / 2f);
        matrix.postRotate(blur.getAngle(), size / 2f, size / 2f);
        matrix.postTranslate(blur.getOffsetX() / 100f * size, blur.getOffsetY() / 100f * size);
        canvas.save();
        canvas.concat(matrix);
        canvas.drawBitmap(logo.extractAlpha(), 0, 0, paint);
        canvas.restore();
    }

    /** The stroke: the logo's shape drawn around itself in the stroke colour, behind the logo. */
    private static void drawLogoStroke(Canvas canvas, Bitmap logo, Stroke stroke, int sourceColor, int size) {
        Bitmap alpha = logo.extractAlpha();
        Bitmap grown = Bitmap.createBitmap(size, size, Bitmap.Config.ALPHA_8);
        Canvas grownCanvas = new Canvas(grown);
        Paint opaque = new Paint();
        opaque.setColor(Color.BLACK);
        // The shape is copied at 24 points around a circle of half the stroke width. A width of
        // 0.05 at size 192 gives a radius of 4.8 px.
        float radius = Math.max(1f, stroke.getWidth() * size / 2f);
        int steps = 24;
        for (int i = 0; i < steps; i++) {
            double a = Math.PI * 2 * i / steps;
            grownCanvas.drawBitmap(alpha, (float) (Math.cos(a) * radius), (float) (Math.sin(a) * radius), opaque);
        }
        // The layer keeps SRC_IN to the grown shape alone. Without it, the stroke colour would
        // fill whatever lies below on the canvas.
        int layer = canvas.saveLayer(null, null);
        canvas.drawBitmap(grown, 0, 0, opaque);
        Paint color = fillPaint(stroke.getFill(), sourceColor, new RectF(0, 0, size, size), size);
        color.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawRect(0, 0, size, size, color);
        canvas.restoreToCount(layer);
    }

    /** A shadow inside the logo: the blurred outside of the logo, moved, kept inside the logo. */
    private static void drawLogoInnerShadow(Canvas canvas, Bitmap logo, Shadow shadow, int sourceColor, int size) {
        // The logo must be size × size, as placeLogo makes it. Inverting its alpha makes
        // everything outside the logo opaque, and the blurred, moved edge of that spills into the
        // logo.
        int[] pixels = new int[size * size];
        logo.getPixels(pixels, 0, size, 0, 0, size, size);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = Color.argb(255 - Color.alpha(pixels[i]), 0, 0, 0);
        }
        Bitmap outside = Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        int layer = canvas.saveLayer(null, null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(withOpacity(firstColor(shadow.getColor(), sourceColor), shadow.getOpacity()));
        paint.setMaskFilter(new BlurMaskFilter(blurRadius(shadow.getRadius(), size), BlurMaskFilter.Blur.NORMAL));
        canvas.drawBitmap(outside.extractAlpha(), shadow.getOffsetX() * size, shadow.getOffsetY() * size, paint);
        keepInside(canvas, logo);
        canvas.restoreToCount(layer);
    }

    /** Clears what the current layer holds outside the logo. */
    private static void keepInside(Canvas canvas, Bitmap logo) {
        Paint keep = new Paint();
        keep.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(logo, 0, 0, keep);
    }

    // ---- global effects ----

    private static void drawTexture(Context context, Canvas canvas, Texture texture, int sourceColor, int size, Random random) {
        Bitmap tile = loadPicture(context, texture.getType(), "texture", size / 3);
        if (tile == null) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        BitmapShader shader = new BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        Matrix local = new Matrix();
        // Scale is 1 plus the setting, at least 0.1; a setting of -0.5 halves the tile.
        float scale = Math.max(0.1f, 1f + texture.getScale());
        local.postScale(scale, scale);
        float rotation = texture.getRandomRotation() ? random.nextInt(360) : texture.getRotation();
        local.postRotate(rotation, size / 2f, size / 2f);
        shader.setLocalMatrix(local);
        paint.setShader(shader);
        ColorInfo fill = texture.getFill();
        if (texture.getFillColor()) {
            // The colour is made opaque so the filter only recolours. How strong the texture is
            // comes from the paint alpha set below.
            paint.setColorFilter(new PorterDuffColorFilter(firstColor(fill, sourceColor) | 0xFF000000, PorterDuff.Mode.SRC_IN));
        }
        // Without a fill, the texture is drawn at full opacity.
        paint.setAlpha(clampAlpha(fill != null ? fill.getOpacity() : 255f));
        canvas.drawRect(0, 0, size, size, paint);
    }

    /**
     * The shine: white fading across the icon on one side of a line, the line turned by the angle
     * and moved from the centre by the radius.
     */
    private static void drawGlossy(Canvas canvas, Glossy glossy, int size) {
        int alpha = clampAlpha(glossy.getOpacity());
        // Radius 0 puts the line at the centre, 1 at the bottom edge and -1 at the top. The
        // gradient runs from the top at full alpha down to a quarter alpha at the line, where it
        // stops.
        float edge = size / 2f + glossy.getRadius() * size / 2f;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new LinearGradient(0, 0, 0, edge, Color.argb(alpha, 255, 255, 255),
                Color.argb(alpha / 4, 255, 255, 255), Shader.TileMode.CLAMP));
        canvas.save();
        canvas.rotate(glossy.getAngle(), size / 2f, size / 2f);
        // The rectangle reaches a size beyond each side so that it still covers the icon once
        // turned.
        canvas.drawRect(-size, -size, size * 2, edge, paint);
        canvas.restore();
    }

    /** The decorations to draw: every enabled one, or one of them per icon when shuffled. */
    private static ArrayList<Decoration> pickDecorations(Global global, Random random) {
        ArrayList<Decoration> enabled = new ArrayList<>();
        for (Decoration decoration : global.getDecorations()) {
            if (decoration.getEnabled()) {
                enabled.add(decoration);
            }
        }
        // The generator is read only when more than one decoration is enabled and shuffling is on.
        if (global.getShuffle_decoration() && enabled.size() > 1) {
            Decoration one = enabled.get(random.nextInt(enabled.size()));
            enabled.clear();
            enabled.add(one);
        }
        return enabled;
    }

    private static void drawDecoration(Context context, Canvas canvas, Decoration decoration, Path shapePath, Bitmap logo, int sourceColor, int size) {
        // The side is a fraction of size, at least 1 px. It is also the size for drawables that
        // have none of their own.
        float side = Math.max(1f, decoration.getScale() * size);
        Bitmap picture = loadPicture(context, decoration.getName(), "decoration", (int) side);
        if (picture == null) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setAlpha(clampAlpha(decoration.getOpacity()));
        if (decoration.getFillColor()) {
            paint.setColorFilter(new PorterDuffColorFilter(firstColor(decoration.getFill(), sourceColor) | 0xFF000000, PorterDuff.Mode.SRC_IN));
        }
        float cx = size / 2f + decoration.getOffset().getDx() * size;
        float cy = size / 2f + decoration.getOffset().getDy() * size;
        Matrix matrix = new Matrix();
        matrix.postScale(side / picture.getWidth(), side / picture.getHeight());
        matrix.postTranslate(cx - side / 2f, cy - side / 2f);
        matrix.postRotate(decoration.getRotation(), cx, cy);
        int target = decoration.getTarget();
        // The layer keeps the shape clip and the logo cut to this decoration alone.
        int layer = canvas.saveLayer(null, null);
        if ((target & 0x1) != 0) {
            canvas.clipPath(shapePath);
        }
        canvas.drawBitmap(picture, matrix, paint);
        if ((target & 0x100) != 0 && logo != null) {
            keepInside(canvas, logo);
        }
        canvas.restoreToCount(layer);
    }

    /**
     * A picture of the studio by name: a built-in drawable of the app, else a file of
     * icon_studio/&lt;folder&gt; in the app's files. Drawables without a size of their own are drawn
     * at the given size.
     */
    public static Bitmap loadPicture(Context context, String name, String folder, int fallbackSize) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        if (id != 0) {
            Drawable drawable = context.getResources().getDrawable(id, null);
            // Drawables with no intrinsic size report -1 and take the fallback, which is at least
            // 1.
            int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : Math.max(1, fallbackSize);
            int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : Math.max(1, fallbackSize);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(new Canvas(bitmap));
            return bitmap;
        }
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            return null;
        }
        File file = new File(dir, "icon_studio/" + folder + "/" + name);
        // A file that exists but cannot be decoded also gives null.
        return file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
    }

    // ---- icon packs ----

    /**
     * The icon an unpacked icon pack has for a component: its appfilter.xml names a drawable, read
     * from &lt;name&gt;.png in the pack folder (or its drawable folder).
     */
    public static Bitmap loadPackIcon(Context context, String packName, String component) {
        File packDir = new File(Preconditions.getPackDir(context, packName));
        HashMap<String, String> filter;
        // The appfilter is read while holding the lock, so two threads never read the same file
        // twice. An empty map is cached for a missing file as well, so a pack unpacked later is
        // only seen after clearPackCache.
        synchronized (PACK_FILTERS) {
            filter = PACK_FILTERS.get(packDir.getAbsolutePath());
            if (filter == null) {
                filter = readAppFilter(new File(packDir, "appfilter.xml"));
                PACK_FILTERS.put(packDir.getAbsolutePath(), filter);
            }
        }
        // flattenToString gives "package/class", which is wrapped here to match the component
        // attribute of an appfilter item.
        String drawable = filter.get("ComponentInfo{" + component + "}");
        if (drawable == null) {
            return null;
        }
        // The pack folder is tried before its drawable folder.
        File png = new File(packDir, drawable + ".png");
        if (!png.exists()) {
            png = new File(packDir, "drawable/" + drawable + ".png");
        }
        return png.exists() ? BitmapFactory.decodeFile(png.getAbsolutePath()) : null;
    }

    /** Forgets the appfilters read so far, after a pack was unpacked again. */
    public static void clearPackCache() {
        synchronized (PACK_FILTERS) {
            PACK_FILTERS.clear();
        }
    }

    /** component -> drawable of an appfilter file; empty when the file is missing or unreadable. */
    public static HashMap<String, String> readAppFilter(File file) {
        HashMap<String, String> filter = new HashMap<>();
        if (!file.exists()) {
            return filter;
        }
        // A parse error is printed, and the items read before it are kept.
        try (InputStream in = new FileInputStream(file)) {
            readAppFilter(in, filter, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filter;
    }

    /**
     * Reads the item elements of an appfilter: into filter as component -> drawable, and, when
     * byComponent is given, as component -> every drawable it names.
     */
    public static void readAppFilter(InputStream in, HashMap<String, String> filter, HashMap<String, List<String>> byComponent) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(in, null);
        int event = parser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            // Items are matched wherever they sit. For a repeated component the last drawable wins
            // in filter, while byComponent keeps all of them in file order.
            if (event == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                String component = parser.getAttributeValue(null, "component");
                String drawable = parser.getAttributeValue(null, "drawable");
                if (component != null && drawable != null) {
                    if (filter != null) {
                        filter.put(component, drawable);
                    }
                    if (byComponent != null) {
                        List<String> names = byComponent.get(component);
                        if (names == null) {
                            names = new ArrayList<>();
                            byComponent.put(component, names);
                        }
                        names.add(drawable);
                    }
                }
            }
            event = parser.next();
        }
    }

    // ---- colours ----

    /**
     * A paint for a fill: one colour (type 0), or a linear (1) or radial (2) gradient of the first
     * two colours over the given bounds; source colours take the icon's colour.
     */
    public static Paint fillPaint(ColorInfo info, int sourceColor, RectF bounds, int size) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (info == null) {
            paint.setColor(Color.WHITE);
            return paint;
        }
        int[] colors = colors(info, sourceColor);
        float opacity = info.getOpacity();
        // Type 0, or fewer than two colours, gives a plain colour. colors always has at least one
        // entry.
        if (info.getType() == 0 || colors.length < 2) {
            paint.setColor(withOpacity(colors[0], opacity));
            return paint;
        }
        int c0 = withOpacity(colors[0], opacity);
        int c1 = withOpacity(colors[1], opacity);
        float cx = bounds.centerX() + info.getOffsetX() * size;
        float cy = bounds.centerY() + info.getOffsetY() * size;
        if (info.getType() == 2) {
            // The radius is a percentage of the larger side: 50 on a 160 px shape gives 80 px.
            float radius = Math.max(1f, info.getRadius() / 100f * Math.max(bounds.width(), bounds.height()));
            paint.setShader(new RadialGradient(cx, cy, radius, c0, c1, Shader.TileMode.CLAMP));
            return paint;
        }
        float[] start = info.getStartPoints();
        // Without its own start the gradient starts at the bottom centre.
        float sx = cx + (start != null && start.length == 2 ? start[0] : 0f) * bounds.width();
        float sy = cy + (start != null && start.length == 2 ? start[1] : 0.5f) * bounds.height();
        double angle = Math.toRadians(info.getAngle());
        float length = Math.max(bounds.width(), bounds.height());
        // Angle 0 runs the gradient straight up and 90 to the right, over the larger side's
        // length.
        float ex = sx + (float) Math.sin(angle) * length;
        float ey = sy - (float) Math.cos(angle) * length;
        paint.setShader(new LinearGradient(sx, sy, ex, ey, c0, c1, Shader.TileMode.CLAMP));
        return paint;
    }

    /** The fill's colours: source entries take the icon's colour, unreadable ones are white. */
    private static int[] colors(ColorInfo info, int sourceColor) {
        List<String> hex = info.getHexCode();
        List<String> sources = info.getColorSource();
        // Even with no hex codes there is one colour, which is white unless its source is set.
        int count = hex == null || hex.isEmpty() ? 1 : hex.size();
        int[] colors = new int[count];
        for (int i = 0; i < count; i++) {
            // A source entry wins over a hex code at the same index.
            boolean fromSource = sources != null && i < sources.size() && ColorInfo.SOURCE.equals(sources.get(i));
            if (fromSource) {
                colors[i] = sourceColor;
            } else if (hex != null && i < hex.size()) {
                try {
                    colors[i] = Color.parseColor(hex.get(i));
                } catch (IllegalArgumentException e) {
                    colors[i] = Color.WHITE;
                }
            } else {
                colors[i] = Color.WHITE;
            }
        }
        return colors;
    }

    private static int firstColor(ColorInfo info, int sourceColor) {
        // A missing fill gives black, while a missing or empty list gives the app's colour.
        return info == null ? Color.BLACK : colors(info, sourceColor)[0];
    }

    private static int firstColor(List<ColorInfo> infos, int sourceColor) {
        return infos == null || infos.isEmpty() ? sourceColor : firstColor(infos.get(0), sourceColor);
    }

    /** The colour with its alpha scaled by an opacity of 0 to 255. */
    private static int withOpacity(int color, float opacity) {
        // Opacity 128 on an opaque colour gives alpha 128; on a colour with alpha 128 it gives 64.
        int alpha = Color.alpha(color) * clampAlpha(opacity) / 255;
        return (color & 0x00FFFFFF) | (alpha << 24);
    }

    private static int clampAlpha(float opacity) {
        // 300 gives 255 and -4 gives 0.
        return Math.max(0, Math.min(255, Math.round(opacity)));
    }

    private static float blurRadius(float radius, int size) {
        // BlurMaskFilter does not accept a radius of 0, hence the floor of 0.5. Radius 100 at size
        // 192 gives 11.52 px.
        return Math.max(0.5f, radius / 200f * size * 0.12f);
    }

    private static int luminance(int color) {
        // Pure red gives 255 × 299 / 1000 = 76.
        return (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
    }

    /** The mean colour of the icon's opaque pixels; grey when it has none. */
    public static int averageColor(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        long r = 0;
        long g = 0;
        long b = 0;
        long n = 0;
        // Only every third pixel is read, and only those with alpha above 128 count.
        for (int i = 0; i < pixels.length; i += 3) {
            int p = pixels[i];
            if (Color.alpha(p) > 128) {
                r += Color.red(p);
                g += Color.green(p);
                b += Color.blue(p);
                n++;
            }
        }
        if (n == 0) {
            return Color.GRAY;
        }
        return Color.rgb((int) (r / n), (int) (g / n), (int) (b / n));
    }
}
