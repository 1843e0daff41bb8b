/*
 * Creates one shared LookupInterpolator, built with 0, when the class is first initialized.
 */
package unnamed;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public abstract class InterpolatorHolder {
    public static final LookupInterpolator sharedInterpolator;

    static {
        new LinearInterpolator();
        sharedInterpolator = new LookupInterpolator(0);
        new DecelerateInterpolator();
    }
}
