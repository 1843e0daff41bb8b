/*
 * Applies a colour typed into a hex field when the keyboard's done action fires. It hides the soft
 * keyboard, parses the fragment's hex text, and pushes the colour to both the fragment and the
 * picker view. If parsing fails, the text turns red.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.midelor.colorpicker.ColorPickerPreference;
import com.midelor.colorpicker.ColorPickerView;
import com.galnerel.edit.studio.fragment.ColorSelectFragment;

public final class ColorHexEditorListener implements TextView.OnEditorActionListener {
    public final ColorSelectFragment fragment;
    public final ColorPickerView colorPicker;

    public ColorHexEditorListener(ColorSelectFragment fragment, ColorPickerView colorPicker) {
        this.fragment = fragment;
        this.colorPicker = colorPicker;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        ColorPickerView colorPicker = this.colorPicker;
        ColorSelectFragment fragment = this.fragment;
        // Action id 6 is EditorInfo.IME_ACTION_DONE. Other actions return false, so the default
        // editor handling still runs.
        if (actionId == 6) {
            InputMethodManager it = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            it.hideSoftInputFromWindow(v.getWindowToken(), 0);
            String str = fragment.getHexEditText().getText().toString();
            if (str.length() > 5 || str.length() < 10) {
                try {
                    // The fragment is notified before the picker, and setColor gets true as its
                    // second argument.
                    int color = ColorPickerPreference.parseColor(str.toString());
                    fragment.onColorChanged(color);
                    colorPicker.setColor(color, true);
                } catch (IllegalArgumentException e) {
                    // -65536 is 0xFFFF0000, opaque red. The text itself is left as typed so it can
                    // be corrected.
                    fragment.getHexEditText().setTextColor(-65536);
                }
            } else {
                fragment.getHexEditText().setTextColor(-65536);
            }
            return true;
        }
        return false;
    }
}
