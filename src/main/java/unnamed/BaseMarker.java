/*
 * Adds no members to the Marker interface it extends and only narrows the type.
 */
package unnamed;

public interface BaseMarker extends Marker {}
