package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a resource into the app's files, in the calling thread, and records where it went
 * (AdFileUtils finds it again by its name or its address).
 */
public final class ResourceDownloader {
    private ResourceDownloader() {
    }

    /**
     * Saves the resource at uri as name plus the address's file extension in the folder; a failed
     * download leaves no file.
     */
    public static File download(Context context, String name, Uri uri, String folder) {
        // The extension comes from the last path segment, dot included, e.g. "a/b/icon.png" gives
        // ".png". No segment or no dot gives none, and the query is never part of it.
        String segment = uri.getLastPathSegment();
        String extension = "";
        if (segment != null && segment.lastIndexOf('.') >= 0) {
            extension = segment.substring(segment.lastIndexOf('.'));
        }
        File dir = AdFileUtils.getDir(context, folder);
        File target = new File(dir, name + extension);
        // Written under a .tmp name, so the final name only appears once the copy has finished.
        File partial = new File(dir, name + extension + ".tmp");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            // 15 s to connect and 30 s between reads; a stall past either throws into the catch
            // below.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            // Both streams close before the rename, so the file is fully written when it takes the
            // final name.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                CountryUtils.copyStream(in, out);
            }
            // A failed rename counts as a failed download, and the partial file is not left
            // behind.
            if (!partial.renameTo(target)) {
                partial.delete();
                return null;
            }
        } catch (Exception e) {
            // Any failure, including an HTTP error status that makes getInputStream throw, removes
            // the partial file.
            partial.delete();
            return null;
        } finally {
            if (connection != null) {
                // Runs on success and failure alike.
                connection.disconnect();
            }
        }
        // Recorded only once the file is in place, under both the name and the full address.
        AdFileUtils.remember(context, name, target);
        AdFileUtils.remember(context, uri.toString(), target);
        return target;
    }
}
