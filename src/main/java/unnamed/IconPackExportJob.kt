package unnamed

import android.graphics.Bitmap
import android.widget.Toast
import com.galnerel.edit.studio.IconPainter
import com.galnerel.edit.studio.MainActivity
import com.galnerel.edit.studio.bean.IconConfig
import com.galnerel.edit.studio.preview.IconPreviewFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun `exportIconPackJob$1$2`(
    stubActivity: MainActivity,
    targetActivity: MainActivity,
    outputDir: File,
    packageName: String,
    cacheDir: File
) {
    // Any failure, including while clearing the directory, is reported on the UI thread rather
    // than thrown.
    try {
        if (outputDir.exists()) {
            outputDir.deleteRecursively()
        }
        // Deleted and remade so no files from an earlier export are left in the pack.
        outputDir.mkdirs()
        MainActivity.exportIconPack(targetActivity, stubActivity, outputDir, packageName, cacheDir)
    } catch (e: Exception) {
        targetActivity.runOnUiThread { showExportFailure(stubActivity, e) }
    }
}

suspend fun `exportIconPackJobNoClear$1$2`(
    stubActivity: MainActivity,
    targetActivity: MainActivity,
    outputDir: File,
    packageName: String,
    cacheDir: File
) {
    try {
        // Files already in the directory are kept, and exported files may overwrite them.
        outputDir.mkdirs()
        MainActivity.exportIconPack(targetActivity, stubActivity, outputDir, packageName, cacheDir)
    } catch (e: Exception) {
        targetActivity.runOnUiThread { showExportFailure(stubActivity, e) }
    }
}

suspend fun IconPreviewFragment.loadAndApplyIcon(
    item: Ref.ObjectRef<Any?>,
    info: AppInfo2,
    holder: PreviewViewHolder
) {
    // Drawing runs on IO; the result is stored in item before use, and a non-Bitmap value throws
    // on the cast below.
    item.element = withContext(Dispatchers.IO) { loadPreviewBitmap(this@loadAndApplyIcon, info) }
    val bitmap = item.element as Bitmap
    // Views are touched only on Main once the bitmap is ready.
    @Suppress("UNCHECKED_CAST")
    withContext(
        Dispatchers.Main,
        IconBitmapLoader(holder, this, info, bitmap, null) as suspend CoroutineScope.() -> Unit
    )
}

/** The app's icon drawn in the host's current style, a fifth of the screen wide (48 px at least). */
private fun loadPreviewBitmap(fragment: IconPreviewFragment, info: AppInfo2): Bitmap? {
    val activity = fragment.requireActivity() as MainActivity
    val config = activity.configState.value as IconConfig
    val size = Math.max(48, fragment.resources.displayMetrics.widthPixels / 5)
    return IconPainter.paint(activity, config, info, size)
}

/** A failed export is shown as a toast with the error's message. */
private fun showExportFailure(activity: MainActivity, e: Exception) {
    Toast.makeText(activity, "保存失败: " + e.message, Toast.LENGTH_LONG).show()
}
