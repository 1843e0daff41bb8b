/*
 * Each load callback turns its window index and period id into a MediaEventTime through
 * generateEventInfoForWindow, which routes to generateEventInfoForPeriod or straight to
 * generateEventInfo, and then passes it to sendEvent. sendEvent records the time in eventTimes
 * under the event's flag, queues the listener call and flushes. setPlayer must run before any
 * event arrives, since every snapshot reads the player's timeline, window and positions. setPlayer
 * also swaps the registry for one on the player's looper, whose batch callback rebuilds the times
 * from eventTimes. mediaPeriodQueue supplies the known period ids and the timeline each one
 * belongs to.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;

import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Clock;
import androidx.media3.common.util.HandlerWrapper;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Collects the events of a player and of its media sources and sends them, with a snapshot of
 * where playback stood (MediaEventTime), to media3 analytics listeners held in a
 * ListenerRegistry.
 */
public final class AnalyticsCollector implements LoadEventListener, Player.Listener {
    public Player player;
    public ListenerRegistry listeners;
    /**
     * Only its null check and createHandler are used here; elapsed time is read from SystemClock
     * directly.
     */
    public final Clock clock;
    /**
     * Scratch Period shared with mediaPeriodQueue and filled by getPeriodByUid; it holds no
     * lasting state between calls.
     */
    public final Timeline.Period timeline;
    /**
     * Scratch Window filled by getWindow in generateEventInfo.
     */
    public final Timeline.Window window;
    public final MediaPeriodQueueTracker mediaPeriodQueue;
    /**
     * Maps an event flag (1000 to 1004 here) to the latest MediaEventTime sent with it; a later
     * event with the same flag overwrites the earlier one.
     */
    public final SparseArray eventTimes;
    /**
     * Handler on the looper given to setPlayer, created through the clock.
     */
    public HandlerWrapper clock2;
    public boolean released;

    public AnalyticsCollector(final Clock clock) {
        super();
        // Fails with NullPointerException on a null clock.
        clock.getClass();
        this.clock = clock;
        // A thread without a looper gets null here, so the registry falls back to the main looper.
        final Looper myLooper = Looper.myLooper();
        Looper mainLooper = myLooper;
        if (myLooper == null) {
            mainLooper = Looper.getMainLooper();
        }
        // Until a player is set, a finished batch of events is not reported.
        final ResultDispatcher initialEvent = (listener, flags) -> { };
        this.listeners = new ListenerRegistry(mainLooper, clock, initialEvent);
        this.timeline = new Timeline.Period();
        this.window = new Timeline.Window();
        this.mediaPeriodQueue = new MediaPeriodQueueTracker(this.timeline);
        this.eventTimes = new SparseArray();
    }

    /**
     * The event time is built once, before dispatch, and captured by the lambda, so every listener
     * gets the same snapshot; 1003 is the flag under which it is stored and queued. The other load
     * callbacks follow the same pattern with flags 1000, 1002, 1001 and 1004.
     */
    @Override
    public final void onLoadError(final int windowIndex, final MediaSource.MediaPeriodId periodPosition, final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData, final IOException ex, final boolean canceled) {
        final MediaEventTime eventTime = this.generateEventInfoForWindow(windowIndex, periodPosition);
        this.sendEvent(eventTime, 1003, listener -> ((AnalyticsListener) listener).onLoadError(eventTime.toEventTime(), loadEventInfo, mediaLoadData, ex, canceled));
    }

    @Override
    public final void onLoadStarted(final int windowIndex, final MediaSource.MediaPeriodId periodPosition, final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData) {
        final MediaEventTime eventTime = this.generateEventInfoForWindow(windowIndex, periodPosition);
        this.sendEvent(eventTime, 1000, listener -> ((AnalyticsListener) listener).onLoadStarted(eventTime.toEventTime(), loadEventInfo, mediaLoadData));
    }

    @Override
    public final void onLoadCanceled(final int windowIndex, final MediaSource.MediaPeriodId periodPosition, final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData) {
        final MediaEventTime eventTime = this.generateEventInfoForWindow(windowIndex, periodPosition);
        this.sendEvent(eventTime, 1002, listener -> ((AnalyticsListener) listener).onLoadCanceled(eventTime.toEventTime(), loadEventInfo, mediaLoadData));
    }

    @Override
    public final void onLoadCompleted(final int windowIndex, final MediaSource.MediaPeriodId periodPosition, final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData) {
        final MediaEventTime eventTime = this.generateEventInfoForWindow(windowIndex, periodPosition);
        this.sendEvent(eventTime, 1001, listener -> ((AnalyticsListener) listener).onLoadCompleted(eventTime.toEventTime(), loadEventInfo, mediaLoadData));
    }

