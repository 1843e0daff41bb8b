package unnamed;

/**
 * Marker type with no members; the marker interfaces ActionCallback, MarkerConfig,
 * ExtendedListener and ExtendedRecordFilter extend it.
 */
public interface BaseConfig {
}
