package unnamed;

/**
 * A subtitle cue with the time span it shows in, in microseconds.
 */
public final class CueEntry {
    public final Cue cue;
    public final long startTimeUs;
    public final long endTimeUs;

    public CueEntry(Cue cue, long startTimeUs, long endTimeUs) {
        // Times are stored as given; nothing checks that the end comes after the start.
        this.cue = cue;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }
}
