package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/**
 * Reads one image source: its type and orientation from the header, and the decoded bitmap.
 */
public interface Parser {
    /**
     * The image type, read from the header before any decode.
     */
    ImageHeaderParser.ImageType detectImageType() throws IOException;

    /** The EXIF orientation, or -1 when no parser knows it. */
    int parseFromStreams() throws IOException;

    Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException;
}
