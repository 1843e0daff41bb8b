package unnamed

import android.app.ProgressDialog
import com.galnerel.edit.studio.fragment.LogoDisplayBottomSheetFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

class FileCopyCoroutine(
    @JvmField val sourceFile: File,
    @JvmField val fragment: LogoDisplayBottomSheetFragment,
    @JvmField val callback: IconPackEntry,
    @JvmField val targetFile: File,
    @JvmField val dialog: ProgressDialog,
    @JvmField val fileName: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // An icon pack folder that already exists is reused as is. Only a missing one is filled:
        // the chosen zip is copied out of the picked folder into targetFile and unpacked into it.
        if (!sourceFile.exists()) {
            val input = fragment.requireContext().contentResolver.openInputStream(callback.file.uri)!!
            input.use { FileOutputStream(targetFile).use { output -> it.copyTo(output) } }
            ZipExtractTask.extract(targetFile, sourceFile)
        }

        // The icon update and dialog dismissal run on the main dispatcher; a failure there is
        // rethrown here.
        withContext(Dispatchers.Main, IconCopyCoroutine(dialog, fragment, fileName))
    }
}
