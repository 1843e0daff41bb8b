// Stand-in for the default GL filter of com.daasuu.mp4compose (Mp4Composer-android, renamed in this
// code), which no registry here serves: the filter that leaves the picture as it is.
package unnamed;

/**
 * The filter that draws each frame unchanged.
 */
public class DefaultFilter {
}
