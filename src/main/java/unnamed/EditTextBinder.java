/*
 * Moves an end-icon container's text watcher and focus listener from its previous edit text to the
 * one the TextInputLayout now holds. The focus listener is removed only when it is the delegate's
 * own. The new field, which may be null, is then stored, given the watcher, passed to the
 * delegate, and the end icon is refreshed.
 */
package unnamed;

import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * 该类将对应相应的 EditText 和 TextInputLayout
 */
public final class EditTextBinder {

    public final EndIconContainer host;

    public EditTextBinder(EndIconContainer model) {
        host = model;
    }

    public final void setEditText(TextInputLayout textInputLayout) {
        EndIconContainer host = this.host;
        EditTextWatcher watcher = host.editTextWatcher;
        TextView oldEditText = host.editText;
        EditText newEditText = textInputLayout.n;
        // The same field again returns early, so the watcher is not attached twice.
        if (oldEditText == newEditText) {
            return;
        }
        if (oldEditText != null) {
            oldEditText.removeTextChangedListener(watcher);

            if (host.editText.getOnFocusChangeListener() == host.getEndIconDelegate().getFocusChangeListener()) {
                host.editText.setOnFocusChangeListener(null);
            }
        }
        TextView newAutoCompleteTextView = host.editText = newEditText;
        if (newAutoCompleteTextView != null) {
            newAutoCompleteTextView.addTextChangedListener(watcher);
        }

        host.getEndIconDelegate().onEditTextAttached(host.editText);
        host.refreshEndIcon(host.getEndIconDelegate());
    }
}
