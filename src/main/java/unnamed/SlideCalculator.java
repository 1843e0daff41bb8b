package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Works out where a sliding view stands when it is out of sight, as androidx.transition's Slide
 * does for each edge it slides from.
 */
public interface SlideCalculator {
    /** The view's translation while it is gone from parent. */
    float getTranslationOffset(View view, ViewGroup parent);
}
