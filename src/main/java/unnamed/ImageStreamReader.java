package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/**
 * Reads an image from its source: the header (type and orientation) and the decoded bitmap.
 */
public interface ImageStreamReader {
    /**
     * options control the decode, for example the sample size or reading bounds only.
     */
    Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException;

    void resetBuffer();

    ImageHeaderParser.ImageType parseImageType() throws IOException;

    int parseMetadata() throws IOException;
}
