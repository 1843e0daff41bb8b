package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads raw text resources (the shader sources) and names the folders of the icon editor.
 */
public final class ResourceReader {

    private ResourceReader() {
    }

    /** A raw resource as UTF-8 text; "" when it cannot be read. */
    public static String readRawText(Context context, int resId) {
        try (InputStream in = context.getResources().openRawResource(resId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /** The root of the shared storage. */
    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    /** The folder of edited icons, ending with a separator. */
    public static String getIconDirectory() {
        return getRootPath() + "/.changeicon/";
    }
}
