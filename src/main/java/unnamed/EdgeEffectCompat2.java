/*
 * Wraps EdgeEffect calls so that any Throwable from the richer call falls back to a simpler one.
 * Construction retries without the attribute set, distance reads become 0, and pulls fall back to
 * onPull.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

public abstract class EdgeEffectCompat2 {

    public static EdgeEffect createEdgeEffect(Context context, AttributeSet attributeSet) {
        try {
            return new EdgeEffect(context, attributeSet);
        }
        catch (Throwable throwable) {
            return new EdgeEffect(context);
        }
    }

    public static float getDistanceSafe(EdgeEffect edgeEffect) {
        try {
            return edgeEffect.getDistance();
        }
        catch (Throwable throwable) {
            return 0.0f;
        }
    }

    /**
     * Normally returns the distance onPullDistance reports. If that call throws, the pull is still
     * applied through onPull, and 0 is returned.
     */
    public static float onPullSafe(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        try {
            return edgeEffect.onPullDistance(deltaDistance, displacement);
        }
        catch (Throwable throwable) {
            edgeEffect.onPull(deltaDistance, displacement);
            return 0.0f;
        }
    }
}
