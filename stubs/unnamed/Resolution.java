// Stand-in for a class of com.daasuu.mp4compose (Mp4Composer-android, renamed in this code), which
// no registry here serves: the size of a video.
package unnamed;

/**
 * A video size in pixels.
 */
public final class Resolution {
    public final int width;
    public final int height;

    public Resolution(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
