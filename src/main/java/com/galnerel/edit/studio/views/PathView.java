/*
 * Image view that also fills a white shape over its normal content. The shape is a path given in a
 * 100 by 100 space. On the first draw it is scaled to half the view's width, capped at 60 dp,
 * shifted to the middle and cached. Later draws reuse that cached copy, so a new path or a new
 * width only shows after cachedPath is set back to null.
 */
package com.galnerel.edit.studio.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public final class PathView extends AppCompatImageView {
   /**
    * White, filled and antialiased.
    */
   public final Paint fillPaint;
   /**
    * Coordinates are expected in 0 to 100 on both axes.
    */
   public Path path;
   /**
    * The scaled and shifted copy; null means it will be rebuilt on the next draw.
    */
   public Path cachedPath;
   /**
    * Reused for each rebuild and reset first, so no earlier transform carries over.
    */
   public final Matrix matrix;

   public PathView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public PathView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      Paint paint = new Paint();
      paint.setStyle(Paint.Style.FILL);
      paint.setColor(-1);
      paint.setAntiAlias(true);
      this.fillPaint = paint;
      this.path = new Path();
      this.matrix = new Matrix();
      // Makes sure draw is called, so the path is painted.
      this.setWillNotDraw(false);
   }

   @Override
   public final void draw(Canvas canvas) {
      // The image is drawn first, so the path lands on top of it.
      super.draw(canvas);
      // Half the width, capped at 60dp
      float iconSize = (float)this.getWidth() * 0.5F;
      // 60 dp in pixels from the system density; at density 3 this is 180, so a 300 px view keeps
      // 150 while a 500 px view is cut from 250 to 180.
      float dp = (float)60 * Resources.getSystem().getDisplayMetrics().density;
      if (iconSize > dp) {
         iconSize = dp;
      }

      // Allocated on every draw but kept only when the cache is empty.
      Path finalPath = new Path();
      // The path is given in a 100x100 space; it is scaled and centered once, then reused
      if (this.cachedPath == null) {
         Matrix matrix = this.matrix;
         matrix.reset();
         // For a 150 px icon this is 1.5, which maps the 100-unit path onto 150 px.
         float scaleFactor = iconSize / (float)100;
         matrix.postScale(scaleFactor, scaleFactor);
         // The width is used for both axes; with width 300 and size 150 the shape moves 75 px
         // right and 75 px down.
         matrix.postTranslate(((float)this.getWidth() - iconSize) / (float)2, ((float)this.getWidth() - iconSize) / (float)2);
         finalPath.addPath(this.path, matrix);
         this.cachedPath = finalPath;
      }

      Path drawnPath = this.cachedPath;
      canvas.drawPath(drawnPath, this.fillPaint);
   }
}
