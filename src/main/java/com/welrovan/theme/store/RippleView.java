/*
 * Draws a touch ripple over a LinearLayout, and can also scale the whole view up and back and
 * forward a click to an enclosing AdapterView. startRipple fixes the circle's center and end
 * radius and sets isRunning. draw then renders one frame per call, growing the circle and fading
 * its paint, and posts invalidateTask frameInterval milliseconds later. Both methods share the
 * frame counters and isRunning. Once elapsed time reaches rippleDuration, draw resets them and
 * calls completeListener. Style 1 also reveals a snapshot of the view through a second growing
 * circle.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import launcher.novel.launcher.app.v2.R;

import unnamed.RippleCompleteListener;
import unnamed.RippleGestureListener;
import unnamed.TaskRunnable2;
import unnamed.ThemeStyleable;

public class RippleView extends LinearLayout {
    public Context context;

    public int duration;
    public GestureDetector gestureDetector;
    public float maxRadius;
    public int rippleColor;
    public int rippleDuration = 400;
    public Integer rippleStyle;
    public int viewWidth, viewHeight;
    public Boolean animateOnPress, centerOrigin;
    public Handler handler;
    public Paint ripplePaint;
    public RippleCompleteListener completeListener;
    public ScaleAnimation scaleAnimation;
    public float maxScale;

    public int frameInterval = 10;
    public int rippleInset;
    public int startAlpha = 90;
    public boolean isRunning = false;
    public int frameCount = 0;
    public int bitmapFrameCount = 0;
    /**
     * -1 means the style-1 reveal has not started. Once it starts, this holds the milliseconds
     * left in the ripple, which serve as the reveal's own duration.
     */
    public int bitmapFrameTotal = -1;
    public float centerX = -1, centerY = -1;
    public Bitmap cacheBitmap;
    public final TaskRunnable2 invalidateTask = new TaskRunnable2(27, this);

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RippleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        // Returns early in the layout editor, so ripplePaint, handler and gestureDetector stay
        // null there.
        if (this.isInEditMode()) return;

        this.context = context;
        TypedArray attributes = context.obtainStyledAttributes(attrs, ThemeStyleable.RippleView);
        rippleColor = attributes.getColor(4, getResources().getColor(R.color.rippelColor));

        rippleStyle = attributes.getInt(8, 0);
        animateOnPress = attributes.getBoolean(9, false);
        centerOrigin = attributes.getBoolean(3, false);
        rippleDuration = attributes.getInteger(6, rippleDuration);
        frameInterval = attributes.getInteger(5, frameInterval);
        startAlpha = attributes.getInteger(2, startAlpha);
        rippleInset = attributes.getDimensionPixelSize(7, 0);
        handler = new Handler();
        maxScale = attributes.getFloat(11, 1.03f);
        duration = attributes.getInt(10, 200);
        attributes.recycle();

        ripplePaint = new Paint();
        ripplePaint.setAntiAlias(true);
        ripplePaint.setStyle(Paint.Style.FILL);
        ripplePaint.setColor(rippleColor);
        ripplePaint.setAlpha(startAlpha);

        setWillNotDraw(false);
        gestureDetector = new GestureDetector(context, new RippleGestureListener(this, 0));
        setDrawingCacheEnabled(true);
        setClickable(true);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // The pivot is at the view's center. REVERSE with one repeat grows the view to maxScale
        // and shrinks it back, taking twice duration. This is rebuilt on each size change, so
        // startRipple needs a size change before the first touch when animateOnPress is set.
        scaleAnimation = new ScaleAnimation(1, maxScale, 1, maxScale, w / 2, h / 2);
        scaleAnimation.setDuration(duration);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(1);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Only gestures that the detector reports as handled start a ripple and forward a click.
        // Every event still reaches the superclass.
        if (gestureDetector.onTouchEvent(event)) {
            startRipple(event);
            performItemClick(Boolean.FALSE);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        onTouchEvent(ev);
        return super.onInterceptTouchEvent(ev);
    }

    public final void startRipple(final MotionEvent event) {

        float x = event.getX();
        float y = event.getY();


        // Gestures are ignored while disabled or while a ripple runs. A new ripple can start only
        // after draw clears isRunning.
        if (!isEnabled()) return;
        if (isRunning) return;
        if (animateOnPress) {
            startAnimation(scaleAnimation);
        }

        // Example: a 300 x 200 px view at density 2, style 0, no inset gives 300 / 2 = 150.
        // Subtracting (int)(6 * 2 + 0.5) = 12 leaves 138. Style 2 keeps the full larger side.
        maxRadius = Math.max(viewWidth, viewHeight);
        if (rippleStyle != 2) maxRadius /= 2;
        maxRadius -= rippleInset + (int) (6 * context.getResources().getDisplayMetrics().density + 0.5f);

        // A centered ripple sits 3 dp above the middle. Otherwise the ripple starts at the touch
        // point.
        if (centerOrigin || rippleStyle == 1) {
            centerX = getMeasuredWidth() / 2;
            centerY = getMeasuredHeight() / 2 - (int) (3 * context.getResources().getDisplayMetrics().density + 0.5f);
        } else {
            centerX = x;
            centerY = y;
        }


        isRunning = true;

        if (rippleStyle == 1 && cacheBitmap == null) {
            cacheBitmap = this.getDrawingCache(true);
        }

        invalidate();
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);

        if (!isRunning) return;
        canvas.save();

        // The ripple ends once elapsed time reaches rippleDuration. The counters are reset for the
        // next ripple, and one more invalidate redraws the view without it. On API level 23 the
        // canvas is not restored here.
        if (rippleDuration <= frameCount * frameInterval) {
            isRunning = false;
            frameCount = 0;
            bitmapFrameTotal = -1;
            bitmapFrameCount = 0;
            if (Build.VERSION.SDK_INT != 23) canvas.restore();
            invalidate();
            if (completeListener != null) completeListener.onComplete();
            return;
        } else handler.postDelayed(invalidateTask, frameInterval);

        if (frameCount == 0) canvas.save();

        // The radius grows linearly with time. With maxRadius 138, 10 ms frames and a 400 ms
        // duration, frame 20 draws radius 69.
        canvas.drawCircle(centerX, centerY, maxRadius * (((float) frameInterval * (float) frameCount) / (float) rippleDuration), ripplePaint);
        ripplePaint.setColor(Color.parseColor("#ffff4444"));
        if (rippleStyle == 1 && cacheBitmap != null) {
            // The reveal starts at the first frame past 40% of the duration, which is frame 17
            // with the defaults. bitmapFrameTotal then becomes 400 - 170 = 230 ms.
            if (((float) this.frameCount * (float) this.frameInterval) / (float) this.rippleDuration > 0.4f) {
                if (bitmapFrameTotal == -1)
                    bitmapFrameTotal = rippleDuration - frameInterval * frameCount;
                bitmapFrameCount++;
                int radius = (int) (maxRadius * (((float) this.frameInterval * (float) bitmapFrameCount) / (float) bitmapFrameTotal));

                // The temporary canvas gets an opaque circle first. SRC_IN then keeps only the
                // snapshot pixels inside that circle. The result is drawn over the view and
                // recycled, so each frame allocates a new bitmap.
                Bitmap output = Bitmap.createBitmap(
                        cacheBitmap.getWidth(),
                        cacheBitmap.getHeight(),
                        Bitmap.Config.ARGB_8888);
                final Canvas canvasTmp = new Canvas(output);
                final Paint paint = new Paint();

                final Rect rect = new Rect((int) (centerX - radius), (int) (centerY - radius), (int) (centerX + radius), (int) (centerY + radius));
                paint.setAntiAlias(true);
                canvasTmp.drawARGB(0x00, 0x00, 0x00, 0x00);
                canvasTmp.drawCircle(centerX, centerY, radius, paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvasTmp.drawBitmap(cacheBitmap, rect, rect, paint);
                canvas.drawBitmap(output, 0, 0, ripplePaint);
                output.recycle();
            }
        }
        ripplePaint.setColor(rippleColor);

        if (rippleStyle == 1) {
            float ratio = (frameCount * frameInterval) / (float) rippleDuration;
            // Style 1 keeps startAlpha until 60% of the duration, then fades with the reveal's
            // progress. At frame 25 with the defaults, bitmapFrameCount is 9 and alpha is (int)(90
            // - 9 * 10 / 230 * 90) = 54.
            if (ratio > 0.6f) {
                ripplePaint.setAlpha((int) (startAlpha - bitmapFrameCount * (float) this.frameInterval / bitmapFrameTotal * startAlpha));

            } else {
                ripplePaint.setAlpha(startAlpha);

            }
        } else {
            // Other styles fade linearly over the whole duration: alpha is 90 at frame 0 and 45 at
            // frame 20 with the defaults.
            ripplePaint.setAlpha((int) (startAlpha - (float) this.frameCount * this.frameInterval / this.rippleDuration * startAlpha));

        }
        frameCount++;
    }

    public final void performItemClick(Boolean fromLong) {
        // Only an AdapterView parent is notified. The position comes from the adapter's lookup of
        // this view, and a listener is called only when one is set.
        if (getParent() instanceof AdapterView) {
            AdapterView adapter = (AdapterView) getParent();
            int position = adapter.getPositionForView(this);
            long id = adapter.getItemIdAtPosition(position);
            if (fromLong) {
                if (adapter.getOnItemLongClickListener() != null) adapter.getOnItemLongClickListener().onItemLongClick(adapter, this, position, id);

            } else if (adapter.getOnItemClickListener() != null) adapter.getOnItemClickListener().onItemClick(adapter, this, position, id);
        }
    }

}
