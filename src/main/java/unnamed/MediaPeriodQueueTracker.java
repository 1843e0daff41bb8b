package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

/**
 * What an AnalyticsCollector knows of the player's media periods: the queue of periods, the
 * timeline each one belongs to, and the periods being played and read now.
 */
public final class MediaPeriodQueueTracker {
    public final Timeline.Period period;
    /**
     * Starts empty, with no current or reading period, until the player reports its queue.
     */
    public ImmutableList<MediaSource.MediaPeriodId> periodQueue = ImmutableList.of();
    public ImmutableMap<MediaSource.MediaPeriodId, Timeline> periodTimelines = ImmutableMap.of();
    public MediaSource.MediaPeriodId currentPeriodId;
    /**
     * The period being read can be ahead of the one being played.
     */
    public MediaSource.MediaPeriodId readingPeriodId;

    public MediaPeriodQueueTracker(Timeline.Period period) {
        this.period = period;
    }
}
