/*
 * An abstract subclass of LiveEffectUtils that adds no members.
 */
package unnamed;

public abstract class BaseRenderer extends LiveEffectUtils {
}
