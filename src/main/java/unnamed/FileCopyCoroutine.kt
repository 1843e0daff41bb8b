package unnamed

import android.app.ProgressDialog
import com.galnerel.edit.studio.fragment.LogoDisplayBottomSheetFragment
import java.io.File

class FileCopyCoroutine(
    @JvmField val sourceFile: File,
    @JvmField val fragment: LogoDisplayBottomSheetFragment,
    @JvmField val callback: Callback,
    @JvmField val targetFile: File,
    @JvmField val dialog: ProgressDialog,
    @JvmField val fileName: String,
    completion: ContinuationRef?
) : SuspendingBlock(completion), BinaryFunction {

    @JvmField
    var label: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as ScopeHandle
        return (create(p2 as ContinuationRef?, scope) as FileCopyCoroutine).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(completion: ContinuationRef?, value: Any?): ContinuationRef {
        return FileCopyCoroutine(sourceFile, fragment, callback, targetFile, dialog, fileName, completion)
    }

    override fun invokeSuspend(p0: Any?): Any? {
        if (label == 0) {
            Coroutines.throwOnFailure(p0)

            // An existing source file is reused as is. Only a missing one is rendered and then
            // copied.
            if (!sourceFile.exists()) {
                ActionBarHelper.render(fragment.Y(), callback, targetFile)
                ActionBarHelper.copyTo(targetFile, sourceFile.absolutePath)
            }

            val defaultDispatcher = DispatcherPool.defaultDispatcher
            val mainDispatcher = MainDispatcherHolder.dispatcher
            val coroutine = IconCopyCoroutine(dialog, fragment, fileName, null)
            // The label is set before the call so that a resume after suspension takes the label 1
            // branch, which only rethrows a failure.
            label = 1
            // The icon update and dialog dismissal run on the main dispatcher.
            val result = ContextSwitcher.withDispatcher(mainDispatcher, coroutine, this)
            if (result === SuspendMarker.COROUTINE_SUSPENDED) {
                return result
            }
        } else if (label != 1) {
            // Any label other than 0 or 1 means the coroutine was resumed without being started.
            Logger2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        } else {
            Coroutines.throwOnFailure(p0)
        }
        return UnitValue.INSTANCE
    }
}
