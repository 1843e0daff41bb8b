/*
 * Turns a one-argument callback into screen-specific work. invoke switches on kind, casts target
 * to the screen class that kind expects and value to that screen's payload, then either updates
 * views or starts a coroutine. Kind 0 returns a string and every other branch returns Unit. Only
 * the caller pairs kind with target, so a mismatched target fails with a ClassCastException at the
 * first cast.
 */
package unnamed

import android.app.ProgressDialog
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.galnerel.edit.studio.HomeActivity
import com.galnerel.edit.studio.MainActivity
import com.galnerel.edit.studio.bean.IconConfig
import com.galnerel.edit.studio.fragment.IconPackSelectFragment
import com.galnerel.edit.studio.fragment.LogoDisplayBottomSheetFragment
import com.galnerel.edit.studio.images.ImageSelectFragment
import com.welrovan.theme.store.ThemePreviewActivity
import com.welrovan.theme.store.fragment.ThemePreviewConfigFragment
import com.welrovan.theme.store.fragment.WallpaperDetailChildFragment
import com.welrovan.theme.store.view.LiveWallpaperFeedView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File

// One callback shared by several screens; [kind] selects which one it serves.
class UiCallbackDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : OneArgFunction {

    /**
     * Kinds 4, 6, 8 and the fallback ignore value; the others cast it, so a payload of the wrong
     * type throws.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // When value is the target itself, the marker is returned instead of its own
                // string, so printing a self-reference does not call back into itself; a null
                // value gives "null".
                return if (value === target) "(this Collection)" else value.toString()
            }

            1 -> {
                val activity = target as HomeActivity
                val apps = value as List<*>
                // A safe cast: with no adapter or another adapter type, the list is dropped and
                // the layout is left unchanged.
                val mapper = activity.getBinding().recyclerView.adapter as? StudioConfigAdapter
                if (mapper != null) {
                    mapper.items = apps
                    mapper.notifyDataSetChanged()
                    // An empty list centres the content vertically (bias 0.5), while any items pin
                    // it to the top (bias 0).
                    val holder = activity.getBinding().contentView
                    (holder.layoutParams as ConstraintLayout.LayoutParams).verticalBias =
                        if (apps.isEmpty()) 0.5f else 0.0f
                }
                return Unit
            }

            2 -> {
                val fragment = target as IconPackSelectFragment
                val selected = value as IconPackEntry
                // The choice reaches the picker callback before the sheet is dismissed; 0 is the
                // short toast length.
                fragment.pickerCallback.invoke(selected)
                Toast.makeText(fragment.requireContext(), "Selected: $selected", 0).show()
                fragment.dismiss()
                return Unit
            }

            3 -> {
                val fragment = target as ImageSelectFragment
                // value may be null and is passed on as is.
                val images = value as List<File>?
                fragment.adapter.submitList(images)
                return Unit
            }

            4 -> {
                val view = target as LiveWallpaperFeedView
                // Starts the feed load on the main dispatcher within the view's own scope.
                view.launch(Dispatchers.Main, block = WallpaperFeedLoader(view, null, 1).asBlock())
                return Unit
            }

            5 -> {
                val fragment = target as LogoDisplayBottomSheetFragment
                val item = value as IconPackEntry
                // The label shows the pack key, so a name "foo.zip" is shown as "foo".
                fragment.getBinding().currentIconPackText.text = "当前IconPack: " + packKey(item.name)
                // The built-in pack needs no files: the config is copied with its first field kept
                // and its second cleared to an empty string.
                if (item.name == "Default") {
                    val activity = fragment.context as MainActivity
                    val current = activity.configState.value as IconConfig
                    val nextState = current.copy(current.component1(), "")
                    activity.configState.value = nextState
                } else {
                    val packageName = packKey(item.name)
                    // Both paths come from the same key: the folder is getPackDir(key) and the
                    // archive is that path plus ".zip".
                    val zipFile = File(Preconditions.getPackDir(fragment.requireContext(), packageName) + ".zip")
                    val packDir = File(Preconditions.getPackDir(fragment.requireContext(), packageName))
                    // Indeterminate and not cancelable, so the user cannot dismiss it; it is
                    // handed to the copy coroutine along with both paths.
                    val progress = ProgressDialog.show(
                        fragment.requireContext(),
                        "请稍候",
                        "正在加载图标包...",
                        true,
                        false
                    )
                    // The copy runs on IO in the fragment's lifecycle scope, so it is cancelled
                    // once that lifecycle is destroyed.
                    fragment.lifecycleScope.launch(
                        Dispatchers.IO,
                        block = FileCopyCoroutine(packDir, fragment, item, zipFile, progress, packageName)
                    )
                }
                return Unit
            }

            6 -> {
                val adapter = target as ThemeDetailAdapter
                // GlobalScope ties this load to no screen's lifetime.
                GlobalScope.launch(Dispatchers.Main, block = LoadThemeCoroutine(adapter, null, 3).asBlock())
                return Unit
            }

            7 -> {
                val activity = target as ThemePreviewActivity
                (value as Throwable?)?.printStackTrace()
                activity.launch(Dispatchers.Main, block = ThemeIconLoadTask(activity, null, 3).asBlock())
                return Unit
            }

            8 -> {
                val fragment = target as ThemePreviewConfigFragment
                // Posted to the UI thread because the callback may arrive on another thread. The
                // preview list is redrawn with the icons the load has just made.
                fragment.requireActivity().runOnUiThread { fragment.adapter.notifyDataSetChanged() }
                return Unit
            }

            else -> {
                // Every kind outside 0 to 8 lands here.
                val fragment = target as WallpaperDetailChildFragment
                fragment.launch(Dispatchers.Main, block = LoadThemeCoroutine(fragment, null, 6).asBlock())
                return Unit
            }
        }
    }
}

/**
 * The key of an icon pack: its file name without the extension ("Default" stays "Default"). It
 * names both the unpacked folder and its zip.
 */
private fun packKey(name: String): String = name.substringBeforeLast(".")

/** A coroutine body written as a Java class (a Function2 of scope and continuation). */
@Suppress("UNCHECKED_CAST")
private fun Function2<*, *, *>.asBlock(): suspend CoroutineScope.() -> Unit =
    this as suspend CoroutineScope.() -> Unit