    @Override
    public final void onDownstreamFormatChanged(final int windowIndex, final MediaSource.MediaPeriodId periodPosition, final MediaLoadData mediaLoadData) {
        final MediaEventTime eventTime = this.generateEventInfoForWindow(windowIndex, periodPosition);
        this.sendEvent(eventTime, 1004, listener -> ((AnalyticsListener) listener).onDownstreamFormatChanged(eventTime.toEventTime(), mediaLoadData));
    }

    /**
     * Allowed when no player has been set yet, or when mediaPeriodQueue's periodQueue is empty;
     * otherwise checkState rejects the call. The player itself must be non-null.
     */
    public final void setPlayer(final Player player, final Looper looper) {
        boolean canSet = true;
        if (this.player != null && !this.mediaPeriodQueue.periodQueue.isEmpty()) {
            canSet = false;
        }
        Preconditions.checkState(canSet);
        player.getClass();
        this.player = player;
        this.clock2 = this.clock.createHandler(looper, null);
        final ListenerRegistry listeners = this.listeners;
        // After each batch, a listener is told which events it got, with their event times.
        final ResultDispatcher scaleHelper = (listener, flags) -> {
            SparseArray<AnalyticsListener.EventTime> times = new SparseArray<>(flags.size());
            for (int k = 0; k < flags.size(); k++) {
                int eventFlag = flags.get(k);
                // A flag in the batch with no stored time is left out of times, so onEvents can
                // get fewer times than flags.
                MediaEventTime time = (MediaEventTime) this.eventTimes.get(eventFlag);
                if (time != null) {
                    times.append(eventFlag, time.toEventTime());
                }
            }
            ((AnalyticsListener) listener).onEvents(player, new AnalyticsListener.Events(flags, times));
        };
        // The new registry keeps the existing listener set, clock and thread-check setting, so
        // listeners added earlier keep receiving events, now dispatched on the player's looper.
        final boolean checkThread = listeners.checkThread;
        final CopyOnWriteArraySet registered = listeners.listeners;
        final Clock registryClock = listeners.clock;
        this.listeners = new ListenerRegistry(registered, looper, registryClock, scaleHelper, checkThread);
    }

    /**
     * Snapshot for the period mediaPeriodQueue holds as current, or for the player's current
     * window when that id is null or its timeline is unknown.
     */
    public final MediaEventTime getCurrentWindowEventInfo() {
        return this.generateEventInfoForPeriod(this.mediaPeriodQueue.currentPeriodId);
    }

    /**
     * Combines the event's own timeline, window and period with the player's present state. An
     * empty timeline drops the period id. The event position is live only when the event sits in
     * the window the player is in: for an ad, the player must also be on the same ad group and ad
     * index, and then getCurrentPosition is used; for content, getContentPosition is used. Every
     * other case gives 0, e.g. a load in window 2 while the player is in window 0.
     */
    public final MediaEventTime generateEventInfo(final Timeline timeline, final int windowIndex, final MediaSource.MediaPeriodId periodPosition) {
        MediaSource.MediaPeriodId eventPeriod;
        if (true == timeline.isEmpty()) {
            eventPeriod = null;
        } else {
            eventPeriod = periodPosition;
        }
        this.clock.getClass();
        // Elapsed time comes from SystemClock, not from the clock field; the line before only
        // checks that the clock is non-null.
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        // A window index match counts only when the timeline equals the player's current one, so
        // an index from an older timeline is not taken as the current window.
        final boolean equals = timeline.equals(this.player.getCurrentTimeline());
        int sameWindow;
        if (equals && windowIndex == this.player.getCurrentWindowIndex()) {
            sameWindow = 1;
        } else {
            sameWindow = 0;
        }
        long positionMs;
        MediaSource.MediaPeriodId previousMediaPeriodId;
        if (eventPeriod != null && eventPeriod.isAd()) {
            // An ad in another group, at another index in the group, or in another window has not
            // started from the player's view, so its position is 0.
            if (sameWindow != 0 && this.player.getCurrentAdGroupIndex() == eventPeriod.adGroupIndex && this.player.getCurrentAdIndexInAdGroup() == eventPeriod.adIndexInAdGroup) {
                positionMs = this.player.getCurrentPosition();
            } else {
                positionMs = 0L;
            }
            final Player currentPlayer = this.player;
            previousMediaPeriodId = this.mediaPeriodQueue.currentPeriodId;
            return new MediaEventTime(elapsedRealtime, timeline, windowIndex, eventPeriod, positionMs, currentPlayer.getCurrentTimeline(), this.player.getCurrentWindowIndex(), previousMediaPeriodId, this.player.getCurrentPosition(), this.player.getTotalBufferedDuration());
        }
        if (sameWindow != 0) {
            positionMs = this.player.getContentPosition();
            final Player currentPlayer = this.player;
            previousMediaPeriodId = this.mediaPeriodQueue.currentPeriodId;
            return new MediaEventTime(elapsedRealtime, timeline, windowIndex, eventPeriod, positionMs, currentPlayer.getCurrentTimeline(), this.player.getCurrentWindowIndex(), previousMediaPeriodId, this.player.getCurrentPosition(), this.player.getTotalBufferedDuration());
        }
        if (!timeline.isEmpty()) {
            // Fills the scratch window, whose result is only null-checked; the position is 0
            // microseconds converted, which is 0 ms.
            timeline.getWindow(windowIndex, this.window, 0L).getClass();
            positionMs = Util.usToMs(0L);
            final Player currentPlayer = this.player;
            previousMediaPeriodId = this.mediaPeriodQueue.currentPeriodId;
            return new MediaEventTime(elapsedRealtime, timeline, windowIndex, eventPeriod, positionMs, currentPlayer.getCurrentTimeline(), this.player.getCurrentWindowIndex(), previousMediaPeriodId, this.player.getCurrentPosition(), this.player.getTotalBufferedDuration());
        }
        // Empty timeline: there is nothing to look up, so the position is 0.
        positionMs = 0L;
        final Player currentPlayer = this.player;
        previousMediaPeriodId = this.mediaPeriodQueue.currentPeriodId;
        return new MediaEventTime(elapsedRealtime, timeline, windowIndex, eventPeriod, positionMs, currentPlayer.getCurrentTimeline(), this.player.getCurrentWindowIndex(), previousMediaPeriodId, this.player.getCurrentPosition(), this.player.getTotalBufferedDuration());
    }

