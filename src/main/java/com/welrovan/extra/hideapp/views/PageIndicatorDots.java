/*
 * Draws one dim dot per page plus a white rounded bar marking the current page position,
 * stretching toward the next dot as the position passes between pages. animateToPosition records a
 * target and animates position half a page at a time through the shared positionProperty. onDraw
 * reads pageCount, position and isRtl, and onMeasure sizes the view from pageCount when the parent
 * does not fix it.
 */
package com.welrovan.extra.hideapp.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import launcher.novel.launcher.app.v2.R;

import unnamed.BitmapUtils2;
import unnamed.DispatchingAnimatorListener;
import unnamed.ProtoUtil;
import unnamed.ViewPropertyAccessor;

public final class PageIndicatorDots extends View {
    /**
     * Half the configured dot size; it also sets the spacing (three radii per dot) and the
     * rounded-bar corner radius.
     */
    public final float dotRadius;
    public final int dotColor;
    public final Paint paint;
    public float targetPosition;

    public final int highlightColor;
    public float position;
    public ObjectAnimator animator;
    public boolean isRtl;
    public int pageIndex;
    public int pageCount;
    /**
     * The float property the ObjectAnimator drives on this view; being static, one accessor serves
     * every instance.
     */
    public static final ViewPropertyAccessor positionProperty = new ViewPropertyAccessor(0, float.class, "current_position");

    public PageIndicatorDots(Context ctx, AttributeSet attrs) {
        this(ctx, attrs, 0);
    }

    public PageIndicatorDots(Context ctx, AttributeSet attrs, int styleRes) {
        super(ctx, attrs, styleRes);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        dotRadius = getResources().getDimension(R.dimen.page_indicator_dot_size) / 2;

        highlightColor = 0xFFFFFFFF;
        dotColor = 0x88FFFFFF;

        if (BitmapUtils2.SUPPORTS_RTL) {
            isRtl = getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        }
    }

    /**
     * Targets within 0.1 of the current position snap to it, and no animator is started then. A
     * new animation starts only while the animator field is null and the position still differs,
     * and each run covers just half a page toward the target.
     */
    public final void animateToPosition(float p) {
        float diff = Math.abs(position - p);
        targetPosition = p;

        if (diff < 0.1f) {
            position = targetPosition;
        }
        if (animator == null && Float.compare(position, targetPosition) != 0) {
            // Example: position 1 and target 3 animate to 1.5 over 150 ms; target 0 animates to
            // 0.5.
            float to = position > targetPosition ? position - 0.5f : position + 0.5f;
            animator = ObjectAnimator.ofFloat(this, positionProperty, to);
            animator.addListener(new DispatchingAnimatorListener(4, this));

            animator.setDuration(150).start();
        }
    }

    @Override
    public final void onDraw(Canvas c) {
        float offset = dotRadius * 3;
        // Centre of the first dot. With width 100, dotRadius 5 and 3 pages, offset is 15, so the
        // first centre is (100 - 45 + 5) / 2 + 5 = 35, giving centres 35, 50 and 65 around the
        // middle.
        float start = (getWidth() - offset * pageCount + dotRadius) / 2 + dotRadius;
        float y = getHeight() / 2;
        paint.setColor(dotColor);
        for (int i = 0; i < pageCount; i++) {
            c.drawCircle(start, y, dotRadius, paint);
            start += offset;
        }

        // The active indicator stretches toward the next dot as the position moves between pages.
        paint.setColor(highlightColor);
        // Fractional part of the position, 0 to just under 1, which decides how far the bar has
        // stretched.
        float p = position - ((int) position);

        // Left edge of the dot whose index is the whole part of position, using the same centring
        // as the dot row.
        float left = (getWidth() - pageCount * offset + dotRadius) / 2;
        float y0 = getHeight() * 0.5f - dotRadius;
        bounds.top = y0;
        bounds.bottom = getHeight() * 0.5f + dotRadius;
        left += (int) position * offset;
        bounds.left = left;
        bounds.right = left + dotRadius * 2;
        // In the second half of a step, the right edge stays on the next dot and the left edge
        // catches up. With offset 15 and p 0.75, the left edge moves 15 * 2 * 0.25 = 7.5 past the
        // current dot.
        if (p < 0.5f) {
            bounds.right = ProtoUtil.mulAdd(p, offset, 2.0f, left + dotRadius * 2);
        } else {
            bounds.right = left + dotRadius * 2 + offset;
            bounds.left = left + offset * 2 * (p - 0.5f);
        }
        // Mirrors the bar across the view's width and keeps its width, so the highlight runs right
        // to left.
        if (isRtl) {
            float width = bounds.width();
            bounds.right = getWidth() - bounds.left;
            bounds.left = bounds.right - width;
        }

        c.drawRoundRect(bounds, dotRadius, dotRadius, paint);
    }

    /**
     * Rectangle reused by every onDraw call, and shared by all instances because it is static.
     */
    public static final RectF bounds = new RectF();

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The unconstrained width fits every dot plus margins: 3 pages with dotRadius 5 give 5 *
        // (9 + 2) = 55. The default height is two dot diameters.
        int w = widthMode == MeasureSpec.EXACTLY ? width : (int) (dotRadius * (pageCount * 3 + 2));

        int h = heightMode == MeasureSpec.EXACTLY ? height : (int) (dotRadius * 4);
        setMeasuredDimension(w, h);
    }
}
