package unnamed;

import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArraySet;

public final class AnalyticsCollector implements LoadEventListener, SessionEventListener {
    public PlayerState player;
    public ListenerRegistry listeners;
    public final Clock clock;
    public final Period timeline;
    public final Window2 window;
    public final MediaPeriodQueueTracker mediaPeriodQueue;
    public final SparseArray eventTimes;
    public AudioEventSource clock2;
    public boolean released;

    /**
     * Listeners run on the constructing thread's looper, or on the main looper when that thread
     * has none.
     */
    public AnalyticsCollector(final Clock clock) {
        super();
        clock.getClass();
        this.clock = clock;
        final Looper myLooper = Looper.myLooper();
        Looper mainLooper = myLooper;
        if (myLooper == null) {
            mainLooper = Looper.getMainLooper();
        }
        final ListenerEvent initialEvent = new ListenerEvent(21);
        this.listeners = new ListenerRegistry(mainLooper, clock, initialEvent);
        this.timeline = new Period();
        this.window = new Window2();
        this.mediaPeriodQueue = new MediaPeriodQueueTracker(this.timeline);
        this.eventTimes = new SparseArray();
    }

    @Override
    public final void onLoadError(final int windowIndex, final PeriodPosition periodPosition, final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData, final IOException ex, final boolean canceled) {
        final MediaEventTime eventTime = this.generateEventInfoForWindow(windowIndex, periodPosition);
        // Event id 1003 marks load errors; sendEvent also stores the event time under this id.
        this.sendEvent(eventTime, 1003, new LoadErrorEvent(eventTime, loadEventInfo, mediaLoadData, ex, canceled));
    }

    @Override
    public final void onLoadStarted(final int windowIndex, final PeriodPosition periodPosition, final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData, final int retryCount) {
        this.sendEvent(this.generateEventInfoForWindow(windowIndex, periodPosition), 1000, new ListenerEvent(26));
    }

    @Override
    public final void onLoadCanceled(final int windowIndex, final PeriodPosition periodPosition, final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData) {
        this.sendEvent(this.generateEventInfoForWindow(windowIndex, periodPosition), 1002, new Message2(22));
    }

    @Override
    public final void onLoadCompleted(final int windowIndex, final PeriodPosition periodPosition, final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData) {
        this.sendEvent(this.generateEventInfoForWindow(windowIndex, periodPosition), 1001, new BroadcastSource(22));
    }

    @Override
    public final void onDownstreamFormatChanged(final int windowIndex, final PeriodPosition periodPosition, final MediaLoadData mediaLoadData) {
        final MediaEventTime eventTime = this.generateEventInfoForWindow(windowIndex, periodPosition);
        this.sendEvent(eventTime, 1004, new ModuleBinder(eventTime, 21, mediaLoadData));
    }

    /**
     * The player may be set only when none is set yet or the media period queue is empty; existing
     * listeners carry over to the new looper.
     */
    public final void setPlayer(final AnalyticsPlayer player, final Looper looper) {
        boolean canSet = true;
        if (this.player != null && !((SourceHelper) this.mediaPeriodQueue.periodQueue).isEmpty()) {
            canSet = false;
        }
        Preconditions.checkState(canSet);
        player.getClass();
        this.player = player;
        this.clock2 = this.clock.createHandler(looper, null);
        final ListenerRegistry listeners = this.listeners;
        final ScaleHelper scaleHelper = new ScaleHelper(this, 25, player);
        final boolean checkThread = listeners.checkThread;
        final CopyOnWriteArraySet registered = listeners.listeners;
        final Clock registryClock = listeners.clock;
        // The registry is rebuilt because its looper is fixed at construction; the registered set,
        // clock and thread check move over unchanged.
        this.listeners = new ListenerRegistry(registered, looper, registryClock, scaleHelper, checkThread);
    }

    public final MediaEventTime getCurrentWindowEventInfo() {
        return this.generateEventInfoForPeriod((PeriodPosition) this.mediaPeriodQueue.currentPeriodId);
    }

