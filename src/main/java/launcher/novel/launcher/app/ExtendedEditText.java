package launcher.novel.launcher.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * An EditText that hands the back key (pressed while the keyboard is up) to a listener, can
 * show the keyboard once it is laid out, and can turn text suggestions off.
 */
public class ExtendedEditText extends EditText {

    /**
     * Told when the back key ends the editing; returns true when it handled it.
     */
    public interface OnBackKeyListener {
        boolean commitRename();
    }

    public OnBackKeyListener backKeyListener;
    /** Turns suggestions off whatever the input type says. */
    public boolean disableSuggestions;
    /** Set to show the keyboard after the next layout. */
    public boolean pendingShowKeyboard;

    public ExtendedEditText(Context context) {
        super(context);
    }

    public ExtendedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the key release is taken, before the keyboard sees it. The press goes on to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            return dispatchBackKey();
        }
        return super.onKeyPreIme(keyCode, event);
    }

    /**
     * Hides the keyboard and tells the listener; true when the listener handled the key.
     */
    public boolean dispatchBackKey() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden even when no listener is set or the listener declines.
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
        if (backKeyListener != null) {
            return backKeyListener.commitRename();
        }
        // false leaves the back key to the default handling.
        return false;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (pendingShowKeyboard) {
            // Cleared first, so each request shows the keyboard at most once. If focus is refused,
            // there is no retry.
            pendingShowKeyboard = false;
            if (requestFocus()) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    @Override
    public boolean isSuggestionsEnabled() {
        // The flag can only turn suggestions off, never on against the input type.
        return !disableSuggestions && super.isSuggestionsEnabled();
    }
}
