/*
 * Holds the text, images, background and text colours, text size, width and height of an ad
 * attribution label, and passes an interface descriptor string to the BinderStub it extends. It
 * exposes the text and the image list through getText and getImages, and it falls back to fixed
 * default colours and a size of 12 when those arguments are null.
 */
package unnamed;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public final class AdAttributionInfo extends BinderStub {
    public static final int BLUE_COLOR;
    public static final int GRAY_COLOR;
    public final int height;
    public final ArrayList images;
    public final ArrayList imageItems;
    public final String text;
    public final int backgroundColor;
    public final int textColor;
    public final int textSize;
    public final int width;

    static {
        int color = Color.rgb(12, 174, 206);
        GRAY_COLOR = Color.rgb(204, 204, 204);
        BLUE_COLOR = color;
    }

    /**
     * Each list element must be an AttributionImage, or the cast throws ClassCastException, and a
     * null list throws NullPointerException. The same image objects go into two separate lists, so
     * images and imageItems start with equal contents.
     */
    public AdAttributionInfo(String text, List list, Integer backgroundColor, Integer textColor, Integer textSize, int width, int height) {
        super("com.google.android.gms.ads.internal.formats.client.IAttributionInfo");
        this.imageItems = new ArrayList();
        this.images = new ArrayList();
        this.text = text;
        for (int i = 0; i < list.size(); i++) {
            AttributionImage image = (AttributionImage) list.get(i);
            this.imageItems.add(image);
            this.images.add(image);
        }
        this.backgroundColor = backgroundColor != null ? backgroundColor.intValue() : GRAY_COLOR;
        this.textColor = textColor != null ? textColor.intValue() : BLUE_COLOR;
        this.textSize = textSize != null ? textSize.intValue() : 12;
        this.width = width;
        this.height = height;
    }

    @Override
    public final String getText() {
        return this.text;
    }

    @Override
    public final ArrayList getImages() {
        return this.images;
    }
}
