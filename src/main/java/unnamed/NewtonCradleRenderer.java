package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.Random;

/**
 * A Newton's cradle of round pictures hanging from the top of the screen. In each cycle the last
 * ball swings out and back, then the first one does (positionChain); the balls between stay still.
 * One swing takes duration ms divided by the speed scale.
 */
public final class NewtonCradleRenderer extends AbstractEffect {
    public int duration;
    public int ballCount;
    public long startTime;
    public float scale;
    public float speedScale;
    public Context context;
    public Paint paint;
    /** The resting place of each ball: centre x, centre y and radius. */
    public ArrayList<RectF> ballList;
    public ArrayList<Bitmap> bitmaps;
    public Matrix matrix;
    public Random random;
    public InterpolatorChain positionChain;
    public InterpolatorChain scaleChain;
    public int viewWidth;
    public int viewHeight;
    public final Paint stringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void onSizeChanged(int width, int height) {
        viewWidth = width;
        viewHeight = height;
        registerPaths();
    }

    /** Lays the balls out side by side for the current size, count and scale. */
    public void registerPaths() {
        ballList.clear();
        // Before the first layout, or with no balls, the list stays empty and draw returns at
        // once.
        if (viewWidth == 0 || ballCount == 0) {
            return;
        }
        // With 4 or more balls the first term wins and leaves one ball's width free at each side.
        // Example: width 1080 and 5 balls give min(77.1, 90) = 77.1, so the row is 771 wide and
        // starts at 154.3.
        float radius = Math.min(viewWidth / (2f * (ballCount + 2)), viewWidth / 12f) * scale;
        float totalWidth = radius * 2 * ballCount;
        float left = (viewWidth - totalWidth) / 2f;
        float centerY = viewHeight * 0.45f;
        for (int i = 0; i < ballCount; i++) {
            float cx = left + radius + i * radius * 2;
            // Not a rectangle: left holds the centre x, top the centre y, bottom the radius, as
            // draw reads them.
            ballList.add(new RectF(cx, centerY, cx, radius));
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (ballList.isEmpty() || bitmaps.isEmpty()) {
            return;
        }
        long now = System.currentTimeMillis();
        // The first frame starts the clock.
        if (startTime == 0) {
            startTime = now;
        }
        // One cycle: last ball out and back, first ball out and back.
        float cycle = duration * 2f / Math.max(0.1f, speedScale);
        // t runs from 0 up to (but not including) 1. The speed floor of 0.1 keeps the cycle at
        // most 20 times duration. Example: duration 1000 at speed 2 gives a 1000 ms cycle. A cycle
        // under 1 ms truncates to 0 and makes % throw ArithmeticException.
        float t = ((now - startTime) % (long) cycle) / cycle;
        float swing = positionChain.getValue(t);
        float pivotY = 0f;
        float maxAngle = 35f;
        stringPaint.setColor(0xFFBBBBBB);
        stringPaint.setStrokeWidth(2f);
        for (int i = 0; i < ballList.size(); i++) {
            RectF ball = ballList.get(i);
            float cx = ball.left;
            float cy = ball.top;
            float radius = ball.bottom;
            float angle = 0f;
            // Each sign swings a ball outward: the last ball to the right, the first to the left,
            // by 35 degrees per unit of swing.
            if (i == ballList.size() - 1 && swing > 0) {
                angle = -swing * maxAngle;
            } else if (i == 0 && swing < 0) {
                angle = -swing * maxAngle;
            }
            canvas.save();
            // The rotation is about the top of the string, so the string stays fixed at the top
            // edge.
            canvas.rotate(angle, cx, pivotY);
            canvas.drawLine(cx, pivotY, cx, cy - radius, stringPaint);
            // With fewer bitmaps than balls, the bitmaps are used again in turn.
            Bitmap bitmap = bitmaps.get(i % bitmaps.size());
            if (bitmap != null) {
                BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                matrix.reset();
                // The shorter side fills the diameter and the bitmap is centred. Example: 400x200
                // with radius 50 gives s = 0.5, and the circle shows the middle 100x100.
                float s = radius * 2 / Math.min(bitmap.getWidth(), bitmap.getHeight());
                matrix.setScale(s, s);
                matrix.postTranslate(cx - bitmap.getWidth() * s / 2f, cy - bitmap.getHeight() * s / 2f);
                shader.setLocalMatrix(matrix);
                paint.setShader(shader);
                canvas.drawCircle(cx, cy, radius, paint);
                // The shader is taken off, so the shared paint does not keep the bitmap.
                paint.setShader(null);
            }
            canvas.restore();
        }
    }

    @Override
    public void release() {
        // With no bitmaps left, draw returns early.
        bitmaps.clear();
        context = null;
    }
}
