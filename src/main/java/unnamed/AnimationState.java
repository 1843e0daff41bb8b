/*
 * Mutable holder pairing a ValueAnimator with its start, end and current float values.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AnimationState {
    public ValueAnimator animator;
    public float fromValue;
    public float toValue;
    public float currentValue;
}
