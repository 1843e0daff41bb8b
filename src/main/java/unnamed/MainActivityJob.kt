package unnamed

import com.galnerel.edit.studio.MainActivity
import kotlinx.coroutines.coroutineScope

// The shared flow never completes, so this collects until the coroutine is cancelled.
suspend fun `MainActivity$runConfigStage`(activity: MainActivity) {
    activity.configFlow.source.collect(WallpaperHelper2(15, activity))
}

/**
 * Changes are collected through a wrapped view of the config flow rather than its raw source.
 */
suspend fun `MainActivity$runConfigChangesStage`(activity: MainActivity) {
    FlowChain.wrap(ConfigFlowView(13, activity.configFlow)).collect(ConfigChangeCollector(12, activity))
}

suspend fun `MainActivity$runPacksStage`(activity: MainActivity) {
    activity.packsFlow.source.collect(PacksCollector(15, activity))
}

suspend fun `MainActivity$runLoadedStage`(activity: MainActivity) {
    activity.loadedState.collect(IconPreviewFragmentStub(17, activity))
}

suspend fun `MainActivity$runFragmentsStage`(activity: MainActivity) {
    activity.fragmentsState.collect(FragmentsCollector(activity))
}

/**
 * coroutineScope returns only after every task started by runActivityTasks has finished or failed.
 */
suspend fun `MainActivity$runScopedStage`(activity: MainActivity) {
    coroutineScope { runActivityTasks(activity) }
}

/**
 * Suspends for as long as the loader takes and passes its result through unchanged.
 */
suspend fun `LoaderHost$load`(host: LoaderHost): Any? = host.loader.load()
