/*
 * A RelativeLayout that takes part in inset dispatch through Insettable but ignores every inset it
 * receives, keeping its size and padding as inflated.
 */
package launcher.novel.launcher.app;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import unnamed.Insettable;

public class HotseatSearchBar extends RelativeLayout implements Insettable {
    public HotseatSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HotseatSearchBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void setInsets(Rect insets) {}
}
