/*
 * Sets a view's four layout edges by calling View.setLeftTopRightBottom. The flag is static, so
 * after the first NoSuchMethodError every instance stops calling it and the method does nothing.
 */
package unnamed;

import android.view.View;

public class LayoutUtilsApi extends ViewUtilsBase {
    public static boolean useNative = true;

    public void setLeftTopRightBottom(final View v, final int left, final int top,
            final int right, final int bottom) {
        if (useNative) {
            try {
                v.setLeftTopRightBottom(left, top, right, bottom);
            } catch (final NoSuchMethodError e) {
                // Method unavailable on this platform; stop trying
                useNative = false;
            }
        }
    }

    public LayoutUtilsApi(int variant) {
        super(variant);
    }
}
