package unnamed;

/**
 * Sends one analytics event chosen by kind: 0 sends type 3, any other value type 12.
 */
public final class ActionHandler implements ResultCallback {
    public final ValueHolder3 target;
    public final int kind;

    public ActionHandler(final ValueHolder3 valueHolder3, final int kind) {
        this.kind = kind;
        this.target = valueHolder3;
    }

    @Override
    public final void onResult(Object overlay) {
        int kind = this.kind;
        ValueHolder3 holder = target;
        AnalyticsCollector collector = (AnalyticsCollector) overlay;
        switch (kind) {
            default: {
                // flags, handle and flag are read but not used in building the event.
                int flags = EventConfig.flags;
                Handle handle = holder.handle;
                collector.sendEvent(collector.currentEventTime(), 12, new Message2(14));
                return;
            }
            case 0: {
                int flags = EventConfig.flags;
                boolean flag = holder.flag;
                collector.sendEvent(collector.currentEventTime(), 3, new Message2(15));
                return;
            }
        }
    }
}
