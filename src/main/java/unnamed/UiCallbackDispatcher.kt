package unnamed

import android.app.ProgressDialog
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.galnerel.edit.studio.HomeActivity
import com.galnerel.edit.studio.MainActivity
import com.galnerel.edit.studio.fragment.IconPackSelectFragment
import com.galnerel.edit.studio.fragment.LogoDisplayBottomSheetFragment
import com.galnerel.edit.studio.images.ImageSelectFragment
import com.welrovan.theme.store.ThemePreviewActivity
import com.welrovan.theme.store.fragment.ThemePreviewConfigFragment
import com.welrovan.theme.store.fragment.WallpaperDetailChildFragment
import com.welrovan.theme.store.view.LiveWallpaperFeedView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File

// One callback shared by several screens; [kind] selects which one it serves.
class UiCallbackDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : OneArgFunction {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // Guards against a collection containing itself, which would recurse forever when
                // printed.
                return if (value === target) "(this Collection)" else value.toString()
            }

            1 -> {
                val activity = target as HomeActivity
                val apps = value as List<*>
                // With no adapter of this type, nothing is updated, including the layout bias.
                val mapper = activity.getBinding().recyclerView.adapter as? ResultMapper
                if (mapper != null) {
                    mapper.items = apps
                    mapper.notifyDataSetChanged()
                    val holder = activity.getBinding().contentView
                    (holder.layoutParams as ConstraintLayout.LayoutParams).F =
                        if (apps.isEmpty()) 0.5f else 0.0f
                }
                return Unit
            }

            2 -> {
                val fragment = target as IconPackSelectFragment
                val selected = value as IconPackEntry
                fragment.onItemSelectListener.invoke(selected)
                Toast.makeText(fragment.requireContext(), "Selected: $selected", 0).show()
                // Runs after the listener and toast, so the selection is delivered before the
                // sheet closes.
                fragment.e0(false, false)
                return Unit
            }

            3 -> {
                val fragment = target as ImageSelectFragment
                // A null list is passed on to submitList as is.
                val images = value as List<*>?
                fragment.adapter.submitList(images)
                return Unit
            }

            4 -> {
                val view = target as LiveWallpaperFeedView
                view.launch(Dispatchers.Main) { loadWallpaperFeed(view) }
                return Unit
            }

            5 -> {
                val fragment = target as LogoDisplayBottomSheetFragment
                val item = value as IconPackEntry
                fragment.getBinding().currentPackView.text = "当前IconPack: " + IconPackNames.toKey(item.name)
                // "Default" clears the second config field to an empty string and loads no pack
                // files.
                if (item.name == "Default") {
                    val activity = fragment.context as MainActivity
                    val current = activity.configState.value
                    // Only the second field changes; the first is copied from the current state.
                    val nextState = current.copy(current.component1(), "")
                    activity.configState.value = nextState
                } else {
                    // The same key names both the unpacked directory and its zip, which is the
                    // directory path plus ".zip".
                    val packageName = IconPackNames.toKey(item.name)
                    val zipFile = File(IconPackPaths.getPackPath(fragment.requireContext(), packageName) + ".zip")
                    val packDir = File(IconPackPaths.getPackPath(fragment.requireContext(), packageName))
                    // Indeterminate and not cancelable, so the user cannot dismiss it while the
                    // pack loads.
                    val progress = ProgressDialog.show(
                        fragment.requireContext(),
                        "请稍候",
                        "正在加载图标包...",
                        true,
                        false
                    )
                    // Tied to the fragment's lifecycle, so the load is cancelled if the fragment
                    // is destroyed.
                    fragment.lifecycleScope.launch(Dispatchers.IO) {
                        loadIconPack(packDir, fragment, item, zipFile, progress, packageName)
                    }
                }
                return Unit
            }

            6 -> {
                val adapter = target as ThemeDetailAdapter
                // GlobalScope is bound to no lifecycle, so this load goes on after the adapter's
                // screen closes.
                GlobalScope.launch(Dispatchers.Main) { loadTheme(adapter) }
                return Unit
            }

            7 -> {
                val activity = target as ThemePreviewActivity
                (value as Throwable?)?.printStackTrace()
                activity.launch(Dispatchers.Main) { loadThemeIcons(activity) }
                return Unit
            }

            8 -> {
                val fragment = target as ThemePreviewConfigFragment
                // Posted to the UI thread because the callback may arrive on another thread.
                fragment.requireActivity().runOnUiThread(TaskStub2(9, fragment))
                return Unit
            }

            else -> {
                val fragment = target as WallpaperDetailChildFragment
                fragment.launch(Dispatchers.Main) { loadWallpapers(fragment) }
                return Unit
            }
        }
    }
}
