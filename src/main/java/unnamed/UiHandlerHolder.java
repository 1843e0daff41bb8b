/*
 * Static setup that runs once when the class loads: MSG_WHAT becomes 0, the shared linear
 * interpolator is read, and a Handler on the main looper is built with a MainHandlerCallback of
 * mode 0.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.LinearInterpolator;

public abstract class UiHandlerHolder {
    public static final int MSG_WHAT;

    static {
        MSG_WHAT = 0;
        LinearInterpolator interpolator = Interpolators.linearInterpolator;
        new Handler(Looper.getMainLooper(), new MainHandlerCallback(0));
    }
}
