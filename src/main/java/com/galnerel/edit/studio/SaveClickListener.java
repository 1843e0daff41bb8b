/*
 * Checks the typed pack name and stores it in the shared name holder. Then, on a Dispatchers IO
 * thread, it clears and recreates the folder for that name and hands it to
 * MainActivity.exportIconPack. Any exception from that work is reported back on the main thread.
 */
package com.galnerel.edit.studio;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.Dispatchers;

/**
 * The OK button of the "new icon pack" dialog: the name typed becomes the style's title and the
 * style is exported under it, off the main thread, into icon_studio/configs/&lt;name&gt; (the
 * config and its preview) and the pack's own folder. A failed export is shown as a toast.
 */
public final class SaveClickListener implements DialogInterface.OnClickListener {
    /**
     * A holder whose element receives the accepted name, so any code holding the same Ref sees it.
     */
    public final Ref.ObjectRef name;
    public final EditText editText;
    public final MainActivity activity;
    public final String configsDir;
    public final MainActivity host;

    public SaveClickListener(Ref.ObjectRef name, EditText editText, MainActivity activity, String configsDir, MainActivity host) {
        this.name = name;
        this.editText = editText;
        this.activity = activity;
        this.configsDir = configsDir;
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final String title = this.editText.getText().toString().trim();
        // A name with a slash, or equal to . or .., would make File(configsDir, title) leave its
        // own subfolder. Such names and empty ones are refused with a toast, and nothing is
        // written.
        if (title.isEmpty() || title.contains("/") || title.equals(".") || title.equals("..")) {
            Toast.makeText(this.activity, "名称无效", Toast.LENGTH_SHORT).show();
            return;
        }
        // Written only for an accepted name, and before the export starts.
        this.name.element = title;
        final MainActivity target = this.activity;
        final MainActivity context = this.host;
        final File outputDir = new File(this.configsDir, title);
        // The deletion and the export run on the IO dispatcher rather than on the main thread that
        // delivered the click.
        Dispatchers.getIO().dispatch(EmptyCoroutineContext.INSTANCE, new Runnable() {
            @Override
            public void run() {
                try {
                    // Made anew, so no file of an earlier export of this name stays in it.
                    if (outputDir.exists()) {
                        FilesKt.deleteRecursively(outputDir);
                    }
                    outputDir.mkdirs();
                    MainActivity.exportIconPack(target, context, outputDir, title, null);
                } catch (final Exception e) {
                    e.printStackTrace();
                    target.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, "保存失败: " + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        });
    }
}
