package unnamed

import android.app.ProgressDialog
import com.galnerel.edit.studio.MainActivity
import com.galnerel.edit.studio.bean.IconConfig
import com.galnerel.edit.studio.fragment.LogoDisplayBottomSheetFragment
import kotlinx.coroutines.CoroutineScope

class IconCopyCoroutine(
    @JvmField val dialog: ProgressDialog,
    @JvmField val fragment: LogoDisplayBottomSheetFragment,
    @JvmField val iconName: String
) : suspend (CoroutineScope) -> Unit {
    // The body never suspends, so it runs through at once and always ends with Unit.
    override suspend fun invoke(scope: CoroutineScope) {
        dialog.dismiss()

        // The cast requires the fragment's host to be a MainActivity; any other host throws a
        // ClassCastException.
        val context = fragment.context
        val state = (context as MainActivity).configState
        val context1 = fragment.context
        val value = (context1 as MainActivity).configState.value
        // Only the icon pack (the config's second field) changes; every other IconConfig field
        // carries over from the current value.
        val current = value as IconConfig
        state.value = current.copy(current.component1(), iconName)
    }
}
