package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.WindowId;

import androidx.transition.Transition;

public final class TransitionState {
    public String name;
    public View view;
    public TransitionHandler handler;
    public WindowId windowId;
    public Animator animator;
    public Transition transition;
}
