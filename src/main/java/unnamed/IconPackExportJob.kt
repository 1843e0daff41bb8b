package unnamed

import android.graphics.Bitmap
import com.galnerel.edit.studio.MainActivity
import com.galnerel.edit.studio.preview.IconPreviewFragment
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
        targetActivity.runOnUiThread(TaskStub(stubActivity, e, 0))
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
        targetActivity.runOnUiThread(TaskStub(stubActivity, e, 1))
    }
}

suspend fun IconPreviewFragment.loadAndApplyIcon(
    item: LabelHolder,
    info: AppInfo2,
    holder: HolderTarget
) {
    // Decoding runs on IO; the result is stored in item before use, and a non-Bitmap value throws
    // on the cast below.
    item.value = withContext(Dispatchers.IO) { loadPreviewBitmap(this@loadAndApplyIcon, info) }
    val bitmap = item.value as Bitmap
    // Views are touched only on Main once the bitmap is ready.
    withContext(Dispatchers.Main) { holder.applyPreview(this@loadAndApplyIcon, info, bitmap) }
}
