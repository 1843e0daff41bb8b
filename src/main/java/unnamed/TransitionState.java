/*
 * Mutable record linking a Transition and its Animator to the target view, window, name and
 * captured TransitionValues.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.WindowId;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

public final class TransitionState {
    public String name;
    public View view;
    public TransitionValues handler;
    public WindowId windowId;
    public Animator animator;
    public Transition transition;
}
