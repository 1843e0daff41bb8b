package unnamed;

/**
 * Gives a number for a colour sample (such as a hue rotation or a target chroma).
 */
public interface ScoreEvaluator {
    /**
     * The meaning of the number depends on the implementation.
     */
    double evaluate(Sample sample);
}
