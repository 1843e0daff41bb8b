package unnamed;

/**
 * Marker type that BaseMarker extends; it declares no methods.
 */
public interface Marker {
}
