/*
 * Draws a picture fitted and centred in the view and turns touches into ControlPoint marks on it.
 * imageMatrix maps picture pixels to the screen and inverse maps them back; both are rebuilt when
 * the size or the picture changes. Touches are mapped to picture pixels, stored in points, and
 * mapped forward again when drawn. After each finished gesture or removal, the activity is told
 * through onPointsChanged.
 */
package com.tortadex.picmotion;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import unnamed.ControlPoint;

/**
 * The picture of the picture-motion editor with the user's marks on it: a drag draws an arrow
 * the picture flows along (mode 0), a tap pins a point that stays still (mode 1), a tap on a mark
 * removes it (mode 2). Points are kept in picture pixels.
 */
public class TextureCoordinateView extends View {
    /**
     * May be null; changes are then not reported.
     */
    public PicMotionActivity activity;
    public Bitmap bitmap;
    public final ArrayList<ControlPoint> points = new ArrayList<>();
    /**
     * The mark being dragged by the current gesture; cleared when the finger lifts.
     */
    public ControlPoint selectedPoint;
    /** 0 draw arrows, 1 pin points, 2 remove marks. */
    public int mode;
    public final Matrix imageMatrix = new Matrix();
    public final Matrix inverse = new Matrix();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF imageRect = new RectF();
    public final float[] tmp = new float[2];

    public TextureCoordinateView(Context context) {
        this(context, null);
    }

    public TextureCoordinateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    /** Fits the new picture into the view. */
    public void onBitmapChanged() {
        updateMatrix();
        invalidate();
    }

    private void updateMatrix() {
        imageMatrix.reset();
        // The width is 0 before the first layout. onSizeChanged calls this again once the size is
        // known, so the identity matrix stays until then.
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        // Fit-centre: the smaller ratio keeps the whole picture visible. For a 1080x1920 view and
        // a 2000x1000 picture, scale is min(0.54, 1.92) = 0.54. The picture becomes 1080x540 and
        // is moved down by (1920 - 540) / 2 = 690.
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        imageMatrix.postScale(scale, scale);
        imageMatrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f, (getHeight() - bitmap.getHeight() * scale) / 2f);
        imageMatrix.invert(inverse);
        // imageRect ends up as the picture's on-screen bounds, (0, 690, 1080, 1230) in that
        // example, and is used to accept touches.
        imageRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        imageMatrix.mapRect(imageRect);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    private float[] toPicture(float x, float y) {
        tmp[0] = x;
        tmp[1] = y;
        inverse.mapPoints(tmp);
        return new float[]{tmp[0], tmp[1]};
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a down outside the picture is refused. Once a gesture has started, moves outside it
        // are still taken and clamped below.
        if (bitmap == null || !imageRect.contains(event.getX(), event.getY()) && event.getAction() == MotionEvent.ACTION_DOWN) {
            return false;
        }
        float[] p = toPicture(event.getX(), event.getY());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mode == 2) {
                    removeNear(p[0], p[1]);
                    return true;
                }
                // A new mark starts with its end on its start, so in mode 0 a tap without a drag
                // leaves a zero-length arrow.
                selectedPoint = new ControlPoint(p[0], p[1], p[0], p[1]);
                selectedPoint.fixedPoint = mode == 1;
                points.add(selectedPoint);
                break;
            case MotionEvent.ACTION_MOVE:
                if (selectedPoint != null && !selectedPoint.fixedPoint) {
                    // The arrow's end is kept inside the picture's pixel range, from 0 to its
                    // width and height.
                    selectedPoint.toX = Math.max(0, Math.min(bitmap.getWidth(), p[0]));
                    selectedPoint.toY = Math.max(0, Math.min(bitmap.getHeight(), p[1]));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selectedPoint = null;
                if (activity != null) {
                    activity.onPointsChanged();
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private void removeNear(float x, float y) {
        // The 40 dp hit radius is converted from screen pixels to picture pixels. At density 3 and
        // scale 0.54, that is 120 / 0.54, about 222.
        float limit = inverse.mapRadius(40 * getResources().getDisplayMetrics().density);
        // The search runs from the newest mark, so among overlapping marks the last one added is
        // removed, and only one is removed per tap. Only each mark's start point is tested.
        for (int i = points.size() - 1; i >= 0; i--) {
            ControlPoint point = points.get(i);
            if (Math.hypot(point.fromX - x, point.fromY - y) < limit) {
                points.remove(i);
                invalidate();
                if (activity != null) {
                    activity.onPointsChanged();
                }
                return;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, imageMatrix, null);
        float radius = 6 * getResources().getDisplayMetrics().density;
        for (ControlPoint point : points) {
            float[] from = {point.fromX, point.fromY, point.toX, point.toY};
            imageMatrix.mapPoints(from);
            if (point.fixedPoint) {
                paint.setColor(Color.RED);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(from[0], from[1], radius, paint);
            } else {
                paint.setColor(Color.YELLOW);
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawLine(from[0], from[1], from[2], from[3], paint);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(from[2], from[3], radius, paint);
            }
        }
    }
}
