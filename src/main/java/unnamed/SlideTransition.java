/*
 * Gives the exit position of a sliding view: direction 0 moves it up by the container height, and
 * any other value moves it down. For example, translationY 0 in an 800-pixel parent gives -800 for
 * direction 0.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class SlideTransition extends Fragment2 {
    public final int direction;

    public SlideTransition(int n) {
        this.direction = n;
    }

    @Override
    public final float computeGoneY(View view, ViewGroup viewGroup) {
        switch (this.direction) {
            case 0:
                return view.getTranslationY() - viewGroup.getHeight();
            default:
                return view.getTranslationY() + viewGroup.getHeight();
        }
    }
}
