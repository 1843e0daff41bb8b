package unnamed;

/**
 * Gives the chroma to use for a colour sample.
 */
public interface ChromaSource {
    /**
     * Called with one sample at a time; the result is its chroma.
     */
    double getChroma(Sample sample);
}
