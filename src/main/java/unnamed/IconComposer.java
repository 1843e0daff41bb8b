package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.android.customization.model.color.ColorCustomOption;
import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.model.iconback.IconBackOption;
import com.android.customization.model.mask.IconMaskOption;
import com.android.customization.model.shadow.IconShadowOption;
import com.android.customization.model.stroke.IconStrokeOption;

import java.util.ArrayList;

/**
 * Paints an app icon in a theme's icon colours: the shape filled with the background colour, the
 * icon's foreground (a mono drawable of the icon pack, tinted with the foreground colour) or the
 * app's own icon on it, cut by the mask option, and the stroke option's outline.
 */
public final class IconComposer {
    private IconComposer() {
    }

    /**
     * The composed icon, processor.size pixels square. monoBitmaps are the icon pack's foreground
     * drawings for this app; without one, monoDrawable (a generic foreground) is used, and without
     * that the source icon itself is drawn, or defaultDrawable when there is no source. The back,
     * decoration and shadow options are not drawn by this composer.
     */
    public static Bitmap compose(Context context, Bitmap source, ArrayList monoBitmaps, boolean internalMono,
            IconBitmapProcessor processor, ArrayList fgColors, ColorCustomOption.ColorCustomInfo bgColor, Path shapePath,
            IconBackOption backOption, IconMaskOption maskOption, IconDecOption decOption, IconStrokeOption strokeOption,
            IconShadowOption shadowOption, Drawable monoDrawable, Drawable defaultDrawable) {
        int size = processor.size;
        Path path = new Path(shapePath);
        Matrix matrix = new Matrix();
        // Shape paths are drawn in a 100-unit box.
        matrix.setScale(size / 100f, size / 100f);
        path.transform(matrix);
        // With no source, white stands for the "source" colour.
        int sourceColor = source != null ? averageColor(source) : 0xFFFFFFFF;

        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
        applyColors(background, bgColor, sourceColor, size);
        canvas.drawPath(path, background);

        Bitmap foreground = null;
        if (monoBitmaps != null && !monoBitmaps.isEmpty()) {
            // Only the first of the foreground drawings is used.
            foreground = (Bitmap) monoBitmaps.get(0);
        } else if (monoDrawable != null) {
            foreground = DensityUtils.drawableToBitmap(monoDrawable, context);
        }
        canvas.save();
        // The clip keeps the foreground or the app icon inside the shape. The clip ends at the
        // restore, before the mask and stroke.
        canvas.clipPath(path);
        if (foreground != null) {
            // The foreground drawing is tinted: its alpha is kept and the colour painted over it.
            float inset = size * 0.15f;
            Bitmap tinted = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas tintCanvas = new Canvas(tinted);
            tintCanvas.drawBitmap(foreground, null, new RectF(inset, inset, size - inset, size - inset),
                    new Paint(Paint.FILTER_BITMAP_FLAG));
            Paint tint = new Paint(Paint.ANTI_ALIAS_FLAG);
            ColorCustomOption.ColorCustomInfo fgColor = fgColors != null && !fgColors.isEmpty()
                    ? (ColorCustomOption.ColorCustomInfo) fgColors.get(0) : null;
            // Without a foreground colour, the drawing keeps its own colours.
            if (fgColor != null) {
                applyColors(tint, fgColor, sourceColor, size);
                tint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                tintCanvas.drawRect(0, 0, size, size, tint);
            }
            canvas.drawBitmap(tinted, 0, 0, null);
        } else {
            Bitmap icon = source != null ? source
                    : defaultDrawable != null ? DensityUtils.drawableToBitmap(defaultDrawable, context) : null;
            if (icon != null) {
                float inset = size * 0.1f;
                canvas.drawBitmap(icon, null, new RectF(inset, inset, size - inset, size - inset),
                        new Paint(Paint.FILTER_BITMAP_FLAG));
            }
        }
        canvas.restore();

        // A drawableId of 0 means the option has no mask picture.
        if (maskOption != null && maskOption.drawableId != 0) {
            Bitmap mask = BitmapFactory.decodeResource(context.getResources(), maskOption.drawableId);
            if (mask != null) {
                // The mask keeps what lies under its opaque part.
                Paint maskPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
                // DST_IN is applied to the whole result, so the mask also cuts the background.
                maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                canvas.drawBitmap(mask, null, new RectF(0, 0, size, size), maskPaint);
            }
        }

        if (strokeOption != null && strokeOption.strokeShape) {
            Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
            stroke.setStyle(Paint.Style.STROKE);
            // The stroke is drawn after the mask, so it is not cut by it. For size 180 it is 5.625
            // px wide, and never less than 1 px.
            stroke.setStrokeWidth(Math.max(1f, size / 32f));
            if (strokeOption.autoFitColorOption && fgColors != null && !fgColors.isEmpty()) {
                applyColors(stroke, (ColorCustomOption.ColorCustomInfo) fgColors.get(0), sourceColor, size);
            } else {
                stroke.setColor(strokeOption.strokeColor);
            }
            canvas.drawPath(path, stroke);
        }
        return result;
    }

    /**
     * Sets the paint to the colours of info: one colour fills, several make a top-to-bottom
     * gradient at their positions. A colour of type "source" is taken from the app's icon.
     */
    private static void applyColors(Paint paint, ColorCustomOption.ColorCustomInfo info, int sourceColor, int size) {
        int[] colors = info != null ? info.getColors() : null;
        if (colors == null || colors.length == 0) {
            paint.setColor(sourceColor);
            return;
        }
        String[] types = info.getColorTypes();
        int[] resolved = new int[colors.length];
        for (int i = 0; i < colors.length; i++) {
            // Colours without a matching type entry keep their own value.
            boolean fromSource = types != null && i < types.length && "source".equals(types[i]);
            resolved[i] = fromSource ? sourceColor : colors[i];
        }
        if (resolved.length == 1) {
            paint.setColor(resolved[0]);
            return;
        }
        float[] positions = info.getPositions();
        // LinearGradient requires one position per colour, so a mismatched list is dropped and the
        // colours are spread evenly.
        if (positions != null && positions.length != resolved.length) {
            positions = null;
        }
        paint.setShader(new LinearGradient(0, 0, 0, size, resolved, positions, Shader.TileMode.CLAMP));
    }

    /** The average colour of a bitmap, opaque. */
    private static int averageColor(Bitmap bitmap) {
        Bitmap pixel = Bitmap.createScaledBitmap(bitmap, 1, 1, true);
        // Scaling to 1x1 with filtering averages the pixels. The alpha byte is then forced to
        // full.
        return pixel.getPixel(0, 0) | 0xFF000000;
    }
}
