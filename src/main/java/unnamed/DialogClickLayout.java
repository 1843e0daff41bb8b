/*
 * Frame layout that is its own click listener and passes its stored clickPosition to the dialog in
 * fragment. Mode 0 casts that fragment to PickerDialog and any other mode casts it to
 * ChooserDialog. The cast must match the mode or a ClassCastException follows, and a null fragment
 * makes a click a no-op.
 */
package unnamed;

import android.app.DialogFragment;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public final class DialogClickLayout extends FrameLayout implements View.OnClickListener {
    public int clickPosition;
    public final int mode;
    public DialogFragment fragment;

    public DialogClickLayout(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                PickerDialog pickerDialog = (PickerDialog) this.fragment;
                if (pickerDialog != null) {
                    pickerDialog.onItemClicked(this.clickPosition);
                }
                break;
            default:
                ChooserDialog chooserDialog = (ChooserDialog) this.fragment;
                if (chooserDialog != null) {
                    chooserDialog.onItemClicked(this.clickPosition);
                }
                break;

        }


    }
}
