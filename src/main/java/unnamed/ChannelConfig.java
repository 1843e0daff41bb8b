/*
 * Reads the default channel buffer size once, at class load, through FileUtils.systemProp on the
 * named property.
 */
package unnamed;

public final class ChannelConfig {
    public static final int DEFAULT_BUFFER;
    public static final ChannelConfig INSTANCE = new ChannelConfig();

    static {
        DEFAULT_BUFFER = (int) FileUtils.systemProp("kotlinx.coroutines.channels.defaultBuffer", 64L, 1L, 2147483646L);
    }
}
