package unnamed;

import android.view.animation.Interpolator;

/**
 * The brightness of one breath: rises from 0 to 1 until peak, falls back to 0 after it, and stays
 * at least floor bright for the part of the breath in between (the glow never goes fully dark
 * while it is on).
 */
public final class EasingCurve implements Interpolator {
    public final float peak;
    public final float floor;

    public EasingCurve(float peak, float floor) {
        this.peak = peak;
        this.floor = floor;
    }

    @Override
    public float getInterpolation(float input) {
        float t = Math.max(0f, Math.min(1f, input));
        // Peak 0 or 1 avoids a division by zero. For example, peak 0.25 and t 0.625 give 0.5.
        float linear = t < peak ? (peak == 0 ? 1f : t / peak) : (peak == 1 ? 1f : (1f - t) / (1f - peak));
        // smoothstep, so the light eases in and out of its brightest point
        float eased = linear * linear * (3f - 2f * linear);
        // floor blends eased with its square: floor 1 gives plain smoothstep. floor 0.5 and eased
        // 0.5 give 0.375.
        return floor * eased + (1f - floor) * eased * eased;
    }
}
