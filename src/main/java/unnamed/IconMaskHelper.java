/*
 * Renders launcher icons into a size-by-size bitmap cut to an icon shape, with a background taken
 * from the icon's own colours. renderIcon first tries renderSweepBackground, which samples colours
 * along a shape outline inside the icon and paints them as a sweep gradient. When that is skipped
 * or returns null, renderIcon picks a palette colour, lightens or darkens it towards a contrast
 * target, blends it with a translucent overlay colour and hands it to renderShapedBitmap. Both
 * renderers scale a shape path from a 100-unit box into an ALPHA_8 mask, draw the overlay from
 * drawMaskOverlay, then paint through the mask. Static fields hold that overlay, the shape it was
 * built for, the mask path string, and pools from which the renderers take paints, canvases,
 * matrices, paths and colour buffers.
 */
package unnamed;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Pair;
import android.util.SparseIntArray;

import androidx.core.graphics.ColorUtils;
import androidx.core.math.MathUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import launcher.novel.launcher.app.LauncherApplication;

/**
 * All members are static, and the class is declared abstract, so it can't be instantiated itself.
 */
public abstract class IconMaskHelper
{
    /**
     * Overlay drawn onto every rendered icon by drawMaskOverlay, built by createShapeIcon for
     * currentShape.
     */
    public static Bitmap maskBitmap;
    public static final ResourcePool paintPool = new ResourcePool(11);
    /**
     * renderSweepBackground takes its two LAB colour buffers from this pool and from hsvPool;
     * ColorUtils.colorToLAB writes three values into each.
     */
    public static final ResourcePool doubleArrayPool = new ResourcePool(0);
    /**
     * Canvases for the mask, gradient and output drawing passes come from here.
     */
    public static final ResourcePool canvasPool = new ResourcePool(7);
    /**
     * Matrices for the path transforms and the shader's local matrix come from here.
     */
    public static final ResourcePool matrixPool = new ResourcePool(9);
    public static final ResourcePool hsvPool = new ResourcePool(2);
    /**
     * Index 0 is given the overlay bitmap's size and index 1 the target canvas's size;
     * drawMaskOverlay draws the overlay at the two results as x and y.
     */
    public static final ResourcePool[] centerScaleHolders;
    /**
     * Index 0 holds the scaled outline path and index 1 the shrunken inner path; each user resets
     * its path after drawing so the next caller gets an empty one.
     */
    public static final ResourcePool[] maskPathHolders;
    /**
     * Shape the cached overlay was made for; it starts as NONE, so the first drawMaskOverlay call
     * under any other shape builds the overlay.
     */
    public static IconShape currentShape;
    /**
     * Path string in a 100-unit box, the same box that the renderers scale by size / 100.
     */
    public static final String maskPathData;
    
    static {
        new Pair<>(0, 0);
        // Two pools per array let a renderer hold two offsets, or an outline and an inner path, at
        // the same time.
        centerScaleHolders = new ResourcePool[] { new ResourcePool(15), new ResourcePool(15) };
        maskPathHolders = new ResourcePool[] { new ResourcePool(13), new ResourcePool(13) };
        currentShape = IconShape.NONE;
        final int sdk = Build.VERSION.SDK_INT;
        final Class<Integer> intType = int.class;
        // The AssetManager.setConfiguration overload looked up here takes one more int parameter
        // on API 26 and above than below it; a missing method is ignored.
        if (sdk >= 26) {
            final Class[] types = { intType, intType, String.class, intType, intType, intType, intType, intType, intType, intType, intType, intType, intType, intType, intType, intType, intType, intType };
            try {
                AssetManager.class.getMethod("setConfiguration", types);
            }
            catch (NoSuchMethodException ignored) {}
        }
        else {
            final Class[] types = { intType, intType, String.class, intType, intType, intType, intType, intType, intType, intType, intType, intType, intType, intType, intType, intType, intType };
            try {
                AssetManager.class.getMethod("setConfiguration", types);
            }
            catch (NoSuchMethodException ignored) {}
        }
        // config_icon_mask is the framework string resource holding the system icon mask path; it
        // is read only on API 26 and above.
        final String data = (sdk >= 26)
                ? Resources.getSystem().getString(Resources.getSystem().getIdentifier("config_icon_mask", "string", "android"))
                : "";
        // Newlines and runs of whitespace collapse to single spaces, so "M50 0\n  A50" becomes
        // "M50 0 A50"; below API 26 the fixed path is two half-circle arcs of radius 50, a circle
        // centred at (50, 50).
        maskPathData = (sdk >= 26)
                ? Pattern.compile("[\\r\\n\\s]+").matcher(data).replaceAll(" ")
                : "M50 0A50 50,0,1,1,50 100A50 50,0,1,1,50 0";
    }
    
