/*
 * Observes a value and ignores nulls. For a non-null value, while the fragment's q0 is set, it
 * makes the fragment's view the content view of u0. A view that already has a parent is refused
 * instead.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.DialogFragment;

public final class DialogContentObserver implements ValueObserver {
    public final DialogFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        if (obj == null) {
            return;
        }
        DialogFragment dialogFragment = this.fragment;
        if (dialogFragment.q0) {
            View view = dialogFragment.Z();
            // A view with a parent goes to Logger2.throwIllegalArgument, and the return keeps it
            // from being set as content.
            if (view.getParent() != null) {
                Logger2.throwIllegalArgument("DialogFragment can not be attached to a container view");
                return;
            }
            // With u0 null nothing is attached, and the debug line is logged only when d.M(3) is
            // true.
            if (dialogFragment.u0 != null) {
                if (androidx.fragment.app.d.M(3)) {
                    Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + dialogFragment.u0);
                }
                dialogFragment.u0.setContentView(view);
            }
        }
    }

    public DialogContentObserver(DialogFragment dialogFragment) {
        this.fragment = dialogFragment;
    }
}
