/*
 * A BaseAnimator whose every overridden hook switches on a variant number fixed at construction,
 * choosing lifetimes, start and end points, sizes, scales, interpolators and the expiry test per
 * variant. The float factor links the hooks: variants 0 and 1 draw it in initInterpolators or
 * reset and read it back in initDuration, chooseSize and the size curves, while randomizeFactor
 * gives variants 2 to 4 a value that updateScale multiplies in. Several hooks hand unmatched
 * variants to the base class, and cases 3 and default are often identical.
 */
package unnamed;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public final class RainParticle extends BaseAnimator {
    /**
     * Picks the branch in each hook; 0 to 3 have their own cases and any other value takes the
     * default branch, except in randomizeFactor, where 4 is listed explicitly.
     */
    public final int variant;

    /**
     * Set by initInterpolators or reset for variants 0 and 1, and by randomizeFactor to 0.3 up to
     * 1.0 for variants 2 to 4.
     */
    public float factor;

    public RainParticle(int variant, int[] firstSet, int[] secondSet, int[] thirdSet) {
        // The variant has to be set before the base constructor runs.
        this.variant = variant;
        super(firstSet, secondSet, thirdSet);
    }

    @Override // unnamed.BaseAnimator
    public final void initDuration() {
        switch (this.variant) {
            case 0:
                // Lifetimes already set to nonzero values are kept; defaults are written only when
                // either bound is still zero.
                if (this.maxLife != 0 && this.minLife != 0) {
                    return;
                }
                float value = this.factor;
                // The float is widened before comparing, so a factor of exactly 0.8f is slightly
                // above 0.8 and lands in this 2500 to 3000 band; 0.95 gives 3800 to 4500 and 0.5
                // gives 2000 to 3000.
                if (value > 0.8d && value <= 0.9d) {
                    this.minLife = 2500;
                    this.maxLife = 3000;
                    return;
                } else if (value > 0.9d) {
                    this.minLife = 3800;
                    this.maxLife = 4500;
                    return;
                } else {
                    this.minLife = 2000;
                    this.maxLife = 3000;
                    return;
                }
            case 1:
                if (this.maxLife != 0 && this.minLife != 0) {
                    return;
                }
                this.minLife = 2000;
                this.maxLife = 3000;
                return;
            case 2:
                if (this.maxLife != 0 && this.minLife != 0) {
                    return;
                }
                this.minLife = 1500;
                this.maxLife = 4000;
                return;
            case 3:
                if (this.maxLife != 0 && this.minLife != 0) {
                    return;
                }
                this.minLife = 500;
                this.maxLife = 2500;
                return;
            default:
                if (this.maxLife != 0 && this.minLife != 0) {
                    return;
                }
                this.minLife = 500;
                this.maxLife = 2500;
                return;
        }
    }

    @Override // unnamed.BaseAnimator
    public final void resetStart() {
        // Variants 0 and 1 leave the offsets untouched, variant 2 zeroes them, and the others set
        // both to the value ThemeSettings.angleBetween returns for the start and end points.
        switch (this.variant) {
            case 0:
            case 1:
                return;
            case 2:
                this.offsetX = 0.0f;
                this.offsetY = 0.0f;
                return;
            case 3:
                this.offsetY = this.offsetX = ThemeSettings.angleBetween(this.x0, this.y0, this.x1, this.y1);
                return;
            default:
                this.offsetY = this.offsetX = ThemeSettings.angleBetween(this.x0, this.y0, this.x1, this.y1);
                return;
        }
    }

    @Override // unnamed.BaseAnimator
    public final void randomizeVelocity() {
        switch (this.variant) {
            case 0: {
                // The start lies anywhere within plus or minus the spread, and the end drifts from
                // it by up to 30% of spreadX horizontally.
                float randomX = BaseAnimator.randomInRange(-1.0f, 1.0f);
                float spreadX = this.spreadX;
                float startX = randomX * spreadX;
                this.x0 = startX;
                this.x1 = (BaseAnimator.randomInRange(-0.3f, 0.3f) * spreadX) + startX;
                float randomY = BaseAnimator.randomInRange(-1.0f, 1.0f);
                float spreadY = this.spreadY;
                float startY = randomY * spreadY;
                this.y0 = startY;
                // The vertical drift is drawn from −25% to −5% of spreadY, so with a positive
                // spread y1 ends below y0 rather than on either side.
                this.y1 = (spreadY * BaseAnimator.randomInRange(-0.25f, -0.05f)) + startY;
                // Start and end share one size of at most 40% of maxSize, so the size does not
                // change over the life.
                float size = BaseAnimator.randomInRange(0.0f, this.maxSize * 0.4f);
                this.endSize = size;
                this.startSize = size;
                return;
            }
            case 1: {
                float randomX = BaseAnimator.randomInRange(-1.0f, 1.0f);
                float spreadX = this.spreadX;
                float startX = randomX * spreadX;
                this.x0 = startX;
                this.x1 = (BaseAnimator.randomInRange(-0.3f, 0.3f) * spreadX) + startX;
                float randomY = BaseAnimator.randomInRange(-1.0f, 1.0f);
                float spreadY = this.spreadY;
                float startY = randomY * spreadY;
                this.y0 = startY;
                // Unlike variant 0, the vertical drift here is symmetric, plus or minus 30% of
                // spreadY.
                this.y1 = (BaseAnimator.randomInRange(-0.3f, 0.3f) * spreadY) + startY;
                float size = BaseAnimator.randomInRange(0.0f, this.maxSize * 0.4f);
                this.endSize = size;
                this.startSize = size;
                return;
            }
            case 2: {
                float spreadX = this.spreadX;
                this.x0 = BaseAnimator.randomInRange(-spreadX, spreadX);
                this.x1 = this.x0;
                // Falls straight down: x is fixed, the start sits at 1.3·spreadY and the end below
                // −spreadY.
                this.y0 = this.spreadY * 1.3f;
                // The end reaches further the later the particle spawns; at half of totalTime it
                // is −1.5·spreadY.
                this.y1 = (-this.spreadY) - (((super.getProgress() * 1.0f) / this.totalTime) * this.spreadY);
                float startSize = BaseAnimator.randomInRange(this.minStartScale, this.maxStartScale) * this.maxSize;
                this.startSize = startSize;
                // With linkedSize the particle keeps its start size; otherwise the end size is
                // drawn from its own scale range.
                if (this.linkedSize) {
                    this.endSize = startSize;
                } else {
                    this.endSize = BaseAnimator.randomInRange(this.minEndScale, this.maxEndScale) * this.maxSize;
                }
                // If both scale ranges yield zero, one random size up to maxSize is used for start
                // and end so the particle is not invisible from the start.
                if (this.startSize == 0.0f && this.endSize == 0.0f) {
                    float size = BaseAnimator.randomInRange(0.0f, this.maxSize);
                    this.endSize = size;
                    this.startSize = size;
                    return;
                }
                return;
            }
            case 3:
                // The end point lands on one of the four borders at 1.2 times the spread: a coin
                // flip chooses a top or bottom edge with a random x, or a left or right edge with
                // a random y.
                if (BaseAnimator.RANDOM.nextBoolean()) {
                    this.x1 = StringUtils.randomFloat(BaseAnimator.RANDOM, 2.0f, 1.0f) * this.spreadX;
                    this.y1 = BaseAnimator.RANDOM.nextBoolean() ? (-this.spreadY) * 1.2f : this.spreadY * 1.2f;
                } else {
                    this.x1 = BaseAnimator.RANDOM.nextBoolean() ? (-this.spreadX) * 1.2f : this.spreadX * 1.2f;
                    this.y1 = StringUtils.randomFloat(BaseAnimator.RANDOM, 2.0f, 1.0f) * this.spreadY;
                }
                // Without randomPos every particle starts at the origin.
                if (this.randomPos) {
                    this.x0 = BaseAnimator.randomInRange(this.minRangeX, this.maxRangeX) * this.spreadX;
                    this.y0 = BaseAnimator.randomInRange(this.minRangeY, this.maxRangeY) * this.spreadY;
                    return;
                }
                this.x0 = 0.0f;
                this.y0 = 0.0f;
                return;
            // Mirrors variant 3: the start is placed on a border and the end goes to a random
            // point in the second ranges or to the origin.
            default: {
                if (BaseAnimator.RANDOM.nextBoolean()) {
                    float spreadX = this.spreadX;
                    this.x0 = StringUtils.randomFloat(BaseAnimator.RANDOM, 2.0f, 1.0f) * spreadX;
                    // The vertical magnitude is drawn from spreadX to 3·spreadX, then the next
                    // line gives it a random sign.
                    float startY = spreadX + (BaseAnimator.RANDOM.nextFloat() * 2.0f * spreadX);
                    this.y0 = startY;
                    this.y0 = BaseAnimator.RANDOM.nextBoolean() ? -startY : startY;
                } else {
                    this.x0 = BaseAnimator.RANDOM.nextBoolean() ? -this.spreadX : this.spreadX;
                    this.y0 = StringUtils.randomFloat(BaseAnimator.RANDOM, 2.0f, 1.0f) * this.spreadY;
                }
                if (this.randomPos) {
                    this.x1 = BaseAnimator.randomInRange(this.minRangeX2, this.maxRangeX2) * this.spreadX;
                    this.y1 = BaseAnimator.randomInRange(this.minRangeY2, this.maxRangeY2) * this.spreadY;
                } else {
                    this.x1 = 0.0f;
                    this.y1 = 0.0f;
                }
                // Start and end share one random size up to maxSize.
                float size = BaseAnimator.randomInRange(0.0f, this.maxSize);
                this.endSize = size;
                this.startSize = size;
                return;
            }
        }
    }

    @Override // unnamed.BaseAnimator
    public final void randomizeScale() {
        switch (this.variant) {
            case 0:
            case 1:
                return;
            case 2:
                this.scaleY = 1.0f;
                this.scaleX = 1.0f;
                return;
            case 3:
                this.scaleX = BaseAnimator.randomInRange(this.minScaleX, this.maxScaleX);
                this.scaleY = BaseAnimator.randomInRange(this.minScaleY, this.maxScaleY);
                // A range of 0 to 0 on both axes falls back to unit scale instead of a particle
                // with no extent.
                if (this.scaleX == 0.0f && this.scaleY == 0.0f) {
                    this.scaleX = 1.0f;
                    this.scaleY = 1.0f;
                    return;
                }
                return;
            default:
                this.scaleX = BaseAnimator.randomInRange(this.minScaleX, this.maxScaleX);
                this.scaleY = BaseAnimator.randomInRange(this.minScaleY, this.maxScaleY);
                // Here the fallback stretches only horizontally, scaleX from 1.0 to 1.4 and scaleY
                // 0.
                if (this.scaleX == 0.0f && this.scaleY == 0.0f) {
                    this.scaleX = (BaseAnimator.RANDOM.nextFloat() * 0.4f) + 1.0f;
                    this.scaleY = 0.0f;
                    return;
                }
                return;
        }
    }

    @Override // unnamed.BaseAnimator
    public void onSkip() {
        // Variant 0 ignores this hook; its own reset calls the base onSkip directly instead.
        switch (this.variant) {
            case 0:
                return;
            default:
                super.onSkip();
                return;
        }
    }

    @Override // unnamed.BaseAnimator
    public final void updateScale() {
        switch (this.variant) {
            case 0:
                // Variants 0 and 1 take the size curve at the current fraction as the scale.
                this.scale = this.sizeInterpolator.getInterpolation(this.fraction);
                return;
            case 1:
                this.scale = this.sizeInterpolator.getInterpolation(this.fraction);
                return;
            case 2:
                // Variant 2 keeps a constant scale equal to its factor.
                this.scale = this.factor;
                return;
            case 3:
                // The curve is damped by factor; a curve value of 0.5 and a factor of 0.6 give
                // 0.3.
                this.scale = this.sizeInterpolator.getInterpolation(this.fraction) * this.factor;
                return;
            default:
                this.scale = this.sizeInterpolator.getInterpolation(this.fraction) * this.factor;
                return;
        }
    }

    @Override // unnamed.BaseAnimator
    public void resetAlpha() {
        switch (this.variant) {
            case 0:
                // Variants 0 and 1 start fully transparent instead of using the base reset.
                this.alpha = 0.0f;
                return;
            case 1:
                this.alpha = 0.0f;
                return;
            default:
                super.resetAlpha();
                return;
        }
    }

    @Override // unnamed.BaseAnimator
    public void chooseSize() {
        switch (this.variant) {
            case 0:
                float value = this.factor;
                // Bands match the lifetime bands: above 0.9 gives 4.0, above 0.8 gives 0.4 and
                // anything lower gives 0.3.
                if (value > 0.9d) {
                    this.size = 4.0f;
                    return;
                } else {
                    if (value > 0.8d) {
                        this.size = 0.4f;
                        return;
                    }
                    this.size = 0.3f;
                    return;
                }
            case 1:
                float current = this.factor;
                // Snaps factor to one of four steps and reuses it as the size; 0.25 becomes 0.3
                // and 0.95 becomes 0.7, so later reads of factor see the step, not the draw.
                if (current < 0.1d) {
                    this.factor = 0.1f;
                } else if (current < 0.3d) {
                    this.factor = 0.3f;
                } else if (current < 0.8d) {
                    this.factor = 0.5f;
                } else {
                    this.factor = 0.7f;
                }
                this.size = this.factor;
                return;
            default:
                super.chooseSize();
                return;
        }
    }

    @Override // unnamed.BaseAnimator
    public final void initInterpolators() {
        switch (this.variant) {
            case 0: {
                // One LinearInterpolator instance serves all five channels.
                LinearInterpolator linearInterpolator = new LinearInterpolator();
                this.positionInterpolator = linearInterpolator;
                this.scaleInterpolator = linearInterpolator;
                this.alphaInterpolator = linearInterpolator;
                this.colorInterpolator = linearInterpolator;
                this.rotationInterpolator = linearInterpolator;
                // Draws the factor that picks the size curve here and, later, the lifetime and
                // size bands.
                float value = BaseAnimator.randomInRange(0.0f, 1.0f);
                this.factor = value;
                if (value > 0.9d) {
                    // Above 0.9 uses the six-point curve, below 0.8 the curve peaking at 1.3, and
                    // 0.8 to 0.9 the curve peaking at 5.0.
                    this.sizeInterpolator = new InterpolatorChain(0.0f, 0.6f, 0.6f, 0.6f, 0.6f, 0.0f);
                    return;
                }
                if (value < 0.8d) {
                    this.sizeInterpolator = new InterpolatorChain(0.0f, 1.3f, 0.1f, 1.3f, 0.0f);
                    return;
                } else {
                    this.sizeInterpolator = new InterpolatorChain(0.0f, 5.0f, 0.1f, 5.0f, 0.0f);
                    return;
                }
            }
            case 1: {
                LinearInterpolator linearInterpolator = new LinearInterpolator();
                this.positionInterpolator = linearInterpolator;
                this.scaleInterpolator = linearInterpolator;
                this.alphaInterpolator = linearInterpolator;
                this.colorInterpolator = linearInterpolator;
                this.rotationInterpolator = linearInterpolator;
                this.factor = BaseAnimator.randomInRange(0.0f, 1.0f);
                // The default three-peak curve at 1.3 is replaced by a 1.5 version when factor is
                // at least 0.8.
                this.sizeInterpolator = new InterpolatorChain(0.0f, 1.3f, 0.1f, 1.3f, 0.1f, 1.3f, 0.0f);
                if (this.factor >= 0.8d) {
                    this.sizeInterpolator = new InterpolatorChain(0.0f, 1.5f, 0.1f, 1.5f, 0.1f, 1.5f, 0.0f);
                    return;
                }
                return;
            }
            case 2: {
                this.positionInterpolator = new LinearInterpolator();
                // Scale accelerates with factor 2 while position, alpha, colour and rotation share
                // one linear instance.
                this.scaleInterpolator = new AccelerateInterpolator(2.0f);
                Interpolator interpolator = this.positionInterpolator;
                this.alphaInterpolator = interpolator;
                this.colorInterpolator = interpolator;
                this.rotationInterpolator = interpolator;
                return;
            }
            case 3: {
                LinearInterpolator linearInterpolator = new LinearInterpolator();
                this.positionInterpolator = linearInterpolator;
                this.scaleInterpolator = linearInterpolator;
                this.colorInterpolator = linearInterpolator;
                this.rotationInterpolator = linearInterpolator;
                this.sizeInterpolator = new BreathCurve(0.25f, 1.0f);
                return;
            }
            default: {
                LinearInterpolator linearInterpolator = new LinearInterpolator();
                this.positionInterpolator = linearInterpolator;
                this.scaleInterpolator = linearInterpolator;
                this.alphaInterpolator = linearInterpolator;
                this.colorInterpolator = linearInterpolator;
                this.rotationInterpolator = linearInterpolator;
                this.sizeInterpolator = new BreathCurve(0.0f, 0.75f);
                return;
            }
        }
    }

    @Override // unnamed.BaseAnimator
    public final boolean isExpired() {
        switch (this.variant) {
            case 0:
                // Variants 0 and 1 expire only once age strictly exceeds lifetime.
                return this.age > this.lifetime;
            case 1:
                return this.age > this.lifetime;
            case 2:
                // Variant 2 also ends early once delay drops below getLimit(), and expires already
                // when age equals lifetime.
                return this.age >= this.lifetime || this.delay < getLimit();
            case 3:
                // A size of zero or less also ends the particle.
                return this.age > this.lifetime || this.size <= 0.0f;
            default:
                return this.age > this.lifetime || this.size <= 0.0f;
        }
    }

    @Override // unnamed.BaseAnimator
    public void reset() {
        switch (this.variant) {
            case 0:
                // The base onSkip is called directly, bypassing this class's override, which does
                // nothing for variant 0.
                super.reset();
                super.onSkip();
                // Both branches draw 0 to 0.9; only without previous spawns are values of 0.8 and
                // up raised by 0.1, pushing them into the top band that selects the six-point
                // curve.
                if (this.spawnCount > 0) {
                    this.factor = BaseAnimator.randomInRange(0.0f, 0.9f);
                } else {
                    this.factor = BaseAnimator.randomInRange(0.0f, 0.9f);
                    float value = this.factor;
                    if (value >= 0.8f) {
                        this.factor = value + 0.1f;
                    }
                }
                // Runs after the new factor is drawn, so the lifetime band follows it whenever
                // minLife or maxLife is zero.
                initDuration();
                if (((double) this.factor) < 0.8d) {
                    // Below 0.8 this uses a four-point 1.3 curve, not the five-point one from
                    // initInterpolators.
                    this.sizeInterpolator = new InterpolatorChain(0.0f, 1.3f, 1.3f, 0.0f);
                    return;
                }
                if (((double) this.factor) < 0.9d) {
                    this.sizeInterpolator = new InterpolatorChain(0.0f, 5.0f, 0.1f, 5.0f, 0.0f);
                    return;
                } else {
                    this.sizeInterpolator = new InterpolatorChain(0.0f, 0.6f, 0.6f, 0.6f, 0.6f, 0.0f);
                    return;
                }
            default:
                super.reset();
                return;
        }
    }

    @Override // unnamed.BaseAnimator
    public void randomizeFactor() {
        switch (this.variant) {
            case 2:
                // nextFloat is in [0, 1), so factor falls in [0.3, 1.0); every variant not listed
                // keeps its current factor.
                this.factor = (BaseAnimator.RANDOM.nextFloat() * 0.7f) + 0.3f;
                return;
            case 3:
                this.factor = (BaseAnimator.RANDOM.nextFloat() * 0.7f) + 0.3f;
                return;
            case 4:
                this.factor = (BaseAnimator.RANDOM.nextFloat() * 0.7f) + 0.3f;
                return;
            default:
                return;
        }
    }
}
