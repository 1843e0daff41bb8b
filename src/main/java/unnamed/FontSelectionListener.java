package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import launcher.novel.launcher.app.setting.fragment.SettingLookFeel;

/**
 * The font row of the look and feel page: a picked font is stored in the font setting, which the
 * launcher's labels read through FontLoader, and the row shows its summary in that font.
 */
public final class FontSelectionListener implements OnValueChangedListener {
    public final SettingLookFeel page;

    public FontSelectionListener(SettingLookFeel page) {
        this.page = page;
    }

    @Override
    public final void onValueChanged(Object value, String key) {
        Context context = page.getContext();
        // A page that is not attached has no context, and a null value leaves the stored font
        // unchanged.
        if (context == null || value == null) {
            return;
        }
        // The font is saved first, so showFont reads the new font back from the setting.
        PreferenceHelper.getInstance(context).putString(PreferenceHelper.getPrefsName(context),
                FontLoader.KEY_FONT, value.toString());
        showFont();
    }

    /** The typefaces are loaded: the row shows the current font. */
    public final void onFontsLoaded() {
        showFont();
    }

    public final void showFont() {
        Context context = page.getContext();
        // Until the page's view binding exists, there is no row to restyle.
        if (context == null || page.lookFeelBinding == null) {
            return;
        }
        Typeface typeface = FontLoader.getTypeface(context);
        android.widget.TextView summary = page.getBinding().selectFontPref.summaryView;
        if (summary != null) {
            summary.setTypeface(typeface, FontLoader.getTypefaceStyle(context));
        }
    }
}
