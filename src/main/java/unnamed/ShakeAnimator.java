/*
 * Animates a row of items that hang in place and wobble when the device is shaken.
 * applySensorValues keeps the previous sensor reading, and shouldShake compares it with the new
 * one. A shake counts only after the current duration has passed and when either axis changed by
 * more than 0.1; it then sets the amplitude and a random rotation peak. computeDuration turns that
 * amplitude into the next wait, and updateRotation drives each item's rotation through the
 * rotation interpolator with a peak chosen by index. Position, alpha and scale stay fixed, and
 * without a config each item's size and placement come from its index.
 */
package unnamed;

import android.view.animation.LinearInterpolator;

public final class ShakeAnimator extends BaseAnimator {

    /**
     * Number of items in the row. computeOffsets uses it to find the last item and to spread the
     * middle ones.
     */
    public int itemCount;
    /**
     * Sensor reading from before the latest update, against which shouldShake measures the change.
     */
    public float lastX;
    public float lastY;
    /**
     * Rotation peak in degrees, drawn from -10 to 10 on each shake. Index 9 and indices without a
     * fixed peak rotate by it.
     */
    public float randomOffset;
    /**
     * The larger axis change times 5, set on each shake. computeDuration divides by it.
     */
    public float amplitude;

    public ShakeAnimator(int[] itemScreen, int[] itemCellX, int[] itemCellY, int itemCount, int[] panelCount, boolean isWidget) {
        super(itemScreen, itemCellX, itemCellY, itemCount, panelCount, isWidget);
        this.itemCount = itemCount;
    }

    @Override
    public final void computeDeltas() {
        // Start and end are equal on both axes, so the deltas are 0 and the items do not travel.
        // deltaScale equals endScale, which is 1, because the start scale is taken as 0.
        this.deltaX = this.endX - this.startX;
        this.deltaY = this.endY - this.startY;
        this.deltaScale = this.endScale - 0.0F;
    }

    @Override
    public final void resetPositions() {
        this.endX = this.startX = 0.0F;
        // startY is the height of the item's vertical span, and endY is set to the same value, so
        // there is no vertical move.
        this.startY = spanHeight(this.getSpanY());

        this.endY = this.startY;
        this.endScale = 1.0F;
    }

