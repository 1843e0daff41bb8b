package unnamed

import android.app.ProgressDialog
import com.galnerel.edit.studio.MainActivity
import com.galnerel.edit.studio.bean.IconConfig
import com.galnerel.edit.studio.fragment.LogoDisplayBottomSheetFragment

class IconCopyCoroutine(
    @JvmField val dialog: ProgressDialog,
    @JvmField val fragment: LogoDisplayBottomSheetFragment,
    @JvmField val iconName: String,
    completion: ContinuationRef?
) : SuspendingBlock(completion), BinaryFunction {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as ScopeHandle
        val coroutine = create(p2 as ContinuationRef?, scope) as IconCopyCoroutine
        val a = UnitValue.INSTANCE
        // The body never suspends, so invoke runs it directly and always returns Unit.
        coroutine.invokeSuspend(a)
        return a
    }

    override fun create(completion: ContinuationRef?, value: Any?): ContinuationRef {
        return IconCopyCoroutine(dialog, fragment, iconName, completion)
    }

    override fun invokeSuspend(p0: Any?): Any? {
        Coroutines.throwOnFailure(p0)
        dialog.dismiss()

        // The cast requires the fragment's host to be a MainActivity; any other host throws a
        // ClassCastException.
        val context = fragment.s()
        val state = (context as MainActivity).configState
        val context1 = fragment.s()
        val value = (context1 as MainActivity).configState.getValue()
        // Only iconName changes; every other IconConfig field carries over from the current value.
        state.setValue((value as IconConfig).copy(iconName = iconName))

        return UnitValue.INSTANCE
    }
}
