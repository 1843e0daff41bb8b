/*
 * Holds mutable per-track state built around a SampleSource: two SparseArray maps for pending and
 * track samples, plus timing values and flags that callers read and write directly through public
 * fields.
 */
package unnamed;

import android.util.SparseArray;

import androidx.media3.container.ParsableNalUnitBitArray;

public final class SparseTrackState {
    public final SampleSource source;
    public final SparseArray pendingSamples;
    public final SparseArray trackSamples;
    public long startTimeUs = 0L;
    public long endTimeUs = 0L;
    public long durationUs = 0L;
    public long offsetUs = 0L;
    public boolean isEnabled = false;
    public boolean isFinished = false;
    public boolean hasPendingSync = false;
    public int lastIndex = 0;

    public SparseTrackState(SampleSource source) {
        this.source = source;
        // Both maps start empty and are raw SparseArrays, so keys are ints and values are untyped.
        pendingSamples = new SparseArray<>();
        trackSamples = new SparseArray<>();
        byte[] buffer = new byte[128];
        new ParsableNalUnitBitArray(buffer, 0, 0);
        isEnabled = false;
    }
}