    @Override
    public final void computeItemSize() {
        int shape = this.itemIndex;
        // With a config, the size is baseSize times the ratio at this item's index. Otherwise each
        // index has a fixed divisor: for example, a baseSize of 300 gives 120 at index 0 (divisor
        // 2.5) and 60 at index 2. Indices with no case, such as 10 to 13, keep their previous
        // itemSize.
        if (this.useConfig && this.sizeRatios != null) {
            this.itemSize = (int)((float)this.baseSize * this.sizeRatios[shape]);
        } else {
            switch(shape) {
                case 0:
                case 19:
                    this.itemSize = (int)((float)this.baseSize / 2.5F);
                    break;
                case 1:
                    this.itemSize = (int)((float)this.baseSize / 4.0F);
                    break;
                case 2:
                    this.itemSize = (int)((float)this.baseSize / 5.0F);
                    break;
                case 3:
                    this.itemSize = (int)((float)this.baseSize / 6.0F);
                    break;
                case 4:
                    this.itemSize = (int)((float)this.baseSize / 7.0F);
                    break;
                case 5:
                    this.itemSize = (int)((float)this.baseSize / 6.0F);
                    break;
                case 6:
                    this.itemSize = (int)((float)this.baseSize / 8.0F);
                    // falls through to case 7
                case 7:
                    this.itemSize = (int)((float)this.baseSize / 5.0F);
                    break;
                case 8:
                    this.itemSize = (int)((float)this.baseSize / 3.0F);
                    break;
                case 9:
                    this.itemSize = (int)((float)this.baseSize / 2.5F);
                    break;
                case 14:
                    this.itemSize = (int)((float)this.baseSize / 7.0F);
                    break;
                case 15:
                    this.itemSize = (int)((float)this.baseSize / 7.8F);
                    // falls through to case 16
                case 16:
                    this.itemSize = (int)((float)this.baseSize / 6.0F);
                    break;
                case 17:
                    this.itemSize = (int)((float)this.baseSize / 5.1F);
                    break;
                case 18:
                    this.itemSize = (int)((float)this.baseSize / 4.0F);
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public final void computeOffsets() {
        if (this.useConfig) {
            // The from-points are random within the configured start bounds times rangeX and
            // rangeY, with fromY raised by the item's span height. A fixed position makes the
            // to-points equal to them; otherwise the to-points are drawn from the end bounds.
            this.fromX = this.rangeX * BaseAnimator.randomBetween(this.startXMin, this.startXMax);
            this.fromY = this.rangeY * BaseAnimator.randomBetween(this.startYMin, this.startYMax) - this.spanHeight(this.getSpanY());
            if (this.fixedPosition) {
                this.toX = this.fromX;
                this.toY = this.fromY;
            } else {
                this.toX = this.rangeX * BaseAnimator.randomBetween(this.endXMin, this.endXMax);
                this.toY = this.rangeY * BaseAnimator.randomBetween(this.endYMin, this.endYMax);
            }
        } else {
            // Without a config, the first item sits near the left edge, the last near the right,
            // and the rest spread linearly using integer halves. For 5 items itemCount / 2 is 2,
            // so index 1 gets -0.5 times rangeX and index 3 gets 0.5. With one or two items every
            // index falls into the first two branches, so the division never sees zero.
            if (this.itemIndex == 0) {
                this.fromX = -this.rangeX + this.spanWidth(this.getSpanX()) / 4.0F;
            } else if (this.itemIndex == this.itemCount - 1) {
                this.fromX = this.rangeX - this.spanWidth(this.getSpanX()) / 2.0F;
            } else {
                this.fromX = this.rangeX * (float)(this.itemIndex - this.itemCount / 2) / (float)(this.itemCount / 2);
            }

            this.toX = this.fromX;
            // The vertical from and to are equal: rangeY less the span height.
            this.fromY = this.rangeY - this.spanHeight(this.getSpanY());
            this.toY = this.fromY;
        }

    }

    @Override
    public final void prepare() {
    }

    @Override
    public final void initInterpolators() {
        // Translation, alpha and scale change linearly. The rotation curve's output is scaled by
        // the per-item peak set in updateRotation.
        this.translateInterpolator = new LinearInterpolator();
        this.alphaInterpolator = new LinearInterpolator();
        this.scaleInterpolator = new LinearInterpolator();
        this.rotationInterpolator = new InterpolatorChain(0.0F, -1.0F, 0.0F, 1.0F, 0.0F);
        this.bounceInterpolator = new BreathCurve(0.125F);
    }

    @Override
    public final void applySensorValues(float[] values) {
        // The previous reading is saved before super stores the new one. Reversing the order would
        // make both readings equal, and no shake would ever register.
        this.lastX = this.sensorX;
        this.lastY = this.sensorY;
        super.applySensorValues(values);
    }

    @Override
    public final void updateAlpha() {
        this.alpha = 1.0F;
    }

    @Override
    public final void updateRotation() {
        // Each index gets a fixed peak in degrees, multiplied by the rotation curve at the current
        // progress. Index 9 and indices without a case use randomOffset.
        switch(this.itemIndex) {
            case 0:
                this.rotation = 8.0F * this.rotationInterpolator.getInterpolation(this.progress);
                break;
            case 3:
            case 8:
            case 15:
                this.rotation = -7.0F * this.rotationInterpolator.getInterpolation(this.progress);
                break;
            case 2:
            case 10:
            case 14:
                this.rotation = 7.0F * this.rotationInterpolator.getInterpolation(this.progress);
                break;
            case 4:
            case 11:
            case 13:
            case 18:
                this.rotation = -4.0F * this.rotationInterpolator.getInterpolation(this.progress);
                break;
            case 5:
            case 17:
                this.rotation = 9.0F * this.rotationInterpolator.getInterpolation(this.progress);
                break;
            case 6:
                this.rotation = -3.0F * this.rotationInterpolator.getInterpolation(this.progress);
                break;
            case 1:
            case 12:
            case 16:
                this.rotation = -5.0F * this.rotationInterpolator.getInterpolation(this.progress);
                break;
            case 7:
            case 19:
                this.rotation = 6.0F * this.rotationInterpolator.getInterpolation(this.progress);
                // falls through to the random rotation
            default:
            case 9:
                this.rotation = this.randomOffset * this.rotationInterpolator.getInterpolation(this.progress);
        }

    }

    @Override
    public final void updateScale() {
        this.scale = 1.0F;
    }

    @Override
    public final boolean isTranslating() {
        return true;
    }

    @Override
    public final boolean isFading() {
        // Without a config fading is always on; with one it follows fadeEnabled.
        return this.useConfig ? this.fadeEnabled : true;
    }

    @Override
    public final boolean isRotating() {
        boolean result;
        if (this.useConfig) {
            result = this.rotateEnabled;
        } else {
            // Without a config, only indices 1, 3, 7, 9, 11, 13, 14, 15, 17 and 19 rotate.
            switch(this.itemIndex) {
                case 1:
                case 3:
                case 7:
                case 9:
                case 11:
                case 13:
                case 14:
                case 15:
                case 17:
                case 19:
                    result = true;
                    break;
                default:
                    result = false;
                    break;
            }
        }
        return result;
    }

    @Override
    public final boolean isScaling() {
        return true;
    }

    @Override
    public final boolean shouldShake() {
        // These are the changes on each axis since the last reading. For a change of 0.4 on X and
        // 0.1 on Y, the shake passes the 0.1 test on X, and amplitude becomes 0.4 times 5, which
        // is 2.
        float degree = Math.abs(this.sensorX - this.lastX);
        float verticalDegree = Math.abs(this.sensorY - this.lastY);
        boolean isShake = this.elapsed > this.duration && (Math.abs(degree) > 0.1F || Math.abs(verticalDegree) > 0.1F);
        if (isShake) {
            this.amplitude = Math.max(degree, verticalDegree) * 5.0F;
            this.randomOffset = BaseAnimator.randomBetween(-10.0F, 10.0F);
        }

        return isShake;
    }

    @Override
    public final void computeDuration() {
        // A larger shake shrinks the random part, and the 5000 base is always added. With
        // amplitude 2 the random part is half of a number below 3000, so the duration falls
        // between 5000 and 6499.
        this.duration = (int) (1.0F / this.amplitude * BaseAnimator.RANDOM.nextInt(3000) + 5000.0F);
    }
}
