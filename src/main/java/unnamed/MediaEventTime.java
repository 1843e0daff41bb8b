/*
 * Immutable snapshot of a playback event. It holds the event time and the timeline, window and
 * period the event refers to, with a position. It also holds a second timeline, window and period
 * with the current position, and the total buffered duration. It converts directly to media3's
 * AnalyticsListener.EventTime and supports value equality, so snapshots can be compared or used as
 * hash keys.
 */
package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.MediaSource;

import java.util.Objects;

public final class MediaEventTime {
  public final long eventTimeUs;
  public final Timeline timeline;
  public final int windowIndex;
  public final MediaSource.MediaPeriodId mediaPeriodId;
  public final long positionUs;
  public final Timeline previousTimeline;
  public final int previousWindowIndex;
  public final MediaSource.MediaPeriodId previousMediaPeriodId;
  public final long currentPositionUs;
  public final long totalBufferedDurationUs;

  public MediaEventTime(
      long realtimeMs,
      Timeline timeline,
      int windowIndex,
      MediaSource.MediaPeriodId mediaPeriodId,
      long eventPlaybackPositionMs,
      Timeline previousTimeline,
      int previousWindowIndex,
      MediaSource.MediaPeriodId previousMediaPeriodId,
      long currentPlaybackPositionMs,
      long totalBufferedDurationMs) {
    // Values are stored exactly as passed; nothing is converted between the parameters and the
    // fields.
    this.eventTimeUs = realtimeMs;
    this.timeline = timeline;
    this.windowIndex = windowIndex;
    this.mediaPeriodId = mediaPeriodId;
    this.positionUs = eventPlaybackPositionMs;
    this.previousTimeline = previousTimeline;
    this.previousWindowIndex = previousWindowIndex;
    this.previousMediaPeriodId = previousMediaPeriodId;
    this.currentPositionUs = currentPlaybackPositionMs;
    this.totalBufferedDurationUs = totalBufferedDurationMs;
  }

  /** The same snapshot as media3's analytics listeners take it. */
  public AnalyticsListener.EventTime toEventTime() {
    // Arguments follow the field declaration order, which is also the parameter order of the
    // EventTime constructor.
    return new AnalyticsListener.EventTime(eventTimeUs, timeline, windowIndex, mediaPeriodId, positionUs,
        previousTimeline, previousWindowIndex, previousMediaPeriodId, currentPositionUs, totalBufferedDurationUs);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MediaEventTime mediaEventTime = (MediaEventTime) o;
    // timeline is compared by calling equals on it directly, so it must be non-null. The other
    // three reference fields go through Objects.equals and may be null.
    return eventTimeUs == mediaEventTime.eventTimeUs
        && windowIndex == mediaEventTime.windowIndex
        && positionUs == mediaEventTime.positionUs
        && previousWindowIndex == mediaEventTime.previousWindowIndex
        && currentPositionUs == mediaEventTime.currentPositionUs
        && totalBufferedDurationUs == mediaEventTime.totalBufferedDurationUs
        && timeline.equals(mediaEventTime.timeline)
        && Objects.equals(mediaPeriodId, mediaEventTime.mediaPeriodId)
        && Objects.equals(previousTimeline, mediaEventTime.previousTimeline)
        && Objects.equals(previousMediaPeriodId, mediaEventTime.previousMediaPeriodId);
  }

  @Override
  public int hashCode() {
    // Hashes the same ten fields that equals compares, so equal snapshots get equal hash codes.
    return Objects.hash(
        eventTimeUs,
        timeline,
        windowIndex,
        mediaPeriodId,
        positionUs,
        previousTimeline,
        previousWindowIndex,
        previousMediaPeriodId,
        currentPositionUs,
        totalBufferedDurationUs);
  }

}