    /**
     * Euclidean distance over the first three entries, used here on LAB values: e.g. (50, 0, 0)
     * against (53, 4, 0) gives sqrt(9 + 16) = 5.
     */
    public static final double colorDistance(final double[] a, final double[] b) {
        final double d0 = a[0] - b[0];
        final double d1 = a[1] - b[1];
        final double d2 = a[2] - b[2];
        return Math.sqrt(d2 * d2 + (d1 * d1 + d0 * d0));
    }
    
    /**
     * A backgroundColor of 0 asks for a colour derived from the icon's palette, and any other
     * value is used as given. Returns null only when that derivation is needed and the icon is
     * already recycled.
     */
    public static final Bitmap renderIcon(IconShape shape, Bitmap icon, int size, IconStyle style, int backgroundColor, CornerTreatment context) {
        final int cx = icon.getWidth() / 2;
        final int cy = icon.getHeight() / 2;
        // Only the centre pixel is tested: an alpha of 249 or more lets the sweep background be
        // tried, while a see-through centre skips it entirely.
        final int alpha = Color.alpha(icon.getPixel(cx, cy));
        final boolean transparent = alpha < 249;
        Bitmap bg = null;
        // A circle style combined with a circle icon shape samples the edge colours for a sweep
        // background.
        if (!transparent && shape.isCircle() && objectsEqual(style.shape, IconShape.CIRCLE)) {
            bg = renderSweepBackground(shape, icon, size, style);
        }
        else if (!transparent && objectsEqual(style.shape, IconShape.SQUARE)) {
            // Square-family icon shapes under a square style draw the icon straight into the
            // shape, using the style's own scale and overlay colours.
            if (shape.matches(IconShape.SQUARE) || shape.matches(IconShape.ROUNDED_SQUARE) || shape.matches(IconShape.ROUNDED_CORNER_SQUARE)) {
                bg = renderShapedBitmap(shape, icon, style.scale, size, style.overlay);
            }
            else if (!objectsEqual(style.shape, IconShape.NONE)) {
                // Other icon shapes under a square style fall back to the sweep background.
                bg = renderSweepBackground(shape, icon, size, style);
            }
        }
        else if (!transparent && !objectsEqual(style.shape, IconShape.NONE)) {
            // Any other style except NONE also tries the sweep background.
            bg = renderSweepBackground(shape, icon, size, style);
        }
        // renderSweepBackground returns null when the outline's colours jump too often; the
        // flat-colour path below then runs instead.
        if (bg != null) {
            return bg;
        }
        Bitmap bitmap = null;
        if (backgroundColor == 0) {
            if (icon.isRecycled()) {
                Log2.warn("bitmap can not be recycled");
                return null;
            }
            final int minDim = Math.min(icon.getWidth(), icon.getHeight());
            // Downscaling makes the shorter side 100: a 192×144 icon gets scale 100/144 ≈ 0.694
            // and becomes a 133×100 copy, which limits how many pixels are quantized.
            if (minDim > 100) {
                final float scale = 100.0f / minDim;
                bitmap = Bitmap.createScaledBitmap(icon, Math.round(icon.getWidth() * scale), Math.round(icon.getHeight() * scale), false);
            }
            else {
                bitmap = icon;
            }
            final int w = bitmap.getWidth();
            final int h = bitmap.getHeight();
            final int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            final ColorQuantizer source = new ColorQuantizer(pixels, 16, null);
            final PaletteBuilder builder = new PaletteBuilder((ArrayList) source.quantizedColors);
            // Only the scaled copy made here is recycled; the caller's icon bitmap is left intact.
            if (bitmap != icon) {
                bitmap.recycle();
            }
            PaletteSwatch best = null;
            final ArrayList swatchList = (ArrayList) builder.swatches;
            new Palette(swatchList, builder.targets);
            final List swatches = Collections.unmodifiableList(swatchList);
            // Swatches with a contrast of 2.2 or less against the fixed reference colour are
            // skipped. Among the rest, the one with the highest luminance wins, under the muted
            // rule in the check below.
            for (int i = 0, sw = swatches.size(); i < sw; ++i) {
                final PaletteSwatch swatch = (PaletteSwatch) swatches.get(i);
                if (!(ColorUtils.calculateContrast(swatch.rgb, -13619152) <= 2.200000047683716)) {
                    if (best != null) {
                        final float[] swatchHsv = swatch.getHsl();
                        final float[] bestHsv = best.getHsl();
                        // Light, low-saturation colours are only taken over others of the same kind
                        final boolean bestMuted = bestHsv[1] < 0.25f && bestHsv[2] >= 0.75f;
                        final boolean swatchMuted = swatchHsv[1] < 0.25f && swatchHsv[2] >= 0.75f;
                        // Keeps the current best in three cases: it is at least as luminous and
                        // both are muted or both are not, or the new swatch is muted and the best
                        // is not. A non-muted swatch always replaces a muted best.
                        if ((ColorUtils.calculateLuminance(best.rgb) >= ColorUtils.calculateLuminance(swatch.rgb) || swatchMuted && !bestMuted) && (!bestMuted || swatchMuted)) {
                            continue;
                        }
                    }
                    best = swatch;
                }
            }
            int color;
            if (best != null) {
                final int candidate = best.rgb;
                color = candidate;
                final double contrastSW = ColorUtils.calculateContrast(candidate, -13619152);
                // A candidate that already exceeds a 4.5 contrast ratio is used unchanged.
                if (!(contrastSW >= 4.5)) {
                    // Binary search on the lightness until the colour reaches enough contrast
                    final double[] lab = new double[3];
                    ColorUtils.colorToLAB(candidate, lab);
                    final double contrastW = ColorUtils.calculateContrast(-1, -13619152);
                    final double contrastB = ColorUtils.calculateContrast(-16777216, -13619152);
                    double low;
                    double high;
                    // The lightness range runs from the colour's own L towards 0, or from 0
                    // towards L, depending on whether -1 or -16777216 contrasts more with the
                    // reference colour.
                    if (contrastW > contrastB) {
                        low = lab[0];
                        high = 0.0;
                    }
                    else {
                        low = 0.0;
                        high = lab[0];
                    }
                    // The a and b axes stay fixed, so only lightness changes and the hue is kept.
                    final double a = lab[1];
                    final double b = lab[2];
                    // The loop runs at most 15 halvings: a range of 60 L units ends about 0.002
                    // wide. low only moves to midpoints that exceed 4.5 contrast, so the value
                    // returned is either the starting bound or a lightness that passed.
                    for (int iter = 0; iter < 15; ++iter) {
                        if (Math.abs(high - low) <= 1.0E-5) {
                            break;
                        }
                        final double mid = (low + high) / 2.0;
                        final double cMid = ColorUtils.calculateContrast(ColorUtils.LABToColor(mid, a, b), -13619152);
                        if (cMid > 4.5) {
                            low = mid;
                        }
                        else {
                            high = mid;
                        }
                    }
                    color = ColorUtils.LABToColor(low, a, b);
                }
            }
            else {
                // No swatch passed the contrast filter, or the palette had none, so a fixed
                // fallback colour is used.
                color = -526345;
            }
            // Grey results with equal R, G and B keep the value -1; only coloured results are
            // blended with the translucent overlay colour.
            backgroundColor = -1;
            if (Color.red(color) != Color.green(color) || Color.red(color) != Color.blue(color)) {
                final float overlayAlpha = Color.alpha(-1979711489) / 255.0f;
                final float colorAlpha = Color.alpha(color) / 255.0f;
                // The alpha is source-over compositing of the overlay on the colour, aColor × (1 −
                // aOverlay) + aOverlay; an opaque colour stays at alpha 1 whatever the overlay's
                // alpha.
                final float alpha4 = colorAlpha * (1.0f - overlayAlpha) + overlayAlpha;
                final float red = BlendUtils.blend(colorAlpha, Color.red(color), 1.0f - overlayAlpha, Color.red(-1979711489) * overlayAlpha);
                final float green = BlendUtils.blend(colorAlpha, Color.green(color), 1.0f - overlayAlpha, Color.green(-1979711489) * overlayAlpha);
                final float blue = BlendUtils.blend(colorAlpha, Color.blue(color), 1.0f - overlayAlpha, overlayAlpha * Color.blue(-1979711489));
                // The casts truncate the blended float channels towards zero before packing.
                backgroundColor = Color.argb((int)(alpha4 * 255.0f), (int)red, (int)green, (int)blue);
            }
        }
        final float[] pixelPercentages = DensityUtils.measureBitmap(0, icon);
        final float s;
        final float mainScale;
        // When the first measured value is not exactly 1, the style's scale is combined with 0.65,
        // so a style scale of 0.9 draws the icon at 0.585 of the output. Otherwise the second
        // measured value is combined with the shape's own scale.
        if (pixelPercentages[0] != 1.0f) {
            s = style.scale;
            mainScale = 0.65f;
        }
        else {
            s = pixelPercentages[1];
            mainScale = shape.scale;
        }
        bg = renderShapedBitmap(shape, icon, s * mainScale, size, new CornerColors(backgroundColor));
        final int w2 = icon.getWidth();
        return bg;
    }
    
