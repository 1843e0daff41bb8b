/*
 * Simulates a soft, gravity-driven blob as a closed ring of pointCount points and draws a bitmap
 * stretched over it. onSizeChanged lays the ring out as a circle, records its rest edge length and
 * area, scales the bitmap, and samples the optional front and back border paths into limit maps.
 * Each draw call runs iterations steps of Verlet motion under the accelerometer reading,
 * edge-spring relaxation, area restoration, screen clamping, border limits and a one-shot push
 * from the last touch. It then paints the bitmap as a fan of affine-mapped triangles around the
 * centroid. Positions are pixel coordinates divided by 10, so they are multiplied by 10 when drawn
 * or used as map keys. draw relies on the state onSizeChanged sets, and the resume, pause and
 * visibility callbacks start and stop the sensor and receivers together.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.tortadex.blooba.WaterDropItem;

import java.util.HashMap;

/**
 * Registered as its own accelerometer listener: onSensorChanged writes gravityX and gravityY, and
 * each draw call reads them.
 */
public final class BubbleEditor extends AbstractEffect implements SensorEventListener {
    /**
     * Pixel size last passed to onSizeChanged. A later call with the same size leaves every piece
     * of simulation state untouched.
     */
    public int width;
    /**
     * Pending touch in simulation units. The first step of the next draw uses it and then clears
     * it.
     */
    public float[] touchPoint;
    /**
     * Current x of each ring point. Index order is ring order, and point pointCount - 1 connects
     * back to point 0.
     */
    public double[] xs;
    /**
     * Keys are rounded pixel coordinates along the front border's orientation axis, and values are
     * the border's other pixel coordinate. onSizeChanged fills it, and constrainFront reads it.
     */
    public HashMap frontLimits;
    public WaterDropItem dropItem;
    public BitmapHolder bitmapHolder;
    /**
     * Ring size used by every loop, so the four position arrays need at least this many entries.
     * onSizeChanged reads xs[1], so the ring needs at least two points.
     */
    public int pointCount;
    public double[] ys;
    public Sensor accelerometer;
    public HashMap backLimits;
    public float gravityX;
    public Path backPath;
    /**
     * Verlet keeps velocity only as current minus previous position, so setting a previous value
     * equal to the current one zeroes that axis's velocity.
     */
    public double[] prevYs;
    public float gravityY;
    /**
     * Static, so a value set through any instance's item changes the step for all instances.
     */
    public static double timeStep = 0.1;
    public int height;
    public SensorManager sensorManager;
    public Context context;
    /**
     * Rest length of every ring edge, measured from the first edge of the evenly spaced circle.
     */
    public double edgeLength;
    /**
     * Shoelace area of the initial circle. For the layout onSizeChanged produces, it is negative.
     */
    public double targetArea;
    public double[] prevXs;
    /**
     * Half the bitmap side in pixels. It is also the radius of the circle that texture coordinates
     * are taken from.
     */
    public int radius;
    /**
     * Guards start and stop so that repeated calls register or unregister the listener only once.
     */
    public boolean sensorRegistered;
    public Path frontPath;
    /**
     * Number of simulation steps run per draw call.
     */
    public int iterations;
    /**
     * Fraction of each edge's length error that relax removes per pass.
     */
    public float stiffness;
    public SwitchingReceiver changeReceiver;
    /**
     * Reused for every fan triangle instead of being allocated per draw.
     */
    public Path clipPath;
    public Matrix bitmapMatrix;
    /**
     * Stops the sensor and drops the bitmap, holder, context and item references.
     */
    @Override
    public final void release() {
        stopSensor();
        if (this.bitmapHolder != null) {
            this.bitmapHolder.target = null;
            this.bitmapHolder = null;
        }
        this.context = null;
        this.dropItem = null;
    }
    /**
     * Advances the simulation, then renders. Motion speed therefore scales with how often draw is
     * called.
     */
    @Override
    public final void draw(Canvas canvas) {
        int n = 0;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2.0f);
        paint.setColor(-65536);
        double n2 = 0.0;
        double n3 = 0.0;
        int n4 = 0;
        // Each pass is one full step: move, relax, restore area, clamp, apply borders, then push
        // away from the touch.
        while (n4 < iterations) {
            // Verlet integration step driven by the accelerometer
            double n5 = timeStep;
            // Acceleration times dt squared is the per-step displacement; the x reading is
            // negated. For example, timeStep 0.1 and gravityY 9.8 add 0.098 units per step.
            double n6 = - gravityX * (n5 * n5);
            double n7 = gravityY * (n5 * n5);
            int n8 = 0;
            while (true) {
                if (n8 >= pointCount) {
                    break;
                }
                double n9 = xs[n8];
                double n10 = ys[n8];
                // Verlet update x' = 2x - xPrev + a dt². The old position saved above becomes the
                // new previous value.
                xs[n8] = 2.0 * xs[n8] - prevXs[n8] + n6;
                ys[n8] = 2.0 * ys[n8] - prevYs[n8] + n7;
                prevXs[n8] = n9;
                prevYs[n8] = n10;
                ++n8;
            }
            // Pulls the edges back toward rest length after free motion has stretched or squeezed
            // them.
            relax();
            int n15 = pointCount;
            double[] array = new double[n15];
            double[] array2 = new double[n15];
            double[] array3 = new double[n15];
            double[] array4 = new double[n15];
            n8 = 0;
            double n11 = 0;
            while (true) {
                if (n8 >= pointCount) {
                    break;
                }
                final int n19 = (n8 == pointCount - 1) ? 0 : (n8 + 1);
                final double n20 = xs[n19] - xs[n8];
                final double n21 = ys[n19] - ys[n8];
                double n22 = Math.sqrt(n20 * n20 + n21 * n21);
                // Treats a near-zero edge as length 1 so the normal division below stays finite.
                if (n22 < 1.0E-4f) {
                    n22 = 1.0;
                }
                // Unit normal (dy, -dx) of the edge from point n8 to its successor. For the
                // onSizeChanged layout it points into the ring.
                array[n8] = n21 / n22;
                array2[n8] = -n20 / n22;
                n11 += n22;
                ++n8;
            }
            // push the points along the edge normals to restore the original area
            final double n23 = (targetArea - polygonArea()) * 0.5 / n11;
            n8 = n;
            while (true) {
                if (n8 >= pointCount) {
                    break;
                }
                final int n24 = (n8 == pointCount - 1) ? 0 : (n8 + 1);
                final double[] array5 = xs;
                final int n25 = n24;
                // Each point moves along the sum of the normals of the edge ending at it and the
                // edge starting at it.
                array5[n25] += n23 * (array[n8] + array[n24]);
                final double[] array6 = ys;
                final int n26 = n24;
                array6[n26] += n23 * (array2[n8] + array2[n24]);
                n8++;
            }
            // Screen size in simulation units. For example, 1080 by 1920 pixels gives 108 by 192.
            final double n27 = width * 1.0 / 10.0;
            final double n28 = height * 1.0 / 10.0;
            n8 = n;
            while (true) {
                if (n8 >= pointCount) {
                    break;
                }
                if (xs[n8] < 0.0) {
                    xs[n8] = 0.0;
                    // A point clamped on x loses its y velocity, and one clamped on y loses its x
                    // velocity, so it sticks rather than slides.
                    prevYs[n8] = ys[n8];
                } else if (xs[n8] > n27) {
                    xs[n8] = n27;
                    prevYs[n8] = ys[n8];
                }
                if (ys[n8] < 0.0) {
                    ys[n8] = 0.0;
                    prevXs[n8] = xs[n8];
                } else if (ys[n8] > n28) {
                    ys[n8] = n28;
                    prevXs[n8] = xs[n8];
                }
                // With only frontPath, or with an empty split axis, every point uses the front
                // border. When both paths are present, dropItem.dividePoint / 10 is the split position in
                // simulation units. Points below it on the named axis use the front border, and
                // points at or above it use the back border.
                if (frontPath != null) {
                    if (TextUtils.equals(dropItem.divideType, "")) {
                        constrainFront(n8, n27, n28);
                    } else if (backPath != null) {
                        int n31 = dropItem.dividePoint / 10;
                        if (TextUtils.equals(dropItem.divideType, "x")) {
                            if (xs[n8] < n31) {
                                constrainFront(n8, n27, n28);
                            } else {
                                constrainBack(n8, n27, n28);
                            }
                        } else if (ys[n8] < n31) {
                            constrainFront(n8, n27, n28);
                        } else {
                            constrainBack(n8, n27, n28);
                        }
                    } else {
                        constrainFront(n8, n27, n28);
                    }
                }
                ++n8;
            }
            if (this.touchPoint != null) {
                // A touch inside the body has its y moved to 1000, so the push below only reaches
                // points near that spot.
                if (this.containsPoint(this.touchPoint)) {
                    this.touchPoint[1] = 1000.0f;
                }
                final float n37 = this.touchPoint[0];
                final float n38 = this.touchPoint[1];
                n8 = 0;
                while (true) {
                    if (n8 >= pointCount) {
                        break;
                    }
                    final double n39 = n37 - xs[n8];
                    final double n40 = n38 - ys[n8];
                    final double n41 = n39 * n39 + n40 * n40;
                    // Only points within 10 units are pushed (squared distance at most 100). The
                    // lower bound avoids dividing by a zero distance.
                    if (n41 > 100.0 || n41 < 9.99999905104687e-09) {
                        ++n8;
                    } else {
                        final double sqrt = Math.sqrt(n41);
                        // Moves the point along the touch-to-point line to exactly 10 units from
                        // the touch. At distance 5, the offset is scaled by 10 / 5 = 2.
                        xs[n8] -= n39 * (10.0 / sqrt - 1.0);
                        ys[n8] -= n40 * (10.0 / sqrt - 1.0);
                        ++n8;
                    }
                }
                // Cleared inside the loop, so the push acts on the first step only.
                this.touchPoint = null;
            }
            n4++;
        }
        // The centroid is the mean of the ring points. It becomes the shared apex of every fan
        // triangle, in pixels.
        for (int n42 = 0; n42 < pointCount; n42++) {
            n2 += xs[n42];
            n3 += ys[n42];
        }
        final double n43 = n2 / (pointCount * 1.0);
        final double n44 = n3 / (pointCount * 1.0);
        final double[] array9 = { n43 * 10.0, n44 * 10.0 };
        final Bitmap target_;
        if (this.bitmapHolder != null) {
            target_ = ( Bitmap )this.bitmapHolder.target;
        }
        else {
            target_ = null;
        }
        // Uses half as many triangles as points. With 20 points there are 10 triangles, spanning
        // points 0-2, 2-4 and so on, and the last one wraps from 18 back to 0.
        final int n45 = pointCount / 2;
        for (int n46 = 0; n46 < n45; ++n46) {
            final int n47 = n46 * pointCount / n45;
            final int n48 = (n46 + 1) * pointCount / n45;
            final int n49 = (n48 == pointCount) ? 0 : n48;
            final double[] array10 = { xs[n47] * 10.0, ys[n47] * 10.0 };
            final double[] array11 = { xs[n49] * 10.0, ys[n49] * 10.0 };
            // Texture vertices sit on a circle of the bitmap's radius around its center, at the
            // same fractional turn as the triangle's index.
            final double n50 = (n46 * 1.0) / n45 * 2.0 * 3.141592653589793;
            final double n51 = (n46 + 1) * 1.0 / n45 * 2.0 * 3.141592653589793;
            final double[] array12 = { radius + radius * Math.sin(n50), radius + radius * Math.cos(n50) };
            final double[] array13 = { radius + radius * Math.sin(n51), radius + radius * Math.cos(n51) };
            if (target_ != null) {
                // affine transform mapping the bitmap triangle onto the current body triangle
                final double[][] array14 = { { array9[0], array9[1], radius, radius }, { array10[0], array10[1], array12[0], array12[1] }, { array11[0], array11[1], array13[0], array13[1] } };
                // Row 0 is the centroid, and rows 1 and 2 are the two ring points. Columns are
                // destination x, destination y, source x, source y.
                final double n52 = array14[0][0];
                final double n53 = array14[1][0];
                final double n54 = array14[2][0];
                final double n55 = array14[0][1];
                final double n56 = array14[1][1];
                final double n57 = array14[2][1];
                final double n58 = array14[0][2];
                final double n59 = array14[1][2];
                final double n60 = array14[2][2];
                final double n61 = array14[0][3];
                final double n62 = array14[1][3];
                final double n63 = array14[2][3];
                // Determinant of the source triangle in homogeneous form. It is zero only if the
                // three texture points are collinear.
                final double n64 = n59 * n63 + (n61 * n60 + n58 * n62) - n62 * n60 - n61 * n59 - n58 * n63;
                // Cramer's rule for the affine map from bitmap to screen coordinates. Coefficients
                // n65, n66 and n67 give screen x, and n68, n69 and n70 give screen y.
                final double n65 = n53 * n63 + (n61 * n54 + n52 * n62) - n62 * n54 - n61 * n53 - n52 * n63;
                final double n66 = n59 * n54 + (n52 * n60 + n58 * n53) - n53 * n60 - n52 * n59 - n58 * n54;
                final double n67 = n52 * n59 * n63 + (n61 * n53 * n60 + n58 * n62 * n54) - n52 * n62 * n60 - n61 * n59 * n54 - n58 * n53 * n63;
                final double n68 = n56 * n63 + (n61 * n57 + n55 * n62) - n62 * n57 - n61 * n56 - n55 * n63;
                final double n69 = n59 * n57 + (n55 * n60 + n58 * n56) - n56 * n60 - n59 * n55 - n58 * n57;
                final double n70 = n59 * n55 * n63 + (n61 * n56 * n60 + n58 * n62 * n57) - n55 * n62 * n60 - n61 * n59 * n57 - n58 * n56 * n63;
                canvas.save();
                this.clipPath.reset();
                // The clip is the body triangle scaled by two about the centroid. Neighbouring
                // wedges share a spoke, and each reaches twice as far as the ring points.
                this.clipPath.moveTo((float)n52, (float)n55);
                this.clipPath.lineTo((float)(n53 - n52 + n53), (float)(n56 - n55 + n56));
                this.clipPath.lineTo((float)(n54 - n52 + n54), (float)(n57 - n55 + n57));
                this.clipPath.close();
                canvas.clipPath(this.clipPath);
                this.bitmapMatrix.reset();
                // Row-major affine matrix with a bottom row of 0, 0, 1, normalized by the
                // determinant.
                this.bitmapMatrix.setValues(new float[] { (float)(n65 / n64), (float)(n66 / n64), (float)(n67 / n64), (float)(n68 / n64), (float)(n69 / n64), (float)(n70 / n64), 0.0f, 0.0f, 1.0f });
                // Drawn once per triangle through its own clip, so each wedge shows its own mapped
                // piece of the bitmap.
                canvas.drawBitmap((Bitmap)target_, this.bitmapMatrix, null);
                canvas.restore();
            }
        }
    }
    /**
     * Converts raw screen coordinates to view-relative simulation units using the view offset
     * passed in array.
     */
    @Override
    public final void onTouch(final MotionEvent motionEvent, final int[] array) {
        final float[] va = {(motionEvent.getRawX() - (float)array[0]) / 10.0f, (motionEvent.getRawY() - (float)array[1]) / 10.0f};
        // Touches inside the body are ignored here. draw handles only a touch that lands outside.
        if (!this.containsPoint(va)) {
            this.touchPoint = va;
        }
    }
    /**
     * A value of 1 starts the sensor and receivers. Any other value stops them.
     */
    @Override
    public final void onVisibilityChanged(int n) {
        if (n == 1) {
            this.startSensor();
            this.registerReceivers();
        }
        else {
            this.stopSensor();
            try {
                // Unregistering fails if the receiver is not registered, so the exception is
                // swallowed.
                this.context.unregisterReceiver(this.changeReceiver);
            }
            catch (Exception ex) {}
        }
    }
    @Override
    public final void onStop() {
    }
    /**
     * Mirrors onPause, so the listener and receivers are live only between resume and pause.
     */
    @Override
    public final void onResume() {
        this.startSensor();
        this.registerReceivers();
    }
    @Override
    public final void onPause() {
        this.stopSensor();
        try {
            this.context.unregisterReceiver(this.changeReceiver);
        }
        catch (Exception ex) {}
    }
    /**
     * The first argument is stored as this.width and the second as this.height, despite the
     * parameter names.
     */
    @Override
    public final void onSizeChanged(int height, final int width) {
        int n = 0;
        final Integer value = 0;
        if (this.width != height || this.height != width) {
            this.width = height;
            this.height = width;
            // timeStep is static. A non-zero dropItem.bubbleSpeed overrides it for every instance.
            // Otherwise, the current value is written back into the item.
            if (this.dropItem.bubbleSpeed != 0.0) {
                BubbleEditor.timeStep = this.dropItem.bubbleSpeed;
            }
            else {
                this.dropItem.bubbleSpeed = BubbleEditor.timeStep;
            }
            // A zero size falls back to 0.4, and that value is written back into the item.
            if (this.dropItem.bubbleSize == 0.0) {
                this.dropItem.bubbleSize = 0.4;
            }
            // The bitmap is a square whose side is dropItem.bubbleSize times the shorter dimension, with a
            // default of 0.4. For example, with 1080×1920 the side is 432 and the radius is 216.
            final int n2 = (int)(Math.min(height, width) * this.dropItem.bubbleSize);
            if (this.bitmapHolder != null) {
                // Rescales the bitmap currently held, replacing it in the holder.
                this.bitmapHolder.target = Bitmap.createScaledBitmap((Bitmap)this.bitmapHolder.target, n2, n2, false);
            }
            this.radius = n2 / 2;
            // Center of the screen in simulation units, because half the pixel size divided by 10
            // is size / 20.
            final double n3 = height * 1.0f / 20.0f;
            final double n4 = width * 1.0f / 20.0f;
            // lay the points out on a circle around the screen center
            for (int i = 0; i < pointCount; ++i) {
                // Evenly spaced angles place point 0 straight below the center. With 1080 by 1920
                // and radius 216, the ring has center (54, 96) and radius 21.6.
                final double n5 = i * 2 * 3.141592653589793 / pointCount;
                xs[i] = n3 + radius * Math.sin(n5) / 10.0;
                ys[i] = n4 + radius * Math.cos(n5) / 10.0;
                prevXs[i] = xs[i];
                prevYs[i] = ys[i];
            }
            // All edges of the evenly spaced ring are equal, so the first edge gives the rest
            // length for all of them.
            final double n6 = xs[1] - xs[0];
            final double n7 = ys[1] - ys[0];
            edgeLength = Math.sqrt(n6 * n6 + n7 * n7);
            // Recorded before relax, which barely moves a ring whose edges are already at rest
            // length.
            targetArea = polygonArea();
            relax();
            if (frontPath != null) {
                final int v = dropItem.bgWidth;
                final int w = dropItem.bgHeight;
                final Matrix matrix = new Matrix();
                // Compares the screen aspect with the border design's aspect. For example, a 1080
                // by 2400 screen against a 1080 by 1920 design takes the else branch: scale 1.25
                // and x offset (1080 - 1350) / 2 = -135.
                final float n8 = (float)(height * 1.0f / width);
                final float n9 = (float)(v * 1.0f / w);
                int n10 ;
                float n11 ;
                // The path is designed at dropItem.bgWidth by dropItem.bgHeight. It is scaled uniformly to fit
                // whichever dimension is limiting, and the other axis is offset to center it.
                if (n8 >= n9) {
                    final float scale = height / (float)v;
                    matrix.setScale(scale, scale);
                    n10 = (width - (int)(w * scale)) / 2;
                    n11 = 0.0f;
                }
                else {
                    final float scale = width / (float)w;
                    matrix.setScale(scale, scale);
                    n11 = (height - (int)(v * scale)) / 2;
                    n10 = 0;
                }
                // Works on a copy so the stored border path stays at design size for later
                // resizes.
                final Path scaledFront = new Path(frontPath);
                scaledFront.transform(matrix);
                // The first offset argument moves x and the second moves y.
                scaledFront.offset((float)n11, (float)n10);
                frontLimits.clear();
                final PathMeasure pathMeasure = new PathMeasure(scaledFront, false);
                final float[] posSrc = new float[2];
                // Samples the border at every whole arc length. A later sample on the same rounded
                // key overwrites an earlier one.
                for (int j = 0; j < pathMeasure.getLength(); ++j) {
                    if (TextUtils.equals(dropItem.orientations[0], "horizontal")) {
                        pathMeasure.getPosTan((float)j, posSrc, null);
                        // A horizontal border is keyed by rounded pixel x and stores pixel y.
                        final int n12 = (int)(posSrc[0] + 0.5);
                        if (n12 != 0) {
                            frontLimits.put(n12, posSrc[1]);
                        }
                        else if (TextUtils.equals(dropItem.compareTypes[0], "large")) {
                            if (posSrc[1] > 0.0f) {
                                frontLimits.put((int)value, posSrc[1]);
                            }
                        }
                        else if (posSrc[1] < 0.0f) {
                            frontLimits.put((int)value, posSrc[1]);
                        }
                    }
                    else if (TextUtils.equals(dropItem.orientations[0], "vertical")) {
                        pathMeasure.getPosTan((float)j, posSrc, null);
                        final int n13 = (int)(posSrc[1] + 0.5);
                        if (n13 != 0) {
                            frontLimits.put(n13, posSrc[0]);
                        }
                        else if (TextUtils.equals(dropItem.compareTypes[0], "large")) {
                            if (posSrc[0] > 0.0f) {
                                frontLimits.put((int)value, posSrc[0]);
                            }
                        }
                        else if (posSrc[0] < 0.0f) {
                            frontLimits.put((int)value, posSrc[0]);
                        }
                    }
                }
            }
            // Same sampling as the front border, using index 1 of the item's orientation and
            // compare-type arrays and filling backLimits.
            if (backPath != null) {
                final int v2 = dropItem.bgWidth;
                final int w2 = dropItem.bgHeight;
                final Matrix matrix2 = new Matrix();
                final float n14 = (float)(height * 1.0f / width);
                final float n15 = (float)(v2 * 1.0f / w2);
                int n16 ;
                float n17 ;
                if (n14 >= n15) {
                    final float scale2 = height / (float)v2;
                    matrix2.setScale(scale2, scale2);
                    n16 = (width - (int)(w2 * scale2)) / 2;
                    n17 = 0.0f;
                }
                else {
                    final float scale2 = width / (float)w2;
                    matrix2.setScale(scale2, scale2);
                    n17 = (height - (int)(v2 * scale2)) / 2;
                    n16 = n;
                }
                final Path scaledBack = new Path(backPath);
                scaledBack.transform(matrix2);
                scaledBack.offset((float)n17, (float)n16);
                backLimits.clear();
                final PathMeasure pathMeasure2 = new PathMeasure(scaledBack, false);
                final float[] posSrc2 = new float[2];
                for (int k = 0; k < pathMeasure2.getLength(); ++k) {
                    if (TextUtils.equals(dropItem.orientations[1], "horizontal")) {
                        pathMeasure2.getPosTan((float)k, posSrc2, null);
                        final int n18 = (int)(posSrc2[0] + 0.5);
                        if (n18 != 0) {
                            backLimits.put(n18, posSrc2[1]);
                        }
                        else if (TextUtils.equals(dropItem.compareTypes[1], "large")) {
                            if (posSrc2[1] > 0.0f) {
                                backLimits.put((int)value, posSrc2[1]);
                            }
                        }
                        else if (posSrc2[1] < 0.0f) {
                            backLimits.put((int)value, posSrc2[1]);
                        }
                    }
                    else if (TextUtils.equals(dropItem.orientations[1], "vertical")) {
                        pathMeasure2.getPosTan((float)k, posSrc2, null);
                        final int n19 = (int)(posSrc2[1] + 0.5);
                        if (n19 != 0) {
                            backLimits.put(n19, posSrc2[0]);
                        }
                        else if (TextUtils.equals(dropItem.compareTypes[1], "large")) {
                            if (posSrc2[0] > 0.0f) {
                                backLimits.put((int)value, posSrc2[0]);
                            }
                        }
                        else if (posSrc2[0] < 0.0f) {
                            backLimits.put((int)value, posSrc2[0]);
                        }
                    }
                }
            }
        }
    }
    @Override
    public final void onAccuracyChanged(Sensor sensor, final int n) {
    }
    @Override
    public final void onSensorChanged(final SensorEvent sensorEvent) {
        // Type 1 is Sensor.TYPE_ACCELEROMETER. Only the x and y readings are kept.
        if (sensorEvent.sensor.getType() == 1) {
            this.gravityX = sensorEvent.values[0];
            this.gravityY = sensorEvent.values[1];
        }
    }
    /**
     * Looks up the front border at the point's pixel coordinate, with the simulation value
     * multiplied by 10. It then moves the point onto the border if the point is on the wrong side.
     * n2 and n3 are the screen bounds in simulation units.
     */
    public final void constrainFront(final int n, final double n2, final double n3) {
        if (TextUtils.equals(this.dropItem.orientations[0], "horizontal")) {
            if (TextUtils.equals(this.dropItem.compareTypes[0], "small")) {
                // "small" keeps y at or below the border. For example, with a border at pixel y
                // 800 for column 540, a point at (54.03, 85) becomes (54.03, 80).
                if (ys[n] > 0.0 && frontLimits.get((int)(xs[n] * 10.0)) != null && ys[n] > (float)frontLimits.get((int)(xs[n] * 10.0)) / 10.0f) {
                    ys[n] = (float)frontLimits.get((int)(xs[n] * 10.0)) / 10.0f;
                    prevXs[n] = xs[n];
                    return;
                }
            }
            else if (ys[n] < n3 && frontLimits.get((int)(xs[n] * 10.0)) != null && ys[n] < (float)frontLimits.get((int)(xs[n] * 10.0)) / 10.0f) {
                ys[n] = (float)frontLimits.get((int)(xs[n] * 10.0)) / 10.0f;
                prevXs[n] = xs[n];
                return;
            }
        }
        else if (TextUtils.equals(this.dropItem.orientations[0], "vertical")) {
            if (TextUtils.equals(this.dropItem.compareTypes[0], "small")) {
                // The vertical form keys by pixel y and limits x in the same two ways.
                if (xs[n] > 0.0 && frontLimits.get((int)(ys[n] * 10.0)) != null && xs[n] > (float)frontLimits.get((int)(ys[n] * 10.0)) / 10.0f) {
                    xs[n] = (float)frontLimits.get((int)(ys[n] * 10.0)) / 10.0f;
                    prevYs[n] = ys[n];
                    return;
                }
            }
            else if (xs[n] < n2 && frontLimits.get((int)(ys[n] * 10.0)) != null && xs[n] < (float)frontLimits.get((int)(ys[n] * 10.0)) / 10.0f) {
                xs[n] = (float)frontLimits.get((int)(ys[n] * 10.0)) / 10.0f;
                prevYs[n] = ys[n];
            }
        }
    }
    /**
     * Same rules as constrainFront, but it reads index 1 of the item arrays and backLimits.
     */
    public final void constrainBack(final int n, final double n2, final double n3) {
        if (TextUtils.equals(dropItem.orientations[1], "horizontal")) {
            if (TextUtils.equals(dropItem.compareTypes[1], "small")) {
                if (ys[n] > 0.0 && backLimits.get((int)(xs[n] * 10.0)) != null && ys[n] > (float)backLimits.get((int)(xs[n] * 10.0)) / 10.0f) {
                    ys[n] = (float)backLimits.get((int)(xs[n] * 10.0)) / 10.0f;
                    prevXs[n] = xs[n];
                    return;
                }
            }
            else if (ys[n] < n3 && backLimits.get((int)(xs[n] * 10.0)) != null && ys[n] < (float)backLimits.get((int)(xs[n] * 10.0)) / 10.0f) {
                ys[n] = (float)backLimits.get((int)(xs[n] * 10.0)) / 10.0f;
                prevXs[n] = xs[n];
                return;
            }
        }
        else if (TextUtils.equals(dropItem.orientations[1], "vertical")) {
            if (TextUtils.equals(dropItem.compareTypes[1], "small")) {
                if (xs[n] > 0.0 && backLimits.get((int)(ys[n] * 10.0)) != null && xs[n] > (float)backLimits.get((int)(ys[n] * 10.0)) / 10.0f) {
                    xs[n] = (float)backLimits.get((int)(ys[n] * 10.0)) / 10.0f;
                    prevYs[n] = ys[n];
                    return;
                }
            }
            else if (xs[n] < n2 && backLimits.get((int)(ys[n] * 10.0)) != null && xs[n] < (float)backLimits.get((int)(ys[n] * 10.0)) / 10.0f) {
                xs[n] = (float)backLimits.get((int)(ys[n] * 10.0)) / 10.0f;
                prevYs[n] = ys[n];
            }
        }
    }
    // spring relaxation pulling each edge towards its rest length
    public final void relax() {
        // Corrections are accumulated for every edge first and then applied together, so the
        // result does not depend on edge order.
        double[] array = new double[pointCount];
        double[] array2 = new double[pointCount];
        for (int i = 0; i < pointCount; ++i) {
            array[i] = 0.0;
            array2[i] = 0.0;
        }
        // Five passes let corrections from neighbouring edges settle.
        for (int j = 0; j < 5; ++j) {
            for (int k = 0; k < pointCount; ++k) {
                final int n = (k == pointCount - 1) ? 0 : (k + 1);
                final double n2 = xs[n] - xs[k];
                final double n3 = ys[n] - ys[k];
                double n4 = Math.sqrt(n2 * n2 + n3 * n3);
                if (n4 < 1.0E-4f) {
                    n4 = 1.0;
                }
                // Positive for a stretched edge and negative for a squeezed one. With stiffness 1,
                // rest 2 and length 3, each end moves 0.5 toward the other, so the edge returns to
                // length 2.
                final double n5 = 1.0 - edgeLength / n4;
                array[k] = array[k] + stiffness * 0.5 * n2 * n5;
                array2[k] = array2[k] + stiffness * 0.5 * n3 * n5;
                final double[] y = array;
                final int index = n;
                y[index] -= stiffness * 0.5 * n2 * n5;
                final double[] y2 = array2;
                final int index2 = n;
                y2[index2] -= stiffness * 0.5 * n3 * n5;
            }
            // Applies this pass's totals and resets the buffers for the next pass.
            for (int l = 0; l < pointCount; ++l) {
                xs[l] += array[l];
                ys[l] += array2[l];
                array[l] = 0.0;
                array2[l] = 0.0;
            }
        }
    }
    // signed area of the polygon (shoelace formula)
    public final double polygonArea() {
        // Starts with the closing edge from the last point back to point 0, then adds each
        // consecutive pair.
        double n = 0.0 + xs[pointCount - 1] * ys[0] - xs[0] * ys[pointCount - 1];
        for (int i = 0; i < pointCount - 1; ++i) {
            n += xs[i] * ys[i + 1] - xs[i + 1] * ys[i];
        }
        return n * 0.5;
    }
    // even-odd ray casting test
    public final boolean containsPoint(final float[] array) {
        // Counts how often a ray to the right of the point crosses the ring. An odd count means
        // inside. Coordinates are in simulation units.
        boolean b = false;
        for (int i = -1, j = pointCount - 1; ++i < pointCount; j = i) {
            // The half-open y test counts a vertex on the ray once. It also ensures ys[j] differs
            // from ys[i] before the division.
            if (((ys[i] <= array[1] && array[1] < ys[j]) || (ys[j] <= array[1] && array[1] < ys[i])) && array[0] < (array[1] - ys[i]) * (xs[j] - xs[i]) / (ys[j] - ys[i]) + xs[i]) {
                b = !b;
            }
        }
        return b;
    }
    /**
     * One receiver listens for two actions. A single unregisterReceiver call in onPause or
     * onVisibilityChanged removes both registrations.
     */
    public final void registerReceivers() {
        this.changeReceiver = new SwitchingReceiver(2, this);
        try {
            ReceiverCompat.registerReceiver(context, this.changeReceiver, new IntentFilter("change_blooba"), null, 4);
            ReceiverCompat.registerReceiver(context, this.changeReceiver, new IntentFilter("change_border_path"), null, 4);
        }
        catch (Exception ex) {}
    }
    /**
     * A delay of 3 is SensorManager.SENSOR_DELAY_NORMAL. Nothing happens if there is no
     * accelerometer or the listener is already registered.
     */
    public final void startSensor() {
        if (this.accelerometer != null && !this.sensorRegistered) {
            this.sensorManager.registerListener(this, this.accelerometer, 3);
            this.sensorRegistered = true;
        }
    }
    /**
     * Unregisters only when registered, so calls from onPause, visibility changes and release do
     * not conflict.
     */
    public final void stopSensor() {
        if (this.accelerometer != null && this.sensorRegistered) {
            this.sensorManager.unregisterListener(this, this.accelerometer);
            this.sensorRegistered = false;
        }
    }
}
