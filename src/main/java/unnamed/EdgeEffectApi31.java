package unnamed;

import android.widget.EdgeEffect;

/**
 * EdgeEffect calls that exist from API 31 on: the stretch distance and a pull that reports how
 * much of the delta it used.
 */
public final class EdgeEffectApi31 {
    private EdgeEffectApi31() {
    }

    /**
     * Exists only on API 31 and later, so callers must check the version first.
     */
    public static float getDistance(EdgeEffect edgeEffect) {
        return edgeEffect.getDistance();
    }

    public static float onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        return edgeEffect.onPullDistance(deltaDistance, displacement);
    }
}
