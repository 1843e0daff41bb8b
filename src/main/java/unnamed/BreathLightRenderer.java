package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.Shader;

import com.tortadex.rgbLight.BreathLightItem;

/**
 * The breath light: a blurred glow along the screen border that fades in and out once per period.
 * The glow covers length (0.1 to 1) of the border, centred on the middle of the bottom edge, and
 * is coloured with the item's colours or, for colour mode n > 0, with fixed scheme n.
 */
public final class BreathLightRenderer extends AbstractEffect {
    public int period;
    public int width;
    public float length;
    public Context context;
    public Paint glowPaint;
    public Path path;
    public int[][] colorSchemes;
    public EasingCurve curve;
    public BreathLightItem configItem;
    public long startTime;
    public float progress;
    public int viewWidth;
    public int viewHeight;
    public final Path segment = new Path();
    public final RectF bounds = new RectF();

    /** Where in the breath to continue from, 0 to 1. */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
    }

    /** Colour mode 0 uses the item's colours, n > 0 scheme n. */
    public void setColorMode(int colorMode) {
        // Without an item there is nowhere to keep the mode, so the call does nothing.
        if (configItem != null) {
            configItem.colorMode = colorMode;
        }
    }

    public void setColors(int[] colors) {
        if (configItem != null) {
            configItem.colors = colors;
        }
    }

    @Override
    public void onSizeChanged(int width, int height) {
        viewWidth = width;
        viewHeight = height;
        buildPath();
    }

    /** The border as one closed path that starts in the middle of the bottom edge. */
    public void buildPath() {
        path.reset();
        // With no size yet the path stays empty; draw also returns early then.
        if (viewWidth == 0 || viewHeight == 0) {
            return;
        }
        // The stroke is centred on the path, so insetting by half the width keeps the whole glow
        // on screen.
        float inset = width / 2f;
        bounds.set(inset, inset, viewWidth - inset, viewHeight - inset);
        path.moveTo(bounds.centerX(), bounds.bottom);
        path.lineTo(bounds.left, bounds.bottom);
        path.lineTo(bounds.left, bounds.top);
        path.lineTo(bounds.right, bounds.top);
        path.lineTo(bounds.right, bounds.bottom);
        // Closing adds the last stretch back to the start, so the path ends where it begins.
        path.close();
    }

    @Override
    public void draw(Canvas canvas) {
        if (period <= 0 || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        long now = System.currentTimeMillis();
        // Position within the current period. Example: period 2000 ms and 4500 ms since startTime
        // give 0.25.
        progress = ((now - startTime) % period) / (float) period;
        float brightness = curve.getInterpolation(progress);
        int[] colors = schemeColors();
        if (colors == null || colors.length == 0) {
            return;
        }
        if (colors.length == 1) {
            glowPaint.setShader(null);
            glowPaint.setColor(colors[0]);
        } else {
            // With no positions given, the colours are spread evenly along the diagonal from top
            // left to bottom right.
            glowPaint.setShader(new LinearGradient(0, 0, viewWidth, viewHeight, colors, null, Shader.TileMode.MIRROR));
        }
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setStrokeWidth(width);
        // This must come after setColor, because setColor also sets the alpha from the colour.
        glowPaint.setAlpha((int) (255 * brightness));
        PathMeasure measure = new PathMeasure(path, true);
        float total = measure.getLength();
        // Example: a 4000 px border with length 0.25 gives half 500, so 1000 px of glow.
        float half = total * length / 2f;
        segment.reset();
        // The glow reaches half its length to each side of the start point.
        measure.getSegment(0, half, segment, true);
        // This half is the end of the closed path, which lies just before the start point.
        measure.getSegment(total - half, total, segment, true);
        canvas.drawPath(segment, glowPaint);
    }

    private int[] schemeColors() {
        int mode = configItem != null ? configItem.colorMode : 0;
        // When usePrefs is set, the stored preference overrides the item's own mode.
        if (configItem != null && configItem.usePrefs) {
            mode = PrefsHelper.getPrefs(context).getInt("pref_breath_light_color_mode", mode);
        }
        // Mode n picks index n - 1; modes past the last scheme fall back to the item's colours.
        if (mode > 0 && mode <= colorSchemes.length) {
            return colorSchemes[mode - 1];
        }
        return configItem != null ? configItem.colors : null;
    }

    @Override
    public void release() {
        // Drops the references; setColorMode and setColors then do nothing.
        context = null;
        configItem = null;
    }
}
