/*
 * A FrameLayout that finds its background image child once inflation is finished. It takes window
 * insets through Insettable but ignores them.
 */
package launcher.novel.launcher.app.folder;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import launcher.novel.launcher.app.v2.R;

import unnamed.Insettable;

public class FolderBackgroundView extends FrameLayout implements Insettable {
    public ImageView backgroundView;

    public FolderBackgroundView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public FolderBackgroundView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // The layout must contain a child with id background, or backgroundView stays null.
        this.backgroundView = (ImageView) findViewById(R.id.background);
        ImageView imageView = (ImageView) findViewById(R.id.foreground);
    }

    @Override
    public final void setInsets(Rect rect) {
    }
}
