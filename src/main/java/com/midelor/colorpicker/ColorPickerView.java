package com.midelor.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Advanced colour picker: a saturation/value square, a hue bar at its right and, when
 * {@link #alphaSliderVisible}, an alpha bar below. The gradients are built lazily and rebuilt after
 * a shader is dropped.
 */
public class ColorPickerView extends View {

    /** Told of each colour the user drags to. */
    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    public boolean alphaSliderVisible;
    public Shader valueShader;
    public Shader saturationShader;
    public Shader alphaShader;
    public Shader hueShader;
    public OnColorChangedListener listener;

    /**
     * Hue 360 is the same red as hue 0, but it puts the hue tracker at the top of the bar instead
     * of the bottom.
     */
    public float hue = 360f;
    public float saturation;
    public float value;
    public int alpha = 0xff;

    public final float density;
    public final float barWidth;
    public final float spacing;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint trackerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF satValRect = new RectF();
    public final RectF hueRect = new RectF();
    public final RectF alphaRect = new RectF();
    /** 0 none, 1 the square, 2 the hue bar, 3 the alpha bar: what the current drag moves. */
    public int dragTarget;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        barWidth = 28 * density;
        spacing = 12 * density;
        trackerPaint.setStyle(Paint.Style.STROKE);
        trackerPaint.setStrokeWidth(2 * density);
        trackerPaint.setColor(Color.WHITE);
        // The view draws on a software layer; onDraw composes two LinearGradients with a
        // ComposeShader.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public int getColor() {
        // The colour is rebuilt from HSV each time, so it can differ slightly from the int last
        // given to setColor.
        return Color.HSVToColor(alpha, new float[]{hue, saturation, value});
    }

    /** Moves the picker to {@code color}; {@code notify} tells the listener too. */
    public void setColor(int color, boolean notify) {
        float[] hsv = new float[3];
        // For a grey, colorToHSV gives hue 0 and saturation 0, so setting a grey moves the hue
        // tracker to the bottom.
        Color.colorToHSV(color, hsv);
        alpha = Color.alpha(color);
        hue = hsv[0];
        saturation = hsv[1];
        value = hsv[2];
        if (notify && listener != null) {
            // The listener gets the HSV round trip, not the int passed in.
            listener.onColorChanged(getColor());
        }
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The square takes the width left after the hue bar, the gap and the padding, and the
        // height matches it. At density 2 and width 600 with no padding, the square is 600 - 56 -
        // 24 = 520, and the height is 520, or 600 with the alpha bar.
        int square = (int) (width - barWidth - spacing - getPaddingLeft() - getPaddingRight());
        int height = square + getPaddingTop() + getPaddingBottom()
                + (alphaSliderVisible ? (int) (barWidth + spacing) : 0);
        setMeasuredDimension(width, height);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = w - getPaddingRight();
        float square = right - left - barWidth - spacing;
        satValRect.set(left, top, left + square, top + square);
        hueRect.set(right - barWidth, top, right, top + square);
        alphaRect.set(left, satValRect.bottom + spacing, right, satValRect.bottom + spacing + barWidth);
        // The gradients are fixed to the old rectangles, so they are dropped here and onDraw
        // builds them again.
        valueShader = null;
        saturationShader = null;
        alphaShader = null;
        hueShader = null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // A width too small for the hue bar and the gap leaves no square, and then nothing is
        // drawn.
        if (satValRect.width() <= 0) {
            return;
        }
        if (valueShader == null) {
            valueShader = new LinearGradient(satValRect.left, satValRect.top, satValRect.left, satValRect.bottom,
                    Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
        }
        int pureHue = Color.HSVToColor(new float[]{hue, 1f, 1f});
        // Rebuilt every frame because it depends on the hue; the value gradient does not, so it is
        // built only once per size.
        saturationShader = new LinearGradient(satValRect.left, satValRect.top, satValRect.right, satValRect.top,
                Color.WHITE, pureHue, Shader.TileMode.CLAMP);
        // MULTIPLY of the white-to-black column and the white-to-hue row gives white at the top
        // left, the pure hue at the top right and black along the bottom.
        paint.setShader(new ComposeShader(valueShader, saturationShader, PorterDuff.Mode.MULTIPLY));
        canvas.drawRect(satValRect, paint);
        float sx = satValRect.left + saturation * satValRect.width();
        float sy = satValRect.top + (1f - value) * satValRect.height();
        canvas.drawCircle(sx, sy, 6 * density, trackerPaint);

        if (hueShader == null) {
            int[] colors = new int[361];
            for (int i = 0; i <= 360; i++) {
                // 361 evenly spaced stops run from hue 360 at the top to 0 at the bottom, the same
                // direction that hy and the touch mapping use.
                colors[i] = Color.HSVToColor(new float[]{360 - i, 1f, 1f});
            }
            hueShader = new LinearGradient(hueRect.left, hueRect.top, hueRect.left, hueRect.bottom,
                    colors, null, Shader.TileMode.CLAMP);
        }
        paint.setShader(hueShader);
        canvas.drawRect(hueRect, paint);
        float hy = hueRect.top + (360f - hue) / 360f * hueRect.height();
        canvas.drawRect(hueRect.left - 2 * density, hy - 2 * density, hueRect.right + 2 * density, hy + 2 * density, trackerPaint);

        if (alphaSliderVisible) {
            int opaque = Color.HSVToColor(new float[]{hue, saturation, value});
            // Rebuilt every frame because it depends on the colour: opaque at the left, fully
            // clear at the right.
            alphaShader = new LinearGradient(alphaRect.left, alphaRect.top, alphaRect.right, alphaRect.top,
                    opaque, opaque & 0x00ffffff, Shader.TileMode.CLAMP);
            paint.setShader(alphaShader);
            canvas.drawRect(alphaRect, paint);
            float ax = alphaRect.left + (0xff - alpha) / 255f * alphaRect.width();
            canvas.drawRect(ax - 2 * density, alphaRect.top - 2 * density, ax + 2 * density, alphaRect.bottom + 2 * density, trackerPaint);
        }
        paint.setShader(null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The checks run in this order: the square, then the hue bar, then the alpha bar.
                if (satValRect.contains(x, y)) {
                    dragTarget = 1;
                } else if (hueRect.contains(x, y)) {
                    dragTarget = 2;
                } else if (alphaSliderVisible && alphaRect.contains(x, y)) {
                    dragTarget = 3;
                } else {
                    dragTarget = 0;
                    // A down outside every part is refused, so the rest of that gesture is not
                    // sent to this view.
                    return false;
                }
                // This keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: the touch point is picked too
            case MotionEvent.ACTION_MOVE:
                if (dragTarget == 1) {
                    // Clamping keeps the tracker on the edge when the finger leaves the square
                    // mid-drag.
                    saturation = clamp((x - satValRect.left) / satValRect.width());
                    value = 1f - clamp((y - satValRect.top) / satValRect.height());
                } else if (dragTarget == 2) {
                    // The top is 360 and the bottom 0: halfway down gives 180.
                    hue = 360f - clamp((y - hueRect.top) / hueRect.height()) * 360f;
                } else if (dragTarget == 3) {
                    // The left is 255 and the right 0: a quarter of the way in gives 255 -
                    // round(63.75) = 191.
                    alpha = 0xff - Math.round(clamp((x - alphaRect.left) / alphaRect.width()) * 0xff);
                } else {
                    return false;
                }
                if (listener != null) {
                    listener.onColorChanged(getColor());
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragTarget = 0;
                // A finished drag also counts as a click for accessibility services.
                performClick();
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public static float clamp(float f) {
        return Math.max(0f, Math.min(1f, f));
    }
}
