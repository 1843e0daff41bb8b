/*
 * Abstract subclass of LiveEffectUtils that adds no members of its own.
 */
package unnamed;

public abstract class AbstractLiveEffectUtils extends LiveEffectUtils {
}
