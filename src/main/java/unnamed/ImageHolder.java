package unnamed;

import android.widget.ImageView;

/**
 * Holds the image view that a bitmap loaded off the UI thread is shown in; a DispatchTask of kind
 * 5 sets the bitmap on the UI thread.
 */
public final class ImageHolder {
    /**
     * The bitmap must be set on this view on the UI thread only.
     */
    public final ImageView imageView;

    public ImageHolder(ImageView imageView) {
        this.imageView = imageView;
    }
}
