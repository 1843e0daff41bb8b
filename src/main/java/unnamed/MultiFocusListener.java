package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * One focus listener class for several roles; kind picks the role. Kind 2 serves a group of text
 * fields (target, an EditText array): once none of them has the focus, the soft keyboard is
 * hidden.
 */
public final class MultiFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public MultiFocusListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Returns while any field of the group still holds focus, so the keyboard stays up.
        for (EditText editText : (EditText[]) this.target) {
            if (editText.hasFocus()) {
                return;
            }
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null; the keyboard is then left as it is.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
