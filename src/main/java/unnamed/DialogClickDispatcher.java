package unnamed;

import android.content.DialogInterface;

import com.midelor.colorpicker.ColorPickerLayout;

/**
 * One dialog button listener for several dialogs; kind picks the dialog, owner and data hold its
 * objects. Kind 2: the done button of ColorPickerDialog's advanced picker (owner the dialog, data
 * the picker layout) hands the picked colour to the dialog's listeners.
 */
public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
    public final Object owner;
    public final int kind;
    public final Object data;

    public DialogClickDispatcher(Object owner, int kind, Object data) {
        this.owner = owner;
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 2:
                ((ColorPickerDialog) owner).deliverColor(((ColorPickerLayout) data).color);
                return;
            default:
                throw new IllegalStateException("DialogClickDispatcher kind " + kind + " has no branch yet");
        }
    }
}
