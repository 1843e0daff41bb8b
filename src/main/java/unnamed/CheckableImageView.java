/*
 * An ImageView that keeps a checked flag, flips it on every click and exposes it as the checked
 * drawable state. The view registers itself with the base class as its own click listener, so each
 * click runs toggle. A listener passed to setOnClickListener is only stored, and setChecked calls
 * it after the flag really changes, whether from a click or from code.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;

public final class CheckableImageView extends ImageView implements Checkable, View.OnClickListener {
    public boolean checked;
    public View.OnClickListener clickListener;

    public CheckableImageView(Context context) {
        super(context);
        // Goes to the base class directly, because this class's own setOnClickListener only stores
        // the listener and would never wire up the click.
        super.setOnClickListener(this);
    }

    @Override // android.widget.Checkable
    public final boolean isChecked() {
        return this.checked;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        toggle();
    }

    @Override // android.view.View
    public final int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot so mergeDrawableStates has room to append the checked state.
        int[] states = super.onCreateDrawableState(extraSpace + 1);
        if (this.checked) {
            View.mergeDrawableStates(states, ViewStates.CHECKED_STATE_SET);
        }
        return states;
    }

    @Override // android.widget.Checkable
    public final void setChecked(boolean checked) {
        // Setting the same value again does nothing: no drawable refresh and no listener call.
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
            View.OnClickListener onClickListener = this.clickListener;
            if (onClickListener != null) {
                onClickListener.onClick(this);
            }
        }
    }

    @Override // android.view.View
    public final void setOnClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    @Override // android.widget.Checkable
    public final void toggle() {
        setChecked(!this.checked);
    }
}
