package unnamed;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * Sends one analytics event chosen by kind: 0 sends type 3 (loading changed), any other value
 * type 12 (playback parameters changed).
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
                MediaEventTime eventTime = collector.getCurrentWindowEventInfo();
                PlaybackParameters parameters = holder.handle;
                collector.sendEvent(eventTime, 12, listener -> ((AnalyticsListener) listener).onPlaybackParametersChanged(eventTime.toEventTime(), parameters));
                return;
            }
            case 0: {
                MediaEventTime eventTime = collector.getCurrentWindowEventInfo();
                boolean flag = holder.flag;
                collector.sendEvent(eventTime, 3, listener -> {
                    ((AnalyticsListener) listener).onLoadingChanged(eventTime.toEventTime(), flag);
                    ((AnalyticsListener) listener).onIsLoadingChanged(eventTime.toEventTime(), flag);
                });
                return;
            }
        }
    }
}
