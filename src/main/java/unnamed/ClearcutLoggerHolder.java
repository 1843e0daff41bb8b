package unnamed;

/**
 * The remote-log event writer and whether logging is on.
 */
public final class ClearcutLoggerHolder {
    /**
     * Off by default until set to true.
     */
    public boolean enabled;
    public final ClearcutLogEvent logger = new ClearcutLogEvent();
}
