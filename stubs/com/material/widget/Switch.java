// Stand-in for com.material.widget.Switch, a material switch widget library that no registry here
// serves. Only the members the app's code uses are here, with the drawing and toggling they need.
package com.material.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import unnamed.TaskRunnable;

/**
 * A switch whose thumb slides between off (thumbPosition 0) and on (1). Each frame of the slide is
 * the posted animationFrame (TaskRunnable kind 1), which moves the thumb from startPosition toward
 * the side given by toChecked over animationDuration ms.
 */
public class Switch extends View {
    public boolean checked;
    public boolean toChecked;
    public boolean animating;
    public long animationStart;
    public int animationDuration = 160;
    public float startPosition;
    public float thumbPosition;
    public Interpolator interpolator = new DecelerateInterpolator();
    public final Runnable animationFrame = new TaskRunnable(1, this);
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Switch(Context context) {
        this(context, null);
    }

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        setChecked(!checked);
        return super.performClick();
    }

    /** Turns the switch on or off; the thumb slides there when the view is attached. */
    public void setChecked(boolean checked) {
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        toChecked = checked;
        startPosition = thumbPosition;
        if (getHandler() == null) {
            thumbPosition = checked ? 1.0f : 0.0f;
            invalidate();
            return;
        }
        animationStart = SystemClock.uptimeMillis();
        animating = true;
        getHandler().post(animationFrame);
    }

    /** Ends the slide with the thumb on its side. */
    public void stopAnimation() {
        animating = false;
        thumbPosition = toChecked ? 1.0f : 0.0f;
        if (getHandler() != null) {
            getHandler().removeCallbacks(animationFrame);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        float width = getWidth();
        float radius = height / 2.0f;
        paint.setColor(checked ? Color.rgb(0x43, 0xA0, 0x47) : Color.rgb(0xBD, 0xBD, 0xBD));
        canvas.drawRoundRect(0, height / 4.0f, width, height * 3.0f / 4.0f, radius / 2.0f, radius / 2.0f, paint);
        float centerX = radius + (width - 2.0f * radius) * thumbPosition;
        paint.setColor(checked ? Color.rgb(0x2E, 0x7D, 0x32) : Color.WHITE);
        canvas.drawCircle(centerX, radius, radius * 0.9f, paint);
    }
}
