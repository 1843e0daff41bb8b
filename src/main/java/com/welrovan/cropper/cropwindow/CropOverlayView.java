package com.welrovan.cropper.cropwindow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The crop window over the picture: the parts outside it are dimmed, its border and (guidelines 1
 * always, 2 while touched) thirds are drawn. It is moved by dragging inside it and resized by
 * dragging a corner, keeping its aspect ratio when fixAspectRatio is set, always within
 * bitmapRect (the picture's place on screen).
 */
public class CropOverlayView extends View {
    public boolean fixAspectRatio;
    public boolean initialized;
    public Rect bitmapRect = new Rect();
    /** 0 never, 1 always, 2 while touched. */
    public int guidelines = 1;
    public int aspectRatioX = 1;
    public int aspectRatioY = 1;
    public final RectF window = new RectF();
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint dimPaint = new Paint();
    /** 0 none, 1 move, 2..5 the corners (left-top, right-top, left-bottom, right-bottom). */
    public int touchMode;
    public float lastX;
    public float lastY;

    public CropOverlayView(Context context) {
        this(context, null);
    }

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(0xFFFFFFFF);
        borderPaint.setStrokeWidth(2 * density);
        guidePaint.setStyle(Paint.Style.STROKE);
        guidePaint.setColor(0x88FFFFFF);
        guidePaint.setStrokeWidth(density);
        dimPaint.setColor(0xAA000000);
    }

    /** Places the largest window of the aspect ratio in the middle of rect. */
    public void initCropWindow(Rect rect) {
        // A copy, so later changes to the caller's rect do not move the bounds. It is stored even
        // when empty, and initialized is then left unchanged.
        bitmapRect = new Rect(rect);
        if (rect.width() <= 0 || rect.height() <= 0) {
            return;
        }
        float width = rect.width();
        float height = rect.height();
        // With an 800x600 rect and a 1:1 ratio, width becomes 600 and the window is a centred
        // 600x600.
        if (fixAspectRatio && aspectRatioX > 0 && aspectRatioY > 0) {
            float ratio = (float) aspectRatioX / aspectRatioY;
            if (width / height > ratio) {
                width = height * ratio;
            } else {
                height = width / ratio;
            }
        }
        window.set(rect.centerX() - width / 2f, rect.centerY() - height / 2f, rect.centerX() + width / 2f, rect.centerY() + height / 2f);
        initialized = true;
    }

    public void setAspectRatio(int x, int y) {
        aspectRatioX = x;
        aspectRatioY = y;
        // Before the first initCropWindow the ratio is only stored; it is used when the window is
        // first placed.
        if (initialized) {
            initCropWindow(bitmapRect);
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!initialized) {
            return;
        }
        // Four bands: the top and bottom span the full width, the sides only the window's height,
        // so no area is dimmed twice.
        canvas.drawRect(bitmapRect.left, bitmapRect.top, bitmapRect.right, window.top, dimPaint);
        canvas.drawRect(bitmapRect.left, window.bottom, bitmapRect.right, bitmapRect.bottom, dimPaint);
        canvas.drawRect(bitmapRect.left, window.top, window.left, window.bottom, dimPaint);
        canvas.drawRect(window.right, window.top, bitmapRect.right, window.bottom, dimPaint);
        canvas.drawRect(window, borderPaint);
        // && binds tighter than ||: guidelines 1 always draws, 2 draws only while touched.
        if (guidelines == 1 || guidelines == 2 && touchMode != 0) {
            float w = window.width() / 3f;
            float h = window.height() / 3f;
            // i = 1 and 2 draw the lines at one and two thirds.
            for (int i = 1; i < 3; i++) {
                canvas.drawLine(window.left + w * i, window.top, window.left + w * i, window.bottom, guidePaint);
                canvas.drawLine(window.left, window.top + h * i, window.right, window.top + h * i, guidePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!initialized) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        // The 32 dp grab radius is larger than half the 48 dp minimum side. Near-corner circles
        // can overlap; the first corner tested wins.
        float slop = 32 * getResources().getDisplayMetrics().density;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Corners are tested before the inside, so a touch near a corner resizes instead
                // of moving.
                if (Math.hypot(x - window.left, y - window.top) < slop) {
                    touchMode = 2;
                } else if (Math.hypot(x - window.right, y - window.top) < slop) {
                    touchMode = 3;
                } else if (Math.hypot(x - window.left, y - window.bottom) < slop) {
                    touchMode = 4;
                } else if (Math.hypot(x - window.right, y - window.bottom) < slop) {
                    touchMode = 5;
                } else if (window.contains(x, y)) {
                    touchMode = 1;
                } else {
                    // Declining the down means this view receives no further events of that
                    // gesture.
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // lastX and lastY are set at the end of each event, so the first move is measured
                // from the down point.
                float dx = x - lastX;
                float dy = y - lastY;
                if (touchMode == 1) {
                    // dx is clamped to the free space on each side. With 20 px left of the window,
                    // a -50 drag moves it only -20.
                    dx = Math.max(bitmapRect.left - window.left, Math.min(bitmapRect.right - window.right, dx));
                    dy = Math.max(bitmapRect.top - window.top, Math.min(bitmapRect.bottom - window.bottom, dy));
                    window.offset(dx, dy);
                } else if (touchMode >= 2) {
                    resize(dx, dy);
                }
                break;
            default:
                // Up, cancel and any other action end the touch; guidelines in mode 2 disappear on
                // the next draw.
                touchMode = 0;
                break;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    private void resize(float dx, float dy) {
        RectF next = new RectF(window);
        // Modes 2 and 4 move the left edge, and modes 2 and 3 move the top edge; the opposite
        // edges stay fixed.
        boolean left = touchMode == 2 || touchMode == 4;
        boolean top = touchMode == 2 || touchMode == 3;
        if (left) {
            next.left += dx;
        } else {
            next.right += dx;
        }
        if (fixAspectRatio && aspectRatioX > 0 && aspectRatioY > 0) {
            // With a fixed ratio, dy is ignored and the height follows the width: width 300 at 4:3
            // gives height 225.
            float height = next.width() * aspectRatioY / aspectRatioX;
            if (top) {
                next.top = next.bottom - height;
            } else {
                next.bottom = next.top + height;
            }
        } else if (top) {
            next.top += dy;
        } else {
            next.bottom += dy;
        }
        // A step that is too small or leaves bitmapRect is rejected whole, not clamped. A fast
        // drag past the edge leaves the window where it was.
        float min = 48 * getResources().getDisplayMetrics().density;
        if (next.width() >= min && next.height() >= min && next.left >= bitmapRect.left && next.top >= bitmapRect.top
                && next.right <= bitmapRect.right && next.bottom <= bitmapRect.bottom) {
            window.set(next);
        }
    }
}
