package unnamed;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes a bitmap resource to a file for the disk cache: in the format and quality the request
 * options give, else PNG for a bitmap with alpha and JPEG otherwise, at quality 90.
 */
public final class BitmapFileWriter implements FileSaveHandler {
    /**
     * Option keys. A value under a key that is not an Integer or a Bitmap.CompressFormat is
     * ignored and the default applies.
     */
    public static final String COMPRESSION_QUALITY = "com.bumptech.glide.load.resource.bitmap.BitmapEncoder.CompressionQuality";
    public static final String COMPRESSION_FORMAT = "com.bumptech.glide.load.resource.bitmap.BitmapEncoder.CompressionFormat";

    @Override
    public boolean writeToFile(Object data, File file, RequestInfo options) {
        // The data must be a ResourceSize whose get() is a Bitmap; anything else throws
        // ClassCastException.
        Bitmap bitmap = (Bitmap) ((ResourceSize) data).get();
        Object format = options != null ? options.get(COMPRESSION_FORMAT) : null;
        Bitmap.CompressFormat compressFormat = format instanceof Bitmap.CompressFormat
                ? (Bitmap.CompressFormat) format
                : (bitmap.hasAlpha() ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG);
        Object quality = options != null ? options.get(COMPRESSION_QUALITY) : null;
        // The quality matters only for lossy formats; PNG ignores it.
        int compressQuality = quality instanceof Integer ? (Integer) quality : 90;
        // FileOutputStream replaces any existing file at this path.
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
            bitmap.compress(compressFormat, compressQuality, out);
            return true;
        } catch (IOException e) {
            Log.d("BitmapEncoder", "Failed to encode Bitmap", e);
            return false;
        }
    }
}
