/*
 * Base capability checks that report no spatial support and no channel-mask support unless a
 * subclass overrides them.
 */
package unnamed;

public abstract class DefaultCapabilities {
    public boolean isSpatialSupported() {
        return false;
    }
    public boolean supportsChannelMasks(int[] channelMasks) {
        return false;
    }
}
