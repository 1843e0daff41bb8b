/*
 * A RippleScrollView subclass that adds nothing, passing its two constructors straight through to
 * the superclass.
 */
package launcher.novel.launcher.app.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ScrollView for the expanded folder.
 */
public class FolderScrollView extends RippleScrollView {

    public FolderScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FolderScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
