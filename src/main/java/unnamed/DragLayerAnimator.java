package unnamed;

import android.view.View;

/**
 * One alpha channel of a {@link BitmaskAnimatorSet}: the view's alpha is the product of all its
 * channels, and the view is hidden while it is 0.
 */
public final class DragLayerAnimator {
    public final BitmaskAnimatorSet owner;
    public final int bit;
    public float value = 1f;

    public DragLayerAnimator(BitmaskAnimatorSet owner, int bit) {
        this.owner = owner;
        this.bit = bit;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float alpha) {
        // An unchanged value does no work, so repeated animator frames don't recompute the
        // product.
        if (value == alpha) {
            return;
        }
        value = alpha;
        float product = 1f;
        // All channels multiply: 0.5 and 0.4 give alpha 0.2, and any channel at 0 makes the view
        // invisible.
        for (DragLayerAnimator channel : owner.childAnimators) {
            product *= channel.value;
        }
        View view = owner.dragLayer;
        view.setAlpha(product);
        view.setVisibility(product > 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
