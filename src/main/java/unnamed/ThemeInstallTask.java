package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.welrovan.theme.store.ThemeDownloadActivity;

import java.io.File;
import java.io.IOException;

import launcher.novel.launcher.app.v2.R;

/**
 * Unpacks a theme package that the download screen fetched into the theme's folder, off the main
 * thread; the theme then counts as downloaded and the store is told that a theme was installed.
 */
public final class ThemeInstallTask extends AsyncTask<Void, Void, Boolean> {
    public final FileDownloadTask downloadTask;
    public final String zipPath;
    public final String folder;
    public final ThemeDownloadActivity activity;

    public ThemeInstallTask(FileDownloadTask downloadTask, String zipPath, String folder, ThemeDownloadActivity activity) {
        this.downloadTask = downloadTask;
        this.zipPath = zipPath;
        this.folder = folder;
        this.activity = activity;
    }

    @Override
    public final Boolean doInBackground(Void... params) {
        // With no target folder, the install is reported as failed.
        if (folder == null) {
            return Boolean.FALSE;
        }
        try {
            // zipPath must be set; only folder is checked above.
            ZipExtractTask.extract(new File(zipPath), new File(folder));
            return Boolean.TRUE;
        } catch (IOException e) {
            e.printStackTrace();
            return Boolean.FALSE;
        }
    }

    @Override
    public final void onPostExecute(Boolean done) {
        // done is never null, because doInBackground returns only TRUE or FALSE.
        if (!done) {
            // The package could not be unpacked: the button offers the download again.
            activity.downloadButton.downloadState = 0;
            // postInvalidate makes the button redraw in its reset state.
            activity.downloadButton.postInvalidate();
            Toast.makeText(activity, R.string.network_error, Toast.LENGTH_SHORT).show();
            return;
        }
        // Set before the broadcast goes out.
        activity.dataBean.downloaded = true;
        Intent intent = new Intent("com.welrovan.themeaction_installed_theme");
        // setPackage limits the broadcast to this app's own receivers.
        intent.setPackage(activity.getPackageName());
        activity.sendBroadcast(intent);
    }
}
