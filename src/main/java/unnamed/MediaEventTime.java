package unnamed;

import j$.util.Objects;

/**
 * Immutable snapshot of where playback stood when an event fired, with the earlier timeline and
 * period kept for comparison.
 */
public final class MediaEventTime {
  public final long eventTimeUs;
  public final MediaTimeline timeline;
  public final int windowIndex;
  public final PeriodPosition mediaPeriodId;
  public final long positionUs;
  public final MediaTimeline previousTimeline;
  public final int previousWindowIndex;
  public final PeriodPosition previousMediaPeriodId;
  public final long currentPositionUs;
  public final long totalBufferedDurationUs;

  /**
   * Parameters are named in milliseconds but stored in fields named in microseconds; no unit
   * conversion happens here, so callers must pass the unit the readers expect.
   */
  public MediaEventTime(
      long realtimeMs,
      MediaTimeline timeline,
      int windowIndex,
      PeriodPosition mediaPeriodId,
      long eventPlaybackPositionMs,
      MediaTimeline previousTimeline,
      int previousWindowIndex,
      PeriodPosition previousMediaPeriodId,
      long currentPlaybackPositionMs,
      long totalBufferedDurationMs) {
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

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MediaEventTime mediaEventTime = (MediaEventTime) o;
    // Primitive fields are compared first as a cheap early exit. timeline is dereferenced
    // directly, so it must not be null. The period ids and previous timeline may be null.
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
    // Hashes exactly the fields equals compares, keeping equal instances on equal hashes.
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
