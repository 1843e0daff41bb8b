/*
 * A FrameSource that also reports a count and a timestamp and maps a long value through adjust.
 */
package unnamed;

public interface TimestampSource extends FrameSource {
    long adjust(long value);

    int getCount();

    long getTimestamp();
}
