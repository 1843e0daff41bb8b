package unnamed

import com.galnerel.edit.studio.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

// The shared flow never completes, so this collects until the coroutine is cancelled.
suspend fun `MainActivity$runConfigStage`(activity: MainActivity) {
    activity.configFlow.collect(WallpaperHelper2(15, activity).asCollector())
}

/**
 * Changes are collected through a distinct view of the config flow rather than the flow itself.
 */
suspend fun `MainActivity$runConfigChangesStage`(activity: MainActivity) {
    val view: Flow<Any?> = activity.configFlow
    view.distinctUntilChanged().collect(ConfigChangeCollector(12, activity).asCollector())
}

suspend fun `MainActivity$runPacksStage`(activity: MainActivity) {
    activity.packsFlow.collect(PacksCollector(15, activity).asCollector())
}

suspend fun `MainActivity$runLoadedStage`(activity: MainActivity) {
    activity.loadedState.collect(IconPreviewFragmentStub(17, activity).asCollector())
}

suspend fun `MainActivity$runFragmentsStage`(activity: MainActivity) {
    activity.fragmentsState.collect(FragmentsCollector(activity).asCollector())
}

/**
 * coroutineScope returns only after every task started by runActivityTasks has finished or failed.
 */
suspend fun `MainActivity$runScopedStage`(activity: MainActivity) {
    coroutineScope { runActivityTasks(activity) }
}

/** Starts each stage above in a child coroutine of its own. */
private fun CoroutineScope.runActivityTasks(activity: MainActivity) {
    launch { `MainActivity$runConfigStage`(activity) }
    launch { `MainActivity$runConfigChangesStage`(activity) }
    launch { `MainActivity$runPacksStage`(activity) }
    launch { `MainActivity$runLoadedStage`(activity) }
    launch { `MainActivity$runFragmentsStage`(activity) }
}

/**
 * Suspends for as long as the loader takes and passes its result through unchanged.
 */
suspend fun `LoaderHost$load`(host: LoaderHost): Any? = host.loader.load()

/** Holds a loader whose work may suspend. */
interface LoaderHost {
    val loader: Loader

    /** Loads one value; may suspend. */
    fun interface Loader {
        suspend fun load(): Any?
    }
}

/** Hands each value of a flow to a mapper, which may suspend on the collector's continuation. */
private fun ResultMapper.asCollector(): FlowCollector<Any?> = FlowCollector { value -> transform(value) }
