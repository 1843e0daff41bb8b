/*
 * Particle animator whose per-particle setup hooks fill BaseAnimator's fields with random values,
 * in one of two flavours chosen by mode: 0, or anything else. Both modes share seeds, translation
 * paths, interpolators and the finish test. They differ in spin range, whether scale is
 * randomised, starting alpha, and how durations are set. All randomness comes from the shared
 * BaseAnimator.RANDOM.
 */
package unnamed;

import android.view.animation.LinearInterpolator;

import java.util.Random;

public final class RandomizedParticleAnimator extends BaseAnimator {
    public final int mode;
    /**
     * Coin-flip result from initTranslation that chooses between the edge-to-edge path and the
     * partial path.
     */
    public boolean flipped;

    public RandomizedParticleAnimator(int mode, int[] primaryValues, int[] secondaryValues, int[] tertiaryValues) {
        super(primaryValues, secondaryValues, tertiaryValues);
        this.mode = mode;
    }

    @Override
    public final void initSeeds() {
        int mode = this.mode;
        Random random = BaseAnimator.RANDOM;
        // Both modes draw three independent seeds, each in [0, 1).
        switch (mode) {
            case 0:
                this.seedX = random.nextFloat();
                this.seedY = random.nextFloat();
                this.seedZ = random.nextFloat();
                return;
            default:
                this.seedX = random.nextFloat();
                this.seedY = random.nextFloat();
                this.seedZ = random.nextFloat();
                return;
        }
    }

    @Override
    public final void initRotation() {
        // Rotation always starts at 0. The end is a random angle up to three full turns, below
        // 1080 degrees, in mode 0, and up to eight, below 2880, otherwise.
        switch (this.mode) {
            case 0:
                this.startRotation = 0.0f;
                this.endRotation = BaseAnimator.RANDOM.nextFloat() * 360.0f * 3.0f;
                return;
            default:
                this.startRotation = 0.0f;
                this.endRotation = BaseAnimator.RANDOM.nextFloat() * 360.0f * 8.0f;
                return;
        }
    }

    @Override
    public final void initTranslation() {
        int mode = this.mode;
        Random random = BaseAnimator.RANDOM;
        // When flipped, x runs from -rangeX to +rangeX and y from a random point in [0, rangeY) to
        // one in (-rangeY, 0]. Otherwise, x runs from a random point in (-rangeX, 0] to one in [0,
        // rangeX), and y from +rangeY to -rangeY. For example, rangeX 100 with a draw of 0.3 gives
        // fromX -30.
        switch (mode) {
            case 0:
                boolean nextBoolean = random.nextBoolean();
                this.flipped = nextBoolean;
                float xRange = this.rangeX;
                this.fromX = nextBoolean ? -xRange : (-random.nextFloat()) * xRange;
                this.toX = this.flipped ? xRange : (-random.nextFloat()) * (-xRange);
                float yRange = this.rangeY;
                this.fromY = this.flipped ? random.nextFloat() * yRange : yRange;
                this.toY = this.flipped ? random.nextFloat() * (-yRange) : -yRange;
                // z uses one draw for both ends, so depth stays constant along the path.
                this.fromZ = this.toZ = BaseAnimator.randomInRange(0.0f, this.rangeZ);
                return;
            default:
                boolean coinFlip = random.nextBoolean();
                this.flipped = coinFlip;
                float horizontalRange = this.rangeX;
                this.fromX = coinFlip ? -horizontalRange : (-random.nextFloat()) * horizontalRange;
                this.toX = this.flipped ? horizontalRange : (-random.nextFloat()) * (-horizontalRange);
                float verticalRange = this.rangeY;
                this.fromY = this.flipped ? random.nextFloat() * verticalRange : verticalRange;
                this.toY = this.flipped ? random.nextFloat() * (-verticalRange) : -verticalRange;
                this.fromZ = this.toZ = BaseAnimator.randomInRange(0.0f, this.rangeZ);
                return;
        }
    }

    @Override
    public final void initScale() {
        // Mode 0 leaves the scale fields as BaseAnimator set them. Otherwise, with scaleEnabled,
        // start and end scale are drawn from their min to max ranges; without it, both are 1.
        switch (this.mode) {
            case 0:
                return;
            default:
                float scale = 1.0f;
                if (this.scaleEnabled) {
                    this.startScale = BaseAnimator.randomInRange(this.minStartScale, this.maxStartScale);
                    scale = BaseAnimator.randomInRange(this.minEndScale, this.maxEndScale);
                } else {
                    this.startScale = 1.0f;
                }
                this.endScale = scale;
                return;
        }
    }

    @Override
    public final void updateProgress() {
        switch (this.mode) {
            case 0:
                // Progress is the current fraction passed through the progress interpolator set in
                // initInterpolators.
                this.progress = this.progressInterpolator.getInterpolation(this.fraction);
                return;
            default:
                this.progress = this.progressInterpolator.getInterpolation(this.fraction);
                return;
        }
    }

    @Override
    public void initAlpha() {
        // Mode 0 fixes alpha at fully opaque; other modes use the base behaviour.
        switch (this.mode) {
            case 0:
                this.alpha = 1.0f;
                return;
            default:
                super.initAlpha();
                return;
        }
    }

    @Override
    public final boolean isFinished() {
        switch (this.mode) {
            case 0:
                // Finished once elapsed time reaches lifeTime, the same in both modes.
                if (this.elapsedTime >= this.lifeTime) {
                    return true;
                }
                return false;
            default:
                if (this.elapsedTime >= this.lifeTime) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final void initInterpolators() {
        switch (this.mode) {
            case 0:
                this.translationInterpolator = new LinearInterpolator();
                this.rotationInterpolator = new LinearInterpolator();
                // Scale reuses the translation interpolator instance, so both follow the same
                // curve.
                this.scaleInterpolator = this.translationInterpolator;
                this.alphaInterpolator = new LinearInterpolator();
                this.colorInterpolator = new LinearInterpolator();
                // Only progress uses the BreathCurve; the property interpolators are all linear.
                this.progressInterpolator = new BreathCurve(0.125f);
                return;
            default:
                this.translationInterpolator = new LinearInterpolator();
                this.rotationInterpolator = new LinearInterpolator();
                this.scaleInterpolator = this.translationInterpolator;
                this.alphaInterpolator = new LinearInterpolator();
                this.colorInterpolator = new LinearInterpolator();
                this.progressInterpolator = new BreathCurve(0.125f);
                return;
        }
    }

    @Override
    public final void initDuration() {
        // Mode 0 always forces an 8000 to 16000 range. Other modes keep caller-set bounds and fall
        // back to that range only when either bound is 0.
        switch (this.mode) {
            case 0:
                this.minDuration = 8000;
                this.maxDuration = 16000;
                return;
            default:
                if (this.maxDuration == 0 || this.minDuration == 0) {
                    this.minDuration = 8000;
                    this.maxDuration = 16000;
                }
                return;
        }
    }

    private final void reset() {
    }
}
