package unnamed;

import android.content.Intent;
import android.os.AsyncTask;

import com.welrovan.theme.store.ThemeDetailActivity;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Unpacks a downloaded theme package into its folder under the theme folder, off the main thread,
 * for the theme detail screen; then tells the store that a theme was installed.
 */
public final class ZipExtractTask extends AsyncTask<Object, Void, Boolean> {
    public final ThemeDetailActivity activity;
    public final String zipPath;
    public final String folder;

    public ZipExtractTask(ThemeDetailActivity activity, String zipPath, String folder) {
        this.activity = activity;
        this.zipPath = zipPath;
        this.folder = folder;
    }

    /**
     * Unpacks every file of the archive into {@code folder}, keeping the entries' paths; an entry
     * that would land outside the folder fails the whole extraction.
     */
    public static void extract(File zip, File folder) throws IOException {
        folder.mkdirs();
        // Canonical, so ".." and links in the folder path compare the same way as the entry paths
        // checked against it.
        String base = folder.getCanonicalPath();
        ZipFile zipFile = new ZipFile(zip);
        try {
            Enumeration entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                File target = new File(folder, entry.getName());
                // The check comes before anything is written for this entry; files from earlier
                // entries stay on disk if it fails.
                ZipPathValidator.checkInside(target, base);
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // An archive need not list its directories, so each file makes its own parent
                // folders.
                target.getParentFile().mkdirs();
                InputStream in = new BufferedInputStream(zipFile.getInputStream(entry));
                OutputStream out = new BufferedOutputStream(new FileOutputStream(target));
                try {
                    byte[] buffer = new byte[8192];
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                    }
                } finally {
                    // Closing out flushes the buffered bytes to the file.
                    out.close();
                    in.close();
                }
            }
        } finally {
            zipFile.close();
        }
    }

    @Override
    public final Boolean doInBackground(Object... params) {
        try {
            extract(new File(zipPath), new File(folder));
            return Boolean.TRUE;
        } catch (IOException e) {
            e.printStackTrace();
            return Boolean.FALSE;
        }
    }

    @Override
    public final void onPostExecute(Boolean done) {
        // Runs on the main thread; nothing is sent when the extraction failed.
        if (done) {
            Intent intent = new Intent("com.welrovan.themeaction_installed_theme");
            // Limited to this app's package, so only its own receivers get the broadcast.
            intent.setPackage(activity.getPackageName());
            activity.sendBroadcast(intent);
        }
    }
}