    /**
     * Builds an event snapshot; an empty timeline drops the period so the event refers to no media
     * period.
     */
    public final MediaEventTime generateEventInfo(final Timeline timeline, final int windowIndex, final PeriodPosition periodPosition) {
        PeriodPosition eventPeriod;
        // The injected clock is checked for null, but the timestamp itself comes from
        // SystemClock.elapsedRealtime.
        if (true == timeline.isEmpty()) {
            eventPeriod = null;
        } else {
            eventPeriod = periodPosition;
        }
        this.clock.getClass();
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        final boolean equals = timeline.equals(this.player.getCurrentTimeline());
        int sameWindow;
        // The live player position is used only when the event is for the window now playing.
        if (equals && windowIndex == this.player.getCurrentWindowIndex()) {
            sameWindow = 1;
        } else {
            sameWindow = 0;
        }
        long positionMs;
        PeriodPosition previousMediaPeriodId;
        if (eventPeriod != null && eventPeriod.isAd()) {
            // For ads, the position is live only when the same ad in the same group is playing;
            // otherwise it is 0.
            if (sameWindow != 0 && this.player.getCurrentAdGroupIndex() == eventPeriod.adGroupIndex && this.player.getCurrentAdIndexInAdGroup() == eventPeriod.adIndexInAdGroup) {
                positionMs = this.player.getCurrentPosition();
            } else {
                positionMs = 0L;
            }
            final PlayerState currentPlayer = this.player;
            previousMediaPeriodId = (PeriodPosition) this.mediaPeriodQueue.currentPeriodId;
            return new MediaEventTime(elapsedRealtime, timeline, windowIndex, eventPeriod, positionMs, currentPlayer.getCurrentTimeline(), this.player.getCurrentWindowIndex(), previousMediaPeriodId, this.player.getCurrentPosition(), this.player.getTotalBufferedDuration());
        }
        if (sameWindow != 0) {
            positionMs = this.player.getContentPosition();
            final PlayerState currentPlayer = this.player;
            previousMediaPeriodId = (PeriodPosition) this.mediaPeriodQueue.currentPeriodId;
            return new MediaEventTime(elapsedRealtime, timeline, windowIndex, eventPeriod, positionMs, currentPlayer.getCurrentTimeline(), this.player.getCurrentWindowIndex(), previousMediaPeriodId, this.player.getCurrentPosition(), this.player.getTotalBufferedDuration());
        }
        if (!timeline.isEmpty()) {
            timeline.getWindow(windowIndex, this.window, 0L).getClass();
            // Any other window is reported at position 0.
            positionMs = Constants.usToMs(0L);
            final PlayerState currentPlayer = this.player;
            previousMediaPeriodId = (PeriodPosition) this.mediaPeriodQueue.currentPeriodId;
            return new MediaEventTime(elapsedRealtime, timeline, windowIndex, eventPeriod, positionMs, currentPlayer.getCurrentTimeline(), this.player.getCurrentWindowIndex(), previousMediaPeriodId, this.player.getCurrentPosition(), this.player.getTotalBufferedDuration());
        }
        positionMs = 0L;
        final PlayerState currentPlayer = this.player;
        previousMediaPeriodId = (PeriodPosition) this.mediaPeriodQueue.currentPeriodId;
        return new MediaEventTime(elapsedRealtime, timeline, windowIndex, eventPeriod, positionMs, currentPlayer.getCurrentTimeline(), this.player.getCurrentWindowIndex(), previousMediaPeriodId, this.player.getCurrentPosition(), this.player.getTotalBufferedDuration());
    }

    /**
     * Each event id keeps only the latest event time, since a newer put replaces the old one.
     */
    public final void sendEvent(final MediaEventTime mediaEventTime, final int i, final ResultCallback resultCallback) {
        this.eventTimes.put(i, (Object) mediaEventTime);
        final ListenerRegistry listeners = this.listeners;
        listeners.queueEvent(i, resultCallback);
        listeners.flushEvents();
    }

    /**
     * Uses the timeline recorded for the period when there is one; otherwise falls back to the
     * player's current window.
     */
    public final MediaEventTime generateEventInfoForPeriod(final PeriodPosition periodPosition) {
        this.player.getClass();
        Timeline timeline;
        if (periodPosition == null) {
            timeline = null;
        } else {
            timeline = (Timeline) ((PeriodTimelineMap) this.mediaPeriodQueue.periodTimelines).get(periodPosition);
        }
        if (periodPosition != null && timeline != null) {
            final Period period = this.timeline;
            return this.generateEventInfo(timeline, timeline.getPeriodByUid(periodPosition.periodUid, period).windowIndex, periodPosition);
        }
        final int windowIndex = this.player.getCurrentWindowIndex();
        final Timeline currentTimeline = this.player.getCurrentTimeline();
        Timeline selectedTimeline;
        // An index past the current timeline's window count falls back to Timeline.EMPTY so no
        // window lookup goes out of range.
        if (windowIndex < currentTimeline.getWindowCount()) {
            selectedTimeline = currentTimeline;
        } else {
            selectedTimeline = Timeline.EMPTY;
        }
        return this.generateEventInfo(selectedTimeline, windowIndex, (PeriodPosition) null);
    }

    public final MediaEventTime generateEventInfoForWindow(final int windowIndex, final PeriodPosition periodPosition) {
        final PlayerState player = this.player;
        player.getClass();
        if (periodPosition != null) {
            // A period whose timeline is unknown is still reported, but against an empty timeline.
            if ((Timeline) ((PeriodTimelineMap) this.mediaPeriodQueue.periodTimelines).get(periodPosition) != null) {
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
            return this.generateEventInfo(selectedTimeline, windowIndex, (PeriodPosition) null);
        }
    }

    public final MediaEventTime getCurrentPeriodEventInfo() {
        return this.generateEventInfoForPeriod((PeriodPosition) this.mediaPeriodQueue.readingPeriodId);
    }
}
