package unnamed;

/**
 * Hears the animation events of the drawables it is set on.
 */
public class AnimationCallback {
}
