package unnamed;

import android.app.Activity;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a widget resource that a theme ships in its own folder to the widget's resource file,
 * then sets the widget up on the UI thread. source tells where the widget was listed: 0 the
 * theme's icon_color_adapter.json, 1 its launcher layout config. A failed copy sets nothing up.
 */
public final class WidgetCopyTask implements Runnable {
    public final Activity activity;
    public final String widgetType;
    public final String relativePath;
    public final File themeDir;
    public final File targetFile;
    public final WidgetInstallAction action;
    public final int source;

    public WidgetCopyTask(Activity activity, String widgetType, String relativePath, File themeDir, File targetFile, WidgetInstallAction action, int source) {
        this.activity = activity;
        this.widgetType = widgetType;
        this.relativePath = relativePath;
        this.themeDir = themeDir;
        this.targetFile = targetFile;
        this.action = action;
        this.source = source;
    }

    @Override
    public void run() {
        File parent = targetFile.getParentFile();
        // A bare file name has no parent. The mkdirs result is ignored, so a missing folder shows
        // up as the FileOutputStream failure below.
        if (parent != null) {
            parent.mkdirs();
        }
        // Any existing target is overwritten. Both streams are closed, even on failure.
        try (InputStream in = new FileInputStream(new File(themeDir, relativePath));
             OutputStream out = new FileOutputStream(targetFile)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            Log.w("IconPackComposeUtils", "copy of widget " + widgetType + " failed", e);
            // This returns before the UI step, so a failed copy sets nothing up. Whatever was
            // already written stays in targetFile.
            return;
        }
        // If this task already runs on the UI thread, the action runs at once.
        activity.runOnUiThread(action::invoke);
    }
}
