/*
 * Data-binding holder for a view with four ImageViews, passed to the base binding with a flag
 * value of 0.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

/**
 * The fields are final and set only in the constructor.
 */
public abstract class ImageRowViewHolder extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView icon3;
    public final ImageView icon4;

    static {
        DEFAULT_FLAGS = 0;
    }

    public ImageRowViewHolder(ComponentParent componentParent, View view, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4) {
        super(componentParent, view, 0);
        this.icon1 = imageView;
        this.icon2 = imageView2;
        this.icon3 = imageView3;
        this.icon4 = imageView4;
    }
}