    public final void sendEvent(final MediaEventTime mediaEventTime, final int i, final ListenerEvent resultCallback) {
        // Stored before queueing, so the batch callback installed by setPlayer finds this time
        // when it reports the flag.
        this.eventTimes.put(i, (Object) mediaEventTime);
        final ListenerRegistry listeners = this.listeners;
        listeners.queueEvent(i, resultCallback);
        listeners.flushEvents();
    }

    /**
     * Needs a player. A period id whose timeline mediaPeriodQueue knows is resolved to its window
     * through getPeriodByUid. Otherwise the player's current window is used with no period id.
     */
    public final MediaEventTime generateEventInfoForPeriod(final MediaSource.MediaPeriodId periodPosition) {
        this.player.getClass();
        Timeline timeline;
        if (periodPosition == null) {
            timeline = null;
        } else {
            timeline = this.mediaPeriodQueue.periodTimelines.get(periodPosition);
        }
        if (periodPosition != null && timeline != null) {
            final Timeline.Period period = this.timeline;
            return this.generateEventInfo(timeline, timeline.getPeriodByUid(periodPosition.periodUid, period).windowIndex, periodPosition);
        }
        final int windowIndex = this.player.getCurrentWindowIndex();
        final Timeline currentTimeline = this.player.getCurrentTimeline();
        Timeline selectedTimeline;
        // A current window index past the timeline's window count gets Timeline.EMPTY, e.g. index
        // 3 in a two-window timeline, so the snapshot carries no period and position 0.
        if (windowIndex < currentTimeline.getWindowCount()) {
            selectedTimeline = currentTimeline;
        } else {
            selectedTimeline = Timeline.EMPTY;
        }
        return this.generateEventInfo(selectedTimeline, windowIndex, (MediaSource.MediaPeriodId) null);
    }

    /**
     * A known period id goes through generateEventInfoForPeriod, which uses that period's own
     * window and ignores windowIndex. An unknown id is passed with Timeline.EMPTY, so
     * generateEventInfo drops it and the snapshot keeps only windowIndex. With no id, the player's
     * current timeline is used when windowIndex fits in it.
     */
    public final MediaEventTime generateEventInfoForWindow(final int windowIndex, final MediaSource.MediaPeriodId periodPosition) {
        final Player player = this.player;
        player.getClass();
        if (periodPosition != null) {
            if (this.mediaPeriodQueue.periodTimelines.get(periodPosition) != null) {
                return this.generateEventInfoForPeriod(periodPosition);
            }
            return this.generateEventInfo(Timeline.EMPTY, windowIndex, periodPosition);
        } else {
            final Timeline currentTimeline = player.getCurrentTimeline();
            Timeline selectedTimeline;
            if (windowIndex < currentTimeline.getWindowCount()) {
                selectedTimeline = currentTimeline;
            } else {
                selectedTimeline = Timeline.EMPTY;
            }
            return this.generateEventInfo(selectedTimeline, windowIndex, (MediaSource.MediaPeriodId) null);
        }
    }

    /**
     * Same as getCurrentWindowEventInfo, but for the id mediaPeriodQueue holds as reading.
     */
    public final MediaEventTime getCurrentPeriodEventInfo() {
        return this.generateEventInfoForPeriod(this.mediaPeriodQueue.readingPeriodId);
    }
}
