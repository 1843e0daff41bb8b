package unnamed;

import com.gallery.imageselector.entry.Image;

import java.util.ArrayList;

/**
 * A folder of the image selector: its name and the pictures (or videos) in it.
 */
public final class ImageFolder {
    public final String name;
    /**
     * Holds Image entries. addImage only appends images with a path, but the two-argument
     * constructor takes its list as given.
     */
    public final ArrayList images;

    public ImageFolder(String name) {
        this(name, new ArrayList());
    }

    public ImageFolder(String name, ArrayList images) {
        this.name = name;
        this.images = images;
    }

    public void addImage(Image image) {
        // Null images and images with a null or empty path are dropped.
        if (image != null && image.path != null && image.path.length() > 0) {
            images.add(image);
        }
    }
}
