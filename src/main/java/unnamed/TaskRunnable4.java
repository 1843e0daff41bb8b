/*
 * Runnable that does one of four jobs picked by kind, with target and value holding objects whose
 * types depend on that kind: 0 updates a content-provider row by id, 1 sends an analytics event
 * and may notify listeners, 2 records a key and time in an event log, and any other kind logs a
 * pano timestamp event. The typed constructors set kind 2 and 3; the general one requires target
 * and value types matching kind, because run casts them unchecked.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;

import com.google.android.gms.ads.internal.client.zzea;

public final class TaskRunnable4 implements Runnable {
    public final int kind;
    public final Object target;
    public final long time;
    public final Object value;

    public TaskRunnable4(Object target, Object value, long time, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.time = time;
    }

    public TaskRunnable4(EventLog eventLog, String key, long time) {
        this.kind = 2;
        this.target = key;
        this.time = time;
        this.value = eventLog;
    }

    public TaskRunnable4(PanoContext panoContext, long time, zzea info) {
        this.kind = 3;
        this.time = time;
        this.target = info;
        this.value = panoContext;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        String label = null;
        long time = this.time;
        Object target = this.target;
        Object value = this.value;
        switch (kind) {
            case 0:
                ((ContentResolver) target).update(ProviderContract.uri, (ContentValues) value, "_id = ? ", new String[]{StringBuilderUtils.appendLong(new StringBuilder(), time, "")});
                return;
            case 1:
                HandlerNotifier handlerNotifier = (HandlerNotifier) target;
                String tag = Constants.tag;
                Flags flags = handlerNotifier.listener.flags;
                AnalyticsCollector analyticsCollector = flags.analytics;
                MediaEventTime currentPeriodEventInfo = analyticsCollector.getCurrentPeriodEventInfo();
                analyticsCollector.sendEvent(currentPeriodEventInfo, 26, new MediaEventCallback(currentPeriodEventInfo, value, time));
                // Listeners get event 26 only when value is the same object as flags.state; the
                // analytics event above is sent either way.
                if (flags.state == value) {
                    ListenerRegistry listenerRegistry = flags.registry;
                    listenerRegistry.queueEvent(26, new Message2(13));
                    listenerRegistry.flushEvents();
                    return;
                }
                return;
            case 2:
                EventLog eventLog = (EventLog) value;
                eventLog.sink.record((String) target, time);
                // The log's whole string form is written after each record.
                eventLog.sink.write(eventLog.toString());
                return;
            default:
                PanoContext panoContext = (PanoContext) value;
                ModuleBinder moduleBinder = panoContext.binder;
                // Nothing is logged when the context has no binder.
                if (moduleBinder != null) {
                    zzea info = (zzea) target;
                    // Only a ScreenState supplies a label; other info types log a null label.
                    if (info instanceof ScreenState) {
                        label = ((ScreenState) info).label;
                    }
                    AdSlotKey adSlotKey = panoContext.key;
                    int configValue = panoContext.config.zzd;
                    int timeOffset = panoContext.getTimeOffset();
                    String sessionId = panoContext.getSessionId();
                    moduleBinder.logEvent("paa", "pano_ts", this.time, configValue, timeOffset, label, adSlotKey, sessionId);
                    return;
                }
                return;
        }
    }
}
