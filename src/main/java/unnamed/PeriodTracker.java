/*
 * Tracks one window of a media timeline, and optionally one ad period in it. The constructor fixes
 * the window index and the start position. shouldRetainPeriod compares an event's time against
 * this tracker. updatePosition remaps the window index when the timeline is replaced, using the
 * holder's shared window and period objects as scratch space. A windowIndex or positionUs of -1
 * means unknown or gone.
 */
package unnamed;

public final class PeriodTracker {
    public PeriodPosition adPeriod;
    public boolean cancelled;
    public boolean pinned;
    public final TimelineTracker windowHolder;
    public final String uid;
    public int windowIndex;
    public long positionUs;

    public PeriodTracker(TimelineTracker windowHolder, String uid, int i, PeriodPosition mediaPeriodId) {
        this.windowHolder = windowHolder;
        this.uid = uid;
        this.windowIndex = i;
        // A null id leaves positionUs at -1, which later makes every event that carries a period
        // id return false.
        this.positionUs = mediaPeriodId == null ? -1L : mediaPeriodId.positionUs;
        if (mediaPeriodId != null && mediaPeriodId.isAd()) {
            // Only ad ids are kept; a non-ad id sets just the position.
            this.adPeriod = mediaPeriodId;
        }
    }

    public final boolean shouldRetainPeriod(MediaEventTime mediaEventTime) {
        PeriodPosition periodPosition = mediaEventTime.mediaPeriodId;
        boolean retain = true;
        if (periodPosition == null) {
            // An event without a period id is judged by window alone: true only when its window
            // differs from this one.
            retain = this.windowIndex != mediaEventTime.windowIndex;
        } else {
            long ownPosition = this.positionUs;
            if (ownPosition == -1) {
                retain = false;
            } else if (periodPosition.positionUs <= ownPosition) {
                PeriodPosition adPosition = this.adPeriod;
                if (adPosition == null) {
                    retain = false;
                } else {
                    Timeline timeline = mediaEventTime.timeline;
                    int periodIndex = timeline.getIndexOfPeriod(periodPosition.periodUid);
                    int adPeriodIndex = timeline.getIndexOfPeriod(adPosition.periodUid);
                    long eventPosition = periodPosition.positionUs;
                    long adPositionUs = adPosition.positionUs;
                    int groupIndex = periodPosition.adGroupIndex;
                    int adGroupIndex = adPosition.adGroupIndex;
                    // An event returns false if it is earlier than the ad's position or in an
                    // earlier period. In the same period, an ad event returns false when it is in
                    // an earlier ad group, or in the same group at or before the ad's index. A
                    // content event returns false when its next ad group is set and not after the
                    // ad's group. Example: with equal positions and period and the ad at group 2,
                    // index 1, an ad event at group 2, index 0 returns false, and one in group 3
                    // returns true.
                    if (eventPosition < adPositionUs || periodIndex < adPeriodIndex || (periodIndex <= adPeriodIndex && (periodPosition.isAd()
                            ? (groupIndex <= adGroupIndex && (groupIndex != adGroupIndex || periodPosition.adIndexInGroup <= adPosition.adIndexInGroup))
                            : (periodPosition.nextAdGroupIndex != -1 && periodPosition.nextAdGroupIndex <= adGroupIndex)))) {
                        retain = false;
                    }
                }
            }
        }
        return retain;
    }

    public final boolean updatePosition(Timeline timeline, Timeline timeline2) {
        int i = this.windowIndex;
        if (i < timeline.getWindowCount()) {
            TimelineWindow window = this.windowHolder.window;
            // Reads the old window into the holder's shared window object, which each call
            // overwrites.
            timeline.getWindow(i, window, 0L);
            int newWindowIndex = -1;
            // the window follows the first of its periods that still exists in the new timeline
            for (int periodIndex = window.firstPeriodIndex; periodIndex <= window.lastPeriodIndex; periodIndex++) {
                int newPeriodIndex = timeline2.getIndexOfPeriod(timeline.getUidOfPeriod(periodIndex));
                if (newPeriodIndex != -1) {
                    newWindowIndex = timeline2.getPeriod(newPeriodIndex, this.windowHolder.period, false).windowIndex;
                    break;
                }
            }
            // Stays -1 when none of the window's periods exist in the new timeline.
            this.windowIndex = newWindowIndex;
        } else if (i >= timeline2.getWindowCount()) {
            this.windowIndex = -1;
        }
        if (this.windowIndex != -1) {
            // The tracker survives only with a valid window and, when it tracks an ad, only if
            // that ad's period is still in the new timeline.
            return this.adPeriod == null || timeline2.getIndexOfPeriod(this.adPeriod.periodUid) != -1;
        }
        return false;
    }
}