    /**
     * Paints the shape mask in each corner colour and then paints it again with the source bitmap
     * as a shader, so the icon appears at scale × size, centred inside the shape.
     */
    public static final Bitmap renderShapedBitmap(final IconShape iconShape, final Bitmap source, final float scale, final int size, final CornerColors corners) {
        final Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        final Bitmap maskBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ALPHA_8);
        final Paint paint = IconMaskHelper.paintPool.acquirePaint();
        final Canvas canvas = IconMaskHelper.canvasPool.acquireCanvas();
        final Matrix matrix = (Matrix) IconMaskHelper.matrixPool.get();
        // The canvas density is matched to the source's so that bitmap draws on this canvas aren't
        // rescaled for a density difference.
        canvas.setDensity(source.getDensity());
        canvas.setBitmap(maskBitmap);
        final int save = canvas.save();
        try {
            final Path transformed = IconMaskHelper.maskPathHolders[0].acquirePath();
            // Shape paths live in a 100-unit box, so a size of 192 scales them by 1.92.
            final float pathScale = size / 100.0f;
            matrix.setScale(pathScale, pathScale);
            iconShape.path.getPath().transform(matrix, transformed);
            final float center = size / 2.0f;
            // The shape's own scale grows or shrinks the mask about the centre of the bitmap.
            canvas.scale(iconShape.getScale(), iconShape.getScale(), center, center);
            canvas.drawPath(transformed, paint);
            transformed.reset();
            matrix.reset();
        }
        finally {
            // Restoring in finally keeps a failed draw from leaving the shape scale on the canvas
            // that the later steps reuse.
            canvas.restoreToCount(save);
        }
        canvas.setBitmap(null);
        // The canvas now draws into the output, while the finished mask is kept as a bitmap for
        // the colour and shader passes.
        canvas.setBitmap(result);
        // The overlay goes down before any colour, so the coloured mask and the icon are drawn
        // over it.
        drawMaskOverlay(canvas);
        final int topLeft = corners.topLeft;
        final int bottomRight = corners.bottomRight;
        final int bottomLeft = corners.bottomLeft;
        final int topRight = corners.topRight;
        // When all four corner colours match, the whole mask is filled once; a colour of 0 draws
        // nothing.
        if (topLeft == topRight && topLeft == bottomLeft && topLeft == bottomRight) {
            if (topLeft != 0) {
                paint.setColor(topLeft);
                // Drawing an ALPHA_8 bitmap paints its coverage in the paint's colour, so this
                // fills the shape with topLeft.
                canvas.drawBitmap(maskBitmap, 0.0f, 0.0f, paint);
                // The paint colour is put back to -1 so the later shader pass draws with the same
                // paint state.
                paint.setColor(-1);
            }
        }
        else {
            // Each non-zero corner colour fills one quadrant, clipped at size / 2. A size of 192
            // splits at 96, while 191 splits at 95 and leaves the right and bottom quadrants one
            // pixel wider.
            if (topLeft != 0) {
                final int restoreCount = canvas.save();
                try {
                    canvas.clipRect(0, 0, size / 2, size / 2);
                    paint.setColor(corners.topLeft);
                    canvas.drawBitmap(maskBitmap, 0.0f, 0.0f, paint);
                    paint.setColor(-1);
                }
                finally {
                    canvas.restoreToCount(restoreCount);
                }
            }
            if (topRight != 0) {
                final int restoreCount2 = canvas.save();
                try {
                    canvas.clipRect(size / 2, 0, size, size / 2);
                    paint.setColor(topRight);
                    canvas.drawBitmap(maskBitmap, 0.0f, 0.0f, paint);
                    paint.setColor(-1);
                }
                finally {
                    canvas.restoreToCount(restoreCount2);
                }
            }
            if (bottomLeft != 0) {
                final int restoreCount3 = canvas.save();
                try {
                    canvas.clipRect(0, size / 2, size / 2, size);
                    paint.setColor(bottomLeft);
                    canvas.drawBitmap(maskBitmap, 0.0f, 0.0f, paint);
                    paint.setColor(-1);
                }
                finally {
                    canvas.restoreToCount(restoreCount3);
                }
            }
            if (bottomRight != 0) {
                final int restoreCount4 = canvas.save();
                try {
                    canvas.clipRect(size / 2, size / 2, size, size);
                    paint.setColor(bottomRight);
                    canvas.drawBitmap(maskBitmap, 0.0f, 0.0f, paint);
                    paint.setColor(-1);
                }
                finally {
                    canvas.restoreToCount(restoreCount4);
                }
            }
        }
        // CLAMP repeats the source's edge pixels past its bounds; the clip below keeps them from
        // spreading over the rest of the shape.
        final Shader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        matrix.reset();
        // The source is first stretched to the result size and then scaled about the centre. A
        // 96-pixel source in a 192 result at scale 0.65 is doubled and then shrunk to 124.8 pixels
        // centred at 96.
        matrix.setScale(result.getWidth() / (float)source.getWidth(), result.getHeight() / (float)source.getHeight());
        matrix.postScale(scale, scale, result.getWidth() / 2.0f, result.getHeight() / 2.0f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        final int centerX = result.getWidth() / 2;
        final int centerY = result.getHeight() / 2;
        final float scaledWidth = result.getWidth() * scale;
        final float scaledHeight = result.getHeight() * scale;
        // The clip is the scaled icon's square: with size 192 and scale 0.65 it runs from 33.6 to
        // 158.4 on both axes.
        final float left = centerX - scaledWidth / 2.0f;
        final float top = centerY - scaledHeight / 2.0f;
        final float right = left + scaledWidth;
        final float bottom = scaledWidth + top;
        final int restoreCount5 = canvas.save();
        try {
            canvas.clipRect(left, top, right, bottom);
            canvas.drawBitmap(maskBitmap, 0.0f, 0.0f, paint);
        }
        finally {
            canvas.restoreToCount(restoreCount5);
        }
        // Detaching the bitmap and clearing the shader keep the pooled canvas and paint from
        // holding the result or the source.
        canvas.setBitmap(null);
        matrix.reset();
        paint.setShader((Shader)null);
        return result;
    }
    
