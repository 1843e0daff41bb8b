package unnamed;

import java.io.IOException;

/**
 * Load lifecycle callbacks; index and periodPosition identify which load each event belongs to.
 */
public interface LoadEventListener {
    public void onLoadCompleted(int index, PeriodPosition periodPosition, LoadDataSpec loadEventInfo, MediaLoadInfo mediaLoadData);

    public void onLoadCanceled(int index, PeriodPosition periodPosition, LoadDataSpec loadEventInfo, MediaLoadInfo mediaLoadData);

    /**
     * wasCanceled reports whether the failed load had been canceled.
     */
    public void onLoadError(int index, PeriodPosition periodPosition, LoadDataSpec loadEventInfo, MediaLoadInfo mediaLoadData, IOException error, boolean wasCanceled);

    public void onDownstreamFormatChanged(int index, PeriodPosition periodPosition, LoadDataSpec loadEventInfo, MediaLoadInfo mediaLoadData, int trackType);

    public void onUpstreamDiscarded(int index, PeriodPosition mediaPeriodId, MediaLoadInfo mediaLoadData);
}
