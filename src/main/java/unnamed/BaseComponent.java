/*
 * Abstract type that adds no members to LiveEffectUtils.
 */
package unnamed;

public abstract class BaseComponent extends LiveEffectUtils {
}