    /**
     * Returns null when more than 45 outline samples jump by over 17 in LAB distance. Otherwise it
     * draws a sweep gradient of the edge colours, draws the icon clipped to the style shape on
     * top, and masks the whole image to iconShape at size.
     */
    public static Bitmap renderSweepBackground(IconShape iconShape, Bitmap icon, int size, IconStyle style) {
        final double[] prevLab = (double[]) doubleArrayPool.get();
        final double[] curLab = (double[]) hsvPool.get();
        final SparseIntArray segments = new SparseIntArray(360);
        final Matrix pathToIcon = (Matrix) matrixPool.get();
        final int minDim = Math.min(icon.getWidth(), icon.getHeight());
        // The 100-unit path is mapped onto the icon's shorter side, then shifted back by half the
        // style's width and height, one extra pixel when the vertical shift is negative. It is
        // then scaled about the centre by the style shape's scale divided by style.scale, and by
        // its inset.
        final float pathScale = minDim / 100.0f;
        pathToIcon.setScale(pathScale, pathScale);
        final float styleScale = style.scale;
        final IconShape styleShape = style.shape;
        final float dy = -style.height / 2.0f;
        pathToIcon.postTranslate(-style.width / 2.0f, (dy < 0.0f) ? (dy - 1.0f) : dy);
        final float center = minDim / 2.0f;
        pathToIcon.postScale(styleShape.getScale() / styleScale, styleShape.getScale() / styleScale, center, center);
        pathToIcon.postScale(styleShape.getInset(), styleShape.getInset(), center, center);
        // A SQUARE style samples along the rounded square outline instead of the plain square.
        final IconShape maskShape = (styleShape != IconShape.SQUARE) ? styleShape : IconShape.ROUNDED_SQUARE;
        final Path srcPath = maskShape.path.getPath();
        final Path transformedPath = IconMaskHelper.maskPathHolders[0].acquirePath();
        srcPath.transform(pathToIcon, transformedPath);
        final PathMeasure measurePath = new PathMeasure(transformedPath, false);
        final float[] currentPos = new float[2];
        final PathMeasure innerMeasure;
        final Path innerPath;
        // An inner outline at 0.85 of the sampled path is built only for a circle style on a
        // non-circle, non-teardrop icon shape.
        if (styleShape.isCircle() && !iconShape.isCircle() && iconShape != IconShape.TEARDROP) {
            innerPath = IconMaskHelper.maskPathHolders[1].acquirePath();
            pathToIcon.reset();
            pathToIcon.setScale(0.85f, 0.85f);
            transformedPath.transform(pathToIcon, innerPath);
            innerMeasure = new PathMeasure(innerPath, false);
        }
        else {
            innerMeasure = null;
            innerPath = null;
        }
        int prevY = 0;
        int curColor = 0;
        int bgColor = 0;
        int cnt = 0;
        int jumps = 0;
        int nextBgColor = 0;
        boolean done = true;
        // Walk 360 points along the shape outline and collect the edge colours by angle
        while (cnt < 360) {
            // Sample cnt sits at fraction cnt / 359 of the length, so samples 0 and 359 land on
            // both ends of the outline; positions are rounded and clamped into the icon.
            measurePath.getPosTan(measurePath.getLength() * cnt / 359.0f, currentPos, (float[])null);
            final int maxCoord = minDim - 1;
            final int px = MathUtils.clamp(Math.round(currentPos[0]), 0, maxCoord);
            final int py = MathUtils.clamp(Math.round(currentPos[1]), 0, maxCoord);
            final double cx = minDim / 2;
            // atan2(dx, −dy) gives degrees clockwise from straight up; rounding half away from
            // zero and adding 270 mod 360 makes keys line up with SweepGradient's start at 3
            // o'clock. A point right of the centre gives 90 and key 0, and a point above it gives
            // 0 and key 270.
            final double degrees = Math.toDegrees(Math.atan2(px - cx, cx - py));
            int dex = ((int)((degrees < 0.0) ? (degrees - 0.5) : (degrees + 0.5)) + 270) % 360;
            final int nextColor = icon.getPixel(px, py);
            // Samples with alpha below 249 don't take part in colour tracking.
            if (Color.alpha(nextColor) < 249) {
                prevY = py;
                nextBgColor = bgColor;
            }
            else if (cnt == 0) {
                ColorUtils.colorToLAB(nextColor, prevLab);
                segments.put(dex, nextColor);
                if (dex >= prevY) {
                    segments.put(0, nextColor);
                }
                prevY = py;
                curColor = nextColor;
            }
            else {
                boolean colorDiffers = false;
                if (nextColor != curColor) {
                    final double distance;
                    if (nextColor == curColor) {
                        distance = 0.0;
                    }
                    else {
                        ColorUtils.colorToLAB(nextColor, curLab);
                        distance = colorDistance(prevLab, curLab);
                    }
                    // prevLab holds the last stored colour. A distance above 17 counts as a jump
                    // and is not stored, and the 46th jump aborts the sampling. Distances of 0.5
                    // or less are treated as the same colour.
                    if (distance > 17.0) {
                        ++jumps;
                        if (jumps > 45) {
                            done = false;
                            break;
                        }
                    }
                    else if (!(distance <= 0.5)) {
                        // Between those limits the colour is stored at this angle and its LAB
                        // values become the new reference.
                        segments.put(dex, nextColor);
                        if (dex >= prevY) {
                            segments.put(0, nextColor);
                        }
                        else {
                            dex = prevY;
                        }
                        System.arraycopy(curLab, 0, prevLab, 0, curLab.length);
                        colorDiffers = true;
                    }
                }
                if (!colorDiffers) {
                    prevY = py;
                }
                else {
                    curColor = nextColor;
                    prevY = dex;
                    if (innerPath == null && innerMeasure != null) {
                        innerMeasure.getPosTan(innerMeasure.getLength() * cnt / 359.0f, currentPos, (float[])null);
                        final int innerColor = icon.getPixel(MathUtils.clamp(Math.round(currentPos[0]), 0, maxCoord), MathUtils.clamp(Math.round(currentPos[1]), 0, maxCoord));
                        if (innerColor != bgColor && innerColor != curColor) {
                            ColorUtils.colorToLAB(innerColor, curLab);
                            colorDistance(prevLab, curLab);
                        }
                    }
                    nextBgColor = bgColor;
                }
            }
            ++cnt;
            bgColor = nextBgColor;
        }
        // The inner path is reset so its pool slot is empty for the next caller.
        if (innerPath != null) {
            innerPath.reset();
        }
        if (done) {
            final Paint gradientPaint = IconMaskHelper.paintPool.acquirePaint();
            final Canvas gradientCanvas = IconMaskHelper.canvasPool.acquireCanvas();
            // The gradient bitmap has the icon's size and is first filled with bgColor, which
            // shows wherever no later draw covers it.
            final Bitmap gradientBitmap = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
            gradientBitmap.eraseColor(bgColor);
            final int[] colors = new int[segments.size() * 2];
            final float[] positions = new float[segments.size() * 2];
            final int stackHandleColor;
            try {
                gradientCanvas.setBitmap(gradientBitmap);
                for (int i = 0, n = segments.size(); i < n; ++i) {
                    final int color = segments.valueAt(i);
                    final int idx2 = i * 2;
                    colors[idx2] = (colors[idx2 + 1] = color);
                    final int pos = segments.keyAt(i);
                    final int posEnd = (i + 1 < segments.size()) ? segments.keyAt(i + 1) : 360;
                    positions[idx2] = pos / 360.0f;
                    positions[idx2 + 1] = posEnd / 360.0f;
                }
                // No colour was stored, so a gradient of one fixed colour is drawn.
                if (colors.length == 0) {
                    gradientPaint.setShader(new SweepGradient(gradientCanvas.getWidth() / 2.0f, gradientCanvas.getHeight() / 2.0f, new int[] { -15043608, -15043608 }, new float[] { 0.5f, 1.0f }));
                    gradientCanvas.drawRect(0.0f, 0.0f, gradientCanvas.getWidth(), gradientCanvas.getHeight(), gradientPaint);
                    gradientPaint.setShader((Shader)null);
                }
                else if (colors.length == 4 && colors[0] == colors[1] && colors[1] == colors[2] && colors[2] == colors[3]) {
                    gradientCanvas.drawColor(colors[0]);
                }
                else {
                    gradientPaint.setShader(new SweepGradient(gradientCanvas.getWidth() / 2.0f, gradientCanvas.getHeight() / 2.0f, colors, positions));
                    gradientCanvas.drawRect(0.0f, 0.0f, gradientCanvas.getWidth(), gradientCanvas.getHeight(), gradientPaint);
                    gradientPaint.setShader((Shader)null);
                }
                stackHandleColor = gradientCanvas.save();
            }
            catch (Throwable t) {
                transformedPath.reset();
                throw t;
            }
            try {
                // The clip path and the icon are both drawn under this scale, so the clip stays on
                // the sampled outline relative to the icon while the pair appears at styleScale on
                // the gradient.
                gradientCanvas.scale(styleScale, styleScale, icon.getWidth() / 2.0f, icon.getHeight() / 2.0f);
            }
            catch (Throwable t2) {
                gradientCanvas.restoreToCount(stackHandleColor);
                throw t2;
            }
            try {
                gradientCanvas.clipPath(transformedPath);
                // A circle style fills the clipped area with -1 before the icon is drawn over it.
                if (styleShape == IconShape.CIRCLE) {
                    gradientCanvas.drawColor(-1);
                }
                gradientCanvas.setDensity(icon.getDensity());
                gradientCanvas.drawBitmap(icon, 0.0f, 0.0f, gradientPaint);
                gradientCanvas.restoreToCount(stackHandleColor);
            }
            catch (Throwable ignored) {
                // A failed clip or draw leaves the background as drawn so far
            }
            gradientCanvas.setBitmap(null);
            transformedPath.reset();
            // These steps follow renderShapedBitmap, with the gradient bitmap as the source at
            // scale 1 and no corner colours, so the whole background image fills iconShape.
            final Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            final Bitmap shapeMask = Bitmap.createBitmap(size, size, Bitmap.Config.ALPHA_8);
            final Paint mBackgroundPaint = IconMaskHelper.paintPool.acquirePaint();
            final Canvas finalCanvas = IconMaskHelper.canvasPool.acquireCanvas();
            final Matrix m = (Matrix) IconMaskHelper.matrixPool.get();
            finalCanvas.setBitmap(shapeMask);
            finalCanvas.setDensity(gradientBitmap.getDensity());
            final int mOverlayColor = finalCanvas.save();
            try {
                final Path transformed = IconMaskHelper.maskPathHolders[0].acquirePath();
                final float s = size / 100.0f;
                m.setScale(s, s);
                iconShape.path.getPath().transform(m, transformed);
                final float w2 = size / 2.0f;
                finalCanvas.scale(iconShape.scale, iconShape.scale, w2, w2);
                finalCanvas.drawPath(transformed, mBackgroundPaint);
                transformed.reset();
                m.reset();
            }
            finally {
                finalCanvas.restoreToCount(mOverlayColor);
            }
            finalCanvas.setBitmap(null);
            finalCanvas.setBitmap(result);
            drawMaskOverlay(finalCanvas);
            final Shader shader = new BitmapShader(gradientBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            m.reset();
            m.setScale(result.getWidth() / (float)gradientBitmap.getWidth(), result.getHeight() / (float)gradientBitmap.getHeight());
            m.postScale(1.0f, 1.0f, result.getWidth() / 2.0f, result.getHeight() / 2.0f);
            shader.setLocalMatrix(m);
            mBackgroundPaint.setShader(shader);
            final int left = result.getWidth() / 2;
            final int top = result.getHeight() / 2;
            final float scaledWidth = result.getWidth() * 1.0f;
            final float scaledHeight = result.getHeight() * 1.0f;
            final float fLeft = left - scaledWidth / 2.0f;
            final float fTop = top - scaledHeight / 2.0f;
            final float fRight = fLeft + scaledWidth;
            final float fBottom = scaledWidth + fTop;
            final int restoreCount = finalCanvas.save();
            try {
                finalCanvas.clipRect(fLeft, fTop, fRight, fBottom);
                finalCanvas.setDensity(shapeMask.getDensity());
                finalCanvas.drawBitmap(shapeMask, 0.0f, 0.0f, mBackgroundPaint);
            }
            finally {
                finalCanvas.restoreToCount(restoreCount);
            }
            finalCanvas.setBitmap(null);
            m.reset();
            mBackgroundPaint.setShader((Shader)null);
            return result;
        }
        transformedPath.reset();
        return null;
    }
    
    public static ArgbHolder newArgbHolder(final int value) {
        return new ArgbHolder(value, 2);
    }
    
    /**
     * Draws a shape drawable made from two colour drawables at the profile's icon size, then turns
     * that bitmap's alpha into a two-layer shadow image. The returned bitmap holds only the
     * shadow, not the shape itself.
     */
    public static Bitmap createShapeIcon(IconShape shape) {
        IconShapeDrawable sd = new IconShapeDrawable(new ColorDrawable(-1), new ColorDrawable(-65536));
        sd.shape = shape;
        sd.shadowBitmap = null;
        if (sd.getBounds().width() > 0 && sd.getBounds().width() > 0) {
            sd.applyBounds(sd.getBounds());
            sd.invalidateSelf();
        }
        final int size = AppComponentHolder.getInstance(LauncherApplication.appContext).invariantProfile.iconBitmapSize;
        final Canvas c = new Canvas();
        final Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        c.setBitmap(bitmap);
        sd.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        sd.draw(c);
        // Clearing the bitmap removes the first draw, so only the second draw, made between save
        // and restore, remains in the bitmap.
        bitmap.eraseColor(0);
        final int saveCount = c.save();
        sd.draw(c);
        c.restoreToCount(saveCount);
        c.setBitmap(null);
        final ShadowBitmapHelper helper = new ShadowBitmapHelper(size, 0);
        Bitmap shadowIcon;
        synchronized (helper) {
            final int[] loc = helper.offset;
            // extractAlpha fills loc with the offset at which the alpha bitmap must be drawn.
            final Bitmap shadow = bitmap.extractAlpha(helper.matrix, loc);
            final int shadowSize = helper.shadowSize;
            shadowIcon = Bitmap.createBitmap(shadowSize, shadowSize, Bitmap.Config.ARGB_8888);
            helper.canvas.setBitmap(shadowIcon);
            // The alpha is drawn twice: at 30 out of 255 at the given offset, then at 61 shifted
            // down by 0.020833334 × shadowSize, which is 4 pixels when shadowSize is 192.
            helper.paint.setAlpha(30);
            helper.canvas.drawBitmap(shadow, (float)loc[0], (float)loc[1], helper.paint);
            helper.paint.setAlpha(61);
            helper.canvas.drawBitmap(shadow, loc[0], loc[1] + 0.020833334f * helper.shadowSize, helper.paint);
            helper.canvas.setBitmap(null);
        }
        return shadowIcon;
    }
    
    /**
     * Once maskBitmap is non-null it is reused as is; a new one is built only while it is null and
     * IconShape.getCurrent() differs from currentShape.
     */
    public static void drawMaskOverlay(final Canvas canvas) {
        if (IconMaskHelper.maskBitmap == null) {
            final IconShape shape = IconShape.getCurrent();
            if (IconMaskHelper.currentShape != shape) {
                IconMaskHelper.maskBitmap = createShapeIcon(shape);
                IconMaskHelper.currentShape = shape;
            }
        }
        if (IconMaskHelper.maskBitmap != null) {
            // The overlay's x comes from its own size and its y from the canvas's size, each taken
            // from one of the two centerScaleHolders pools.
            canvas.drawBitmap(IconMaskHelper.maskBitmap, IconMaskHelper.centerScaleHolders[0].offsetFor(IconMaskHelper.maskBitmap.getWidth(), IconMaskHelper.maskBitmap.getHeight()), IconMaskHelper.centerScaleHolders[1].offsetFor(canvas.getWidth(), canvas.getHeight()), IconMaskHelper.paintPool.acquirePaint());
        }
    }
    
    /**
     * Two nulls are equal; a null and a non-null are not; otherwise a's equals decides.
     */
    public static boolean objectsEqual(final Object a, final Object b) {
        return (a != null) ? a.equals(b) : (b == null);
    }
}
