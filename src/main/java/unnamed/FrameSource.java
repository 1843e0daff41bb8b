/*
 * Produces a Frame for a given time, along with a total duration and a completion flag.
 */
package unnamed;

public interface FrameSource
{
    Frame getFrame(long time);

    long getDuration();

    boolean isComplete();
}
