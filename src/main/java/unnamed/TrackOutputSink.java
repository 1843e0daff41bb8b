package unnamed;

/**
 * Takes what an extractor finds in a media stream: an output per track, the end of the track
 * list, and how the stream can be sought.
 */
public interface TrackOutputSink {
    SampleSource track(int id, int type);

    void endTracks();

    void seekMap(SeekInfo seekInfo);
}
