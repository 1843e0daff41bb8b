package unnamed;

/**
 * The area an animation frame is drawn into.
 */
public class Viewport {
}
