/*
 * Marker interface: it adds no members to BaseConfig, only a narrower type.
 */
package unnamed;

public interface ExtendedRecordFilter extends BaseConfig {}
