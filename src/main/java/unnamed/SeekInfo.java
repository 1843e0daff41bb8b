package unnamed;

/**
 * How a media stream can be sought: given by an extractor once it knows.
 */
public interface SeekInfo {
}
