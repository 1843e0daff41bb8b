/*
 * Downloads a theme file from a URL into a folder on a background thread and drives a progress
 * button on one of two screens: type 0 for the theme detail screen, type 1 for the theme download
 * screen. The constructor used sets the type and derives url and file from the last segment of the
 * URL path. doInBackground opens the connection and skips the copy when an existing file matches
 * the content length. Otherwise it copies the body through a DownloadOutputStream that is given
 * this task so it can post progress. onProgressUpdate turns byte counts into a percentage of
 * contentLength. onPostExecute marks the button finished and, unless the task was cancelled or the
 * copy failed, hands the file to ZipExtractTask (type 0) or ThemeInstallTask (type 1) to unpack
 * into a folder under FileUtils2.themePlayDir.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.welrovan.theme.store.DownLoadButton;
import com.welrovan.theme.store.ThemeDetailActivity;
import com.welrovan.theme.store.ThemeDownloadActivity;
import com.tortadex.views.DownloadProgressButton;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import launcher.novel.launcher.app.v2.R;

public final class FileDownloadTask extends AsyncTask
{
    // Log tag for type 0; holds the download output stream for type 1
    public Object tag;

    /**
     * If the URL is malformed, url and file both stay null. doInBackground then fails inside its
     * try and returns 0, and onPostExecute skips the follow-up task because file is null.
     */
    public URL url;
    public File file;

    /**
     * Body size in bytes reported by the connection, -1 when unknown. It is written in
     * doInBackground and read on the UI thread to compute percentages.
     */
    public int contentLength;
    public int count;

    /**
     * Cast to ThemeDetailActivity when type is 0 and to ThemeDownloadActivity otherwise. The
     * button to update is looked up on it in each callback.
     */
    public final AppCompatActivity activity;
    /**
     * Passed on to the extract or install task started in onPostExecute.
     */
    public AppCompatActivity callbackActivity;

    /**
     * Every callback switches on this value and treats anything other than 0 the same as type 1.
     */
    public final int type;

    /**
     * Type 0 setup. The target is getFolder plus the last segment of the URL path, so a URL ending
     * in /themes/ocean.zip gives getFolder/ocean.zip.
     */
    public FileDownloadTask(ThemeDetailActivity themeActivity, String downloadUrl, String getFolder, ThemeDetailActivity activity)
    {
        this.activity = themeActivity;
        this.tag = "DownLoaderTaskUtil";
        this.type = 0;
        this.callbackActivity = activity;

        if (!new File(FileUtils2.themePlayDir).exists()) {
            new File(getFolder).mkdir();
        }
        try
        {
            URL mUrl = this.url = new URL(downloadUrl);
            this.file = new File(getFolder, new File(mUrl.getFile()).getName());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        if (!new File(FileUtils2.themePlayDir).exists()) {
            new File(getFolder).mkdir();
        }
        try
        {
            this.url = new URL(downloadUrl);
            File fileName = new File(this.url.getFile());

            this.file = new File(getFolder, fileName.getName());
            Log.d((String) this.tag, "out=" + getFolder + ", name=" + fileName.getName() + ",mUrl.getFile()=" + this.url.getFile());


        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Type 1 setup with the same file derivation. It logs under a literal tag because this type
     * later reuses the tag field to hold the output stream.
     */
    public FileDownloadTask(ThemeDownloadActivity mContext, String url, String output, ThemeDownloadActivity activity)
    {
        this.activity = mContext;
        this.count = 0;
        this.type = 1;
        this.callbackActivity = activity;

        if (!new File(FileUtils2.themePlayDir).exists()) {
            new File(output).mkdir();
        }
        try
        {
            this.url = new URL(url);
            File fileName = new File(this.url.getFile());

            this.file = new File(output, fileName.getName());
            Log.d("DownLoaderTaskUtil", "out=" + output + ", name=" + fileName.getName() + ",mUrl.getFile()=" + this.url.getFile());


        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    // Lets the download output stream report progress on this task
    public static void postProgress(FileDownloadTask task, Object[] values)
    {
        task.publishProgress(values);
    }

    /**
     * Integer varargs form of postProgress, for values that onProgressUpdate casts to Integer[].
     */
    public static final void postProgressValues(FileDownloadTask task, Integer... values)
    {
        task.publishProgress(values);
    }

    /**
     * Copies until end of stream and returns the byte count; on a read or write error it returns
     * -1 instead of throwing.
     */
    public static int copyStreamToFile(InputStream in, DownloadOutputStream out)
    {
        // Reads in 8 KB chunks and counts only the bytes actually written, so the caller can
        // compare the count with contentLength.
        byte[] buf = new byte[8192];
        BufferedInputStream inputStream = new BufferedInputStream(in, 8192);
        BufferedOutputStream outputStream = new BufferedOutputStream(out, 8192);
        int totalBytes = 0;

        try
        {
            for (;;)
            {
                int readBytes = inputStream.read(buf, 0, 8192);
                // A -1 from read marks end of stream. A zero-length read simply loops again.
                if (readBytes == -1) {
                    break;
                }
                outputStream.write(buf, 0, readBytes);
                totalBytes += readBytes;
            }
            // Flushing inside the try means a failed final write maps to -1. Errors raised while
            // closing in finally are only printed.
            outputStream.flush();
        }
        catch (Exception e) {
            e.printStackTrace();
            return -1;
        } finally {
            try {
                // Closing each buffered wrapper also closes the stream it wraps.
                outputStream.close();
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return totalBytes;
    }

    /**
     * Same copy as above, for any output stream, also -1 on an error; both streams are always
     * closed when it returns.
     */
    public static int copyStream(InputStream inputStream, OutputStream outputStream) {
        byte[] buffer = new byte[8192];
        BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream, 8192);
        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(outputStream, 8192);
        int totalBytes = 0;

        try {
            int bytesRead;
            // Stops only when read returns -1, so a stream that never ends keeps this call
            // blocked.
            while ((bytesRead = bufferedInputStream.read(buffer, 0, 8192)) != -1) {
                bufferedOutputStream.write(buffer, 0, bytesRead);
                totalBytes += bytesRead;
            }
            bufferedOutputStream.flush();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return -1;
        }
        finally {
            try {
                bufferedOutputStream.close();
                bufferedInputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return totalBytes;
    }


    @Override
    public final Object doInBackground(Object[] params) {
        // The result is boxed as a Long, which onPostExecute casts back. It is the number of bytes
        // copied, 0 when the copy is skipped or an exception escapes before copying, and -1 when
        // the copy itself failed.
        long totalBytes = 0;
        URL url;
        File file;
        URLConnection urlConnection;

        switch (type) {
            case 0:
                params = (Void[]) params;
                try {
                    url = this.url;
                    urlConnection = url.openConnection();
                    if (urlConnection != null) {
                        this.contentLength = urlConnection.getContentLength();
                        file = this.file;

                        // An existing file whose readable byte count equals contentLength counts
                        // as already downloaded and returns 0. Since 0 is not negative,
                        // onPostExecute still starts extraction. With contentLength -1 no file
                        // matches, so the file is downloaded again.
                        if (file.exists()) {
                            long existingFileLength;
                            if (file.exists()) {
                                FileInputStream existingStream = new FileInputStream(file);
                                existingFileLength = existingStream.available();
                                existingStream.close();
                            } else {
                                existingFileLength = 0;
                            }
                            if (existingFileLength == this.contentLength) {
                                Log.d((String) this.tag, "file " + file.getName() + " already exits!!");
                                return 0L;
                            }
                        }
                        DownloadOutputStream localDownLoaderTaskUtil = new DownloadOutputStream(this, file);
                        // This two-value message is ignored by onProgressUpdate, which acts only
                        // on single values. For a 2,500,000-byte body it sends {0, 2441}.
                        publishProgress(new Integer[] { 0, Integer.valueOf(this.contentLength / 1024) });
                        InputStream inputStream = urlConnection.getInputStream();
                        totalBytes = copyStreamToFile(inputStream, localDownLoaderTaskUtil);
                        // A short download is only logged; the partial file stays on disk and is
                        // still passed on in onPostExecute unless the copy failed (-1).
                        if (totalBytes != this.contentLength && this.contentLength != -1) {
                            Log.e((String) this.tag, "Download incomplete bytesCopied=" + totalBytes + ", length" + this.contentLength);
                        }

                        localDownLoaderTaskUtil.close();
                    }
                    // A null connection returns 0 without touching the file.
                    return totalBytes;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return totalBytes;
                }
            default:
                params = (Void[]) params;
                try {
                    url = this.url;
                    urlConnection = url.openConnection();
                    if (urlConnection != null) {
                        file = this.file;

                        if (file != null) {
                            this.contentLength = urlConnection.getContentLength();
                            file = this.file;

                            if (file.exists()) {
                                long existingFileLength;
                                if (file.exists()) {
                                    FileInputStream existingStream = new FileInputStream(file);
                                    existingFileLength = existingStream.available();
                                    existingStream.close();
                                } else {
                                    existingFileLength = 0;
                                }
                                if (existingFileLength == this.contentLength) {
                                    Log.d("DownLoaderTaskUtil", "file " + file.getPath() + " already exits!!");
                                    return 0L;
                                }
                            }

                            // Type 1 keeps the stream in the tag field rather than in a local, so
                            // the log calls in this branch use the literal tag.
                            this.tag = new DownloadOutputStream(this, this.file, 1);
                            this.publishProgress(new Integer[]{0, this.contentLength / 1024});
                            InputStream inputStream = urlConnection.getInputStream();
                            DownloadOutputStream dos = (DownloadOutputStream) this.tag;
                            totalBytes = copyStream(inputStream, dos);
                            if (totalBytes != (long) this.contentLength && this.contentLength != -1) {
                                Log.e("DownLoaderTaskUtil", "Download incomplete bytesCopied=" + totalBytes + ", length" + this.contentLength);
                            }
                            ((DownloadOutputStream) this.tag).close();
                        }
                        else
                        {
                            totalBytes = 0;
                        }
                    }
                    return totalBytes;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return totalBytes;
                }
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        // Runs on the UI thread with the Long from doInBackground. The button is updated for every
        // result, and the follow-up task depends on the checks below.
        int type = this.type;
        switch (type) {
            case 0:
                Long lengthOfFile = (Long) result;
                ThemeDetailActivity activity = (ThemeDetailActivity) this.activity;
                // Full progress, state 3 and the preview label are applied for every result,
                // including -1 and cancellation.
                activity.getBinding().themeInstall.setProgress(100);
                activity.getBinding().themeInstall.setState(3);
                DownloadProgressButton button = activity.getBinding().themeInstall;
                button.currentText = activity.getResources().getString(R.string.preview);
                // currentText is assigned as a plain field, so invalidate() is needed for the new
                // label to be drawn.
                button.invalidate();
                if (!this.isCancelled() && this.file != null && lengthOfFile >= 0) {
                    File file = this.file;

                    String getoutFileName = file.getPath();

                    String getextractFolder = file.getName();

                    List getoutPath = StringUtils.split(getextractFolder, new String[]{"."});
                    // The extract folder is themePlayDir plus the first piece StringUtils.split
                    // yields for the file name split on ".", followed by a slash.
                    getextractFolder = FileUtils2.themePlayDir + (String) getoutPath.get(0) + "/";
                    ThemeDetailActivity act = (ThemeDetailActivity) this.callbackActivity;
                    // Extraction starts only if the task was not cancelled and the copy did not fail.
                    new ZipExtractTask(act,getoutFileName,getextractFolder).execute((Object[])(new Void[0]));
                }
                return;
            default:
                lengthOfFile = (Long) result;
                DownLoadButton downLoadButton = ((ThemeDownloadActivity) this.activity).downloadButton;
                // Type 1 marks its button with download state 2 and redraws it from any thread
                // through postInvalidate.
                downLoadButton.downloadState = 2;
                downLoadButton.postInvalidate();

                if (!this.isCancelled() && this.file != null && lengthOfFile >= 0) {
                    String getoutFileName = this.file.getPath();
                    String getthemeName  = this.file.getName();
                    String[] themeNameParts = getthemeName.split("\\.");
                    // String.split on a dot takes the name before the first dot, so ocean.zip
                    // gives themePlayDir + "ocean/". A name starting with a dot gives an empty
                    // first piece and therefore themePlayDir + "/".
                    String getthemeFolder = themeNameParts[0] != null ? FileUtils2.themePlayDir + themeNameParts[0] + "/" : null;
                    ThemeDownloadActivity act = (ThemeDownloadActivity) this.callbackActivity;
                    // The install task receives this download task, the file path, the target
                    // folder and the callback screen.
                    ThemeInstallTask themeInstallTask = new ThemeInstallTask(this, getoutFileName, getthemeFolder, act);
                    (themeInstallTask).execute(new Void[0]);

                }
                return;
        }
    }

    @Override
    public final void onPreExecute() {
        // Puts the button into its in-progress state before the background work starts. For type 1
        // this step is skipped when the screen has no button.
        int type = this.type;
        switch (type) {
            case 0:
                ThemeDetailActivity activity = (ThemeDetailActivity) this.activity;
                activity.getBinding().themeInstall.setState(1);
                return;

            default:
                DownLoadButton downLoadButton = ((ThemeDownloadActivity) this.activity).downloadButton;
                if (downLoadButton != null) {
                    downLoadButton.downloadState = 1;
                    downLoadButton.postInvalidate();
                }
                return;
        }
    }

    @Override
    public final void onProgressUpdate(Object[] values) {

        int type = this.type;
        switch (type){
            case 0:
                Integer[] getProgress = (Integer[]) values;
                ThemeDetailActivity act= (ThemeDetailActivity) this.activity;
                // Only single-value updates move the bar, and the value is read as bytes so far.
                // For example, 1,048,576 of 4,194,304 bytes gives 25. setProgress receives that
                // integer and setProgressText the float 25.0. The zero check prevents dividing by
                // an empty body.
                if(getProgress.length == 1 && this.contentLength!=0){
                    act.getBinding().themeInstall.setProgress(100*getProgress[0]/this.contentLength);
                    act.getBinding().themeInstall.setProgressText("", 100.0f*getProgress[0] /this.contentLength);
                }
                break;

            default:
                getProgress = (Integer[]) values;
                DownLoadButton downLoadButton=(((ThemeDownloadActivity) this.activity).downloadButton);
                // Same percentage for type 1, stored in downloadProgress and redrawn with
                // postInvalidate. It is skipped when the screen has no button.
                if(downLoadButton!=null && getProgress.length == 1 && this.contentLength != 0) {
                    downLoadButton.downloadProgress = 100 * getProgress[0]/ this.contentLength;
                    downLoadButton.postInvalidate();
                }
                break;
        }
    }



}
