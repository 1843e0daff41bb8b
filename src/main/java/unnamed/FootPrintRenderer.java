package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

import com.tortadex.FootItem;

import java.util.ArrayList;
import java.util.Random;

/**
 * Foot prints that walk across the screen. Each track (FootItem) picks a random start on one edge
 * and a heading, lays down its steps one by one over its duration, left and right in turn, and
 * fades the older prints; then it starts again somewhere else.
 */
public final class FootPrintRenderer extends AbstractEffect {
    public PointF leftPoint;
    public PointF rightPoint;
    public Context context;
    public Random random;
    public Paint paint;
    public Matrix matrix;
    public ArrayList<FootItem> footItems;
    public Bitmap leftBitmap;
    public Bitmap rightBitmap;
    public int viewWidth;
    public int viewHeight;

    @Override
    public void onSizeChanged(int width, int height) {
        viewWidth = width;
        viewHeight = height;
        for (FootItem item : footItems) {
            // A zero start time makes draw restart every track, so tracks placed for the old size
            // are placed again.
            item.startTime = 0;
        }
    }

    private void restart(FootItem item, long now) {
        item.startTime = now;
        // Tracks start in the middle 60% of the width at the bottom edge. For example, on a 1000
        // px wide view they start between 200 and 800.
        item.startX = viewWidth * (0.2f + 0.6f * random.nextFloat());
        item.startY = viewHeight;
        // Heading up the screen, up to 30 degrees to either side.
        item.angle = (random.nextFloat() - 0.5f) * 60f;
    }

    @Override
    public void draw(Canvas canvas) {
        // Nothing can be drawn until both bitmaps are set and the view has a size.
        if (leftBitmap == null || rightBitmap == null || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        long now = System.currentTimeMillis();
        // Ten steps span the screen height, so steps are 200 px apart on a 2000 px tall view.
        float stride = viewHeight / 10f;
        float side = leftBitmap.getWidth() * 0.6f;
        for (FootItem item : footItems) {
            // A track also restarts once it has outlived its duration.
            if (item.startTime == 0 || now - item.startTime > item.duration) {
                restart(item, now);
            }
            float elapsed = (now - item.startTime) / (float) item.duration;
            // At least one print and at most stepCount. For example, 8 steps at 40% elapsed show 4
            // prints.
            int shown = Math.min(item.stepCount, (int) (elapsed * item.stepCount) + 1);
            double heading = Math.toRadians(item.angle);
            float dx = (float) Math.sin(heading);
            // Angle 0 walks straight up (negative y), and (dx, dy) is the unit heading.
            float dy = (float) -Math.cos(heading);
            for (int step = 0; step < shown; step++) {
                boolean left = step % 2 == 0;
                PointF point = left ? leftPoint : rightPoint;
                float along = stride * step;
                // Feet sit side / 2 to the left or right of the walking line.
                float offset = (left ? -side : side) / 2f;
                // (-dy, dx) is perpendicular to the heading, so offset moves the foot sideways off
                // the walking line.
                point.set(item.startX + dx * along - dy * offset, item.startY + dy * along + dx * offset);
                Bitmap bitmap = left ? leftBitmap : rightBitmap;
                matrix.reset();
                // The bitmap is centred on the origin so it rotates about its middle before it
                // moves to the point.
                matrix.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
                matrix.postRotate(item.angle);
                matrix.postTranslate(point.x, point.y);
                // The newest print is opaque, the oldest nearly gone.
                paint.setAlpha((int) (255f * (step + 1) / shown));
                canvas.drawBitmap(bitmap, matrix, paint);
            }
        }
    }

    @Override
    public void release() {
        context = null;
        leftBitmap = null;
        rightBitmap = null;
    }
}
