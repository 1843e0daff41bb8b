/*
 * Marker type: adds no members beyond those inherited from BaseConfig.
 */
package unnamed;

public interface ActionCallback extends BaseConfig {
}
