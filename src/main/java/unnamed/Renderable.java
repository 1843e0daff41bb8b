package unnamed;

import com.bumptech.glide.request.transition.Transition;

/**
 * Shows a newly loaded image in its target; returns whether it took care of showing it.
 */
public interface Renderable {

    boolean fadeInImage(Object imageData, Transition.ViewAdapter target);
}
