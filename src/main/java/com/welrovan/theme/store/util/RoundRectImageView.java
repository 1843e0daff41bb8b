/*
 * Draws the image clipped to a rounded rectangle when the global BitmapUtil.roundCornerEnabled
 * flag is set, and as a plain ImageView when it is not. The constructor reads the corner radius
 * from the styled attributes. onDraw builds a clip Path from the view's current size and that
 * radius and caches it in path. It rebuilds the path only when path is null or dirty has been set.
 */
package com.welrovan.theme.store.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.BitmapUtil;
import unnamed.ThemeStyleable;

public class RoundRectImageView extends ImageView {
    /**
     * Radius in pixels, replaced in the constructor by attribute 0. When it is 0, onDraw uses the
     * three fixed 14-pixel fields instead.
     */
    public int cornerRadius = 14;
    public final int radiusTopLeft = 14;
    public final int radiusTopRight = 14;
    public final int radiusBottomLeft = 14;
    public Path path;
    /**
     * The cached path keeps the width and height it was built with, so this must be set after a
     * size or radius change for the clip to follow.
     */
    public boolean dirty = false;

    public RoundRectImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRectImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray ta = context.obtainStyledAttributes(attrs, ThemeStyleable.roundRectImageView, defStyle, 0);
        // getDimensionPixelOffset truncates to whole pixels, and the fallback 14 is in raw pixels,
        // not dp.
        cornerRadius = ta.getDimensionPixelOffset(0, 14);
        ta.recycle(); // 回收

    }
    @Override
    public final void onDraw(Canvas canvas) {
        if (!BitmapUtil.roundCornerEnabled) {
            super.onDraw(canvas);
            return;
        }

        Drawable drawable = getDrawable();
        // With no drawable nothing is drawn at all, not even the ImageView background pass of
        // super.onDraw.
        if (drawable == null) {
            return;
        }

        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        if (w == 0 || h == 0) {
            return;
        }

        int radiusTopLeft;
        int radiusTopRight;
        int radiusBottomLeft;
        Matrix imageMatrix = getImageMatrix();
        // With no image matrix and no top padding, the drawable is drawn straight onto the canvas
        // without any clip.
        if (imageMatrix == null && getPaddingTop() == 0 && getPaddingTop() == 0) {
            drawable.draw(canvas);
        } else {
            // Saving the count lets restoreToCount undo the clip, translate and concat together in
            // one step.
            int saveCount = canvas.getSaveCount();
            canvas.save();
            if (dirty || path == null) {
                // 按圆角半径构建裁剪路径
                this.path = new Path();
                if (cornerRadius != 0) {
                    radiusTopLeft = cornerRadius;
                    radiusTopRight = radiusTopLeft;
                    radiusBottomLeft = radiusTopRight;
                } else {
                    radiusTopLeft = this.radiusTopLeft;
                    radiusTopRight = this.radiusTopRight;
                    radiusBottomLeft = this.radiusBottomLeft;
                }
                int end = getWidth();
                int bottom = getHeight();
                this.path.reset();
                // Each corner is a quadratic curve whose control point is the corner itself; for a
                // 100x60 view with radius 14 the top-left arc runs from (14,0) to (0,14) and the
                // left edge runs down to (0,46).
                this.path.moveTo(radiusTopLeft, 0);
                this.path.quadTo(0, 0, 0, radiusTopLeft);
                this.path.lineTo(0, bottom - radiusBottomLeft);
                this.path.quadTo(0, bottom, radiusBottomLeft, bottom);
                this.path.lineTo(end - radiusBottomLeft, bottom);
                this.path.quadTo(end, bottom, end, bottom - radiusBottomLeft);
                this.path.lineTo(end, radiusTopRight);
                this.path.quadTo(end, 0, end - radiusTopRight, 0);
                this.path.lineTo(radiusTopLeft, 0);
                this.path.close();
                dirty = false;
            }
            // The clip is applied before the translate, so the path is in whole-view coordinates,
            // padding included.
            canvas.clipPath(this.path);
            canvas.translate(getPaddingLeft(), getPaddingTop());
            // The padding translate comes first and the image matrix second, so the matrix maps
            // the drawable inside the padded content area.
            if (imageMatrix != null) {
                canvas.concat(imageMatrix);
            }
            drawable.draw(canvas);
            canvas.restoreToCount(saveCount);
        }

    }
}
