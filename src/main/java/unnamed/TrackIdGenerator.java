package unnamed;

/**
 * Hands out the ids of the tracks a reader creates: the first id, then steps of the increment.
 * The format id is the track id, after "programNumber/" when a program number is given.
 */
public final class TrackIdGenerator {
    public static final int ID_UNSET = Integer.MIN_VALUE;

    public final String formatIdPrefix;
    public final int firstTrackId;
    public final int trackIdIncrement;
    public int trackId;
    public String formatId;

    public TrackIdGenerator(int firstTrackId, int trackIdIncrement) {
        this(ID_UNSET, firstTrackId, trackIdIncrement);
    }

    public TrackIdGenerator(int programNumber, int firstTrackId, int trackIdIncrement) {
        this.formatIdPrefix = programNumber != ID_UNSET ? programNumber + "/" : "";
        this.firstTrackId = firstTrackId;
        this.trackIdIncrement = trackIdIncrement;
        this.trackId = ID_UNSET;
        this.formatId = "";
    }

    public void generateNewId() {
        int id = this.trackId;
        this.trackId = id == ID_UNSET ? this.firstTrackId : id + this.trackIdIncrement;
        this.formatId = this.formatIdPrefix + this.trackId;
    }

    /** Ids may be read only after the first generateNewId. */
    public void checkInitialized() {
        if (this.trackId == ID_UNSET) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
    }
}
