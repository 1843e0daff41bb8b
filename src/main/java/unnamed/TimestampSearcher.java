package unnamed;

/**
 * Finds, in a window of the input from the current position, where a target timestamp lies; the
 * binary-search seeker calls it once per step and writeEmptyBody when the seek is over.
 */
public interface TimestampSearcher {
    SunTimes searchForTimestamp(ExtractorSource input, long target);

    void writeEmptyBody();
}
