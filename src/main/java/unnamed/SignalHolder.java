package unnamed;

/**
 * The player that a NotifyListener reports to (NotifyListener.flags): the registry of its
 * listeners, which renderer events such as a new video size are sent through, and its analytics
 * collector.
 */
public final class SignalHolder {
    /**
     * Renderer events such as a new video size reach the player's listeners through this registry.
     */
    public final ListenerRegistry registry;
    public final AnalyticsCollector analytics;

    public SignalHolder(ListenerRegistry registry, AnalyticsCollector analytics) {
        this.registry = registry;
        this.analytics = analytics;
    }
}
