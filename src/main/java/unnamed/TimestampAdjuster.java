/*
 * Maps one long timestamp to an adjusted long timestamp.
 */
package unnamed;

public interface TimestampAdjuster {
    long adjustTimestamp(long timestamp);
}
