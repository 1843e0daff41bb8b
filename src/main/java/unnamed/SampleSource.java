package unnamed;

/**
 * The output of one extracted track: it is told the track's format, then receives its samples.
 */
public interface SampleSource {
    void setFormat(Format2 format);
}
