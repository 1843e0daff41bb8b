package unnamed;

/**
 * A track output that drops everything it is given.
 */
public final class EmptySampleSource implements SampleSource {
    @Override
    public void setFormat(Format2 format) {
    }
}
