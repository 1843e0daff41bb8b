package unnamed;

/**
 * The companion object of LifecycleEvent (Kotlin's Lifecycle.Event.Companion). No code calls its
 * helpers, so it holds none.
 */
public final class LifecycleEventCompanion {
}
